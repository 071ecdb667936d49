// Stands in for Compose's PersistentCompositionLocalMap: the composition locals a host provides.
package unnamed;

public class CompositionLocalMap extends java.util.HashMap<Object, Object> {
}
