package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import java.util.Timer;

/**
 * One tick of the update countdown. tickCount counts ticks, and the message shows 25 minus
 * tickCount. For example, tickCount 3 shows 22.
 */
class UpdateProgressRunnable implements Runnable {

	final UpdateWaitTask task;
	private final ProgressDialog dialog;
	private final Timer timer;
	UpdateProgressRunnable(UpdateWaitTask task,ProgressDialog dialog,Timer timer)
	{
		this.task=task;
		this.dialog=dialog;
		this.timer=timer;
	}
	
	@Override
	public void run() {
		task.activity.tickCount++;
		dialog
				.setMessage("حداکثر زمان پاسخگویی به درخواست بروزرسانی ...\n"
						+ (25 - task.activity.tickCount) + "ثانیه");

		// A non-empty countReply means a reply arrived. "0" means there is nothing new. Any other
		// number, spaces aside, is passed on as DiffrentNumber; a reply that is no number, such as
		// an error page, gets the same warning as no reply.
		if (!ListDastanUpdate.countReply.equals("")) {

			timer.cancel();
			dialog.cancel();
			if (ListDastanUpdate.countReply.trim().equals("0")) {
				Toast.makeText(
						task.activity.getBaseContext(),
						task.activity.getResources().getString(R.string.isUpdate),
						Toast.LENGTH_LONG).show();
				// Shared state is reset so the next update request starts from zero.
				ListDastanUpdate.countReply = "";
				task.activity.tickCount = 0;
			} else {
				String reply = ListDastanUpdate.countReply.trim();
				ListDastanUpdate.countReply = "";
				task.activity.tickCount = 0;
				try {
					int diff = Integer.parseInt(reply);
					Intent intent = new Intent(task.activity,
							GetDataActivity.class);
					intent.putExtra("StartNumberUpdate", task.activity.rowCount);
					intent.putExtra("DiffrentNumber", diff);
					task.activity.startActivity(intent);
				} catch (NumberFormatException e) {
					Toast.makeText(task.activity.getBaseContext(),
							task.activity.getResources().getString(R.string.warning_update),
							Toast.LENGTH_LONG).show();
				}
			}
		}
		// Timeout after 25 ticks. A reply resets tickCount to 0 earlier in the same tick, so this
		// cannot fire on a tick that handled a reply.
		if (task.activity.tickCount == 25) {
			Toast.makeText(task.activity.getBaseContext(),
					task.activity.getResources().getString(R.string.warning_update),
					Toast.LENGTH_LONG).show();
			ListDastanUpdate.countReply = "";
			task.activity.tickCount = 0;
			timer.cancel();
			dialog.cancel();
		}
	}
}
