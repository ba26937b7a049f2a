/*
 * Hides the given layout and shows the given panel when clicked.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class LayoutSwitchListener implements View.OnClickListener {

	final ListDastanUpdate activity;
	private final RelativeLayout layout;
	private final LinearLayout panel;
	LayoutSwitchListener(ListDastanUpdate activity, RelativeLayout layout, LinearLayout panel)
	{
		this.activity=activity;
		this.layout=layout;
		this.panel=panel;
	}
	
	@Override
	public void onClick(View v) {
		// INVISIBLE keeps the layout's space in the parent, unlike GONE.
		layout.setVisibility(RelativeLayout.INVISIBLE);
		panel.setVisibility(LinearLayout.VISIBLE);

	}

}
