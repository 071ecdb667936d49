package unnamed;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;

/** 1: the home icon's tap. Taps less than a second apart count up; the fifth switches the icon and opens its dialog. */
public class IconLambda implements Function0<Object> {
    static final long TAP_INTERVAL_MS = 1000;
    static final int TAPS = 5;

    private final BalanceActions actions;
    private final MutableStateHolder lastTapTime;
    private final MutableStateHolder tapCount;
    private final MutableStateHolder dialogState;

    /** index is the merged-lambda selector; only 1 is used. */
    public IconLambda(BalanceActions actions, MutableStateHolder lastTapTime, MutableStateHolder tapCount, MutableStateHolder dialogState, int index) {
        this.actions = actions;
        this.lastTapTime = lastTapTime;
        this.tapCount = tapCount;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so wall-clock changes cannot fake a gap. A gap of 1000 ms
        // or more restarts at 1. For example, after a long pause, taps at 0, 400, 900, 1300 and
        // 1800 ms reach 5.
        int count = now - (Long) lastTapTime.getValue() < TAP_INTERVAL_MS ? (Integer) tapCount.getValue() + 1 : 1;
        lastTapTime.setValue(now);
        if (count >= TAPS) {
            // Resets to 0, so the next tap starts a new run of five.
            count = 0;
            actions.update(s -> s.iconVariant = 1 - s.iconVariant);
            dialogState.setValue(true);
        }
        tapCount.setValue(count);
        return null;
    }
}
