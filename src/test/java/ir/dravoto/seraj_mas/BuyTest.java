/*
 * Robolectric tests of the gold-version purchase. Each test starts from a fresh install and an
 * empty purchaseCode, with the billing answer set per test and reset afterwards. The three cases
 * cover a missing store app, an unpaid purchase and a paid purchase that the order server refuses;
 * none of them may unlock the app.
 */
package ir.dravoto.seraj_mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Gallery;

import billing.util.BillingHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StoryServer;

/** Buying the gold version, with the purchase check kept in force. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    private StoryServer server;

    @Before
    public void setUp() throws Exception {
        // purchaseCode is static and outlives a test, so it is cleared here along with the
        // database and preferences.
        AppTestSupport.freshInstall();
        BuyCafee.purchaseCode = "";
        server = new StoryServer();
        // The order request made after a paid purchase is answered by this local server.
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        // The paid answer is static in BillingHelper and would carry over into the next test if
        // not reset.
        BillingHelper.answerPaid(false);
        server.stop();
    }

    private static BuyCafee buy() {
        BuyCafee buy = Robolectric.buildActivity(BuyCafee.class).setup().get();
        // Clicking the buy button starts the purchase flow that each test then checks.
        buy.findViewById(R.id.button_buy).performClick();
        return buy;
    }

    private static void installStore() {
        PackageInfo store = new PackageInfo();
        // Registers the store's package with the shadow package manager so the installed-store
        // check passes.
        store.packageName = "com.farsitel.bazaar";
        shadowOf(AppTestSupport.context().getPackageManager()).installPackage(store);
    }

    private static void assertNothingSent() {
        // No dialog means startPayment never ran, and an empty purchaseCode means no reply from
        // the order server was stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", BuyCafee.purchaseCode);
    }

    @Test
    public void withoutTheStoreBuyingOnlyAsksToInstallIt() {
        BillingHelper.answerPaid(true);
        buy();
        assertEquals(AppTestSupport.context().getString(R.string.install_bazar),
                ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void unpaidPurchaseShowsTheErrorAndSendsNothing() {
        installStore();
        buy();
        assertEquals("عملیات با خطا مواجه شد ", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void paidPurchaseIsRefusedByTheOrderServerAndStaysLocked() {
        installStore();
        BillingHelper.answerPaid(true);
        BuyCafee buy = buy();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertFalse(shadowOf(wait).isCancelable());

        // The dialog closes only when the order reply has been handled; waitFor gives up after 20
        // seconds.
        assertTrue(AppTestSupport.waitFor(() -> !wait.isShowing()));
        // the handled reply is cleared, so that a second purchase waits for its own answer
        assertEquals("", BuyCafee.purchaseCode);
        assertEquals(buy.getString(R.string.cancell_buy), ShadowToast.getTextOfLatestToast());
        assertEquals(0, buy.getSharedPreferences("PREF_NAME", 0).getInt("buy_app", 0));
        assertFalse(buy.isFinishing());
        assertNull(AppTestSupport.started(buy));

        // A new home screen must still show the buy image and keep positions 3 and 5 locked behind
        // the upgrade toast.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.imag_buy).getVisibility());
        Gallery gallery = home.findViewById(R.id.gallery1);
        for (int p : new int[] { 3, 5 }) {
            ShadowToast.reset();
            gallery.performItemClick(null, p, p);
            assertNull(AppTestSupport.started(home));
            assertEquals("لطفا به نسخه طلایی ارتقا دهید...", ShadowToast.getTextOfLatestToast());
        }
    }
}
