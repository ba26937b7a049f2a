/*
 * Supplies rows for ListDastan's story list. It reads titles, text size, colour and buyApp from
 * the activity on every call, so each row shows the activity's current state. A row inflates
 * custom_item_listview2 once and keeps a DastanViewHolder in its tag for reuse. When buyApp is 0,
 * positions above 6 show a lock icon, matching the gate in ListDastanItemClickListener.
 */
package ir.dravoto.seraj_mas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

public class DastanListAdapter extends BaseAdapter implements Filterable {
    final ListDastan activity;
    LayoutInflater inflater;

    DastanListAdapter(ListDastan activity, Context context){
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the title at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DastanViewHolder holder;
        // A null convertView means there is no recycled row, so the row is inflated and its views
        // are cached in the tag; recycled rows then skip findViewById.
        if (convertView == null) {
            holder = new DastanViewHolder(activity);
            convertView = inflater.inflate(R.layout.custom_item_listview2,
                    null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.title_dastan1);
            holder.icon = (ImageView) convertView.findViewById(R.id.imag_ghofl);
            convertView.setTag(holder);
        } else {
            holder = (DastanViewHolder) convertView.getTag();
        }

        // Positions 0 to 6, the first seven rows, are free; from 7 on, the lock shows when buyApp
        // is 0. buyApp 1 always hides it. Any other value leaves the icon as the recycled row had
        // it.
        if (activity.buyApp == 0) {
            if(position > 6){
                holder.icon.setVisibility(View.VISIBLE);
            }else{
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        if (activity.buyApp == 1) {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        holder.title.setTypeface(ListDastan.dastanTypeface);
        holder.title.setTextSize(activity.textSize);
        holder.title.setTextColor(activity.textColor);
        // A title of 20 or more characters is cut to its first 20 and gets "..." added. For
        // example, a 25-character title shows 20 characters plus "...", while a 19-character title
        // shows in full.
        if (activity.titles.get(position).length() < 20) {
            holder.title.setText(activity.titles.get(position));
        } else {
            String text = activity.titles.get(position).substring(0, 20);
            holder.title.setText(text + "...");
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
