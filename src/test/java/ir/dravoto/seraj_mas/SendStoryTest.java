/*
 * Exercises SendingDastanActivity and ContactActivity, which both read mail, title and body fields
 * and post them to a server. A local StoryServer is started for each test and installed as the
 * proxy, so posts land in its stories and messages lists, where the tests read them back. tearDown
 * stops the server. Both screens share the refusal rules checked by assertRefused and the
 * no-network check. A successful post shows a wait dialog that closes once the reply arrives.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StoryServer;

/** Sending a story (SendingDastanActivity) and the contact form (ContactActivity). */
@RunWith(RobolectricTestRunner.class)
public class SendStoryTest {
    /**
     * Created fresh for each test, so stories and messages start empty.
     */
    private StoryServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshInstall();
        // These static fields outlive a single activity. Resetting them to "" before each test
        // keeps an earlier reply from leaking in.
        SendingDastanActivity.sendReply = "";
        ContactActivity.statusMessage = "";
        server = new StoryServer();
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EditText field(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.setText(text);
        return e;
    }

    private static void fill(Activity a, String mail, String title, String body) {
        field(a, R.id.editText_mail, mail);
        field(a, R.id.editText_title, title);
        field(a, R.id.editText_body, body);
    }

    private static int background(View v) {
        // Returns the resource id the view's background drawable was created from, which tells
        // cornner apart from cornner_red.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static void send(Activity a) {
        a.findViewById(R.id.button_send).performClick();
    }

    /** Empty title, then (with a title) empty body: each marks that field red, shakes it, sends nothing. */
    private void assertRefused(Activity a) {
        EditText title = a.findViewById(R.id.editText_title);
        EditText body = a.findViewById(R.id.editText_body);
        fill(a, "m@x.org", "", "some body");
        send(a);
        assertEquals(R.drawable.cornner_red, background(title));
        assertTrue(title.getAnimation() instanceof TranslateAnimation);
        assertEquals(R.drawable.cornner, background(body));
        assertEquals(a.getString(R.string.warning_field), ShadowToast.getTextOfLatestToast());

        fill(a, "m@x.org", "a title", "");
        send(a);
        assertEquals(R.drawable.cornner_red, background(body));
        assertTrue(body.getAnimation() instanceof TranslateAnimation);
        // Each refusal showed one toast, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.stories.isEmpty() && server.messages.isEmpty());
    }

    @Test
    public void sendingAStoryPostsItToTheServer() {
        SendingDastanActivity a = Robolectric.buildActivity(SendingDastanActivity.class).setup().get();
        // The & and = in the values check that they reach the server unchanged.
        fill(a, "me@mail.org", "My title & more", "Once upon a time = 1");
        send(a);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // waitFor polls until the wait dialog is dismissed, which happens after the post
        // completes.
        assertTrue(AppTestSupport.waitFor(() -> !wait.isShowing()));
        assertEquals(a.getString(R.string.isOk_dastan), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.stories.size());
        assertEquals(server.story("My title & more", "Once upon a time = 1", "me@mail.org"),
                server.stories.get(0));
    }

    @Test
    public void emptyTitleOrBodyIsMarkedAndTypingClearsTheMark() {
        SendingDastanActivity a = Robolectric.buildActivity(SendingDastanActivity.class).setup().get();
        assertRefused(a);
        // the red title was typed into ("a title") before the body was refused
        assertEquals(R.drawable.cornner, background(a.findViewById(R.id.editText_title)));
        EditText body = field(a, R.id.editText_body, "x");
        // Typing into the red body field puts the plain background back.
        assertEquals(R.drawable.cornner, background(body));
    }

    @Test
    public void withoutNetworkOnlyCheckInternetToasts() {
        SendingDastanActivity a = Robolectric.buildActivity(SendingDastanActivity.class).setup().get();
        // With no active network, the screen stops at the connectivity check, before any dialog or
        // post.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fill(a, "", "title", "body");
        send(a);
        assertEquals(a.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.stories.isEmpty());
    }

    @Test
    public void contactPostsTheMessageToTheServer() {
        ContactActivity a = Robolectric.buildActivity(ContactActivity.class).setup().get();
        fill(a, "me@mail.org", "Hello & hi", "Nice app = yes");
        send(a);
        Dialog wait = ShadowDialog.getLatestDialog();
        // The contact screen's wait dialog cannot be cancelled.
        assertTrue(wait.isShowing() && !shadowOf(wait).isCancelable());
        assertTrue(AppTestSupport.waitFor(() -> !wait.isShowing()));
        assertEquals(a.getString(R.string.isOk_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.messages.size());
        // The server records each message as a map with title, body and email keys.
        assertEquals(Map.of("title", "Hello & hi", "body", "Nice app = yes", "email", "me@mail.org"),
                server.messages.get(0));

        server.stop(); // a failed post ends the wait with a warning
        server.useAsProxy();
        // Sending again with the server stopped still shows a wait dialog, which then closes with
        // warning_update.
        send(a);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.waitFor(() -> !failed.isShowing()));
        assertEquals(a.getString(R.string.warning_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRefusesEmptyFieldsAndNeedsANetwork() {
        ContactActivity a = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertRefused(a);
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fill(a, "", "title", "body");
        send(a);
        assertEquals(a.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.messages.isEmpty());
    }
}
