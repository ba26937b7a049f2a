/*
 * Closes the search screen when the attached view is clicked.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final Searching activity;

	FinishClickListener(Searching activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
