/*
 * Takes ListDastan from the content view back to the panel. It shows the panel, hides the content,
 * reloads the stories and sets a fresh DastanListAdapter on the list.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ListDastanBackListener implements View.OnClickListener {
    final ListDastan activity;
    private final RelativeLayout panel;
    private final LinearLayout content;

    ListDastanBackListener(ListDastan activity, RelativeLayout panel, LinearLayout content) {
        this.activity = activity;
        this.panel = panel;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        panel.setVisibility(View.VISIBLE);
        content.setVisibility(View.INVISIBLE);
        // Must run before the adapter is built, since getCount and getView read activity.titles.
        activity.loadDastans();
        activity.dastanList.setAdapter(new DastanListAdapter(activity, activity.getBaseContext()));
    }
}
