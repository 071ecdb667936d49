// Stands in for protobuf-lite's UnknownFieldSetLite: the tags and values of fields no schema knows.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UnknownFields {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFields newInstance() {
        return new UnknownFields();
    }

    public void store(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
