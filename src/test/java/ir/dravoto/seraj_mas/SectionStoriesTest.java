/*
 * Covers the ListDastan section list, the BodyDastan story reader it opens, the Biu page reached
 * from a story's mask image, and ArbitraryMaskActivity. setUp seeds nine section-1 stories, t1 to
 * t9, and two section-2 stories, u1 and u2, in B1. The helpers open a section list from an intent
 * carrying "fasle" and "title_action", click a row, and build whatever activity that click
 * started. Each test that unlocks the full version calls setBuyApp(1) and then builds a fresh
 * list.
 */
package ir.dravoto.seraj_mas;

import static ir.dravoto.seraj_mas.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Section lists, reading a story, Biu, ArbitraryMaskActivity. */
@RunWith(RobolectricTestRunner.class)
public class SectionStoriesTest {

  @Before
  public void setUp() {
    freshInstall();
    // Nine rows in section 1 put positions 7 and 8 past the free limit. Section 2 gets two rows
    // for the search and mask tests.
    for (int i = 1; i <= 9; i++)
      sql("INSERT INTO B1(title, body, bakhsh) VALUES(?,?,1)", "t" + i, "body" + i);
    sql("INSERT INTO B1(title, body, bakhsh) VALUES(?,?,2),(?,?,2)", "u1", "x", "u2", "y");
  }

  /**
   * Builds the activity through the setup lifecycle with the given intent, which may be null.
   */
  private static <T extends Activity> T run(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static ListView list(int section) {
    // "fasle" picks the section to show, and "title_action" becomes the action-bar title.
    return (ListView) run(ListDastan.class, new Intent(context(), ListDastan.class).putExtra("fasle",
        section).putExtra("title_action", "S" + section)).findViewById(R.id.listView1);
  }

  private static int lock(ListView rows, int position) {
    // Reads the lock icon's visibility from a freshly inflated row view at that position.
    return rows.getAdapter().getView(position, null, rows).findViewById(R.id.imag_ghofl).getVisibility();
  }

  private static Intent click(ListView rows, int position) {
    rows.performItemClick(null, position, 0);
    // The list's context is its hosting activity, so this returns the intent that activity
    // started, or null if the click was refused.
    return started((Activity) rows.getContext());
  }

  private static String extra(Intent intent, String key) {
    return intent.getBundleExtra("bundle").getString(key);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static BodyDastan open(int section, int position) {
    return run(BodyDastan.class, click(list(section), position));
  }

  private static long b1(String column, String title) {
    try (SQLiteDatabase db = db()) {
      // The column name is spliced into the SQL text, while the title is bound as an argument.
      // Try-with-resources closes the database handle.
      return DatabaseUtils.longForQuery(db, "SELECT " + column + " FROM B1 WHERE title=?", new String[] { title });
    }
  }

  @Test
  public void sectionListShowsItsStoriesAndLocksPastSeventhInFreeVersion() {
    ListView rows = list(1);
    assertEquals(9, rows.getAdapter().getCount());
    assertEquals("S1", text((Activity) rows.getContext(), R.id.title_text_actionbar));
    // Position 6 is the seventh story and shows no lock; position 7, the eighth story, is locked.
    assertEquals(View.INVISIBLE, lock(rows, 6));
    assertEquals(View.VISIBLE, lock(rows, 7));
    // A locked row starts nothing and only shows a toast.
    assertNull(click(rows, 7));
    assertEquals("\u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u0627\u0631\u062a\u0642\u0627 \u062f\u0647\u06cc\u062f...",
        ShadowToast.getTextOfLatestToast());
    assertEquals("t7", extra(click(rows, 6), "title"));

    // After buying, a fresh list opens the ninth story at position 8.
    setBuyApp(1);
    assertEquals("t9", extra(click(list(1), 8), "title"));
  }

  @Test
  public void searchIsLockedInFreeVersionAndFiltersTitlesWhenBought() {
    View bar = ((ActionBarActivity) list(1).getContext()).getSupportActionBar().getCustomView();
    bar.findViewById(R.id.image_search).performClick();
    assertEquals("\u062f\u0631 \u0646\u0633\u062e\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a...",
        ShadowToast.getTextOfLatestToast());
    // In the free version the search bar layout stays hidden after the click.
    assertEquals(View.INVISIBLE, bar.findViewById(R.id.layout2).getVisibility());

    setBuyApp(1);
    ListView rows = list(2);
    bar = ((ActionBarActivity) rows.getContext()).getSupportActionBar().getCustomView();
    bar.findViewById(R.id.image_search).performClick();
    assertEquals(View.VISIBLE, bar.findViewById(R.id.layout2).getVisibility());
    EditText edit = (EditText) bar.findViewById(R.id.edit_search);
    edit.setText("u2");
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Typing "u2" and sending the IME search action filters the list down to the one matching
    // title.
    assertEquals(1, rows.getAdapter().getCount());
    Intent opened = click(rows, 0);
    assertEquals("y", extra(opened, "body"));
    // number_biu is 1 even though the filtered position is 0. u2 is the second story of section 2,
    // so the index follows the full section list.
    assertEquals(1, opened.getBundleExtra("bundle").getInt("number_biu"));

    bar.findViewById(R.id.cancell_search).performClick();
    // Cancelling the search restores both section-2 rows.
    assertEquals(2, rows.getAdapter().getCount());
  }

  @Test
  public void openingStoryMarksReadShowsItInStoredSettingsAndSavesReadState() {
    sql("UPDATE S1 SET size=?, color=? WHERE id=1", 24, Color.RED);
    sql("UPDATE B1 SET read=1 WHERE title=?", "t5");
    // Position 2 opens t3, which is then marked read in B1.
    BodyDastan story = open(1, 2);
    assertEquals(1L, b1("read", "t3"));
    TextView body = (TextView) story.findViewById(R.id.text_dastan);
    assertEquals("t3", text(story, R.id.text_title_dastan));
    assertEquals("body3", body.getText().toString());
    // Size 24 and red come from the S1 row set above.
    assertEquals(24f, body.getTextSize(), 0.01f);
    assertEquals(Color.RED, body.getCurrentTextColor());
    assertSame(Typeface.SANS_SERIF, body.getTypeface());
    // The mask image is hidden for a section-1 story.
    assertEquals(View.GONE, story.findViewById(R.id.imag_title_mask).getVisibility());
    SharedPreferences pref = context().getSharedPreferences("PREF_NAME", 0);
    // The read position and the last-read title are kept under keys suffixed with the section
    // number.
    assertEquals("2", pref.getString("NumberRead1", null));
    assertEquals("t3", pref.getString("end_read1", null));
  }

  @Test
  public void heartMarksAndClearsFavourite() {
    sql("UPDATE B1 SET heart=1 WHERE title=?", "t1");
    View heart = open(1, 0).findViewById(R.id.image_heart);
    assertTrue(heart.isSelected());
    int[] at = new int[2];
    heart.getLocationOnScreen(at);
    float dp = heart.getResources().getDisplayMetrics().density;
    // Checks that the heart is at least 48dp wide and lies fully within the screen width.
    assertTrue(heart.getWidth() >= 48 * dp && at[0] >= 0
        && at[0] + heart.getWidth() <= heart.getResources().getDisplayMetrics().widthPixels);
    // Starting from heart 1, the first click clears the flag to 0 and the second sets it back to
    // 1. Each time the selected state follows the stored flag.
    for (long flag : new long[] { 0, 1 }) {
      heart.performClick();
      assertEquals(flag == 1, heart.isSelected());
      assertEquals(flag, b1("heart", "t1"));
    }
  }

  @Test
  public void zoomStopsAtBoundsCopyAndShareCarryTheStory() {
    BodyDastan story = open(1, 0);
    TextView body = (TextView) story.findViewById(R.id.text_dastan);
    for (int i = 0; i < 20; i++) story.findViewById(R.id.image_zoom).performClick();
    // Twenty zooms stop at 37 and thirty unzooms stop at 15, so extra clicks never pass either
    // bound.
    assertEquals(37f, body.getTextSize(), 0.01f);
    for (int i = 0; i < 30; i++) story.findViewById(R.id.image_unzoom).performClick();
    assertEquals(15f, body.getTextSize(), 0.01f);

    story.findViewById(R.id.imag_copy).performClick();
    ClipboardManager clip = (ClipboardManager) story.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("body1", clip.getPrimaryClip().getItemAt(0).getText().toString());

    story.findViewById(R.id.image_share).performClick();
    Intent send = started(story).getParcelableExtra(Intent.EXTRA_INTENT);
    String shared = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
    assertTrue(shared, shared.contains("t1") && shared.contains("body1"));
  }

  @Test
  public void sectionTwoMaskOpensBiuWithRowAtIndex() {
    for (int i = 1; i <= 3; i++)
      sql("INSERT INTO B5(name, biu1, biu2) VALUES(?,?,?)", "n" + i, "a" + i, "b" + i);
    // Position 1 in section 2 is u2, whose story shows a mask image.
    BodyDastan story = open(2, 1);
    ImageView mask = (ImageView) story.findViewById(R.id.imag_title_mask);
    assertNotNull(mask.getDrawable());

    mask.performClick();
    // The Biu page for index 1 shows the second B5 row (n2, a2, b2) and the drawable p2.
    Biu biu = run(Biu.class, started(story));
    assertEquals("n2", text(biu, R.id.textView_title_biu));
    String texts = text(biu, R.id.textView_biu1) + "|" + text(biu, R.id.textView_biu2);
    assertTrue(texts, texts.contains("a2") && texts.contains("b2"));
    ImageView photo = (ImageView) biu.findViewById(R.id.imag_photo);
    assertEquals(R.drawable.p2, shadowOf(photo.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void arbitraryMaskActivityIsDeclaredAndShowsMaskedPicture() throws Exception {
    // getActivityInfo throws if the activity is not declared in the manifest, so reaching the next
    // line shows that it is declared.
    assertNotNull(context().getPackageManager().getActivityInfo(
        new ComponentName(context(), ArbitraryMaskActivity.class), 0));
    Activity mask = run(ArbitraryMaskActivity.class, null);
    assertNotNull(((ImageView) mask.findViewById(R.id.imag_mask)).getDrawable());
  }
}
