/*
 * When the keyboard's search action fires, runs ListDastan.filterDastans with the search box text.
 */
package ir.dravoto.seraj_mas;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ListDastan activity;
    private final EditText txtSearch;

    SearchEditorActionListener(ListDastan activity, EditText txtSearch) {
        this.activity = activity;
        this.txtSearch = txtSearch;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Returning true marks the search action as consumed; for any other action this returns
        // false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.filterDastans(txtSearch.getText().toString());
            handled = true;
        }
        return handled;
    }
}
