// Stand-in for the RxLife subscribable (library not served here): on subscribe it POSTs
// the form on a background thread, parses the JSON answer with Gson and hands the result
// to the observer through the lifecycle scope.
package com.rxjava.rxlife;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class f_2<T> {
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, ?> params;
    private final Class<T> type;
    private final h_2 scope;

    public f_2(String url, Map<String, ?> params, Class<T> type, h_2 scope) {
        this.url = url;
        this.params = params;
        this.type = type;
        this.scope = scope;
    }

    /** Starts the request; the observer hears back on the main thread. */
    public void a(f.a.a.g.a<T> observer) {
        Thread worker = new Thread(() -> {
            try {
                T result = fetch();
                scope.deliver(() -> {
                    observer.d(result);
                    observer.onComplete();
                });
            } catch (Exception e) {
                scope.deliver(() -> observer.onError(e));
            }
        }, "rxhttp-request");
        worker.setDaemon(true);
        worker.start();
    }

    private T fetch() throws IOException {
        if (url == null) {
            throw new IllegalStateException("base url not set");
        }
        if (type == null) {
            throw new IllegalStateException("result type not set");
        }
        byte[] form = encode(params).getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(form.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form);
            }
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            String body;
            try (InputStream in = conn.getInputStream()) {
                body = readAll(in);
            }
            T result = GSON.fromJson(body, type); // JsonSyntaxException on bad JSON
            if (result == null) {
                throw new IOException("empty response from " + url);
            }
            return result;
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(Map<String, ?> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
