/*
 * Enlarges the gallery item the user selects and shows its title, shrinking the previously
 * selected item back. The sizes to restore, the selected view and the selection count live on
 * MainActivity and are shared across calls.
 */
package ir.dravoto.seraj_mas;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final MainActivity activity;
	private final TextView titleView;
	GalleryItemSelectedListener(MainActivity activity, TextView titleView)
	{
		this.activity=activity;
		this.titleView=titleView;
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("NewApi")
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {

		// The first selection only saves the selected view's width and height. Later selections
		// first shrink the previously selected view back to those saved sizes.
		if (activity.selectionCount == 0) {

			// These sizes are taken once from the first selected item and reused to shrink every
			// later selected view.
			activity.savedWidth = view.getLayoutParams().width;
			activity.savedHeight = view.getLayoutParams().height;
		} else {

			activity.selectedView.setLayoutParams(new Gallery.LayoutParams(activity.savedWidth,
					activity.savedHeight));
			activity.selectedView.clearAnimation();
		}

		// Called before the typeface is read on the next line.
		activity.setFontByIndex(4);
		titleView.setTypeface(activity.typeface);
		titleView.setText(activity.holderTitles[position]);
		activity.selectedView = view;
		view.setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));

		// Counting makes every later call take the restore branch above.
		activity.selectionCount++;

	}

	/**
	 * Leaves the last enlarged view as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
