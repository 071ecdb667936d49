// Stands in for Compose's State as collectAsState returns it.
package unnamed;

public interface ViewModelState {
    Object getValue();
}
