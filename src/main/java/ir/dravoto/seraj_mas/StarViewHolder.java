/*
 * Caches the title and background views of one StarAdapter row so recycled rows can skip
 * findViewById.
 */
package ir.dravoto.seraj_mas;

import android.widget.LinearLayout;
import android.widget.TextView;

public class StarViewHolder{

    final StarActivity activity;

    public StarViewHolder(StarActivity activity){
        this.activity = activity;
    }
    TextView title ;
    LinearLayout background ;
}
