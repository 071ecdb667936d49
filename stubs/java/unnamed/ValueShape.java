// Stands in for kotlinx.coroutines' SharedFlowImpl: its replay and buffer sizes.
package unnamed;

public class ValueShape {
    public final int replay;
    public final int bufferCapacity;

    public ValueShape(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
    }
}
