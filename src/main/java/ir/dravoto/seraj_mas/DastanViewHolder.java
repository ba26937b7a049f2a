/*
 * Caches one list row's title and lock icon views so that DastanListAdapter can reuse them.
 */
package ir.dravoto.seraj_mas;

import android.widget.ImageView;
import android.widget.TextView;

public class DastanViewHolder {
    final ListDastan activity;
    TextView title;
    ImageView icon;

    public DastanViewHolder(ListDastan activity) {
        this.activity = activity;
    }
}
