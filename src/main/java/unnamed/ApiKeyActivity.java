/*
 * Shows the saved API keys screen. onCreate builds an ApiKeyViewModel and loads the stored keys
 * into it once. It then hands a plain TextView to ComposeHost, whose content block draws
 * keysScreen with that view model.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The keys screen, opened by the balance tab's 管理密钥; back closes it. */
public class ApiKeyActivity extends Activity {
    ComposeHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiKeyViewModel viewModel = new ApiKeyViewModel(this);
        viewModel.refreshKeys(null);
        TextView view = new TextView(this);
        setContentView(view);
        host = new ComposeHost(view);
        host.setContent((composer, changed) -> {
            BalanceScreenHelper.keysScreen(viewModel, (ComposerLike) composer, 0);
            return null;
        });
    }
}
