/*
 * Posts order=<orderId> to the given URL in the background. It stores the whole reply, with lines
 * joined without separators, in BuyCafee.purchaseCode. The task's own result is always "", so the
 * reply can be read only from that static field.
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

public class OrderSendTask extends AsyncTask {
    private String url = "";
    private String orderId="";

    public OrderSendTask(String url, String orderId){
        this.url = url;
        this.orderId = orderId;
    }

    protected String runRequest(Object... objects) {
        try {

            // URLEncoder turns spaces into '+', so an orderId of "A 1" is sent as order=A+1.
            String message = URLEncoder.encode("order", "UTF8") + "=" + URLEncoder.encode(orderId + "", "UTF8");
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(message);
            writer.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // Set from the background thread, and only after the whole reply is read. On any
            // exception, the error is logged and purchaseCode keeps its previous value.
            BuyCafee.purchaseCode = stringBuilder.toString();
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
