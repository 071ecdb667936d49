// Stands in for a parameter type of an overlay composable.
package unnamed;

public class UiUpdate {
}
