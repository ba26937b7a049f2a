/*
 * Feeds StarActivity's titles into a ListView, one row per entry in activity.titles. Rows reuse
 * inflated views through a StarViewHolder stored as the view tag. Each bind applies the activity's
 * typeface, a shortened title and the item selector background.
 */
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

    public class StarAdapter extends BaseAdapter implements Filterable {
        final StarActivity activity;
        LayoutInflater inflater;
        StarAdapter(StarActivity activity , Context c) {
            this.activity = activity;
            inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return activity.titles.size();
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself, not the title.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Filter getFilter() {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StarViewHolder holder;
            // New rows are inflated once and their child views cached in the holder; recycled rows
            // get the holder back from the tag.
            if (convertView == null)
            {
                holder = new StarViewHolder(activity);
                convertView = inflater.inflate(R.layout.custom_item_listview, null);
                holder.title = (TextView) convertView.findViewById(R.id.title_dastan1);
                holder.background = (LinearLayout) convertView.findViewById(R.id.linear_item);
                convertView.setTag(holder);
            }
            else
            {
                holder = (StarViewHolder) convertView.getTag();
            }
            holder.title.setTypeface(activity.typeface);
            // Titles under 20 characters are shown whole. A 25-character title shows its first 20
            // characters followed by three dots, and a title of exactly 20 also gets the dots.
            if(activity.titles.get(position).length() < 20){
                holder.title.setText(activity.titles.get(position));
            }else {
                holder.title.setText(activity.titles.get(position).substring(0,20) + "...");
            }

            // The background is set on every bind, for both new and recycled rows.
            holder.background.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_item));
            return convertView;
        }
    }
