// Stands in for kotlinx.coroutines.flow.Flow as wrapFlow returns it.
package unnamed;

public interface FlowLike {
}
