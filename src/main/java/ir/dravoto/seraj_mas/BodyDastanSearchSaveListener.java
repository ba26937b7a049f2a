/*
 * Hands the title and body of the BodyDastanSearch story to its shareText method on click.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanSearchSaveListener implements View.OnClickListener{

    final BodyDastanSearch owner;
    BodyDastanSearchSaveListener(BodyDastanSearch owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.shareText(owner.title, owner.body);
    }
}
