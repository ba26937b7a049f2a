/*
 * Downloads stories in the background and stores them in table U1 of the first local database.
 * fetch posts a number and a find flag and returns the response body. onPostExecute passes that
 * body to handleResult, which saves the JSON array through saveItems and then sets
 * GetDataActivity.lastMessage to "ok", where GetDataTimerRunnable's polling sees it. The database
 * path comes from DatabaseCopier.getDbPath(1) and is fixed in the constructor.
 */
package ir.dravoto.seraj_mas;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataDownloadTask extends AsyncTask {
    private String url = "";
    /**
     * Starts as "", so a fetch that fails on its first call returns "".
     */
    private String result = "";
    private Context context;
    private int number;
    private String dbName;
    private JSONArray items;
    private int threshold;

    public DataDownloadTask(Context context, String url, int number, int threshold) {
        this.context = context;
        this.url = url;
        this.number = number;
        this.threshold = threshold;
        DatabaseCopier db = new DatabaseCopier(this.context);
        dbName = db.getDbPath(1);
    }

    /**
     * Builds a form-encoded body; for example, number 120 with threshold 60 gives
     * number=120&find=1, and threshold 30 gives number=120&find=0. Any exception is logged and the
     * current result is returned.
     */
    public String fetch() {
        try {
            String message = URLEncoder.encode("number", "utf-8") + "=" + URLEncoder.encode(number + "", "utf-8");
            if (threshold > 50) {
                message = message + "&" + URLEncoder.encode("find", "utf-8") + "=" + URLEncoder.encode("1", "utf-8");
            }else {
                message = message + "&" + URLEncoder.encode("find", "utf-8") + "=" + URLEncoder.encode("0", "utf-8");
            }

            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            // Enabling output makes the connection send the body, which for HTTP means a POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(message);
            writer.flush();
            writer.close();
            // Lines are joined with no separator; in a JSON reply, line breaks between tokens are
            // only whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            result = stringBuilder.toString();
        } catch (Exception e) {
            Log.e("errorrrr", e.toString());
        }
        return result;
    }

    protected String runFetch(String... params) {
        return fetch();
    }

    protected void handleResult(String jString) {
        super.onPostExecute(jString);
        // When saveItems throws a JSONException, lastMessage stays unchanged, and the poller ends
        // with its timeout warning after 18 ticks.
        if (jString != "") {
            try {
                saveItems(jString);
                GetDataActivity.lastMessage = "ok";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears download on every U1 row first, so afterwards download=1 marks only rows inserted by
     * this call. Each item needs title, body and sender, or a JSONException is thrown. A bad array
     * throws before the database is touched, and a bad item leaves U1 as it was.
     */
    public void saveItems(String jString) throws JSONException {

        items = new JSONArray(jString);
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // One ContentValues object is reused; each pass overwrites all four keys, so no value
        // carries over from the previous row.
        ContentValues values = new ContentValues();
        // The reset and every insert commit together. If getString throws,
        // setTransactionSuccessful is skipped, and endTransaction rolls everything back.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL("UPDATE U1 SET download=0 ;");

            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                values.put("title", obj.getString("title"));
                values.put("body", obj.getString("body"));
                values.put("sender", obj.getString("sender"));
                values.put("download", 1);
                sqLiteDatabase.insert("U1", null, values);
            } // end for
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // runFetch ignores its arguments; GetDataDownloadListener passes an empty String array.
        return runFetch((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
