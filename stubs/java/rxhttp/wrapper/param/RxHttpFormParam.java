// Stand-in for RxHttp's form POST request (the library is not served here): a request whose params
// are sent as an application/x-www-form-urlencoded body.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String path) {
        super(path);
    }

    /**
     * RxHttp's form request also offers addFile, addAll and addHeader.
     */
    public RxHttpFormParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
