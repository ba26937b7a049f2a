/*
 * Starts an in-app purchase from the BuyCafee screen when the buy control is clicked.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.widget.Toast;

class BuyCafeeClickListener implements View.OnClickListener{
     final BuyCafee activity;

    BuyCafeeClickListener(BuyCafee activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // If the store package is not installed, only a toast asking to install it is shown.
        if(!activity.isPackageInstalled("com.farsitel.bazaar")){
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.install_bazar) , Toast.LENGTH_LONG).show();
        }else{
            activity.billing.prepare();
            // PurchaseFinishedListener receives the outcome of this request, which uses code 1001
            // and the product id given here.
            activity.billing.startPurchase(activity, "permium_seraj", 1001 , new PurchaseFinishedListener(this));


        }
    }
}
