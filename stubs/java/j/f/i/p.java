// Stand-in for the RxHttp form POST params class (library not served here): a request
// whose params are sent as an application/x-www-form-urlencoded body.
package j.f.i;

public class p extends r {
    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
