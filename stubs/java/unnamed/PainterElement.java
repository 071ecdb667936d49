// Stands in for Compose's PainterElement (Modifier.paint).
package unnamed;

public class PainterElement implements ModifierChain {
    public final PainterSource painter;
    public final Alignment alignment;
    public final float alpha;

    /**
     * contentScale and colorFilter are dropped, unlike Compose's element.
     */
    public PainterElement(PainterSource painter, Alignment alignment, Marker contentScale, float alpha, ColorFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.alpha = alpha;
    }
}
