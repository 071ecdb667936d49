// Stands in for Compose's PasswordVisualTransformation.
package unnamed;

public class PasswordVisualTransformation {
}
