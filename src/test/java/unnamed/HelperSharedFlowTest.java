/*
 * Checks AppHelpers' shared-flow factories and wrapFlow through what they expose. It covers the
 * exception message for each bad replay, buffer or overflow combination, the replay and
 * bufferCapacity of the built SharedFlowImpl, and whether wrapFlow returns its source untouched or
 * a ChannelFlow carrying that source, context and capacity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlinx.coroutines.channels.BufferOverflow;
import org.junit.Test;

public class HelperSharedFlowTest {
    @Test
    public void sharedFlowParameters() {
        fails("replay cannot be negative, but was -1", -1, 0, BufferOverflow.SUSPEND);
        fails("extraBufferCapacity cannot be negative, but was -2", 0, -2, BufferOverflow.SUSPEND);
        fails("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy DROP_OLDEST", 0, 0, BufferOverflow.DROP_OLDEST);
        // With replay 1 and extra Integer.MAX_VALUE, bufferCapacity is expected to stay at
        // Integer.MAX_VALUE, where plain int addition of 1 + MAX_VALUE would wrap to a negative
        // number.
        SharedFlowImpl clamped = AppHelpers.createSharedFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
        assertEquals(1, clamped.replay);
        assertEquals(Integer.MAX_VALUE, clamped.bufferCapacity);
        SharedFlowImpl given = AppHelpers.createSharedFlowDefault(0, BufferOverflow.SUSPEND);
        SharedFlowImpl omitted = AppHelpers.createSharedFlowDefault(3, BufferOverflow.SUSPEND);
        // Expected: an argument of 0 gives replay 1 and capacity 17, while 3 gives 0 and 0;
        // joining all four into one string lets a single assertion show every value when it fails.
        assertEquals("1 17 0 0", given.replay + " " + given.bufferCapacity + " " + omitted.replay + " " + omitted.bufferCapacity);
    }

    @Test
    public void wrapFlowWrapsUnlessFused() {
        FlowSource source = new FlowSource() {
        };
        CoroutineContextLike context = key -> null;
        // Capacity 0 with SUSPEND is expected to return the very same source object, with no
        // ChannelFlow around it.
        assertSame(source, AppHelpers.wrapFlow(source, context, 0, BufferOverflow.SUSPEND));
        ChannelFlow dropping = (ChannelFlow) AppHelpers.wrapFlow(source, context, 0, BufferOverflow.DROP_OLDEST);
        assertSame(source, dropping.source);
        assertSame(context, dropping.context);
        assertEquals(64, ((ChannelFlow) AppHelpers.wrapFlow(source, context, 64, BufferOverflow.SUSPEND)).capacity);
    }

    /**
     * Asserts both the exception type and its exact message, so a reworded message also fails the
     * test.
     */
    static void fails(String message, int replay, int extra, BufferOverflow overflow) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> AppHelpers.createSharedFlow(replay, extra, overflow)).getMessage());
    }
}
