/*
 * Opens the BuyCafee screen from the main activity when the view it is attached to is clicked.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.view.View;

class BuyClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	BuyClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	
			Intent intent = new Intent(activity, BuyCafee.class);
			activity.startActivity(intent);
	}
}
