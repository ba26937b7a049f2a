package ir.dravoto.seraj_mas;

import android.view.View;

class BodyDastanClickListener implements View.OnClickListener {
    final BodyDastan dastan;

    BodyDastanClickListener(BodyDastan dastan) {
        this.dastan = dastan;
    }

    @Override
    public void onClick(View v) {
        // Uses the title and body held on dastan when the click happens, not when the listener
        // was created.
        dastan.shareText(dastan.title, dastan.body);
    }
}
