/*
 * Runs once per timer tick while a story is being sent and watches the static
 * SendingDastanActivity.sendReply. The first non-empty reply, or the 25th tick, shows a toast,
 * clears the reply and the counter, and stops both the timer and the progress dialog.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class SendingDastanTimerRunnable implements Runnable {
    private final Timer timer;
    private final ProgressDialog dialog;
     final SendWaitTask owner;

    SendingDastanTimerRunnable(SendWaitTask owner, Timer timer , ProgressDialog dialog){
        this.owner = owner;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // tickCount lives on the activity, so it persists between runs; either branch resets it.
        owner.activity.tickCount++ ;
        if(!SendingDastanActivity.sendReply.equals("")){
            Toast.makeText(owner.activity.getBaseContext(),  owner.activity.getResources().getString(R.string.isOk_dastan), Toast.LENGTH_LONG).show();
            SendingDastanActivity.sendReply = "";
            owner.activity.tickCount = 0 ;
            timer.cancel();
            dialog.cancel();
        }
        // give up after 25 ticks without an answer
        if(owner.activity.tickCount == 25){
            Toast.makeText(owner.activity.getBaseContext(),  owner.activity.getResources().getString(R.string.warning_update), Toast.LENGTH_LONG).show();
            SendingDastanActivity.sendReply = "";
            owner.activity.tickCount = 0 ;
            timer.cancel();
            dialog.cancel();
        }
    }
}
