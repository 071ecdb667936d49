// Stands in for Compose's ComposerImpl: runs every group, remembers values per group path across passes, builds a fresh node tree.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ComposerLike {
    public long compoundKeyHash;
    public boolean inserting;
    public final Object writer = new Object();
    public boolean forceRecomposeScopes, sourceMarkersEnabled;
    public final Composition composition = new Composition();
    final ComposeHost host;
    CompositionLocalMap locals = new CompositionLocalMap();
    /** The scope of the pass's outermost restart group when it is the only one: the host reruns its updateBlock. */
    ScopeUpdater top;
    private int tops;
    Node root = new Node("Root");
    private final Group rootGroup = new Group();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private int pass;

    public ComposerLike(ComposeHost host) {
        this.host = host;
    }

    /** Runs one pass of block; groups that the pass does not reach leave the composition. */
    void compose(Function2<Object, Object, Object> block) {
        top = null;
        tops = 0;
        // A new node tree is built on every pass, unlike Compose, whose applier updates the
        // existing nodes in place.
        root = new Node("Root");
        nodes.clear();
        nodes.push(root);
        groups.clear();
        groups.push(rootGroup);
        rootGroup.slot = 0;
        rootGroup.counts.clear();
        rootGroup.inserting = inserting = ++pass == 1;
        compoundKeyHash = 0;
        block.invoke(this, 0);
        finish(groups.pop());
    }

    private void start(int key, Object dataKey) {
        Group parent = groups.peek();
        int index = parent.counts.merge(Arrays.asList(key, dataKey), 1, Integer::sum) - 1;
        List<Object> id = Arrays.asList(key, dataKey, index);
        Group group = parent.children.get(id);
        boolean fresh = group == null;
        if (fresh) {
            parent.children.put(id, group = new Group());
        }
        group.pass = pass;
        group.slot = 0;
        group.counts.clear();
        group.inserting = inserting = fresh;
        group.hash = compoundKeyHash = Long.rotateLeft(parent.hash, 3) ^ key ^ Objects.hashCode(dataKey) ^ (long) index << 32;
        groups.push(group);
    }

    private void end() {
        finish(groups.pop());
        inserting = groups.peek().inserting;
        compoundKeyHash = groups.peek().hash;
    }

    private void finish(Group group) {
        group.slots.subList(group.slot, group.slots.size()).clear();
        group.children.values().removeIf(child -> child.pass != pass && dispose(child));
    }

    private static boolean dispose(Group group) {
        for (Object slot : group.slots) {
            if (slot instanceof Effect effect && effect.onDispose != null) {
                effect.onDispose.run();
            }
        }
        group.children.values().forEach(ComposerLike::dispose);
        return true;
    }

    public void startRestartGroup(int key) {
        start(key, null);
    }

    public ScopeUpdater endRestartGroup() {
        end();
        ScopeUpdater scope = new ScopeUpdater();
        if (groups.size() == 1) {
            top = tops++ == 0 ? scope : null;
        }
        return scope;
    }

    /**
     * Always true here, so every group body runs; Compose's composer returns false when the
     * parameters are unchanged and it is skipping.
     */
    public boolean shouldExecute(int forceBit, boolean changed) {
        return true;
    }

    /** Keeps the group's children although this pass does not visit them. */
    public void skipToGroupEnd() {
        groups.peek().children.values().forEach(child -> child.pass = pass);
    }

    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public Object rememberedValue() {
        Group group = groups.peek();
        if (group.slot == group.slots.size()) {
            group.slots.add(ComposerEmpty.empty);
        }
        return group.slots.get(group.slot++);
    }

    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        group.slots.set(group.slot - 1, value);
    }

    /** The next slot's value, made by create when the slot is empty. */
    <T> T remember(java.util.function.Supplier<T> create) {
        Object slot = rememberedValue();
        if (slot == ComposerEmpty.empty) {
            updateRememberedValue(slot = create.get());
        }
        return (T) slot;
    }

    public Object currentSlot() {
        return rememberedValue();
    }

    public void recordEffect(Object holder) {
        updateRememberedValue(holder);
    }

    public void startReplaceableGroup(int key) {
        start(key, null);
    }

    public void endReplaceableGroup() {
        end();
    }

    public void startProviderGroup(int key) {
        start(key, null);
    }

    public void startGroupWithFlag(int key, Object objectKey) {
        start(key, objectKey);
    }

    public void startGroupWithTag(int key, int kind, Object dataKey, Object data) {
        start(key, dataKey);
    }

    public void endGroup(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            end();
        }
    }

    public void startDefaults() {
        start(-127, null);
    }

    public void endDefaults() {
        end();
    }

    /**
     * Always true here, so default arguments are recomputed on every pass; Compose's composer can
     * return false and let them be skipped.
     */
    public boolean getDefaultsInvalid() {
        return true;
    }

    public void startNode() {
        start(125, null);
    }

    public void createNode(NodeFactory factory) {
        nodes.push(add((Node) factory.invoke()));
    }

    public void useNode() {
        createNode(ComposeNodeConstants.constructor);
    }

    public void endNode() {
        nodes.pop();
        end();
    }

    public boolean isInserting() {
        return inserting;
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return locals;
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals;
    }

    public Object consume(Object key) {
        return locals.get(key);
    }

    Node node() {
        return nodes.peek();
    }

    Node add(Node node) {
        nodes.peek().children.add(node);
        return node;
    }

    /** Adds node and runs content with node as the parent of what it adds. */
    Node add(Node node, Function0<Object> content) {
        nodes.push(add(node));
        content.invoke();
        return nodes.pop();
    }

    /** The text that content adds (a button's label, a dialog's title), without keeping its nodes. */
    String textOf(Function0<Object> content) {
        Node holder = new Node("");
        nodes.push(holder);
        content.invoke();
        return nodes.pop().texts();
    }

    public static final class Composition {
        public Object observerHolder;
    }

    /** A remembered effect: its key and what runs when it leaves the composition. */
    static final class Effect {
        final Object key;
        Runnable onDispose;

        Effect(Object key) {
            this.key = key;
        }
    }

    private static final class Group {
        final Map<Object, Group> children = new HashMap<>();
        final Map<Object, Integer> counts = new HashMap<>();
        final List<Object> slots = new ArrayList<>();
        int slot, pass;
        long hash;
        boolean inserting;
    }
}
