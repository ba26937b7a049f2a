/*
 * Swaps ListDastan from the panel to the content only when getBuyApp() is not 0. For 0, it shows a
 * toast and leaves both views unchanged.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

class ListDastanLockListener implements View.OnClickListener {
    final ListDastan activity;
    private final RelativeLayout panel;
    private final LinearLayout content;

    ListDastanLockListener(ListDastan activity, RelativeLayout panel, LinearLayout content) {
        this.activity = activity;
        this.panel = panel;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (activity.getBuyApp() == 0) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "\u062f\u0631 \u0646\u0633\u062e\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a...",
                    Toast.LENGTH_LONG).show();
        } else {
            // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the panel hides and the content
            // shows, the reverse of ListDastanBackListener. Any non-zero getBuyApp() value reaches
            // this branch, unlike the == 1 checks in the list listeners.
            panel.setVisibility(4);
            content.setVisibility(0);
        }
    }
}
