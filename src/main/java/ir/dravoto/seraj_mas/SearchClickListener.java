/*
 * Runs a search over the text typed in the search screen.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class SearchClickListener implements View.OnClickListener {

	final Searching activity;
	
	SearchClickListener(Searching activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String search_text = activity.queryInput.getText().toString();
		// Queries shorter than three characters, such as "ab", only show a warning toast.
		if (!(search_text.length() < 3)) {

			// Fresh lists replace the old ones, so results from an earlier search are not kept.
			activity.titles = new ArrayList<String>();
			activity.bodies = new ArrayList<String>();
			activity.ids = new ArrayList<Integer>();
			activity.hearts = new ArrayList<Integer>();
			activity.sections = new ArrayList<Integer>();
			// Runs addResults for i = 1 and i = 2, appending both sets to the same lists.
			for (int i = 1; i < 3; i++) {
				activity.addResults(search_text, i);

			}
			// A new adapter is set after both passes so the list shows the finished results.
			activity.resultList.setAdapter(new SearchResultAdapter(activity, activity.getBaseContext()));
		} else {
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(R.string.warning_search),
					Toast.LENGTH_LONG).show();

		}
	}
}
