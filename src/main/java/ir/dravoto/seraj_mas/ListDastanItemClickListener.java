/*
 * Opens the tapped story in ListDastan, using the same free-version gate as DastanListAdapter's
 * lock icon.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ListDastanItemClickListener implements AdapterView.OnItemClickListener {
    final ListDastan activity;

    ListDastanItemClickListener(ListDastan activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With buyApp 0, positions 0 to 6 open and position 7 or later shows a toast instead. With
        // buyApp 1, every position opens. Any other value does nothing.
        if (activity.buyApp == 0) {
            if (position > 6) {
                Toast.makeText(
                        activity.getApplicationContext(),
                        "\u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u0627\u0631\u062a\u0642\u0627 \u062f\u0647\u06cc\u062f...",
                        Toast.LENGTH_LONG).show();
            } else {
                activity.openDastan(position);
            }
        }
        if (activity.buyApp == 1) {
            activity.openDastan(position);
        }
    }
}
