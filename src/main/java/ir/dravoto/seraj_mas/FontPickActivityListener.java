/*
 * Opens ChangeFontActivity for a result on behalf of SettingActivity, tagging the request with
 * that activity's requestCode.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.view.View;

class FontPickActivityListener implements View.OnClickListener{

    final FontPickClickListener owner;
    FontPickActivityListener(FontPickClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ChangeFontActivity.class);
        owner.activity.startActivityForResult(intent, owner.activity.requestCode);
    }
}
