// Stands in for Compose's painterResource.
package unnamed;

public class PainterHelper {
    public static PainterSource painterResource(int resId, ComposerLike composer) {
        // resId is ignored; Compose loads that drawable resource.
        return new PainterSource();
    }
}
