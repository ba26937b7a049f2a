/*
 * Stand-in for the store's billing library (billing.util), which can't be had here: only the
 * members the app calls. See the README.
 */
package billing.util;

/**
 * A finished purchase, with the payload that identifies it to the seller's order server.
 */
public class PurchaseInfo {
    private final String payload;

    public PurchaseInfo(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
