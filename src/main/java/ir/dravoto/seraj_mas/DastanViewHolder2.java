package ir.dravoto.seraj_mas;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a story row.
 */
public class DastanViewHolder2 {
	/**
	 * Set once when a row is inflated. The holder is then stored with setTag, so findViewById is
	 * not repeated for recycled rows.
	 */
	TextView titleView;
	LinearLayout downloadLayout;
	final ListDastanUpdate activity;

	public DastanViewHolder2(ListDastanUpdate activity) {
		this.activity = activity;
	}
}
