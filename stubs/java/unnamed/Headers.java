// Stands in for okhttp3.Headers: the checked, trimmed names and values, alternating.
package unnamed;

public class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
