/*
 * Validates the story form and, when possible, sends it through the activity.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class SendClickListener implements View.OnClickListener {

	final SendingDastanActivity activity;
	private final Animation animation;
	SendClickListener(SendingDastanActivity activity, Animation animation)
	{
		this.activity=activity;
		this.animation=animation;
	}
	
	@Override
	public void onClick(View view) {
		// The inputs are copied into the activity's fields first; sendDastan is given these
		// copies.
		activity.email = activity.emailInput.getText().toString();
		activity.title = activity.titleInput.getText().toString();
		activity.body = activity.bodyInput.getText().toString();
	
		// matches("") is true only for an empty string, so a title of spaces passes.
		if (activity.title.matches("") || activity.body.matches("")) {
		
			// When both are empty only the title box is marked red and animated.
			if (activity.title.matches("")) {
				activity.titleInput.setBackgroundResource(R.drawable.cornner_red);
				activity.titleInput.startAnimation(animation);
			} else if (activity.body.matches("")) {
				activity.bodyInput.setBackgroundResource(R.drawable.cornner_red);
				activity.bodyInput.startAnimation(animation);
			}
			Toast.makeText(
					activity.getBaseContext(),
					activity.getResources().getString(R.string.warning_field),
					Toast.LENGTH_SHORT).show();
		} else {
		
			// With no network only a toast is shown and nothing is sent.
			if (activity.isNetworkAvailable()) {
				activity.sendDastan(activity.title, activity.body, activity.email,
						"http://www.stories.example/sender_dastan.php");
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources().getString(R.string.check_internet),
						Toast.LENGTH_SHORT).show();
			}

		}

	}
}
