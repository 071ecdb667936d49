// Stands in for Compose's reference OpaqueKey (the object key of group 206).
package unnamed;

public class OpaqueKey {
    public static final Object referenceKey = new Object();
}
