// Stand-in for Play services' Continuation (com.google.android.gms.tasks, obfuscated m.c.a.b.j.a; an AAR).
package m.c.a.b.j;

public interface a<TResult, R> {
    R a(h<TResult> task) throws Exception;
}
