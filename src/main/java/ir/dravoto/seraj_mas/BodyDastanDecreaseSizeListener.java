package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanDecreaseSizeListener implements View.OnClickListener{

    final BodyDastan owner;
    BodyDastanDecreaseSizeListener(BodyDastan owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if(owner.textSize>=16){
            owner.lowerLimit = owner.lowerLimit-5 ;
            owner.textSize--;
            owner.textDastan.setLineSpacing(owner.lowerLimit, 1.5f);
            owner.textDastan.setTextSize(owner.textSize);
        }
    }
}
