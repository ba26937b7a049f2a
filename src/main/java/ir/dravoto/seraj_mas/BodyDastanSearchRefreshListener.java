/*
 * Click handler that hands the BodyDastanSearch story body to that screen's copyText method.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanSearchRefreshListener implements View.OnClickListener{

    final BodyDastanSearch owner;
    BodyDastanSearchRefreshListener(BodyDastanSearch owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.copyText(owner.body);
    }
}
