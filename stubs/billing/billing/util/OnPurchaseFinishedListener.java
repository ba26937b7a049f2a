/*
 * Stand-in for the store's billing library (billing.util), which can't be had here: only the
 * members the app calls. See the README.
 */
package billing.util;

/**
 * Told when a purchase ends; purchase is null unless the result is a success.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, PurchaseInfo purchase);
}
