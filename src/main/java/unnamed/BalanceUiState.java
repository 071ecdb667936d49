/*
 * Holds the balance tab's state as public mutable fields. BalanceActions.update clones an instance
 * with copy, edits the clone and publishes it, so each published state is a separate object.
 * Settings and the lists are shared by reference between copies.
 */
package unnamed;

import android.content.res.Resources;
import com.bigfatfish.release.R;
import com.bigfatfish.release.data.model.BalanceInfo;
import com.bigfatfish.release.data.model.CheckInState;
import java.util.Collections;
import java.util.List;

/** The balance tab's state; every change is a new copy, so the state flow sees it. */
public class BalanceUiState implements Cloneable {
    public boolean isBound;
    public boolean keyVisible;
    public boolean isLoading;
    public boolean showDialog;
    public String boundLabel = "";
    public String boundKey = "";
    public String keyInput = "";
    public String secondaryInput = "";
    /**
     * "--" stands until the first successful query; an empty answer then gives "0.00".
     */
    public String totalBalance = "--";
    public String currency = "";
    public String errorMessage = "";
    public CheckInState checkIn = new CheckInState(0, 0);
    public List<BalanceInfo> balances = Collections.emptyList();
    public Settings settings;
    /**
     * Flips between 0 and 1 on the icon's fifth quick tap.
     */
    public int iconVariant;
    /**
     * 0 or 1, set by the tab taps with indexes 6 and 7.
     */
    public int selectedTab;

    public BalanceUiState(Settings settings) {
        this.settings = settings;
    }

    public BalanceUiState copy() {
        try {
            return (BalanceUiState) clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /** Which optional parts the balance tab shows (boolean resources). */
    public static class Settings {
        private final boolean showGroupBuy;
        private final boolean showIcon;

        /**
         * The two flags are read once here and kept by every copy.
         */
        public Settings(Resources resources) {
            showGroupBuy = resources.getBoolean(R.bool.show_group_buy);
            showIcon = resources.getBoolean(R.bool.show_icon);
        }

        public boolean getShowGroupBuy() {
            return showGroupBuy;
        }

        public boolean getShowIcon() {
            return showIcon;
        }
    }
}
