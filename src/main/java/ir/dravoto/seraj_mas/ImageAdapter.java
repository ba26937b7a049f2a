/*
 * Supplies the gallery with one image view per entry of MainActivity.galleryImages, sized from the
 * activity's measured center values. Position serves as both item and id.
 */
package ir.dravoto.seraj_mas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	final MainActivity activity;
	LayoutInflater inflater;
	Context context;

	public ImageAdapter(MainActivity activity, Context c) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(c);
		context = c;
	}

	@Override
	public int getCount() {
		return activity.galleryImages.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// create a new ImageView for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageViewHolder holder;

		if (convertView == null) {
			holder = new ImageViewHolder(activity);

			// Inflate a new view and size its image
			convertView = inflater.inflate(R.layout.custom_item, parent,
					false);

			holder.image = (ImageView) convertView.findViewById(R.id.linear1);
			// Must run before centerX and centerY are read below, so the size reflects this image
			// view.
			activity.measureCenter(holder.image);
			ViewGroup.LayoutParams p = holder.image.getLayoutParams();
			p.height = activity.centerY;
			p.width = activity.centerX;
			holder.image.setLayoutParams(p);
			// Size and background are set only when a new row view is inflated; a recycled view is
			// returned as it was.
			holder.image.setBackgroundResource(activity.galleryImages[position]);

		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		return convertView;

	}

}
