// Stands in for material3's ButtonColors.
package unnamed;

public class ButtonColors {
}
