// Stands in for outlined string building and the hash update that Compose inlines at each node.
package unnamed;

public class StringHelper {
    public static void applyHash(int hash, ComposerLike composer, NodeSetter setHash, ComposerLike sameComposer, NodeHook hook) {
        NodeUpdater.updateHash(composer, hash, setHash);
        NodeUpdater.reconcile(sameComposer, hook);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String surroundInt(String before, int value, String after) {
        return before + value + after;
    }

    public static String withInt(String text, int value) {
        return text + value;
    }
}
