// Stands in for kotlinx.coroutines' SharedFlowImpl; the flow itself is a real MutableSharedFlow.
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class ValueShape {
    public final int replay;
    public final int bufferCapacity;
    public final BufferOverflow onBufferOverflow;
    public final MutableSharedFlow<Object> flow;

    public ValueShape(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.flow = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay,
                kotlinx.coroutines.channels.BufferOverflow.valueOf(onBufferOverflow.name()));
    }
}
