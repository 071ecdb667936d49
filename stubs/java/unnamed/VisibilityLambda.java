// Stands in for the LaunchedEffect block that runs a produceState producer against its state.
package unnamed;

public class VisibilityLambda implements StateTransform {
    private final StateTransform producer;
    private final MutableStateHolder result;

    public VisibilityLambda(StateTransform producer, MutableStateHolder result, Object continuation, int index) {
        this.producer = producer;
        this.result = result;
    }

    @Override
    public Object apply(Object scope, Object continuation) {
        return producer.apply(result, continuation);
    }
}
