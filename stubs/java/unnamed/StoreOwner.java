// Stands in for lifecycle's ViewModelStoreOwner: the store maps a model class name to the model.
package unnamed;

import java.util.Map;

public interface StoreOwner {
    Map<String, ViewModelHolder> getViewModelStore();
}
