// Stands in for Compose's SlotWriter.markGroup; the stand-in composer keeps no group marks.
package unnamed;

public class SlotWriterOps {
    public static void markGroup(Object writer) {
    }
}
