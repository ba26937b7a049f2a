/*
 * Tests the updated-stories screens under Robolectric: the list read from table U1 with its search
 * bar, the reading screen, the update check and the download of new stories. Each test starts from
 * a fresh install with the buy state set to 1, clears two static reply fields, and routes the
 * app's plain HTTP through a local StoryServer that serves as the JVM proxy. The tests seed rows
 * straight into SQLite with row() and seed server stories with serve(). They read results back
 * through the list adapter, shared preferences, toasts and started intents.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StoryServer;

/** The updated stories (U1), the update check, the download and the reading screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdatedStoriesTest {
    private StoryServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshInstall();
        AppTestSupport.setBuyApp(1);
        // Static fields outlive a single activity, so a reply left by an earlier test is cleared
        // here.
        ListDastanUpdate.countReply = "";
        GetDataActivity.lastMessage = "";
        server = new StoryServer();
        // The server already listens on a free loopback port; this points http.proxyHost and
        // http.proxyPort at it, so the app's URLs reach it whatever host they name.
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        // Stopping also clears both proxy properties, so a port swapped during a test cannot leak
        // into the next one.
        server.stop();
    }

    private static void row(int id, String title, int heart, int download) {
        // Row id n gets text "text"+n and "by"+n, which the reading-screen test expects as body
        // and sender; the fifth value is always 0.
        AppTestSupport.sql("INSERT INTO U1 VALUES (?, ?, ?, ?, 0, ?, ?)", id, title, "text" + id, "by" + id, heart, download);
    }

    private static int q(String sql) {
        try (SQLiteDatabase db = AppTestSupport.db(); Cursor c = db.rawQuery(sql, null)) {
            // Returns -1 when the query yields no row at all.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private static SharedPreferences prefs() {
        return AppTestSupport.context().getSharedPreferences("PREF_NAME", 0);
    }

    private void serve(int count, int rows) {
        // The committed count is what the app posts as number; count_row.php answers stories kept
        // minus that number, floored at 0.
        prefs().edit().putInt("count_rows", count).commit();
        for (int i = 0; i < rows; i++) server.stories.add(server.story("new" + i, "body" + i, "s" + i));
    }

    private static ListDastanUpdate openList() {
        return Robolectric.buildActivity(ListDastanUpdate.class, new Intent().putExtra("title_action", "U")).setup().get();
    }

    private static View rowView(ListDastanUpdate a, int pos) {
        ListView list = (ListView) a.findViewById(R.id.listView1);
        // Builds the row fresh from the adapter rather than taking a laid-out child, so any
        // position works even if it is off screen.
        return list.getAdapter().getView(pos, null, list);
    }

    // shown titles, each with + for k_one (last download), - for k1
    private static String rows(ListDastanUpdate a) {
        String s = "";
        for (int i = 0; i < ((ListView) a.findViewById(R.id.listView1)).getCount(); i++) {
            View r = rowView(a, i);
            // The resource id the marker background was inflated from tells the two marks apart;
            // for example, banana seeded with download 1 reads "banana+".
            int mark = shadowOf(r.findViewById(R.id.linear_download).getBackground()).getCreatedFromResId();
            s += text(r, R.id.title_dastan1) + (mark == R.drawable.k_one ? "+" : mark == R.drawable.k1 ? "-" : "?");
        }
        return s;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        return v;
    }

    @Test
    public void listShowsNewestFirstWithMarksAndTheSearchBarFilters() {
        row(1, "apple pie", 0, 0);
        row(2, "banana", 0, 1);
        row(3, "apple tart", 0, 0);
        ListDastanUpdate a = openList();
        // Newest first here means descending id: 3, 2, 1.
        assertEquals("apple tart-banana+apple pie-", rows(a));
        TextView t = rowView(a, 0).findViewById(R.id.title_dastan1);
        // -16777216 is the ARGB int for opaque black.
        assertEquals("20.0 -16777216", t.getTextSize() + " " + t.getCurrentTextColor()); // S1 size, colour

        View bar = a.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.image_search).performClick();
        assertTrue(bar.findViewById(R.id.layout2).isShown());
        EditText edit = bar.findViewById(R.id.edit_search);
        edit.setText("apple");
        // Filtering runs on the IME search action; "apple" keeps ids 3 and 1 in their order and
        // drops banana.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("apple tart-apple pie-", rows(a));
        bar.findViewById(R.id.cancell_search).performClick();
        assertTrue(bar.findViewById(R.id.layout1).isShown());
        assertEquals("apple tart-banana+apple pie-", rows(a));
    }

    @Test
    public void tappedRowOpensTheStoryWhereZoomCopyShareAndHeartWork() {
        row(1, "other", 1, 0);
        row(2, "story", 1, 0);
        ListDastanUpdate list = openList();
        ((ListView) list.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
        // The intent the list started is fed to the reading screen, so the row's data travels only
        // through that intent.
        BodyDastanUpdate b = Robolectric.buildActivity(BodyDastanUpdate.class, AppTestSupport.started(list)).setup().get();
        View root = b.getWindow().getDecorView();
        assertEquals("story by2 text2", text(root, R.id.text_title_dastan) + " "
                + text(root, R.id.text_sender) + " " + text(root, R.id.text_dastan));

        TextView body = b.findViewById(R.id.text_dastan);
        click(b, R.id.image_zoom); // size 20 -> 21, line spacing 10 -> 15
        assertEquals("21.0 15.0", body.getTextSize() + " " + body.getLineSpacingExtra());
        // The first 30 clicks hit the upper bound; the next 30 go from 37 down past 15, so the
        // size must stop at the lower bound.
        for (int i = 0; i < 60; i++) click(b, i < 30 ? R.id.image_zoom : R.id.image_unzoom);
        assertEquals(15f, body.getTextSize(), 0); // bounded: up to 37, down to 15

        click(b, R.id.imag_copy);
        assertEquals("text2", b.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        click(b, R.id.image_share);
        // Share goes through a chooser; its EXTRA_INTENT holds the actual send intent.
        Intent send = AppTestSupport.started(b).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().matches("(?s).*story.*text2.*"));

        View heart = b.findViewById(R.id.image_heart);
        // Both rows were seeded with heart 1, so the heart starts selected.
        assertTrue(heart.isShown() && heart.isSelected());
        assertFalse(click(b, R.id.image_heart).isSelected());
        // Only row 2 changes; the sum of 2 after the second click shows row 1 kept its heart.
        assertEquals(0, q("SELECT heart FROM U1 WHERE id=2"));
        assertTrue(click(b, R.id.image_heart).isSelected());
        assertEquals(2, q("SELECT sum(heart) FROM U1"));
    }

    private static void checkForUpdates(ListDastanUpdate a) {
        click(a, R.id.image_icon);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The wait dialog closes only when the background check ends, so the asserts after this
        // call see its outcome.
        assertTrue(AppTestSupport.waitFor(() -> !wait.isShowing()));
    }

    @Test
    public void updateCheckPostsTheSavedCountAndActsOnTheReply() throws Exception {
        // Saved count 2 with 5 stories kept gives a reply of 3, which becomes DiffrentNumber,
        // while the saved count becomes StartNumberUpdate.
        serve(2, 5);
        ListDastanUpdate a = openList();
        checkForUpdates(a);
        Intent next = AppTestSupport.started(a);
        assertEquals(".GetDataActivity 2 3", next.getComponent().getShortClassName() + " "
                + next.getIntExtra("StartNumberUpdate", -1) + " " + next.getIntExtra("DiffrentNumber", -1));

        // A second loopback server answers every path with "<html>"; only the proxy port is
        // switched, and the host stays 127.0.0.1.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", e -> { // a server error page instead of a count
            e.sendResponseHeaders(200, 6);
            e.getResponseBody().write("<html>".getBytes());
            e.close();
        });
        page.start();
        System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
        checkForUpdates(a);
        page.stop(0);
        assertEquals(a.getString(R.string.warning_update), ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.started(a));

        // Back to the story server with saved count 5 and 5 stories already kept, so the reply is
        // max(0, 0) = 0.
        server.useAsProxy();
        serve(5, 0);
        checkForUpdates(a);
        assertEquals(a.getString(R.string.isUpdate), ShadowToast.getTextOfLatestToast());

        // With no active network the check stops before any dialog; the latest dialog is still the
        // closed one from before.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(a, R.id.image_icon);
        assertEquals(a.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static GetDataActivity openGetData(int start, int diff) {
        return Robolectric.buildActivity(GetDataActivity.class, new Intent()
                .putExtra("StartNumberUpdate", start).putExtra("DiffrentNumber", diff)).setup().get();
    }

    @Test
    public void getDataNoClosesAndOkDownloadsTheNewStories() {
        row(1, "old", 0, 1);
        serve(1, 3);
        // The saved count is 1 and the server keeps new0..new2.
        GetDataActivity no = openGetData(1, 2);
        click(no, R.id.button_no);
        assertTrue(no.isFinishing()); // and downloads nothing (no doubles below)

        // getData.php is posted number 1, so only stories 1 and 2 (new1, new2) come back and new0
        // is never stored; the saved count then becomes 3.
        GetDataActivity g = openGetData(1, 2);
        assertEquals(g.getString(R.string.new_stories, 2), text(g.getWindow().getDecorView(), R.id.text_message));
        click(g, R.id.button_yes);
        assertTrue(g.findViewById(R.id.progress_download).isShown());
        assertTrue(AppTestSupport.waitFor(g::isFinishing));
        assertEquals(g.getString(R.string.OkDownload), ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs().getInt("count_rows", 0));
        assertEquals(1, q("SELECT count(*) FROM U1 WHERE title='new2' AND body='body2' AND sender='s2'"));
        // "old" was seeded with download 1 but now shows -, so a download moves the mark onto the
        // new rows only.
        assertEquals("new2+new1+old-", rows(openList()));
    }

    @Test
    public void downloadOfMoreThanFiftyTakesFiftyAtATime() {
        // With find=1 the server caps a reply at start+50, so only 50 of the 60 stories arrive;
        // both the saved count and the marked rows must equal 50.
        serve(0, 60);
        GetDataActivity g = openGetData(0, 60);
        click(g, R.id.button_yes);
        assertTrue(AppTestSupport.waitFor(g::isFinishing));
        assertEquals("50 50", prefs().getInt("count_rows", 0) + " " + q("SELECT count(*) FROM U1 WHERE download=1"));
    }
}
