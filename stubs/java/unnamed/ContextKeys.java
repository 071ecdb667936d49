// Stands in for Compose's Alignment constants and kotlinx.coroutines' Job.Key.
package unnamed;

public class ContextKeys {
    /**
     * Plain objects with no bias, unlike Compose's alignments, which are bias values.
     */
    public static final Alignment center = new Alignment();
    public static final VerticalAlignment centerVertically = new VerticalAlignment(), top = new VerticalAlignment();
    public static final HorizontalAlignment start = new HorizontalAlignment(), centerHorizontally = new HorizontalAlignment();
    public static final Object jobKey = kotlinx.coroutines.Job.Key;
}
