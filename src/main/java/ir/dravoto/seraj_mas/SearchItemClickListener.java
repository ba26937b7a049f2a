/*
 * Opens a search result's body screen with that result's data.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final Searching activity;
	
	SearchItemClickListener(Searching activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Bundle bundles = new Bundle();
		Intent intent = new Intent(activity, BodyDastanSearch.class);

		// All five lists are read at the same position, so they must stay parallel with the result
		// rows.
		bundles.putString("body", activity.bodies.get(position));
		bundles.putString("title", activity.titles.get(position));
		bundles.putInt("id", activity.ids.get(position));
		bundles.putInt("heart", activity.hearts.get(position));
		// The section number is passed under the key "fasle".
		bundles.putInt("fasle", activity.sections.get(position));
		intent.putExtra("bundle", bundles);
		activity.startActivity(intent);

	}
}
