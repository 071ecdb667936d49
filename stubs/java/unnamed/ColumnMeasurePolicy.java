// Stands in for Compose's Column MeasurePolicy.
package unnamed;

public class ColumnMeasurePolicy {
}
