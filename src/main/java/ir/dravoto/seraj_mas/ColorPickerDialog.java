package ir.dravoto.seraj_mas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers a few text colours as buttons, the given one marked. Choosing one hands it to the
 * callback and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

	static final int[] COLORS = { Color.BLACK, Color.DKGRAY, 0xFF0D47A1,
			0xFF1B5E20, 0xFFB71C1C, 0xFF5D4037, Color.WHITE };

	private final IndexCallback callback;

	public ColorPickerDialog(Context context, int color, IndexCallback callback) {
		super(context);
		this.callback = callback;

		LinearLayout row = new LinearLayout(context);
		for (int c : COLORS) {
			Button button = new Button(context);
			button.setBackgroundColor(c);
			button.setTag(c);
			if (c == color) {
				// the inverse colour keeps the mark readable on any swatch
				button.setText("\u2713");
				button.setTextColor(~c | 0xFF000000);
			}
			button.setOnClickListener(this);
			row.addView(button, new LinearLayout.LayoutParams(0, 120, 1));
		}
		setContentView(row);
	}

	@Override
	public void onClick(View v) {
		callback.onSelected((Integer) v.getTag());
		dismiss();
	}
}
