// Alias of Kotlin's string-builder helpers used by generated toString methods.
package m.a.a.a;

public final class a {
    private a() { }

    public static StringBuilder f(String start) { return new StringBuilder(start); }

    public static String c(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
