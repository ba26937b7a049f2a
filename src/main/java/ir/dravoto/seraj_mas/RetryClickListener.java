/*
 * Reverses the panel switch and reloads the updated story list.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class RetryClickListener implements View.OnClickListener {

	final ListDastanUpdate activity;
	private final RelativeLayout layout;
	private final LinearLayout panel;
	RetryClickListener(ListDastanUpdate activity, RelativeLayout layout, LinearLayout panel)
	{
		this.activity=activity;
		this.layout=layout;
		this.panel=panel;
	}
	
	@Override
	public void onClick(View view) {
		layout.setVisibility(RelativeLayout.VISIBLE);
		panel.setVisibility(LinearLayout.INVISIBLE);
		// Items are reloaded before a new adapter is set, so the adapter counts and draws the
		// refreshed lists.
		activity.loadItems();
		activity.list.setAdapter(new DastanListAdapter2(activity,
				activity.getBaseContext()));
	}
}
