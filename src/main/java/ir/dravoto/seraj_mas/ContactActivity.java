package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;

/**
 * Contact form: posts a title, a body and the sender's email. EmailPostTask puts the reply in
 * statusMessage, or sets sendFailed, which ContactTimerTask checks every second.
 */
public class ContactActivity extends Activity {

	public static String statusMessage = "";
	public static boolean sendFailed = false;

	EditText mailField;
	EditText titleField;
	EditText bodyField;
	String pendingMail;
	String pendingTitle;
	String pendingBody;

	/**
	 * Only checks that an active network is reported, not its connected state.
	 */
	final boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	/**
	 * Starts the post and blocks the screen with a dialog that cannot be cancelled until a reply
	 * arrives or the post fails.
	 */
	public void sendMail(String title, String body, String mail, String url) {

		new EmailPostTask(title, body, mail, url).execute();

		ProgressDialog prog = new ProgressDialog(this);
		prog.setMessage(getResources().getString(R.string.please_waite));
		prog.setCancelable(false);
		prog.show();

		Timer timer = new Timer();
		timer.schedule(new ContactTimerTask(this, timer, prog), 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdastan_actvity);

		TextView text = (TextView) findViewById(R.id.text_title_dastan);
		text.setText(R.string.title_contact);
		text.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		text.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());

		mailField = (EditText) findViewById(R.id.editText_mail);
		titleField = (EditText) findViewById(R.id.editText_title);
		bodyField = (EditText) findViewById(R.id.editText_body);

		Button send = (Button) findViewById(R.id.button_send);
		send.setOnClickListener(new ContactSubmitListener(this,
				AnimationUtils.loadAnimation(this, R.anim.shake)));
	}
}
