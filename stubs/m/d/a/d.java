// Stand-in for the download engine's task info (OkDownload's BreakpointInfo, obfuscated; an AAR).
package m.d.a;

public final class d {
    private final long totalLength;
    public final a f;

    d(long totalLength, String fileName) {
        this.totalLength = totalLength;
        this.f = new a(fileName);
    }

    /** Content-Length of the response, -1 when unknown. */
    public long e() {
        return totalLength;
    }

    /** File-name holder. */
    public static final class a {
        /** Display name of the target, or null. */
        public final String a;

        a(String a) {
            this.a = a;
        }
    }
}
