/*
 * Closes GetDataActivity on click; nothing is saved or cancelled first.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class GetDataCloseListener implements View.OnClickListener {
    final GetDataActivity activity;

    GetDataCloseListener(GetDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
