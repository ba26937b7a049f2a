/*
 * On each timer tick, hands a ContactTimerRunnable to the activity's UI thread, passing along the
 * same Timer and dialog so that the runnable can cancel both.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ContactTimerTask extends TimerTask {
    final ContactActivity activity;
    private final Timer timer;
    private final ProgressDialog progressDialog;

    ContactTimerTask(ContactActivity activity, Timer timer, ProgressDialog progressDialog) {
        super();
        this.activity = activity;
        this.timer = timer;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Timer ticks run on the timer's own thread, but toasts and dialog changes need the UI
        // thread.
        activity.runOnUiThread(new ContactTimerRunnable(this, timer, progressDialog));
    }
}
