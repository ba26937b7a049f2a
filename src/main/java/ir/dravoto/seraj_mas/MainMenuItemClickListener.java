/*
 * Routes taps on the main menu list to screens by position, using MainActivity's holderTitles and
 * buyState.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	MainMenuItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 to 2 open the story list; the "fasle" extra is one-based, so position 2
		// sends 3.
		if (position < 3 & position >= 0) {
			Intent intent = new Intent(activity, ListDastan.class);
			intent.putExtra("fasle", position + 1);
			intent.putExtra("title_action",
					activity.holderTitles[position]);
			activity.startActivity(intent);
		}

		else if (position == 3) {

			// Positions 3 and 5 open their screen only when buyState is 1; any other value shows a
			// long toast instead.
			if (activity.buyState == 1) {
				Intent intent = new Intent(activity,
						ListDastanUpdate.class);
				intent.putExtra("title_action",
						activity.holderTitles[position]);
				activity.startActivity(intent);
			} else

				Toast.makeText(activity.getApplicationContext(),
						"لطفا به نسخه طلایی ارتقا دهید...", Toast.LENGTH_LONG)
						.show();
		}

		else if (position == 4) {
			// Position 4 opens the story sending screen with no extras. Positions above 6 do
			// nothing.
			Intent intent = new Intent(activity,
					SendingDastanActivity.class);
			activity.startActivity(intent);

		}

		else if (position == 5) {

			if (activity.buyState == 1) {

				Intent intent = new Intent(activity, Searching.class);
				activity.startActivity(intent);
			} else {

				Toast.makeText(activity.getApplicationContext(),
						"لطفا به نسخه طلایی ارتقا دهید...", Toast.LENGTH_LONG)
						.show();
			}

		}

		else if (position == 6) {

			// Position 6 opens the star screen with no extras.
			Intent intent = new Intent(activity, StarActivity.class);
			activity.startActivity(intent);

		}

	}
}
