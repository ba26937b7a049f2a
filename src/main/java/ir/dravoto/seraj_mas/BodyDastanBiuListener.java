/*
 * Opens the Biu screen for the story BodyDastan is showing, with a slide-in transition.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.view.View;

class BodyDastanBiuListener implements View.OnClickListener {
    final BodyDastan dastan;

    BodyDastanBiuListener(BodyDastan dastan){
        this.dastan = dastan;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dastan,Biu.class);
        intent.putExtra("number_biu", dastan.index);
        // The photo extra uses the same index, so index must be within maskResources.
        intent.putExtra("photo", dastan.maskResources[dastan.index]);
        dastan.startActivity(intent);
        dastan.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
