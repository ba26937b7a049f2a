/*
 * Receives the color picked on SettingActivity, stores it as textColor for saving, and previews it
 * on the sample text and the color button.
 */
package ir.dravoto.seraj_mas;

class TextColorListener implements IndexCallback {

    final SettingActivity activity;

    TextColorListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelected(int color) {

        activity.textColor = color;


        activity.text.setTextColor(color);
        activity.colorButton.setBackgroundColor(color);
    }
}
