/*
 * Shows the app's main screen in a TextView through a ComposeHost and routes screen actions to
 * activities or web pages. onCreate builds the host and provides the palette, the Android context
 * and this activity as the StoreOwner. It then sets renderPaddedBox with index 6 as the content,
 * which renders AppHelpers.renderMainScreen with the BalanceActions and onAction. onResume passes
 * each return to the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** The launcher activity: shows the main screen through the Compose stand-in's host. */
public class MainActivity extends Activity implements StoreOwner {
    /**
     * View-model holders keyed by string; getViewModelStore returns this one map for the whole
     * activity lifetime.
     */
    private final Map<String, ViewModelHolder> viewModels = new HashMap<>();
    BalanceActions actions;
    ComposeHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actions = new BalanceActions(this);
        TextView view = new TextView(this);
        setContentView(view);
        host = new ComposeHost(view);
        host.provide(Locals.palette, new PaletteColors());
        // This activity is provided under the StoreOwner class key, so code that looks up that key
        // reaches getViewModelStore.
        host.provide(AndroidCompositionLocals_androidKt.getLocalContext(), this);
        host.provide(StoreOwner.class, this);
        Function1<Object, Object> onAction = target -> {
            // A Class target, such as ShowLambda's index 0, starts that activity directly. Any
            // other target is cast to String and opened as an ACTION_VIEW URI, so a non-string
            // target throws ClassCastException.
            startActivity(target instanceof Class<?> screen ? new Intent(this, screen) : new Intent(Intent.ACTION_VIEW, Uri.parse((String) target)));
            return null;
        };
        // Index 6 sends actions and onAction to renderMainScreen, and the changed value 0 reaches
        // it as 1.
        host.setContent(new renderPaddedBox(0, 6, actions, onAction));
    }

    @Override
    protected void onResume() {
        super.onResume();
        host.resume();
    }

    @Override
    public Map<String, ViewModelHolder> getViewModelStore() {
        return viewModels;
    }
}
