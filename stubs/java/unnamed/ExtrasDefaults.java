// Stands in for lifecycle's CreationExtras.Empty.
package unnamed;

public class ExtrasDefaults {
    public static final CreationExtras empty = new CreationExtras();
}
