// Stand-in for Hilt's activity-retained component builder (an AAR).
package n.a.a.c.a;

public interface b {
    Object build();
}
