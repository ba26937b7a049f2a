/*
 * Stand-in for the store's billing library (billing.util), which can't be had here: only the
 * members the app calls. See the README.
 */
package billing.util;

/**
 * Told when the billing helper's setup ends.
 */
public interface OnResultListener {
    void onResult(BillingResult result);
}
