// Stand-in for the app's remote config server (not served here): answers
// POST .../api/queryConfigByKey with form body key=... from a JSON data file that maps
// each config key to its answer object.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class ConfigServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Path dataFile;

    private ConfigServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts on 127.0.0.1:{@code port} (0 = any free port). */
    public static ConfigServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer cs = new ConfigServer(http, dataFile);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
                send(ex, 404, error("not found"));
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("POST only"));
            } else {
                String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(ex, 200, answer(formValue(form, "key")));
            }
        } catch (Exception e) {
            send(ex, 500, error("server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** The answer for {@code key}, read fresh from the data file. */
    private JsonObject answer(String key) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        JsonObject data = GSON.fromJson(text, JsonObject.class);
        JsonElement entry = key == null || data == null ? null : data.get(key);
        if (entry == null || !entry.isJsonObject()) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("code", 0);
            unknown.addProperty("msg", "unknown key");
            return unknown;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        for (Map.Entry<String, JsonElement> e : entry.getAsJsonObject().entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ConfigServer PORT DATAFILE");
            System.exit(2);
        }
        ConfigServer cs = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("config server on http://127.0.0.1:" + cs.port() + "/m/");
        // the server's dispatcher thread keeps the JVM running
    }
}
