// Stand-in for androidx.lifecycle.Observer (an AAR class): `onChanged` receives each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
