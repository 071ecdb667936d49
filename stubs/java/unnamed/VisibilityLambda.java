// Stands in for the LaunchedEffect block that runs a produceState producer against its state.
package unnamed;

import kotlin.jvm.functions.Function2;

public class VisibilityLambda implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> producer;
    private final MutableStateHolder result;

    public VisibilityLambda(Function2<Object, Object, Object> producer, MutableStateHolder result, Object continuation, int index) {
        this.producer = producer;
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return producer.invoke(result, continuation);
    }
}
