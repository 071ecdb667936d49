// Stands in for Compose's CompositionContextHolder: keeps the composition context.
package unnamed;

public class HostInner {
    public final HostState state;

    public HostInner(HostState state) {
        this.state = state;
    }
}
