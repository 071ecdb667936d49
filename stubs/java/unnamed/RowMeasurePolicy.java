// Stands in for Compose's Row MeasurePolicy.
package unnamed;

public class RowMeasurePolicy {
}
