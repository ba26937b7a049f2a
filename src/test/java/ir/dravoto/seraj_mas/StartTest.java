/*
 * Runs the app from its launcher, Splash, which starts MainActivity and finishes after three
 * seconds of main-looper time. The home screen built from that intent shows a seven-image gallery
 * and a header taken from titles_holder. The test then prints that state.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher Splash, after its delay, opens the home screen. This is what the
 * README's start command runs; it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void splashOpensTheHomeScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing is started while the delay is still pending.
        assertEquals(null, AppTestSupport.started(splash));

        // Advances the main looper's clock by three seconds so the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = AppTestSupport.started(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Gallery gallery = (Gallery) home.findViewById(R.id.gallery1);
        TextView header = (TextView) home.findViewById(R.id.text_holder);
        // Lets the home screen's posted work run, so the header text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, gallery.getAdapter().getCount());
        // The header shows the entry at index 2 of titles_holder.
        assertEquals(home.getResources().getStringArray(R.array.titles_holder)[2],
                header.getText().toString());

        System.out.println("Home screen: " + gallery.getAdapter().getCount()
                + " menu images, selected " + gallery.getSelectedItemPosition()
                + ", header \"" + header.getText() + "\"");
        for (String title : home.getResources().getStringArray(R.array.titles_holder))
            System.out.println("  menu: " + title);
    }
}
