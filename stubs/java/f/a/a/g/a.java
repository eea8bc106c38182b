// Stand-in for the RxJava observer class (library not served here): the callback that
// receives one parsed result, an error, or completion.
package f.a.a.g;

public abstract class a<T> {
    public abstract void d(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
