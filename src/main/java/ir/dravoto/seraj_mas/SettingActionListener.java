/*
 * Asks SettingActivity to show its color picker when clicked.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class SettingActionListener implements View.OnClickListener{

    final SettingActivity activity;

    SettingActionListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showColorPicker();
    }
}
