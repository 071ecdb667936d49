// Stands in for lifecycle's HasDefaultViewModelProviderFactory.
package unnamed;

public interface HasDefaultExtras {
    CreationExtras getDefaultExtras();
}
