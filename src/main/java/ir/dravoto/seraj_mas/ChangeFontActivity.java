package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

/**
 * Font chooser: one radio button for each font id 1 to 6. Confirm returns the chosen id as
 * "font"; cancel returns nothing.
 */
public class ChangeFontActivity extends Activity {

	int chosenFont = 1;
	int checkedRadioId = R.id.radio1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_font);

		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup_font);
		group.setOnCheckedChangeListener(new FontRadioChangeListener(this));

		findViewById(R.id.button_confirm).setOnClickListener(new FontConfirmListener(this));
		findViewById(R.id.button_cancel).setOnClickListener(new FontCancelListener(this));
	}
}
