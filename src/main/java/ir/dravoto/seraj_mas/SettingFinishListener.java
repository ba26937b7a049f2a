/*
 * Closes SettingActivity on click without calling saveSettings, so this path does not store
 * previewed changes.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class SettingFinishListener implements View.OnClickListener{
    final SettingActivity activity;

    SettingFinishListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
