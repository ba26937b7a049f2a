/*
 * Sends three form fields to a server on a background thread and reports the outcome through
 * static fields of ContactActivity instead of the task result. The text fields arrive through the
 * constructor; the execute arguments are ignored. The caller must run the task and then read
 * ContactActivity.statusMessage or ContactActivity.sendFailed, which this class writes but never
 * resets.
 */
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
 * Posts title, body and email as form fields to url in the background. The joined reply is stored
 * in ContactActivity.statusMessage, not returned, and a failure sets ContactActivity.sendFailed.
 */
public class EmailPostTask extends AsyncTask {

	private String title = "";
	private String body = "";
	private String email = "";
	private String url = "";

	
	public EmailPostTask(String title, String body, String email, String url) {
		this.title = title;
		this.body = body;
		this.email = email;
		this.url = url;
		
	}

	/**
	 * The params are ignored; the request uses only the constructor's values. The return value is
	 * always "".
	 */
	protected String sendRequest(Object... params) {

		try {

			// Builds a form body such as "title=a+b&body=x&email=y", each key and value
			// URL-encoded as UTF-8.
			String data = URLEncoder.encode("title", "UTF8") + "="
					+ URLEncoder.encode(title, "UTF8");
			data += "&" + URLEncoder.encode("body", "UTF8") + "="
					+ URLEncoder.encode(body, "UTF8");
			data += "&" + URLEncoder.encode("email", "UTF8") + "="
					+ URLEncoder.encode(email, "UTF8");

			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();

			// Enabling output makes an HTTP connection send the body as a POST.
			conn.setDoOutput(true);

			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());

			wr.write(data);
			wr.flush();
			// The body must be fully written and closed before getInputStream, which sends the
			// request and waits for the reply.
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
			// Lines are joined with no separator, so a reply "ok" then "saved" is stored as
			// "oksaved".
			ContactActivity.statusMessage = sb.toString();
		} catch (Exception e) {
			Log.e("errorrrr", e.toString());
			// On any failure statusMessage keeps its earlier value; only sendFailed signals the
			// error.
			ContactActivity.sendFailed = true;
			return "";
		}
		return "";
	}

	@Override
	protected Object doInBackground(Object... urls) {
		return sendRequest(urls);
	}

}
