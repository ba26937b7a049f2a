/*
 * Turns the radio button picked in ChangeFontActivity into the font number that
 * FontConfirmListener returns.
 */
package ir.dravoto.seraj_mas;

import android.widget.RadioGroup;

class FontRadioChangeListener implements RadioGroup.OnCheckedChangeListener{

    final ChangeFontActivity activity;

    FontRadioChangeListener(ChangeFontActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio1 to radio6 map to font numbers 1 to 6, the values FontSettings.loadTypeface
        // accepts. Any other id leaves chosenFont as it was.
        switch (checkedId){
            case R.id.radio1:
                activity.chosenFont = 1;
                break;

            case R.id.radio2:
                activity.chosenFont = 2;
                break;

            case R.id.radio3:
                activity.chosenFont = 3;
                break;

            case R.id.radio4:
                activity.chosenFont = 4;
                break;

            case R.id.radio5:
                activity.chosenFont = 5;
                break;

            case R.id.radio6:
                activity.chosenFont = 6;
                break;
        }
        // The checked id is recorded on every change, including ids that match no case.
        activity.checkedRadioId = checkedId;
    }
}
