// Stands in for Kotlin's CharSequence.trim() (Unicode whitespace), handing on to kotlin.text.
package unnamed;

import kotlin.text.StringsKt;

public class StringTrimmer {
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
