// Alias of kotlin.Lazy under the short name the Java files use.
package p;

public interface b<T> extends kotlin.Lazy<T> {
}
