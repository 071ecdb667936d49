package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** 0: the action dialog's confirm button: thanks the user with a toast and closes the dialog. */
public class ContextLambda implements Function2<Object, Object, Object>, Function0<Object> {
    private final Context context;
    private final MutableStateHolder state;

    /** index is the merged-lambda selector; only 0 is used. */
    public ContextLambda(Context context, MutableStateHolder state, int index) {
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes itself as the click handler, so a tap runs invoke() below.
        TextLabels.button(this, "知道了", composer);
        return null;
    }

    @Override
    public Object invoke() {
        Toast.makeText(context, "感谢使用", Toast.LENGTH_SHORT).show();
        // false closes the dialog this state shows.
        state.setValue(false);
        return null;
    }
}
