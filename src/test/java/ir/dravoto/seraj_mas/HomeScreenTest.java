/*
 * Robolectric tests of the home screen. They cover the seven-item gallery menu and which screen
 * each item opens, and the lock on items 3 and 5 unless "buy_app" is 1. They also cover the side
 * buttons, the buy image hiding after purchase, and the first-start copy of the bundled database.
 * Each test starts from a fresh install, and helpers return the next started intent, or null when
 * nothing started.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Gallery;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home screen's gallery menu, side buttons, buy image and database copy. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The toast shown when a locked menu item is chosen in the free version.
     */
    private static final String UPGRADE = "لطفا به نسخه طلایی ارتقا دهید...";

    private String[] titles;

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
        titles = AppTestSupport.context().getResources().getStringArray(R.array.titles_holder);
    }

    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, so the gallery's initial selection and its
        // listeners have taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Intent menu(MainActivity home, int position) {
        Gallery gallery = home.findViewById(R.id.gallery1);
        // The gallery has to lay out the selected item before the click, so the looper is idled
        // between the two steps.
        gallery.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        gallery.performItemClick(gallery.getSelectedView(), position, position);
        return AppTestSupport.started(home);
    }

    private static Intent side(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return AppTestSupport.started(home);
    }

    /**
     * Compares the started screen's class name and returns the intent so its extras can be
     * checked.
     */
    private static Intent opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void galleryShowsSevenImagesOpensOnThirdAndSelectionSetsTitle() {
        MainActivity home = home();
        Gallery gallery = home.findViewById(R.id.gallery1);
        TextView header = home.findViewById(R.id.text_holder);
        // Seven items, with the third (position 2) selected at start.
        assertEquals(7, gallery.getAdapter().getCount());
        assertEquals(2, gallery.getSelectedItemPosition());
        assertTrue(home.findViewById(R.id.selection).getAnimation() instanceof RotateAnimation);

        int[] images = { R.drawable.masjed, R.drawable.namaz, R.drawable.keramat, R.drawable.udas,
                R.drawable.sending, R.drawable.book_serch, R.drawable.favoriate };
        // Counting down from 6 makes every step a real change of selection, since the start
        // position is 2.
        for (int i = 6; i >= 0; i--) {
            gallery.setSelection(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View cell = gallery.getSelectedView().findViewById(R.id.linear1);
            // Each cell's background is checked against the drawable resource it was created from.
            assertEquals(images[i], shadowOf(cell.getBackground()).getCreatedFromResId());
            assertEquals(titles[i], header.getText().toString());
            assertEquals("fonts/Entezar.TTF",
                    shadowOf(header.getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void menuOpensTheStoryListsSendingAndFavourites() {
        MainActivity home = home();
        // Positions 0 to 2 open the story list with section p + 1; for example position 0 sends
        // "fasle" 1.
        for (int p = 0; p < 3; p++) {
            Intent list = opens(ListDastan.class, menu(home, p));
            assertEquals(p + 1, list.getIntExtra("fasle", 0));
            assertEquals(titles[p], list.getStringExtra("title_action"));
        }
        // Position 4 opens the sending form and position 6 opens the favourites.
        opens(SendingDastanActivity.class, menu(home, 4));
        opens(StarActivity.class, menu(home, 6));
    }

    @Test
    public void freeVersionLocksNewStoriesAndSearch() {
        MainActivity home = home();
        // Without a purchase, items 3 and 5 start nothing and only show the upgrade toast.
        for (int p : new int[] { 3, 5 }) {
            ShadowToast.reset();
            assertNull(menu(home, p));
            assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void goldVersionOpensNewStoriesAndSearch() {
        // Stored before the home screen is created, so it is read as a purchase.
        AppTestSupport.setBuyApp(1);
        MainActivity home = home();
        Intent update = opens(ListDastanUpdate.class, menu(home, 3));
        assertEquals(titles[3], update.getStringExtra("title_action"));
        opens(Searching.class, menu(home, 5));
    }

    @Test
    public void sideButtonsRateCommentDeveloperAndSetting() {
        MainActivity home = home();
        Intent rate = side(home, R.id.imag_rate);
        assertEquals(Intent.ACTION_EDIT, rate.getAction());
        // The rate button opens the store's app page with an ACTION_EDIT intent.
        assertEquals("http://cafebazaar.ir/app/ir.dravoto.seraj_mas/?l=fa", rate.getDataString());
        opens(ContactActivity.class, side(home, R.id.imag_comment));
        opens(SettingActivity.class, side(home, R.id.imag_setting));
        Intent about = opens(Developer.class, side(home, R.id.imag_developer));
        Developer developer = Robolectric.buildActivity(Developer.class, about).setup().get();
        ViewGroup content = developer.findViewById(android.R.id.content);
        assertEquals(home.getString(R.string.about_text),
                ((TextView) content.getChildAt(0)).getText().toString());

        // Once intents must resolve to a real activity, the rate intent fails, so no activity
        // starts and the install-the-store toast shows instead.
        shadowOf(home.getApplication()).checkActivities(true);
        assertNull(side(home, R.id.imag_rate));
        assertEquals("لطفا نرم افزار بازار را نصب کنید....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyImageOpensBuyCafeeAndHidesOnceBought() {
        // The controller is kept so the same screen can be paused and resumed after the purchase
        // is stored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity home = controller.setup().get();
        View buy = home.findViewById(R.id.imag_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        opens(BuyCafee.class, side(home, R.id.imag_buy));

        AppTestSupport.setBuyApp(1);
        // Resuming re-reads "buy_app", which hides the buy image without recreating the screen.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, buy.getVisibility());
    }

    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsKeepIt() throws Exception {
        // Deleting the database folder stands in for a first start.
        File db = new File(new DatabaseCopier(AppTestSupport.context()).getDbPath(1));
        File folder = db.getParentFile();
        for (File f : folder.listFiles())
            f.delete();
        folder.delete();

        home();
        try (InputStream in = AppTestSupport.context().getAssets().open("seraj.db")) {
            // After the first start the database file must match the bundled asset byte for byte.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(db.toPath()));
        }

        // A row added between starts must still be there, showing that a later start does not copy
        // over an existing database.
        AppTestSupport.sql("INSERT INTO B1(title, body, bakhsh) VALUES (?, ?, ?)", "kept", "b", 1);
        home();
        assertEquals(1, DatabaseUtils.longForQuery(AppTestSupport.db(),
                "SELECT COUNT(*) FROM B1 WHERE title = ?", new String[] { "kept" }));
    }
}
