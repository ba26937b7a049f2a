/*
 * Live preview of the text size on SettingActivity while the seek bar moves.
 */
package ir.dravoto.seraj_mas;

import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener{

    final SettingActivity activity;
    private final TextView valueText;

    FontSizeSeekListener(SettingActivity activity,TextView valueText){
        this.activity = activity;

        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is an offset from 12, so progress 0 gives size 12 and progress 14 gives 26. The
        // stored value is what SettingSaveListener later saves.
        activity.textSize = 12 + progress;

        valueText.setText(String.valueOf(activity.textSize));

        activity.text.setTextSize(activity.textSize);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //empty
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //empty
    }
}
