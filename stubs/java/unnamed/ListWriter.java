// Stands in for protobuf-lite's IntArrayList (also usable as a plain ProtobufList).
package unnamed;

import java.util.ArrayList;

public class ListWriter extends ArrayList<Object> implements ListSink {
    public void addInt(int value) {
        add(value);
    }
}
