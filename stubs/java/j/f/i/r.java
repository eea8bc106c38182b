// Stand-in for the RxHttp request class (library not served here): holds the url path,
// the form params and the result class, and turns them into a subscribable call.
package j.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class r {
    private static volatile String baseUrl;

    private final String path;
    final Map<String, Object> params = new LinkedHashMap<>();
    private Class<?> resultType;

    r(String path) {
        this.path = path;
    }

    /** Set once by the app at start; request paths are appended to it. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Asks for the answer body parsed into {@code type}. */
    public <T> r b(Class<T> type) {
        resultType = type;
        return this;
    }

    /** The call for this request, delivered within the given lifecycle scope. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public f_2 g(h_2 scope) {
        String url = baseUrl == null ? null : baseUrl + path;
        return new f_2(url, new LinkedHashMap<>(params), resultType, scope);
    }
}
