// Stand-in for androidx.appcompat's AppCompatActivity (an AAR) under the short name the Java files use.
package l.b.c;

public class j_2 extends l.n.b.p_2 {
}
