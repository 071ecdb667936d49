// Stands in for lifecycle's ViewModel.
package unnamed;

public abstract class ViewModelHolder {
}
