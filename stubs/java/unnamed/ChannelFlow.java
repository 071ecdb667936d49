// Stands in for kotlinx.coroutines' ChannelFlowOperatorImpl: a source flow with its own context and buffer.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public class ChannelFlow implements FlowLike {
    public final int capacity;
    public final CoroutineContextLike context;
    public final FlowSource source;

    /**
     * onBufferOverflow is dropped here, unlike kotlinx, which keeps it.
     */
    public ChannelFlow(int capacity, BufferOverflow onBufferOverflow, CoroutineContextLike context, FlowSource source) {
        this.capacity = capacity;
        this.context = context;
        this.source = source;
    }
}
