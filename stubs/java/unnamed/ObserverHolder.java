// Stands in for Compose's RememberObserverHolder constructor (wrapped value, position after).
package unnamed;

public class ObserverHolder extends HostHolderMarker {
    public ObserverHolder(Object wrapped, int after) {
        value = wrapped;
    }
}
