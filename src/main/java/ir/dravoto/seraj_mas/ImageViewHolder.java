package ir.dravoto.seraj_mas;

import android.widget.ImageView;

/**
 * Holds the image view of a gallery item.
 */
public class ImageViewHolder {
	/**
	 * Image of one gallery cell, sized and filled when the cell is inflated.
	 */
	ImageView image;
	final MainActivity activity;

	public ImageViewHolder(MainActivity activity) {
		this.activity = activity;
	}
}
