package ir.dravoto.seraj_mas;

import android.view.View;

/**
 * Forwards the clicked view to the activity's showPopup.
 */
class PopupClickListener implements View.OnClickListener {

	final Searching activity;

	PopupClickListener(Searching activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.showPopup(view);
	}

	
}
