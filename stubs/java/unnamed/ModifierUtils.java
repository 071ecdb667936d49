// Stands in for Compose's Modifier.clip, Modifier.drawBehind, Image and Float.VectorConverter.
package unnamed;

import kotlin.jvm.functions.Function1;

public class ModifierUtils {
    public static final AnimationSpec alphaConverter = new AnimationSpec();

    public static ModifierChain clip(ModifierChain modifier, RoundedCornerShape shape) {
        return modifier.then(new ModifierChain.Element("clip", shape));
    }

    public static ModifierChain withBlock(ModifierChain modifier, Function1<Object, Object> drawBlock) {
        return modifier.then(new ModifierChain.Element("drawBehind", drawBlock));
    }

    /** Adds an Image node; bit 4 of defaults: modifier omitted. The alpha (default 1, bit 32) is not drawn. */
    public static void image(PainterSource painter, String contentDescription, ModifierChain modifier, Object alignment, Object contentScale,
            float alpha, ComposerLike composer, int changed, int defaults) {
        // Painter, alignment and contentScale are ignored; Compose draws the painter with them.
        Node image = composer.add(new Node("Image"));
        image.text = contentDescription;
        image.modifier = (defaults & 4) != 0 ? ModifierCompanion.instance : modifier;
    }
}
