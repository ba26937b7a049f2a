/*
 * On click with a network available, reloads the saved row count into ListDastanUpdate.rowCount
 * and calls syncUpdates. Without a network, it shows a warning toast.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.Toast;

class UpdateClickListener implements View.OnClickListener {
    final ListDastanUpdate activity;

    UpdateClickListener(ListDastanUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.isNetworkAvailable()) {
            // rowCount is refreshed from storage on every click, right before syncUpdates.
            activity.rowCount = activity.getSavedRowCount();
            activity.syncUpdates();
        }else{
            Toast.makeText(activity.getBaseContext(),  activity.getResources().getString(R.string.warning), Toast.LENGTH_LONG).show();
        }
    }
}
