// Stands in for kotlin.Unit as the key of LaunchedEffect(Unit).
package unnamed;

public class EmptyEffect {
    public static final Object unit = kotlin.Unit.INSTANCE;
}
