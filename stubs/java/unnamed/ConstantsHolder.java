// Stands in for Compose's rememberComposableLambda, DisposableEffect, LaunchedEffect and the padding modifiers.
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ConstantsHolder {
    public static SpecEntry rememberComposableLambda(int key, Object block, ComposerLike composer) {
        SpecEntry entry = composer.remember(() -> new SpecEntry(key, block, true));
        entry.block = block;
        return entry;
    }

    /** effect runs (with a null scope) when it enters the composition or key changes; a Runnable it returns runs on leaving. */
    public static void disposableEffect(Object key, Function1<Object, Object> effect, ComposerLike composer) {
        effect(key, () -> effect.invoke(null), composer);
    }

    /** block runs as (scope, continuation) = (null, null); a Runnable it returns is its cancellation. */
    public static void launchedEffect(ComposerLike composer, Function2<Object, Object, Object> block, Object key) {
        // Runs block at once during composition, unlike Compose, which launches it as a coroutine
        // after the changes apply.
        effect(key, () -> block.invoke(null, null), composer);
    }

    private static void effect(Object key, Function0<Object> start, ComposerLike composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof ComposerLike.Effect old) {
            // An equal key keeps the running effect; Compose also restarts an effect only when its
            // keys change.
            if (Objects.equals(old.key, key)) {
                return;
            }
            if (old.onDispose != null) {
                old.onDispose.run();
            }
        }
        ComposerLike.Effect effect = new ComposerLike.Effect(key);
        composer.updateRememberedValue(effect);
        if (start.invoke() instanceof Runnable onDispose) {
            effect.onDispose = onDispose;
        }
    }

    public static ModifierChain paddingAll(ModifierChain modifier, float all) {
        return modifier.then(new ModifierChain.Element("padding", all, all, all, all));
    }

    /** Bits 1, 2 and 4 of defaults: start, top and end omitted (0 dp); the bottom is always omitted. */
    public static ModifierChain paddingEdges(ModifierChain modifier, float start, float top, float end, int defaults) {
        return modifier.then(new ModifierChain.Element("padding", (defaults & 1) != 0 ? 0F : start, (defaults & 2) != 0 ? 0F : top,
                (defaults & 4) != 0 ? 0F : end, 0F));
    }

    public static ModifierChain paddingSymmetric(ModifierChain modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierChain.Element("padding", horizontal, vertical, horizontal, vertical));
    }

    public static PaddingValues compactPadding() {
        return new PaddingValues();
    }
}
