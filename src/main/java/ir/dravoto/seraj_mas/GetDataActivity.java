package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;

/**
 * Offers to download the new stories that the update check found. DataDownloadTask sets
 * lastMessage when the stories are stored, and the polling timer then saves the new row count.
 */
public class GetDataActivity extends Activity {

	public static String lastMessage = "";

	TextView messageView;
	ProgressBar progressBar;
	Button okButton;
	Button noButton;
	String downloadingText;
	int startNumberUpdate;
	int differentNumber;
	int tickCount = 0;

	/**
	 * Returns 0 when "count_rows" has never been stored.
	 */
	final int getStoredRowCount() {
		SharedPreferences setting = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
		return setting.getInt("count_rows", 0);
	}

	final void saveRowCount(int count) {
		SharedPreferences.Editor editor = getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit();
		editor.putInt("count_rows", count);
		editor.commit();
	}

	/**
	 * Checks for the download's result every second; GetDataTimerTask hands each tick to the UI
	 * thread.
	 */
	void startPolling() {
		Timer timer = new Timer();
		timer.schedule(new GetDataTimerTask(this, timer), 1, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_data);

		Intent intent = getIntent();
		startNumberUpdate = intent.getIntExtra("StartNumberUpdate", 0);
		differentNumber = intent.getIntExtra("DiffrentNumber", 0);
		downloadingText = getResources().getString(R.string.downloading);

		messageView = (TextView) findViewById(R.id.text_message);
		messageView.setText(getResources().getString(R.string.new_stories, differentNumber));
		progressBar = (ProgressBar) findViewById(R.id.progress_download);
		okButton = (Button) findViewById(R.id.button_yes);
		noButton = (Button) findViewById(R.id.button_no);

		okButton.setOnClickListener(new GetDataDownloadListener(this));
		noButton.setOnClickListener(new GetDataCloseListener(this));
	}
}
