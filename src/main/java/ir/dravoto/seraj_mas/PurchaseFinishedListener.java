/*
 * Handles the end of the purchase started by BuyCafeeClickListener and passes a successful
 * purchase on to BuyCafee's payment step.
 */
package ir.dravoto.seraj_mas;

import android.widget.Toast;

import billing.util.BillingResult;
import billing.util.OnPurchaseFinishedListener;
import billing.util.PurchaseInfo;

class PurchaseFinishedListener implements OnPurchaseFinishedListener{
    final BuyCafeeClickListener owner;
    PurchaseFinishedListener(BuyCafeeClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseInfo purchase) {
        if (result.isSuccess()) {
            // The payload is stored on the activity before startPayment runs, so the activity
            // still has it as pendingPayload.
            owner.activity.pendingPayload = purchase.getPayload();
            owner.activity.startPayment(owner.activity.pendingPayload);
        } else {
            // Every failed result shows the same fixed error toast.
            Toast.makeText(owner.activity.getBaseContext(), "عملیات با خطا مواجه شد " , Toast.LENGTH_LONG).show();
        }
    }
}
