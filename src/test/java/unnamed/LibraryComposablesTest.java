/*
 * Drives AppHelpers' composable helpers through ComposeHost and ComposerLike under Robolectric and
 * inspects the node tree they build. Each test sets a root, changes a transition target, a
 * callback or a composition local, then runs the main looper with ShadowLooper so that the posted
 * recomposition pass happens before the assertions. The checks cover when transition content
 * appears and leaves, that the overlay calls the onDismiss from the latest pass, that remembered
 * host state survives a pass while seeing new locals, and which elements pointer input and
 * background add to a modifier chain.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 11: the library composables of AppHelpers on the stand-in composer and host. */
@RunWith(RobolectricTestRunner.class)
public class LibraryComposablesTest {
    /**
     * setContent runs the first pass straight away, so the returned host already holds the initial
     * tree.
     */
    private static ComposeHost host(Function2<Object, Object, Object> root) {
        ComposeHost host = new ComposeHost(new TextView(RuntimeEnvironment.getApplication()));
        host.setContent(root);
        return host;
    }

    /** Shows a Spacer through renderTransitionContent while parent's state is true. */
    private static ComposeHost transition(Transition parent, Function2<Object, Object, Object> shouldDispose) {
        // The content adds exactly one Spacer, so whether find("Spacer") succeeds shows whether
        // the content is still composed.
        SpecEntry content = new SpecEntry(7, (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
            SpacerHelper.spacer((ComposerLike) composer, ModifierCompanion.instance);
            return null;
        }, false);
        return host((composer, changed) -> {
            // The identity lambda maps the parent's boolean state directly to visibility.
            AppHelpers.renderTransitionContent(parent, visible -> visible, ModifierCompanion.instance, EnterTransition.NONE, ExitTransition.NONE,
                    shouldDispose, content, (ComposerLike) composer, 0);
            return null;
        });
    }

    @Test
    public void transitionContentStaysThroughTheExitUntilSettledAndDisposable() {
        Transition parent = new Transition(new MutableTransitionState(true), null, "shown");
        // Disposal is allowed only once the child state has settled with both current and target
        // at PostExit.
        ComposeHost host = transition(parent, (current, target) -> current == target && target == EnterExitState.PostExit);
        assertNotNull(host.find("Spacer"));
        parent.updateTarget(false);
        // One looper task runs only the first posted pass, which must still show the Spacer;
        // idleMainLooper then runs every pass that follows.
        ShadowLooper.runMainLooperOneTask();
        assertNotNull("kept while the exit runs", host.find("Spacer"));
        ShadowLooper.idleMainLooper();
        assertNull("dropped once the exit has settled", host.find("Spacer"));

        // A dispose check that disagrees keeps the content until the parent itself has settled hidden.
        Transition other = new Transition(new MutableTransitionState(true), null, "kept");
        host = transition(other, (current, target) -> false);
        other.updateTarget(false);
        ShadowLooper.idleMainLooper();
        assertNotNull(host.find("Spacer"));
        // Setting the same false target again after the first exit has settled is what removes the
        // Spacer in this case.
        other.updateTarget(false);
        ShadowLooper.idleMainLooper();
        assertNull(host.find("Spacer"));
    }

    @Test
    public void overlayPaddedBoxAndHostKeepTheirStateAcrossPasses() {
        int[] dismissed = new int[2];
        // onDismiss is read through an AtomicReference inside the root lambda, so each pass hands
        // over whichever callback is current; dismissed[0] counts calls to the first callback and
        // dismissed[1] calls to the second.
        AtomicReference<Function0<Object>> onDismiss = new AtomicReference<>(() -> dismissed[0]++);
        Function1<Object, Object> draw = scope -> null;
        HostState[] state = new HostState[1];
        Object key = new Object();
        ComposeHost host = new ComposeHost(new TextView(RuntimeEnvironment.getApplication()));
        // Providing before setContent only swaps the locals map; with no root yet, no pass is
        // requested.
        host.provide(key, "first");
        host.setContent((composer, changed) -> {
            AppHelpers.renderOverlay(onDismiss.get(), ModifierCompanion.instance, null, null, (ComposerLike) composer, 0);
            AppHelpers.renderPaddedBox(ModifierCompanion.instance, draw, (ComposerLike) composer, 0);
            state[0] = AppHelpers.rememberHost((ComposerLike) composer);
            return null;
        });
        assertEquals("Box\nSpacer\n", host.screen());
        // The Spacer's modifier is expected to be a single drawBehind element whose first value is
        // the very same draw lambda.
        ModifierChain.Element drawBehind = (ModifierChain.Element) host.find("Spacer").modifier;
        assertEquals("drawBehind", drawBehind.name);
        assertSame(draw, drawBehind.values[0]);
        HostState first = state[0];

        onDismiss.set(() -> dismissed[1]++);
        // With a root set, changing a local posts a new pass; idleMainLooper runs it, so the Box
        // clicked next comes from that newer pass.
        host.provide(key, "second");
        ShadowLooper.idleMainLooper();
        host.click("Box");
        assertArrayEquals("the overlay calls the latest onDismiss", new int[] {0, 1}, dismissed);
        // The same HostState after the second pass, yet reading "second", means the remembered
        // object is kept while its compositionLocals value follows the newest locals.
        assertSame(first, state[0]);
        assertEquals("second", ((CompositionLocalMap) first.compositionLocals.getValue()).get(key));
    }

    @Test
    public void pointerInputAndBackgroundAddTheirElements() {
        DragState drag = new DragState();
        ScrollState scroll = new ScrollState();
        ShapeState shape = new ShapeState();
        ModifierChain base = BoxSizing.fillMaxSizeModifier;
        // Expected: one element whose first value is the incoming chain and whose second is a
        // PointerInputElement holding the three states and the enabled flag.
        ModifierChain.Element chain = (ModifierChain.Element) AppHelpers.addPointerInput(base, drag, scroll, shape, true);
        PointerInputElement input = (PointerInputElement) chain.values[1];
        assertSame(base, chain.values[0]);
        assertTrue(input.dragState == drag && input.scrollState == scroll && input.shapeState == shape && input.enabled);

        PainterSource painter = new PainterSource();
        // Bit 0x10 in the last argument marks alpha as omitted, so 1F is expected although 0.5F is
        // passed; with 0 the given 0.5F is kept, and a null alignment becomes ContextKeys.center.
        PainterElement paint = (PainterElement) AppHelpers.applyBackground(ModifierCompanion.instance, painter, null, 0.5F, null, 0x10);
        assertSame(painter, paint.painter);
        assertSame(ContextKeys.center, paint.alignment);
        assertEquals("omitted alpha is opaque", 1F, paint.alpha, 0F);
        assertEquals(0.5F, ((PainterElement) AppHelpers.applyBackground(ModifierCompanion.instance, painter, null, 0.5F, null, 0)).alpha, 0F);
    }
}
