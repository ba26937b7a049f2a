package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanUpdateIncreaseListener implements View.OnClickListener{

    final BodyDastanUpdate owner;
    BodyDastanUpdateIncreaseListener(BodyDastanUpdate owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if(owner.textSize < 37){
            owner.minFontSize = owner.minFontSize+5 ;
            owner.textSize++;
            owner.bodyView.setLineSpacing(owner.minFontSize, 1.5f);
            owner.bodyView.setTextSize(owner.textSize);
        }
    }
}
