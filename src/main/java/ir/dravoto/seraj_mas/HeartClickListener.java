package ir.dravoto.seraj_mas;

import android.view.View;

/**
 * Toggles the story's favourite mark in B1; heartFlag and the image's selected state follow.
 */
class HeartClickListener implements View.OnClickListener {

    final BodyDastan owner;

    HeartClickListener(BodyDastan owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.heartFlag == 1) {
            owner.updateHeart(owner.itemId, 2);
            owner.heartFlag = 0;
        } else {
            owner.updateHeart(owner.itemId, 1);
            owner.heartFlag = 1;
        }
        v.setSelected(owner.heartFlag == 1);
    }
}
