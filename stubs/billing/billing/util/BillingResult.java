/*
 * Stand-in for the store's billing library (billing.util), which can't be had here: only the
 * members the app calls. See the README.
 */
package billing.util;

/**
 * Whether a billing call went through.
 */
public class BillingResult {
    private final boolean success;

    public BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
