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
 * Populates the ListView with the rows of the search results.
 */
public class SearchResultAdapter extends BaseAdapter implements Filterable {

	final Searching activity;
	LayoutInflater inflater;

	SearchResultAdapter(Searching activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count follows titles, which is the list SearchClickListener recreates before
		// each search.
		return activity.titles.size();
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so SearchItemClickListener indexes the lists by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SearchResultViewHolder holder;
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		if (convertView == null) {
			holder = new SearchResultViewHolder(activity);

			// Inflate a new view and setup the view holder for future use
			convertView = inflater.inflate(R.layout.custom_item_listview, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_dastan1);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.linear_item);

			convertView.setTag(holder);
		} else {
			// View is being recycled, retrieve the viewHolder object from tag
			holder = (SearchResultViewHolder) convertView.getTag();
		}

		// Set the name
		holder.titleView.setTypeface(activity.typeface);
		holder.titleView.setTextSize(activity.textSize);
		// Titles of 20 or more characters are cut to the first 20 plus "...". A 19-character title
		// is shown whole.
		if (activity.titles.get(position).length() < 20)
			holder.titleView.setText(activity.titles.get(position));
		else
			holder.titleView.setText(activity.titles.get(position).substring(0, 20)
					+ "...");

		// The same selector is set on every bind, so every row looks the same whether it is new or
		// recycled.
		holder.itemLayout.setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.selector_item));

		return convertView;
	}

}
