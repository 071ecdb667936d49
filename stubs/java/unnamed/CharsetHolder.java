// Stands in for protobuf's Internal.UTF_8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetHolder {
    public static final Charset utf8 = StandardCharsets.UTF_8;
}
