/*
 * Opens a story from the StarActivity list in BodyDastanSearch.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class StarItemClickListener implements AdapterView.OnItemClickListener{

    final StarActivity activity;

    StarItemClickListener(StarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();

        // The clicked position is saved on the activity before the new screen opens.
        activity.clickedPosition = position;

        Intent intent = new Intent(activity, BodyDastanSearch.class);

        // bodies, titles, ids and hearts are parallel lists indexed by list position. All four are
        // read at the same index and sent inside a single extra named bundle.
        bundle.putString("body", activity.bodies.get(position));
        bundle.putString("title", activity.titles.get(position));
        bundle.putInt("id" , activity.ids.get(position));
        bundle.putInt("heart" , activity.hearts.get(position));
        intent.putExtra("bundle", bundle);

        activity.startActivity(intent);
    }
}
