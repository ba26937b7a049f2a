/*
 * Reads the contact form on submit and checks that the title and body are filled. It then either
 * asks ContactActivity to send the message or shows a warning toast. All three texts are copied
 * into the activity's pending fields before any check, so those fields hold the last submitted
 * values whatever the outcome.
 */
package ir.dravoto.seraj_mas;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class ContactSubmitListener implements View.OnClickListener {
    final ContactActivity activity;
    private final Animation warningAnimation;

    ContactSubmitListener(ContactActivity activity, Animation warningAnimation) {
        this.activity = activity;
        this.warningAnimation = warningAnimation;
    }

    @Override
    public void onClick(View v) {
        activity.pendingMail = activity.mailField.getText().toString();
        activity.pendingTitle = activity.titleField.getText().toString();
        activity.pendingBody = activity.bodyField.getText().toString();
        // matches("") is true only for an empty string. When both fields are empty, only the title
        // is marked red and shaken; the body is marked only when the title is filled. The mail
        // field is never checked.
        if (activity.pendingTitle.matches("") || activity.pendingBody.matches("")) {
            if (activity.pendingTitle.matches("")) {
                activity.titleField.setBackgroundResource(R.drawable.cornner_red);
                activity.titleField.startAnimation(warningAnimation);
            } else if (activity.pendingBody.matches("")) {
                activity.bodyField.setBackgroundResource(R.drawable.cornner_red);
                activity.bodyField.startAnimation(warningAnimation);
            }
            Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.warning_field), Toast.LENGTH_SHORT).show();
        } else if (activity.isNetworkAvailable()) {
            // The send starts only after both fields pass and a network is available; with no
            // network a different toast is shown.
            activity.sendMail(activity.pendingTitle, activity.pendingBody, activity.pendingMail, "http://service.example/test1.php");
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
