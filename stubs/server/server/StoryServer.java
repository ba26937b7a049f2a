/*
 * Stand-in for the app's own server, which can't be had here (see the README). It listens on
 * 127.0.0.1 on a free port and does the server's work from the form fields the app posts,
 * keeping what it is sent in memory. The app's URLs reach it through the JVM's proxy setting,
 * which useAsProxy() points at it; nothing leaves the machine.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryServer {
    /** Kept stories, each with title, body and sender. */
    public final List<Map<String, String>> stories = new CopyOnWriteArrayList<>();
    /** Kept contact messages, each with title, body and email. */
    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();

    private final HttpServer http;

    public StoryServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Sends the JVM's plain HTTP requests, whatever their host, to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        http.stop(0);
    }

    public Map<String, String> story(String title, String body, String sender) {
        Map<String, String> story = new HashMap<>();
        story.put("title", title);
        story.put("body", body);
        story.put("sender", sender);
        return story;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8));
        String reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/sender_dastan.php":
                stories.add(story(form.get("title"), form.get("body"), form.get("sender")));
                reply = String.valueOf(stories.size());
                break;
            case "/test1.php":
                messages.add(form);
                reply = String.valueOf(messages.size());
                break;
            case "/count_row.php":
                reply = String.valueOf(Math.max(0, stories.size() - number(form)));
                break;
            case "/getData.php":
                int start = number(form);
                int end = stories.size();
                if ("1".equals(form.get("find")))
                    end = Math.min(end, start + 50);
                JSONArray items = new JSONArray();
                for (int i = start; i < end; i++)
                    items.put(new JSONObject(stories.get(i)));
                reply = items.toString();
                break;
            case "/order.php":
                // The purchase check's server: it refuses every order.
                reply = "no";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int number(Map<String, String> form) {
        return Integer.parseInt(form.get("number"));
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
