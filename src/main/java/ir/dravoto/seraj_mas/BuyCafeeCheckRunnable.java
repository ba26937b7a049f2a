/*
 * Runs on the UI thread each time BuyCafeeTimerTask fires and polls the static
 * BuyCafee.purchaseCode. An empty code means no answer yet, so nothing happens and polling
 * continues. The first non-empty code stops the timer and the progress dialog.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import java.util.Timer;

class BuyCafeeCheckRunnable implements Runnable{
    final BuyCafeeTimerTask owner;
    private final Timer timer;
    private final ProgressDialog dialog;

    BuyCafeeCheckRunnable(BuyCafeeTimerTask owner,Timer timer , ProgressDialog dialog){
        this.owner = owner;
        this.timer = timer;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        if(!BuyCafee.purchaseCode.equals("")){
            timer.cancel();
            dialog.cancel();
            // Codes longer than 5 characters count as a completed purchase. Shorter non-empty
            // codes are reported as cancelled.
            if(BuyCafee.purchaseCode.length() > 5 ) {

                owner.activity.saveBuyStatus(1);
                owner.activity.finish();
                owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.ok_buy), Toast.LENGTH_LONG).show();


            }else{

                Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.cancell_buy) , Toast.LENGTH_LONG).show();
            }
            // Clearing the shared code keeps a later purchase from reading this answer again.
            BuyCafee.purchaseCode = "";
        }
    }
}
