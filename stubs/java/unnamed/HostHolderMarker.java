// Stands in for Compose's RememberObserverHolder: wraps a remembered value.
package unnamed;

public class HostHolderMarker {
    public Object value;
}
