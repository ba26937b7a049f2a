package ir.dravoto.seraj_mas;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a search result row.
 */
public class SearchResultViewHolder {
	TextView titleView;
	LinearLayout itemLayout;
	final Searching activity;

	public SearchResultViewHolder(Searching activity) {
		this.activity = activity;
	}
}
