/*
 * Tests AppHelpers' small utilities under Robolectric, which is needed to build a real DragEvent.
 * The checks cover closeFinally's handling of a pending cause, rounding that rejects NaN, a
 * unit-range clamp that writes into an output array, indexing a slot in an eight-element array,
 * rectangle hit testing, and packing a drag position into one long.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.DragEvent;
import java.io.Closeable;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class HelperSmallTest {
    @Test
    public void closeFinallyKeepsThePendingCause() throws IOException {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        Exception cause = new Exception("cause");
        AppHelpers.closeFinally(failing, cause);
        // The close failure is expected to be attached to the pending cause as suppressed rather
        // than thrown; with a null cause the next line expects it thrown as is.
        assertArrayEquals(new Throwable[]{closeFailure}, cause.getSuppressed());
        assertSame(closeFailure, assertThrows(IOException.class, () -> AppHelpers.closeFinally(failing, null)));
        AppHelpers.closeFinally(null, cause);
        // Adding an exception to itself must leave the suppressed list at its single earlier
        // entry.
        AppHelpers.addSuppressedException(cause, cause);
        assertEquals(1, cause.getSuppressed().length);
    }

    @Test
    public void numberHelpers() {
        // Halves round toward positive infinity, as Math.round does: 2.5f gives 3 and -2.5 gives
        // -2.
        assertEquals(3, AppHelpers.safeRoundFloat(2.5f));
        assertEquals(-2L, AppHelpers.safeRoundDouble(-2.5));
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.safeRoundFloat(Float.NaN));
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.safeRoundDouble(Double.NaN));
        float[] out = new float[4];
        // A value 5e-7 above 1 still counts as in range and writes 1f; 1.01 and -0.5 return 0 and
        // write NaN into their slots, as the array check below expects.
        assertEquals(1, AppHelpers.clampToUnitIndex(1.0000005f, out, 0));
        assertEquals(0, AppHelpers.clampToUnitIndex(1.01f, out, 1));
        assertEquals(0, AppHelpers.clampToUnitIndex(-0.5f, out, 2));
        assertEquals(1, AppHelpers.clampToUnitIndex(0.25f, out, 3));
        assertArrayEquals(new float[]{1f, Float.NaN, Float.NaN, 0.25f}, out, 0f);
        Object[] slots = new Object[8];
        // Key 13 with an eight-slot array is expected to land in slot 5, that is, 13 mod 8.
        AppHelpers.setSlot(slots, 13L, "x");
        assertEquals("x", slots[5]);
    }

    @Test
    public void rectAndDragPosition() {
        FloatRect rect = new FloatRect(0f, 0f, 10f, 5f);
        // The right edge counts as inside, so (10, 0) hits; a y past the bottom and a NaN x are
        // outside.
        assertTrue(AppHelpers.rectContains(rect, 10f, 0f));
        assertFalse(AppHelpers.rectContains(rect, 2f, 5.5f));
        assertFalse(AppHelpers.rectContains(rect, Float.NaN, 2f));
        DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(1f).setY(-1f).build();
        // x = 1f has float bits 0x3F800000 and y = -1f has 0xBF800000; x is expected in the high
        // 32 bits and y in the low 32.
        assertEquals(0x3F800000BF800000L, AppHelpers.packDragPosition(new DragAndDropEvent(event)));
    }
}
