// Stands in for Compose's ComposeView and Recomposer: reruns the root when state changes, shows the tree as text, takes touches.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;

public class ComposeHost {
    /** The latest host: snapshot states ask it for a new pass. */
    private static volatile ComposeHost active;
    public final ComposerLike composer = new ComposerLike(this);
    private final TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean();
    private Function2<Object, Object, Object> root;

    public ComposeHost(TextView view) {
        this.view = view;
        active = this;
    }

    static void requestActive() {
        ComposeHost host = active;
        if (host != null) {
            host.requestPass();
        }
    }

    /** Makes this host the one snapshot states ask again (its activity is in front) and redraws it. */
    public void resume() {
        active = this;
        requestPass();
    }

    public void provide(Object key, Object value) {
        CompositionLocalMap locals = (CompositionLocalMap) composer.locals.clone();
        locals.put(key, value);
        composer.locals = locals;
        if (root != null) {
            requestPass();
        }
    }

    public void setContent(Function2<Object, Object, Object> root) {
        this.root = root;
        pass();
    }

    /**
     * Posts at most one pending pass to the main looper, and each pass reruns the root or the top
     * scope's update block, unlike Compose's Recomposer, which recomposes only invalidated scopes
     * on frames.
     */
    public void requestPass() {
        if (pending.compareAndSet(false, true)) {
            handler.post(() -> {
                pending.set(false);
                pass();
            });
        }
    }

    private void pass() {
        ScopeUpdater top = composer.top;
        composer.compose(top != null && top.updateBlock != null ? top.updateBlock : root);
        view.setText(screen());
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        composer.root.print(out, "");
        return out.toString();
    }

    public Node find(String text) {
        return composer.root.find(text, null);
    }

    public void click(String text) {
        Node node = require(text, null);
        if (!node.enabled || node.click() == null) {
            throw new IllegalStateException("Not clickable: " + node.line());
        }
        node.click().invoke();
    }

    public void type(String placeholderOrLabel, String value) {
        Node field = require(placeholderOrLabel, "TextField");
        if (!field.enabled) {
            throw new IllegalStateException("Disabled: " + field.line());
        }
        field.onChange.invoke(value);
    }

    private Node require(String text, String kind) {
        Node node = composer.root.find(text, kind);
        if (node == null) {
            throw new IllegalArgumentException("No node with \"" + text + "\" in:\n" + screen());
        }
        return node;
    }
}
