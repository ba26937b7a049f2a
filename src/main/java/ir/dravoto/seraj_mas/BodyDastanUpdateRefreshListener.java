/*
 * Click handler that passes the BodyDastanUpdate body to its copyToClipboard method.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanUpdateRefreshListener implements View.OnClickListener{

    final BodyDastanUpdate owner;
    BodyDastanUpdateRefreshListener(BodyDastanUpdate owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.copyToClipboard(owner.body);
    }
}
