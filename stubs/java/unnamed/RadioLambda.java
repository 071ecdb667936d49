// Stands in for Compose's PainterElement (Modifier.paint).
package unnamed;

public class RadioLambda implements ModifierChain {
    public final PainterSource painter;
    public final AlignmentKeyA alignment;
    public final float alpha;

    public RadioLambda(PainterSource painter, AlignmentKeyA alignment, Marker contentScale, float alpha, ShapeHolder colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.alpha = alpha;
    }
}
