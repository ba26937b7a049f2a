/*
 * On each tick, posts a GetDataTimerRunnable to GetDataActivity's UI thread, passing the Timer so
 * that the runnable can cancel it.
 */
package ir.dravoto.seraj_mas;

import java.util.Timer;
import java.util.TimerTask;

class GetDataTimerTask extends TimerTask {
    final GetDataActivity activity;
    private final Timer timer;

    GetDataTimerTask(GetDataActivity activity, Timer timer) {
        super();
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new GetDataTimerRunnable(this, timer));
    }
}
