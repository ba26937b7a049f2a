package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanSearchIncreaseListener implements View.OnClickListener{

    final BodyDastanSearch owner;

    BodyDastanSearchIncreaseListener(BodyDastanSearch owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.textSize < 37){
            owner.heartState = owner.heartState+5 ;
            owner.textSize++;
            owner.bodyView.setLineSpacing(owner.heartState, 1.5f);
            owner.bodyView.setTextSize(owner.textSize);
        }
    }
}
