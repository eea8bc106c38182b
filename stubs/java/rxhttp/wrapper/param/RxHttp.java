// Stand-in for RxHttp's request class (the library is not served here): holds the url path and the
// form params, and gives the call as an RxJava Observable that POSTs the form on an IO thread and
// parses the JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttp {
    private static final Gson GSON = new Gson();
    private static volatile String baseUrl;

    private final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** Set once by the app at start; request paths are appended to it. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A POST whose params are sent as an application/x-www-form-urlencoded body. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    /** The call, emitting the answer body parsed into {@code type}; it runs on an IO thread. */
    public <T> Observable<T> asClass(Class<T> type) {
        String url = baseUrl == null ? null : baseUrl + path;
        Map<String, Object> form = new LinkedHashMap<>(params);
        return Observable.fromCallable(() -> fetch(url, form, type)).subscribeOn(Schedulers.io());
    }

    private static <T> T fetch(String url, Map<String, ?> params, Class<T> type) throws IOException {
        if (url == null) {
            throw new IllegalStateException("base url not set");
        }
        byte[] form = encode(params).getBytes("UTF-8");
        // This stub sends the form with HttpURLConnection and fixed 15-second timeouts, where
        // RxHttp sends through OkHttp with the timeouts of its OkHttpClient.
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
                // A non-2xx status fails here with a plain IOException, where RxHttp throws its
                // own HttpStatusCodeException.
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
