/*
 * Starts a download from GetDataActivity. It switches the screen to a progress state and hides
 * both buttons while the download runs. It then runs a DataDownloadTask from startNumberUpdate,
 * with differentNumber as the threshold, and begins polling.
 */
package ir.dravoto.seraj_mas;

import android.view.View;

class GetDataDownloadListener implements View.OnClickListener {
    final GetDataActivity activity;

    GetDataDownloadListener(GetDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageView.setText(activity.downloadingText);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.noButton.setVisibility(View.GONE);
        activity.okButton.setVisibility(View.GONE);
        DataDownloadTask task = new DataDownloadTask(activity.getBaseContext(), "http://service.example/getData.php", activity.startNumberUpdate, activity.differentNumber);
        task.execute(new String[0]);
        // Polling starts right after execute, because the task reports only through
        // GetDataActivity.lastMessage, which the poll reads.
        activity.startPolling();

    }
}
