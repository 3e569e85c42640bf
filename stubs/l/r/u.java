// Stand-in for androidx.lifecycle.Observer (an AAR class): `a` receives each new value.
package l.r;

public interface u<T> {
    void a(T t);
}
