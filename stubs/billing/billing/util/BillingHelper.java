/*
 * Stand-in for the store's billing library (billing.util), which can't be had here: only the
 * members the app calls. See the README. No store is reached: every purchase answers unpaid
 * unless a test's own call to answerPaid(true) says otherwise.
 */
package billing.util;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

/**
 * The store's billing helper.
 */
public class BillingHelper {
    private static boolean paid = false;

    public BillingHelper(Context context) {
    }

    /** For tests only: whether the next purchases answer paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public void startSetup(OnResultListener listener) {
        listener.onResult(new BillingResult(true));
    }

    /** The stand-in keeps no purchase flow open, so there is nothing to end before a new one. */
    public void prepare() {
    }

    public void startPurchase(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener) {
        if (paid) {
            listener.onPurchaseFinished(new BillingResult(true),
                    new PurchaseInfo(sku + ":" + UUID.randomUUID()));
        } else {
            listener.onPurchaseFinished(new BillingResult(false), null);
        }
    }
}
