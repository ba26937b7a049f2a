package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: a short text on what the app does.
 */
public class Developer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer);
	}
}
