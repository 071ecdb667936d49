// Stands in for lifecycle's CreationExtras.
package unnamed;

public class CreationExtras {
}
