/*
 * Callback that receives a BillingResult for a BuyCafee screen and tests whether it reports
 * success.
 */
package ir.dravoto.seraj_mas;

import billing.util.BillingResult;
import billing.util.OnResultListener;

class PurchaseCheckListener implements OnResultListener{
    final BuyCafee activity;
    PurchaseCheckListener(BuyCafee activity){
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.isSuccess()) {
        }
    }
}
