package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Timer;

import billing.util.BillingHelper;

/**
 * Buys the gold version through the store's billing service. The purchase's payload then goes to
 * the order server, whose reply OrderSendTask puts in purchaseCode; only an accepted order sets
 * "buy_app" to 1.
 */
public class BuyCafee extends Activity {

	public static String purchaseCode = "";

	BillingHelper billing;
	String pendingPayload;

	final boolean isPackageInstalled(String name) {
		try {
			getPackageManager().getPackageInfo(name, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Sends the payload to the order server and blocks the screen with a dialog that cannot be
	 * cancelled until BuyCafeeCheckRunnable sees the reply.
	 */
	public void startPayment(String payload) {

		new OrderSendTask("http://service.example/order.php", payload).execute();

		ProgressDialog prog = new ProgressDialog(this);
		prog.setMessage(getResources().getString(R.string.please_waite));
		prog.setCancelable(false);
		prog.show();

		Timer timer = new Timer();
		timer.schedule(new BuyCafeeTimerTask(this, timer, prog), 1, 1000);
	}

	final void saveBuyStatus(int status) {
		SharedPreferences.Editor editor = getSharedPreferences("PREF_NAME", 0).edit();
		editor.putInt("buy_app", status);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);

		billing = new BillingHelper(this);
		billing.startSetup(new PurchaseCheckListener(this));

		findViewById(R.id.button_buy).setOnClickListener(new BuyCafeeClickListener(this));
	}
}
