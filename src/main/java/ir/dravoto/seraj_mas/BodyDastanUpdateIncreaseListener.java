/*
 * Enlarges the BodyDastanUpdate body text by one step and adds 5 to bodyLineSpacing.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanUpdateIncreaseListener implements View.OnClickListener{

    final BodyDastanUpdate owner;
    BodyDastanUpdateIncreaseListener(BodyDastanUpdate owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Only sizes below 37 grow, so 37 is the cap; spacing changes only when the size does.
        if(owner.textSize < 37){
            owner.bodyLineSpacing = owner.bodyLineSpacing+5 ;
            owner.textSize++;
            owner.bodyView.setLineSpacing(owner.bodyLineSpacing, 1.5f);
            owner.bodyView.setTextSize(owner.textSize);
        }
    }
}
