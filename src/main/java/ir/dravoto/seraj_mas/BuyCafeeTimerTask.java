/*
 * Timer task that does no work on the timer's background thread. Each run posts a
 * BuyCafeeCheckRunnable to the BuyCafee UI thread, passing along this task's timer and progress
 * dialog. That runnable can then cancel both and show toasts.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class BuyCafeeTimerTask extends TimerTask{
    final BuyCafee activity;
    private final Timer timer;
    private final ProgressDialog dialog;

    BuyCafeeTimerTask(BuyCafee activity, Timer timer , ProgressDialog dialog){
        this.activity = activity;
        this.timer = timer;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new BuyCafeeCheckRunnable(this,timer,dialog));
    }
}
