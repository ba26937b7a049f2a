/*
 * A SlidingDrawer that sizes itself to its handle and content instead of filling the space it is
 * offered. Both constructors read orientation and topOffset from the android-namespace attributes
 * of the layout. onMeasure measures the handle and gives the content what remains along the
 * sliding axis. It then reports the sum along that axis and the larger of handle and content
 * across it.
 */
package ir.dravoto.seraj_mas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrappingSlidingDrawer extends SlidingDrawer {

	private boolean vertical;
	private int topOffset;

	public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);

		// getAttributeIntValue returns the given default when the attribute is absent, so a drawer
		// with no orientation is vertical and its topOffset is 0.
		int orientation = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "orientation",
				ORIENTATION_VERTICAL);

		topOffset = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "topOffset", 0);

		vertical = (orientation == ORIENTATION_VERTICAL);
	}

	public WrappingSlidingDrawer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		int orientation = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "orientation",
				ORIENTATION_VERTICAL);

		topOffset = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "topOffset", 0);

		vertical = (orientation == ORIENTATION_VERTICAL);
	}

	@SuppressWarnings("deprecation")
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// With UNSPECIFIED there is no size to subtract the handle and offset from, so the drawer
		// rejects it.
		if (widthMode == MeasureSpec.UNSPECIFIED
				|| heightMode == MeasureSpec.UNSPECIFIED) {
			throw new RuntimeException(
					"SlidingDrawer cannot have UNSPECIFIED dimensions");
		}

		final View handle = getHandle();
		final View content = getContent();

		measureChild(handle, widthMeasureSpec, heightMeasureSpec);

		int handleHeight = handle.getMeasuredHeight();

		int width;
		int height;

		if (vertical) {
			// For example, with heightSize 800, a handle 60 high and topOffset 40, the content is
			// offered 700 in the parent's mode. If the content measures 300, the height becomes 40
			// + 60 + 300 = 400.
			content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
					heightSize - handleHeight - topOffset, heightMode));

			width = content.getMeasuredWidth();
			height = topOffset + handle.getMeasuredHeight()
					+ content.getMeasuredHeight();

			// The width is the wider of the content and the handle.
			if (handle.getMeasuredWidth() > width) {
				width = handle.getMeasuredWidth();
			}
		} else {
			// The horizontal case mirrors the vertical one: the content gets the width left after
			// the handle and offset, and the height is the taller of the content and the handle.
			content.measure(MeasureSpec.makeMeasureSpec(widthSize
					- handle.getMeasuredWidth() - topOffset, widthMode),
					heightMeasureSpec);

			width = handle.getMeasuredWidth() + topOffset
					+ content.getMeasuredWidth();
			height = content.getMeasuredHeight();

			if (handle.getMeasuredHeight() > height) {
				height = handle.getMeasuredHeight();
			}
		}

		// Reports the wrapped totals rather than widthSize and heightSize, which is what lets the
		// drawer shrink to fit its content.
		setMeasuredDimension(width, height);
	}
}
