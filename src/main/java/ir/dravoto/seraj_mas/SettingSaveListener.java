/*
 * Stores the font, size and color picked on SettingActivity, then returns to MainActivity.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.view.View;

class SettingSaveListener implements View.OnClickListener{

    final SettingActivity activity;

    SettingSaveListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSettings(activity.fontId,activity.textSize,activity.textColor);

        // MainActivity is started before this screen finishes, so saving always leads to a new
        // main screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();

    }
}
