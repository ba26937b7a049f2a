/*
 * Timer task that hands each tick of the update wait to the UI thread.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class UpdateWaitTask extends TimerTask {

	final ListDastanUpdate activity;
	private final ProgressDialog dialog;
	private final Timer timer;
	UpdateWaitTask(ListDastanUpdate activity,ProgressDialog dialog,Timer timer)
	{
		super();
		this.activity=activity;
		this.dialog=dialog;
		this.timer=timer;
	}
	
	@Override
	public void run() {
		// Each tick posts an UpdateProgressRunnable, which advances tickCount and cancels the
		// timer on a reply or after 25 ticks.
		activity.runOnUiThread(new UpdateProgressRunnable(this,dialog,timer));
	}

}
