package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A dialog button that closes its dialog: 5 the icon dialog's confirm, 4 the action dialog's cancel. */
public class ValueLambda implements Function2<Object, Object, Object>, Function0<Object> {
    private final MutableStateHolder state;
    private final int index;

    public ValueLambda(MutableStateHolder state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This object is both the button's content and its onClick. Any index other than 5 is
        // labelled 取消.
        TextLabels.button(this, index == 5 ? "好的" : "取消", composer);
        return null;
    }

    @Override
    public Object invoke() {
        // Setting false is what closes the dialog.
        state.setValue(false);
        return null;
    }
}
