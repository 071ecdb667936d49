// Stands in for Compose's DialogProperties.
package unnamed;

public class RenderConfig {
}
