/*
 * Click handler on SettingActivity that prepares font picking.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class FontPickClickListener implements View.OnClickListener{

    final SettingActivity activity;

    FontPickClickListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // This click only arms fontImage; the font chooser opens on a later click of that image.
        activity.fontImage.setOnClickListener(new FontPickActivityListener(this));

    }
}
