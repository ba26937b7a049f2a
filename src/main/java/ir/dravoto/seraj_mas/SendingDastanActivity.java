/*
 * Form for sending a story: email, title and body inputs, plus a send button whose listener
 * receives a shake animation. TitleWatcher and BodyWatcher observe edits to the title and body.
 * sendDastan starts SenderPostTask in the background and then blocks the screen with a
 * non-cancellable dialog while SendWaitTask runs once a second. The static sendReply string is
 * shared state readable from other classes.
 */
package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;

public class SendingDastanActivity extends Activity {

	EditText emailInput;
	EditText titleInput;
	EditText bodyInput;
    public static String sendReply="";
    
	String email;
	String title;
	String body;

	public void sendDastan(String title, String body, String sender,
			String url) {

		// The post starts before the dialog appears. The timer below is handed both the timer and
		// the dialog so the task can reach them.
		new SenderPostTask(title, body, sender, url).execute();

		final ProgressDialog prog = new ProgressDialog(this);
		prog.setMessage(getResources().getString(R.string.please_waite));

		prog.setCancelable(false);
		prog.show();

		final Timer timer = new Timer();
		// The first run is after 1 ms, then every 1000 ms on the Timer's background thread.
		timer.schedule(new SendWaitTask(this,timer,prog), 1, 1000);

	}
	
	/**
	 * True whenever the system reports an active network; false when getActiveNetworkInfo returns
	 * null.
	 */
	final boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}

	
	int tickCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdastan_actvity);

		Button send = (Button) findViewById(R.id.button_send);
		emailInput = (EditText) findViewById(R.id.editText_mail);

		titleInput = (EditText) findViewById(R.id.editText_title);
		TextView text = (TextView) findViewById(R.id.text_title_dastan);
		text.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		text.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());

		final Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
		bodyInput = (EditText) findViewById(R.id.editText_body);

		// send click

		send.setOnClickListener(new SendClickListener(this,animShake));


		titleInput.addTextChangedListener(new TitleWatcher(this));


		bodyInput.addTextChangedListener(new BodyWatcher(this));

	}
}
