/*
 * Drives the Searching screen through its query box, search image and title or body radio buttons
 * against a fixed set of B1 and U1 rows. It then checks the result rows, the BodyDastanSearch
 * reader those rows open, and the StarActivity favourites list. setUp wipes the app state and
 * seeds both tables before building the activity, so every test starts from the same five stories.
 * The helpers find, row and tap are the steps each test chains in order: query, inspect, open.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search over B1 and U1, the result reader BodyDastanSearch, and favourites. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Built anew in setUp after the rows are inserted, so its list reads the seeded tables.
     */
    Searching search;

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
        // Seeded so that "apple" matches title 1 and body 2 in B1 and title 7 in U1. The heart
        // values 1, 2, 1, 1 and 0 drive the favourites test.
        AppTestSupport.sql("INSERT INTO B1 (id, title, body, bakhsh, read, heart) VALUES"
                + " (1, 'apple pie', 'sweet', 2, 0, 1), (2, 'pear', 'an apple a day', 3, 0, 2),"
                + " (3, 'plum', 'stone', 1, 0, 1)");
        AppTestSupport.sql("INSERT INTO U1 (id, title, body, sender, bakhsh, heart, download)"
                + " VALUES (7, 'green apple', 'sour', 'ali', 0, 1, 1), (8, 'fig', 'dry', 'x', 0, 0, 1)");
        search = Robolectric.buildActivity(Searching.class).setup().get();
    }

    /**
     * Each call types the query and presses the search image. The returned ListView is the same
     * view every time, so its adapter reflects only the latest search.
     */
    private ListView find(String query) {
        ((TextView) search.findViewById(R.id.editText_searching)).setText(query);
        search.findViewById(R.id.image_searching).performClick();
        return (ListView) search.findViewById(R.id.listView_searching);
    }

    private static String row(ListView list, int i) {
        // Inflates a fresh row view for position i from the adapter instead of reading laid-out
        // children, so it works without measuring the list.
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.title_dastan1)).getText().toString();
    }

    private Intent tap(ListView list, int i) {
        list.performItemClick(null, i, 0);
        // Returns the next intent the search activity started, or null when the click started
        // nothing.
        return AppTestSupport.started(search);
    }

    @Test
    public void titleSearchListsB1ThenU1() {
        ListView list = find("apple");
        // Title mode is the default. "apple" matches "apple pie" in B1 and "green apple" in U1,
        // with B1 rows listed first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("apple pie", row(list, 0));
        assertEquals("green apple", row(list, 1));
    }

    @Test
    public void bodySearchFindsByBodyAndReplacesEarlierResults() {
        // The first search fills the list so the next one can show that results are replaced, not
        // appended: 1 row, not 3.
        find("apple");
        search.findViewById(R.id.radio_searching2).performClick();
        ListView list = find("apple");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("pear", row(list, 0));

        search.findViewById(R.id.radio_searching1).performClick();
        assertEquals(2, find("apple").getAdapter().getCount());
    }

    @Test
    public void shortQueryOnlyWarnsAndThreeCharactersSearch() {
        ListView list = find("ap");
        assertEquals(search.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        // A two-character query only shows a toast and never sets an adapter. Three characters
        // ("plu") is the shortest query that searches.
        assertNull(list.getAdapter());

        ShadowToast.reset();
        assertEquals(1, find("plu").getAdapter().getCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void longTitleIsCutTo20Characters() {
        AppTestSupport.sql("INSERT INTO U1 (title, body) VALUES ('abcdefghijklmnopqrstuvwxyz', 'b')");
        // The 26-letter title keeps its first 20 letters, "a" through "t", followed by "...".
        assertEquals("abcdefghijklmnopqrst...", row(find("abc"), 0));
    }

    @Test
    public void tappedResultOpensReaderWithZoomCopyAndShare() {
        // Position 1 is U1 row 7, because B1 results come first. Its bundle carries id 7, heart 1
        // and fasle 0.
        Intent open = tap(find("apple"), 1);
        assertEquals(BodyDastanSearch.class.getName(), open.getComponent().getClassName());
        Bundle b = open.getBundleExtra("bundle");
        assertEquals(7, b.getInt("id"));
        assertEquals(1, b.getInt("heart"));
        assertEquals(0, b.getInt("fasle"));

        BodyDastanSearch reader = Robolectric.buildActivity(BodyDastanSearch.class, open).setup().get();
        TextView body = (TextView) reader.findViewById(R.id.text_dastan);
        assertEquals("green apple",
                ((TextView) reader.findViewById(R.id.text_title_dastan)).getText().toString());
        assertEquals("sour", body.getText().toString());
        assertEquals(20f, body.getTextSize(), 0.01f);
        assertEquals(-16777216, body.getCurrentTextColor());
        assertEquals(Typeface.SANS_SERIF, body.getTypeface());

        reader.findViewById(R.id.image_zoom).performClick();
        // One zoom click adds 1 to the text size, and one unzoom click takes it back.
        assertEquals(21f, body.getTextSize(), 0.01f);
        reader.findViewById(R.id.image_unzoom).performClick();
        assertEquals(20f, body.getTextSize(), 0.01f);

        reader.findViewById(R.id.imag_copy).performClick();
        ClipboardManager clip = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sour", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کپی شد...", ShadowToast.getTextOfLatestToast());

        reader.findViewById(R.id.image_share).performClick();
        // Share starts a chooser whose wrapped send intent holds both the title and the body in
        // its text.
        Intent chooser = AppTestSupport.started(reader);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(shared, shared.contains("green apple") && shared.contains("sour"));
    }

    /**
     * Stores a start size in S1 row 1 and opens plum, the only match for "plum", in the reader. It
     * then presses one button three times and returns the resulting size.
     */
    private float sizeAfterClicks(int storedSize, int button) {
        AppTestSupport.sql("UPDATE S1 SET size = ? WHERE id = 1", storedSize);
        BodyDastanSearch reader = Robolectric.buildActivity(BodyDastanSearch.class, tap(find("plum"), 0))
                .setup().get();
        for (int i = 0; i < 3; i++)
            reader.findViewById(button).performClick();
        return ((TextView) reader.findViewById(R.id.text_dastan)).getTextSize();
    }

    @Test
    public void readerZoomStopsAt37AndUnzoomAt15() {
        // From 36, three zooms stop at 37 after the first click. From 16, three unzooms stop at
        // 15.
        assertEquals(37f, sizeAfterClicks(36, R.id.image_zoom), 0.01f);
        assertEquals(15f, sizeAfterClicks(16, R.id.image_unzoom), 0.01f);
    }

    @Test
    public void helpImageShowsPopupAndBackBarCloses() {
        // On this screen image_back_factory shows the help popup instead of leaving; linear_back
        // is what finishes the screen.
        View bar = search.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.image_back_factory).performClick();
        PopupWindow popup = shadowOf(search.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(R.id.popup_element, popup.getContentView().getId());
        assertFalse(search.isFinishing());
        bar.findViewById(R.id.linear_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void favouritesListHeartedB1ThenU1AndOpenReader() {
        StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
        ListView list = (ListView) star.findViewById(R.id.listView1);
        // Only rows with heart exactly 1 are listed, so pear (heart 2) and fig (heart 0) drop out.
        // B1 rows still come before U1 rows.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("apple pie", row(list, 0));
        assertEquals("plum", row(list, 1));
        assertEquals("green apple", row(list, 2));

        // Position 2 is green apple, and its bundle carries the body and title as strings.
        list.performItemClick(null, 2, 0);
        Intent open = AppTestSupport.started(star);
        assertEquals(BodyDastanSearch.class.getName(), open.getComponent().getClassName());
        assertEquals("sour", open.getBundleExtra("bundle").getString("body"));
        assertEquals("green apple", open.getBundleExtra("bundle").getString("title"));
    }
}
