package ir.dravoto.seraj_mas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Populates the ListView with the rows of the updated stories.
 */
public class DastanListAdapter2 extends BaseAdapter implements Filterable {

	final ListDastanUpdate activity;
	LayoutInflater inflater;

	DastanListAdapter2(ListDastanUpdate activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		// The row count follows titles. downloads is read at the same positions in getView, so it
		// must be at least as long.
		return activity.titles.size();
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so click listeners index the lists by position, not by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DastanViewHolder2 holder;
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		if (convertView == null) {
			holder = new DastanViewHolder2(activity);

			// Inflate a new view and setup the view holder for future use
			convertView = inflater.inflate(R.layout.custom_item_listview, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_dastan1);
			holder.downloadLayout = (LinearLayout) convertView
					.findViewById(R.id.linear_download);

			convertView.setTag(holder);
		} else {
			// View is being recycled, retrieve the viewHolder object from tag
			holder = (DastanViewHolder2) convertView.getTag();
		}

		// Set the name
		holder.titleView.setTypeface(ListDastanUpdate.typeface);
		// Style is reapplied on every bind, so a recycled row never keeps another row's settings.
		holder.titleView.setTextSize(activity.textSize);
		holder.titleView.setTextColor(activity.textColor);
		// Titles of 20 or more characters are cut to the first 20 plus "...". A 25-character title
		// shows 20 characters and the ellipsis; a 19-character title is shown whole.
		if (activity.titles.get(position).length() < 20)
			holder.titleView.setText(activity.titles.get(position));
		else
			holder.titleView.setText(activity.titles.get(position).substring(0, 20)
					+ "...");

		// A downloads value of 1 selects k_one, and any other value selects k1. Both branches set
		// a background, so recycled rows never keep the old one.
		if (activity.downloads.get(position) == 1)
			holder.downloadLayout.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.k_one));
		else
			holder.downloadLayout.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.k1));

		return convertView;
	}

	@Override
	public android.widget.Filter getFilter() {
		return null;
	}

}
