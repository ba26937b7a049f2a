/*
 * Hands the title and body of the BodyDastanUpdate story to its shareText method on click.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanUpdateSaveListener implements View.OnClickListener{

    final BodyDastanUpdate owner;
    BodyDastanUpdateSaveListener(BodyDastanUpdate owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.shareText(owner.title, owner.body);
    }
}
