// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks, obfuscated m.c.a.b.j.c; an AAR).
package m.c.a.b.j;

public interface c<TResult> {
    void a(h<TResult> task);
}
