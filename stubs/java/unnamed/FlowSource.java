// Stands in for kotlinx.coroutines.flow.SharedFlow, the source that wrapFlow fuses.
package unnamed;

public interface FlowSource extends FlowLike {
}
