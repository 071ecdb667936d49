// Stands in for Compose animation's Fade.
package unnamed;

public class Fade {
}
