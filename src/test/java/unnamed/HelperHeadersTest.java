/*
 * Checks AppHelpers.headersOf. Names and values are trimmed of surrounding whitespace, including
 * the ideographic space, into a new array. Malformed input fails with an IllegalArgumentException
 * carrying a specific message.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HelperHeadersTest {
    @Test
    public void trimsNamesAndValues() {
        String[] input = {" Accept ", "\u3000a\tb\t", "X-Empty", ""};
        assertArrayEquals(new String[]{"Accept", "a\tb", "X-Empty", ""}, AppHelpers.headersOf(input).namesAndValues);
        // The caller's array keeps its untrimmed entry.
        assertEquals(" Accept ", input[0]);
    }

    @Test
    public void rejectsBadHeadersWithTheirMessage() {
        fails("Expected alternating header names and values", "a");
        fails("Headers cannot be null", "a", null);
        // A name that trims to empty is rejected, while an empty value is accepted.
        fails("name is empty", " ", "v");
        fails("Unexpected char 0x20 at 1 in header name: a b", "a b", "v");
        fails("Unexpected char 0xe9 at 1 in X value: a\u00e9", "X", "a\u00e9");
        // For a cookie value, the message leaves out the value text.
        fails("Unexpected char 0x0a at 1 in cookie value", "cookie", "a\nb");
    }

    static void fails(String message, String... namesAndValues) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> AppHelpers.headersOf(namesAndValues)).getMessage());
    }
}
