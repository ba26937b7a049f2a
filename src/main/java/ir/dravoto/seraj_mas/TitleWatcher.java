package ir.dravoto.seraj_mas;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Gives the title field its normal background back once the user types into it, after
 * SendClickListener marked it red.
 */
class TitleWatcher implements TextWatcher {

	private final EditText field;

	TitleWatcher(SendingDastanActivity activity) {
		this(activity.titleInput);
	}

	TitleWatcher(EditText field) {
		this.field = field;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		field.setBackgroundResource(R.drawable.cornner);
	}
}
