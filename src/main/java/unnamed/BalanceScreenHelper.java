package unnamed;

/** The chat tab. */
public class BalanceScreenHelper {
    public static void chatScreen(BalanceViewModel viewModel, ContentSlot onAction, ComposerLike composer, int changed) {
        composer.startRestartGroup(-1094213592);
        composer.endRestartGroup();
    }
}
