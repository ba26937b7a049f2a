/*
 * Closes ChangeFontActivity without setting a result, so the caller gets the cancelled result code
 * and no font.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class FontCancelListener implements View.OnClickListener{

    final ChangeFontActivity activity;

    FontCancelListener(ChangeFontActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
