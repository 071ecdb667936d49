// Stands in for kotlinx.coroutines' SharedFlowImpl: its replay and buffer sizes.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public class SharedFlowImpl {
    public final int replay;
    public final int bufferCapacity;

    /**
     * onBufferOverflow is dropped here, unlike kotlinx.coroutines, which keeps it.
     */
    public SharedFlowImpl(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
    }
}
