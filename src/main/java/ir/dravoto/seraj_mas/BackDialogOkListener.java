/*
 * Positive-button handler for the factory-reset dialog that SettingBackClickListener builds.
 */
package ir.dravoto.seraj_mas;

import android.content.DialogInterface;

class BackDialogOkListener implements DialogInterface.OnClickListener{

    final SettingBackClickListener owner;
    BackDialogOkListener(SettingBackClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saves font 1, size 20 and black text, in the argument order SettingSaveListener also
        // uses, then restarts the screen so it shows them.
        owner.activity.saveSettings(1, 20 , owner.activity.getResources().getColor(R.color.black));
        owner.activity.restartActivity();
        dialog.dismiss();
    }
}
