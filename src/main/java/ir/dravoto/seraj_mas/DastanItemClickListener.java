/*
 * Opens the story body screen for a tapped row of the updated story list and marks that story as
 * read first. The activity's parallel lists (ids, bodies, titles, senders, hearts) are all read at
 * the same position, so they must hold the same order and size as the list rows.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class DastanItemClickListener implements AdapterView.OnItemClickListener {

	final ListDastanUpdate activity;

	DastanItemClickListener(ListDastanUpdate activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Bundle bundles = new Bundle();
		// markAsRead runs before the intent is built, so the story is marked even though the
		// screen has not opened yet.
		activity.markAsRead(activity.ids.get(position));
		Intent intent = new Intent(activity, BodyDastanUpdate.class);

		bundles.putString("body", activity.bodies.get(position));
		bundles.putString("title", activity.titles.get(position));
		bundles.putString("sender", activity.senders.get(position));
		bundles.putInt("id", activity.ids.get(position));
		bundles.putInt("heart", activity.hearts.get(position));
		// The receiving screen reads all fields from the one Bundle stored under the extra key
		// "bundle".
		intent.putExtra("bundle", bundles);
		activity.startActivity(intent);

	}
}
