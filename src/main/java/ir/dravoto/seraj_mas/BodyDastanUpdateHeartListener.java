/*
 * Click handler for the heart image: it flips the owner's heartFlag between 0 and 1, writes it to
 * U1, then sets the image's selected state to match.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanUpdateHeartListener implements View.OnClickListener{

    final BodyDastanUpdate owner;
    BodyDastanUpdateHeartListener(BodyDastanUpdate owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.heartFlag = owner.heartFlag == 1 ? 0 : 1;
        owner.updateHeart(owner.itemId, owner.heartFlag);
        v.setSelected(owner.heartFlag == 1);
    }
}
