/*
 * Sets the search activity's searchType from the checked radio button.
 */
package ir.dravoto.seraj_mas;

import android.widget.RadioGroup;

class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final Searching activity;

	RadioCheckedChangeListener(Searching activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the two search radios change searchType: the first gives 1, the second 2; any other
		// id leaves it as it was.
		switch (checkedId) {
		case R.id.radio_searching1:
			activity.searchType = 1;
			break;
		case R.id.radio_searching2:
			activity.searchType = 2;
			break;

		}
	}
}
