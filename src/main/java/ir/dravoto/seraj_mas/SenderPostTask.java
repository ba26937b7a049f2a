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
 * Posts title, body and sender as form fields. The joined reply goes to
 * SendingDastanActivity.sendReply, not to the return value.
 */
public class SenderPostTask extends AsyncTask {

	private String title = "";
	private String body = "";
	private String sender = "";
	private String url = "";

	public SenderPostTask(String title, String body, String sender, String url) {
		this.title = title;
		this.body = body;
		this.sender = sender;
		this.url = url;
	}

	protected String sendRequest(Object... params) {

		try {
			// "UTF8" and "utf-8" name the same charset, so keys and values are encoded alike.
			String data = URLEncoder.encode("title", "UTF8") + "="
					+ URLEncoder.encode(title, "utf-8");
			data += "&" + URLEncoder.encode("body", "UTF8") + "="
					+ URLEncoder.encode(body, "utf-8");
			data += "&" + URLEncoder.encode("sender", "UTF8") + "="
					+ URLEncoder.encode(sender, "utf-8");

			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();

			// Needed to write a request body. On an HTTP connection this makes the request a POST.
			conn.setDoOutput(true);

			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());

			wr.write(data);
			wr.flush();
			wr.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));

			StringBuilder sb = new StringBuilder();
			String line = null;

			// Read Server Response
			while ((line = reader.readLine()) != null) {
				// Append server response in string
				sb.append(line);
			}
			reader.close();

			// Set only on success. On failure sendReply keeps its previous value.
			SendingDastanActivity.sendReply = sb.toString();
		} catch (Exception e) {
			Log.e("errorrrr", e.toString());
			return "";
		}
		return "";
	}

	@Override
	protected Object doInBackground(Object... urls) {
		// The result is always "". Callers read sendReply instead.
		return sendRequest(urls);
	}

}
