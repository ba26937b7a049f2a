package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class ContactTimerRunnable implements Runnable {
    final ContactTimerTask parent;
    private final Timer timer;
    private final ProgressDialog progressDialog;

    ContactTimerRunnable(ContactTimerTask parent, Timer timer, ProgressDialog progressDialog) {
        this.parent = parent;
        this.timer = timer;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // A non-empty statusMessage means a reply has arrived. It is reset to "" for the next
        // send, and the timer and dialog both stop. While it stays empty and no post has failed, a
        // tick does nothing.
        if (!ContactActivity.statusMessage.equals("")) {
            Toast.makeText(parent.activity.getBaseContext(), parent.activity.getResources().getString(R.string.isOk_comment), Toast.LENGTH_LONG).show();
            ContactActivity.statusMessage = "";
            timer.cancel();
            progressDialog.cancel();
        }
        // A failed post ends the wait with a warning instead.
        if (ContactActivity.sendFailed) {
            Toast.makeText(parent.activity.getBaseContext(), parent.activity.getResources().getString(R.string.warning_update), Toast.LENGTH_LONG).show();
            ContactActivity.sendFailed = false;
            timer.cancel();
            progressDialog.cancel();
        }
    }
}
