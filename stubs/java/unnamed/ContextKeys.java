// Stands in for Compose's Alignment constants and kotlinx.coroutines' Job.Key.
package unnamed;

public class ContextKeys {
    public static final AlignmentKeyA center = new AlignmentKeyA();
    public static final AlignmentKeyB centerVertically = new AlignmentKeyB(), top = new AlignmentKeyB();
    public static final AlignmentKeyC start = new AlignmentKeyC(), centerHorizontally = new AlignmentKeyC();
    public static final Object jobKey = kotlinx.coroutines.Job.Key;
}
