// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current (provided under StoreOwner.class).
package unnamed;

public class LocalStoreHelper {
    public static StoreOwner current(ComposerLike composer) {
        return (StoreOwner) composer.consume(StoreOwner.class);
    }
}
