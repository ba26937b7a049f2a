/*
 * Timer task that hands each tick of the send wait to the UI thread.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class SendWaitTask extends TimerTask {

	final SendingDastanActivity activity;
	private final Timer timer;
	private final ProgressDialog dialog;

	SendWaitTask(SendingDastanActivity activity,Timer timer,ProgressDialog dialog)
	{
		super();
		this.activity=activity;
		this.timer=timer;
		this.dialog=dialog;
	}
	
	@Override
	public void run() {
		// The Timer calls run on its own thread, so the runnable is posted to the UI thread, which
		// is needed to touch views and the dialog.
		activity.runOnUiThread(new SendingDastanTimerRunnable(this,timer,dialog));
		
	}

}
