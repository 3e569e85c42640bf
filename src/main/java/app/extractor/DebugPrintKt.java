package app.extractor;

import kotlin.text.StringsKt;

public final class DebugPrintKt {
    public static void printAll(
            final Object... array
    ) {
        // Joins the arguments with spaces; the resulting text is not used.
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Object element : array) {
            // Counting before appending puts one space between elements and none before the first.
            if (++count > 1) {
                builder.append(" ");
            }
            StringsKt.appendElement(builder, element, null);
        }
        builder.toString();
    }
}
