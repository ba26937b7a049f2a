/*
 * Runs on the UI thread on each GetDataTimerTask tick to check whether the download has finished.
 * A non-empty lastMessage means saveItems succeeded. In that case the stored row count grows by
 * differentNumber, capped at 50, then polling stops and the activity closes.
 */
package ir.dravoto.seraj_mas;

import android.widget.Toast;

import java.util.Timer;

class GetDataTimerRunnable implements Runnable {
    final GetDataTimerTask parent;
    private final Timer timer;

    GetDataTimerRunnable(GetDataTimerTask parent, Timer timer) {
        this.parent = parent;
        this.timer = timer;
    }

    @Override
    public void run() {
        // After 18 ticks with no reply, polling stops with a warning.
        parent.activity.tickCount ++;
        // For example, with 100 rows stored, a differentNumber of 30 saves 130, and a
        // differentNumber of 80 saves 150.
        if (!GetDataActivity.lastMessage.equals("")) {
            int currentNumber = parent.activity.getStoredRowCount();
            if (parent.activity.differentNumber > 50) {
                currentNumber += 50;
                parent.activity.saveRowCount(currentNumber);
            } else {
                parent.activity.saveRowCount(currentNumber + parent.activity.differentNumber);
            }
            timer.cancel();
            Toast.makeText(parent.activity.getBaseContext(), parent.activity.getResources().getString(R.string.OkDownload), Toast.LENGTH_LONG).show();
            GetDataActivity.lastMessage = "";
            parent.activity.finish();
        }
        // The count is compared with == and reset to 0 here, so a later download starts counting
        // from zero.
        if (parent.activity.tickCount == 18) {
            Toast.makeText(parent.activity.getBaseContext(), parent.activity.getResources().getString(R.string.warning_update), Toast.LENGTH_LONG).show();
            GetDataActivity.lastMessage = "";
            parent.activity.tickCount = 0;
            timer.cancel();
        }
    }
}
