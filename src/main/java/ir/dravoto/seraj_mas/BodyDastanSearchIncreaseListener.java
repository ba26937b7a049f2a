/*
 * Enlarges the BodyDastanSearch story text by one step and adds 5 to its line spacing.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanSearchIncreaseListener implements View.OnClickListener{

    final BodyDastanSearch owner;

    BodyDastanSearchIncreaseListener(BodyDastanSearch owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Growth stops at 37: a click at 36 gives 37, and a click at 37 is ignored.
        if(owner.textSize < 37){
            owner.lineSpacing = owner.lineSpacing+5 ;
            owner.textSize++;
            owner.textDastan.setLineSpacing(owner.lineSpacing, 1.5f);
            owner.textDastan.setTextSize(owner.textSize);
        }
    }
}
