package ir.dravoto.seraj_mas;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts number=<number> and puts the whole response in ListDastanUpdate.countReply. The task's
 * own result is always "".
 */
public class UpdateCheckTask extends AsyncTask {
    private String url = "";
    private int number;

    public UpdateCheckTask(String url, int number){
        this.url = url;
        this.number = number;
    }

    protected String runRequest(Object... objects) {
        try {

            String message = URLEncoder.encode("number", "UTF8") + "=" + URLEncoder.encode(number + "", "UTF8");
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(message);
            writer.flush();
            writer.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            // Written from the background thread, and only on success. On failure countReply
            // keeps its previous value and the error is only logged.
            ListDastanUpdate.countReply = stringBuilder.toString();
        } catch (Exception e) {
            Log.e("errorrrr", e.toString());
        }
        return "";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest(params);
    }
}
