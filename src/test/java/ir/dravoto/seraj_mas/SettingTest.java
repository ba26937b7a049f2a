/*
 * Checks SettingActivity, where a seek bar, a colour picker dialog and a font chooser activity
 * change a preview text, and the ok and reset actions write S1 row 1. Changes stay on the preview
 * until ok saves foont, size and color to that row. The reader then takes its text style from the
 * row, as the BodyDastanSearch check shows. The font chooser runs as a separate activity started
 * for result. chooseFont replays that round trip by building the chooser, clicking in it and
 * handing its result back to the setting screen.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The text settings screen, its colour picker and font chooser. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Two colours the picker offers. Each is found in the picker by a view tag equal to its value.
     */
    static final int RED = 0xFFB71C1C;
    static final int BLUE = 0xFF0D47A1;

    SettingActivity setting;
    TextView preview;

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
        open();
    }

    /**
     * Rebuilds the activity so it reads S1 again; used after rows are changed directly.
     */
    private void open() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        preview = (TextView) setting.findViewById(R.id.text_nemone);
    }

    private Typeface font(int id) {
        // Returns the typeface the app loads for a font id, which is the value the preview and
        // reader should hold.
        return new FontSettings(setting).loadTypeface(id);
    }

    private Intent chooseFont(int radio, int button) {
        setting.findViewById(R.id.imag_font).performClick();
        // Takes the intent the setting screen started for result, so the same intent can be paired
        // with the chooser's result below.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(ChangeFontActivity.class.getName(), pick.getComponent().getClassName());
        ChangeFontActivity chooser = Robolectric.buildActivity(ChangeFontActivity.class, pick).setup().get();
        chooser.findViewById(radio).performClick();
        chooser.findViewById(button).performClick();
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result code and intent back to the setting screen, as
        // onActivityResult would receive them.
        shadowOf(setting).receiveResult(pick, shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        // Null when the chooser finished without a result intent, as on cancel.
        return shadowOf(chooser).getResultIntent();
    }

    private String sizeText() {
        return ((TextView) setting.findViewById(R.id.text_size)).getText().toString();
    }

    private int[] storedRow1() {
        // Reads the stored font id, size and colour in that order, matching the arrays the tests
        // compare against.
        Cursor c = AppTestSupport.db().rawQuery("SELECT foont, size, color FROM S1 WHERE id = 1", null);
        c.moveToFirst();
        int[] row = { c.getInt(0), c.getInt(1), c.getInt(2) };
        c.close();
        return row;
    }

    @Test
    public void showsStoredSettingsAndSeekBarSetsSize12To30() {
        AppTestSupport.sql("UPDATE S1 SET size = ?, color = ?, foont = ? WHERE id = 1", 25, RED, 3);
        open();
        assertEquals(25f, preview.getTextSize(), 0.01f);
        assertEquals(RED, preview.getCurrentTextColor());
        assertEquals(font(3), preview.getTypeface());
        assertEquals("25", sizeText());

        SeekBar bar = (SeekBar) setting.findViewById(R.id.seekBar1);
        // The bar's progress is the size minus 12: 25 gives 13, 0 gives 12, and the maximum gives
        // 30.
        assertEquals(13, bar.getProgress());
        bar.setProgress(0);
        assertEquals(12f, preview.getTextSize(), 0.01f);
        assertEquals("12", sizeText());
        bar.setProgress(bar.getMax());
        assertEquals(30f, preview.getTextSize(), 0.01f);
        assertEquals("30", sizeText());
    }

    @Test
    public void colourButtonOpensPickerAndChosenColourShows() {
        Button button = (Button) setting.findViewById(R.id.button_color);
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ColorPickerDialog && dialog.isShowing());
        View row = dialog.getWindow().getDecorView();
        // The picker button tagged -1 is labelled with a check mark.
        assertEquals("\u2713", ((Button) row.findViewWithTag(-1)).getText().toString());
        row.findViewWithTag(BLUE).performClick();
        // Choosing a colour closes the dialog and applies the colour to both the preview text and
        // the button background.
        assertFalse(dialog.isShowing());
        assertEquals(BLUE, preview.getCurrentTextColor());
        assertEquals(BLUE, ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void confirmedFontShowsOnPreviewAndCancelChangesNothing() {
        setting.findViewById(R.id.imag_font).performClick();
        // The first click on the font image starts nothing. The chooser comes from the next click,
        // made inside chooseFont.
        assertNull(shadowOf(setting).peekNextStartedActivityForResult());
        Intent result = chooseFont(R.id.radio4, R.id.button_confirm);
        assertEquals(4, result.getIntExtra("font", 0));
        assertEquals(font(4), preview.getTypeface());

        // Cancel returns no result intent and leaves the preview on font 4.
        assertNull(chooseFont(R.id.radio2, R.id.button_cancel));
        assertEquals(font(4), preview.getTypeface());
    }

    @Test
    public void saveWritesRow1AndReaderUsesNewSettings() {
        ((SeekBar) setting.findViewById(R.id.seekBar1)).setProgress(14);
        setting.findViewById(R.id.button_color).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(RED).performClick();
        setting.findViewById(R.id.imag_font).performClick();
        chooseFont(R.id.radio6, R.id.button_confirm);

        setting.findViewById(R.id.button_ok).performClick();
        // Ok writes font 6, size 26 and RED to row 1, then opens MainActivity and finishes.
        assertArrayEquals(new int[] { 6, 26, RED }, storedRow1());
        assertEquals(MainActivity.class.getName(),
                AppTestSupport.started(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());

        // An empty bundle is enough, because the reader takes its size, colour and font from S1.
        Intent read = new Intent(setting, BodyDastanSearch.class).putExtra("bundle", new Bundle());
        TextView body = (TextView) Robolectric.buildActivity(BodyDastanSearch.class, read).setup().get()
                .findViewById(R.id.text_dastan);
        assertEquals(26f, body.getTextSize(), 0.01f);
        assertEquals(RED, body.getCurrentTextColor());
        assertEquals(font(6), body.getTypeface());
    }

    @Test
    public void resetAsksFirstThenWritesDefaultsAndReopens() {
        AppTestSupport.sql("UPDATE S1 SET size = ?, color = ?, foont = ? WHERE id = 1", 25, RED, 3);
        open();
        View bar = setting.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.image_back_factory).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(setting.getString(R.string.matn_back_factory), shadowOf(ask).getMessage().toString());
        // Showing the question changes nothing in the row yet.
        assertArrayEquals(new int[] { 3, 25, RED }, storedRow1());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click queued on the main looper before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming writes the defaults of font 1, size 20 and colour -16777216, then restarts
        // the setting screen.
        assertArrayEquals(new int[] { 1, 20, -16777216 }, storedRow1());
        assertEquals(SettingActivity.class.getName(),
                AppTestSupport.started(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());

        open();
        assertEquals(20f, preview.getTextSize(), 0.01f);
        assertEquals(-16777216, preview.getCurrentTextColor());
        // Font 1 shows as SANS_SERIF on the preview.
        assertEquals(Typeface.SANS_SERIF, preview.getTypeface());
    }

    @Test
    public void resetNoDoesNothingAndBackBarCloses() {
        View bar = setting.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.image_back_factory).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any queued work, so the test sees that declining starts nothing and keeps the
        // screen open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppTestSupport.started(setting));
        assertFalse(setting.isFinishing());

        // linear_back in the custom action bar finishes the screen.
        bar.findViewById(R.id.linear_back).performClick();
        assertTrue(setting.isFinishing());
    }
}
