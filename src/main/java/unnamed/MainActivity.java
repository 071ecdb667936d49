package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.HashMap;
import java.util.Map;

/** The launcher activity: shows the main screen through the Compose stand-in's host. */
public class MainActivity extends Activity implements StoreOwner {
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
        host.provide(Locals.palette, palette());
        host.provide(AndroidCompositionLocals_androidKt.getLocalContext(), this);
        host.provide(StoreOwner.class, this);
        VisibilityCheck onAction = target -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) target)));
            return null;
        };
        host.setContent(new renderPaddedBox(0, 6, actions, onAction));
    }

    @Override
    public Map<String, ViewModelHolder> getViewModelStore() {
        return viewModels;
    }

    private static PaletteColors palette() {
        PaletteColors palette = new PaletteColors();
        palette.background = PaletteColors.color(0xFFF5F7FBL);
        palette.cardColor = PaletteColors.color(0xFFFFFFFFL);
        palette.textPrimary = PaletteColors.color(0xFF1A1C1EL);
        palette.textSecondary = PaletteColors.color(0xFF5F6368L);
        palette.textTertiary = PaletteColors.color(0xFF9AA0A6L);
        palette.accent = PaletteColors.color(0xFF4D6BFEL);
        palette.smallButtonContainer = PaletteColors.color(0xFFE8EDFFL);
        palette.smallButtonContent = PaletteColors.color(0xFF4D6BFEL);
        palette.wideButtonColor = PaletteColors.color(0xFF607D8BL);
        palette.firstRowEndColor = PaletteColors.color(0xFF26A69AL);
        palette.secondRowStartColor = PaletteColors.color(0xFFFF9800L);
        palette.secondRowEndColor = PaletteColors.color(0xFF7E57C2L);
        palette.groupBuyColor = PaletteColors.color(0xFFE53935L);
        palette.errorContainer = PaletteColors.color(0xFFFDECEAL);
        palette.errorTitleColor = PaletteColors.color(0xFFB3261EL);
        palette.errorBodyColor = PaletteColors.color(0xFF601410L);
        palette.disabledAlpha = 0.4F;
        return palette;
    }
}
