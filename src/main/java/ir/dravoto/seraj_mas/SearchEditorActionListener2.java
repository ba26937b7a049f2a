/*
 * Filters the updated story list with the input's text when the keyboard's search action fires.
 */
package ir.dravoto.seraj_mas;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

	final ListDastanUpdate activity;
	private final EditText input;
	SearchEditorActionListener2(ListDastanUpdate activity, EditText input)
	{
		this.activity=activity;
		this.input=input;
	}
	
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        activity.filterItems(input.getText().toString());
        handled = true;
      }
      // Returns true only for the search action; false lets other actions keep their default
      // handling.
      return handled;
    }		
}
