/*
 * Click handler that passes the BodyDastan story body to that screen's copyText method.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanRefreshListener implements View.OnClickListener {
    final BodyDastan owner;
    BodyDastanRefreshListener(BodyDastan owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.copyText(owner.body);
    }
}
