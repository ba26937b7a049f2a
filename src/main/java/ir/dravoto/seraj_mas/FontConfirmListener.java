/*
 * Returns the chosen font number to the activity that started ChangeFontActivity.
 */
package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FontConfirmListener implements View.OnClickListener{

    final ChangeFontActivity activity;

    FontConfirmListener(ChangeFontActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
        // chosenFont is the 1 to 6 value set by FontRadioChangeListener, and the caller reads it
        // from the font extra.
        resultIntent.putExtra("font" , activity.chosenFont );
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
