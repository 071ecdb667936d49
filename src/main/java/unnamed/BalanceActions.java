/*
 * Runs the balance tab. Every change goes through update, which copies the current BalanceUiState,
 * edits the copy and publishes it on uiState. The bound key, its label and the check-in counters
 * live in the "balance" shared preferences, so load restores them and boundKey hands the key to
 * the chat tab. query resolves a key and passes fetch to a daemon thread. On success, finish
 * publishes the balances, and on the day's first success it also publishes the check-in and its
 * dialog.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import com.bigfatfish.release.data.model.BalanceAnswer;
import com.bigfatfish.release.data.model.BalanceInfo;
import com.bigfatfish.release.data.model.CheckInState;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/** The balance tab's logic: state, key binding, balance query and daily check-in. */
public class BalanceActions {
    public final BridgedStateFlow uiState;
    public final BridgedStateFlow stateFlow;
    private final Context context;
    private final SharedPreferences prefs;

    public BalanceActions(Context context) {
        // The application context outlives any activity, so holding it here does not keep the
        // calling screen alive.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("balance", Context.MODE_PRIVATE);
        uiState = new BridgedStateFlow(new BalanceUiState(new BalanceUiState.Settings(context.getResources())));
        stateFlow = uiState;
    }

    /** Keeps the first three and the last four characters. */
    public static String maskKey(String key) {
        // Keys of eight characters or fewer become just "****", so the two ends never overlap;
        // "abcdefghijkl" becomes "abc****ijkl".
        return key.length() <= 8 ? "****" : key.substring(0, 3) + "****" + key.substring(key.length() - 4);
    }

    /** The key bound on the balance tab, "" when none; the chat tab sends it. */
    static String boundKey(Context context) {
        return context.getSharedPreferences("balance", Context.MODE_PRIVATE).getString("bound_key", "");
    }

    /**
     * Synchronized so the worker thread and the UI cannot both copy the same old state and lose
     * one change. The copy is shallow, so a change must assign fields, not mutate the shared
     * lists.
     */
    synchronized void update(Consumer<BalanceUiState> change) {
        BalanceUiState next = state().copy();
        change.accept(next);
        uiState.setValue(next);
    }

    BalanceUiState state() {
        return (BalanceUiState) uiState.getValue();
    }

    /** Loads the saved binding and check-in. */
    void load() {
        String key = boundKey(context);
        String label = prefs.getString("bound_label", "");
        // Both counters start at 0 when nothing is stored.
        CheckInState checkIn = new CheckInState(prefs.getInt("checkin_streak", 0), prefs.getInt("checkin_total", 0));
        update(s -> {
            s.isBound = !key.isEmpty();
            s.boundKey = key;
            s.boundLabel = label;
            s.checkIn = checkIn;
        });
    }

    void bind() {
        BalanceUiState s = state();
        String key = s.keyInput.trim();
        if (key.isEmpty()) {
            update(n -> n.errorMessage = "请先填写 API Key");
            return;
        }
        String label = s.secondaryInput.trim();
        // The key and label are stored before the state changes; an empty label is stored as "".
        prefs.edit().putString("bound_key", key).putString("bound_label", label).apply();
        update(n -> {
            n.isBound = true;
            n.boundKey = key;
            n.boundLabel = label;
            n.keyVisible = false;
            n.keyInput = "";
            n.secondaryInput = "";
        });
    }

    void unbind() {
        prefs.edit().remove("bound_key").remove("bound_label").apply();
        update(s -> {
            s.isBound = false;
            s.boundKey = "";
            s.boundLabel = "";
            s.keyVisible = false;
        });
    }

    void copyError() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("错误详情", state().errorMessage));
    }

    /** Queries the balance of the typed key, else of the bound one, on a background thread. */
    void query() {
        BalanceUiState s = state();
        // Typed " abc " queries "abc". A blank input falls back to boundKey, and with neither key
        // the error is shown and nothing is sent.
        String key = s.keyInput.trim().isEmpty() ? s.boundKey : s.keyInput.trim();
        if (key.isEmpty()) {
            update(n -> n.errorMessage = "请先填写 API Key");
            return;
        }
        // Loading is set and the old error cleared before the thread starts, so the screen shows
        // the request at once.
        update(n -> {
            n.isLoading = true;
            n.errorMessage = "";
        });
        Thread worker = new Thread(() -> {
            String error;
            try {
                finish(fetch(key));
                // finish clears isLoading itself, so the update below runs only on failure.
                return;
            } catch (IOException e) {
                error = "查询失败：网络不可用";
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            update(n -> {
                n.isLoading = false;
                n.errorMessage = error;
            });
        });
        worker.setDaemon(true);
        worker.start();
    }

    private BalanceAnswer fetch(String key) throws Exception {
        RequestBuilder builder = new RequestBuilder(3);
        builder.url("https://api.deepseek.com/user/balance");
        builder.header("Authorization", "Bearer " + key);
        builder.header("Accept", "application/json");
        CallResponse response = new RealCall(AppHttp.client, builder.build()).execute();
        try {
            // The body is read before the status check so that a non-200 error can carry the
            // server's text. finally closes the response on every path, including the throws.
            String text = response.getBody() != null ? response.getBody().string() : "";
            if (response.getCode() == 401) {
                throw new Exception("API Key 无效（HTTP 401）");
            }
            if (response.getCode() != 200) {
                throw new Exception("HTTP " + response.getCode() + ": " + text);
            }
            return AppJson.json.decodeFromString(BalanceAnswer.Companion.serializer(), text);
        } finally {
            response.close();
        }
    }

    private void finish(BalanceAnswer answer) {
        List<BalanceInfo> balances = answer.getBalance_infos();
        // checkIn runs on the worker thread before update. Only a non-null result, meaning the
        // day's first successful query, replaces checkIn and opens the dialog.
        CheckInState checkIn = checkIn();
        update(n -> {
            n.isLoading = false;
            n.balances = balances;
            // The first entry feeds the headline total; an empty list shows "0.00" with no
            // currency.
            n.totalBalance = balances.isEmpty() ? "0.00" : balances.get(0).getTotal_balance();
            n.currency = balances.isEmpty() ? "" : balances.get(0).getCurrency();
            if (checkIn != null) {
                n.checkIn = checkIn;
                n.showDialog = true;
            }
        });
    }

    /** Counts today once: the streak goes on from yesterday, else restarts at 1. Null when today is counted already. */
    private synchronized CheckInState checkIn() {
        // Synchronized so two overlapping queries cannot both count today. Locale.US keeps the
        // stored digits fixed, and Calendar.getInstance uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        // Calendar.add rolls across month and year ends, so on the first of a month yesterday is
        // the previous month's last day.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(day.getTime());
        String last = prefs.getString("checkin_last", "");
        if (today.equals(last)) {
            return null;
        }
        // A last day of yesterday with streak 4 gives 5; an older or empty one gives 1. The total
        // grows by one either way, so 3 becomes 4.
        int streak = yesterday.equals(last) ? prefs.getInt("checkin_streak", 0) + 1 : 1;
        int total = prefs.getInt("checkin_total", 0) + 1;
        prefs.edit().putString("checkin_last", today).putInt("checkin_streak", streak).putInt("checkin_total", total).apply();
        return new CheckInState(streak, total);
    }
}
