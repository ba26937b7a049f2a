/*
 * Asks for confirmation before restoring factory settings on SettingActivity.
 */
package ir.dravoto.seraj_mas;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

 class SettingBackClickListener implements View.OnClickListener{
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the platform Theme_Dialog style. Only the positive button, through
        // BackDialogOkListener, resets anything; the negative button has no listener and just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Dialog));
        builder.setMessage(activity.getResources().getString(R.string.matn_back_factory));
        builder.setPositiveButton(activity.getResources().getString(R.string.oky),new BackDialogOkListener(this));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancell), null);
        AlertDialog dlg = builder.create();
        dlg.show();
    }
}
