/*
 * Robolectric tests of AppHelpers methods that need Android: finding the line for an offset in a
 * text Layout, decoding base64 string-array resources, the notification permission check and the
 * flags on the created paint.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import com.bigfatfish.release.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperAndroidTest {
    @Test
    public void lineForOffsetAdjustsOnlyAtLineStarts() {
        // The three lines start at offsets 0, 3 and 6.
        String text = "ab\ncd\nef";
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 1000).build();
        assertEquals(0, AppHelpers.lineForOffsetAdjusted(layout, 0, false));
        // Offset 8 is the end of the text and lies on the last line.
        assertEquals(2, AppHelpers.lineForOffsetAdjusted(layout, 8, true));
        // At a line start (offset 3), true gives the previous line and false the line itself. Away
        // from a line start (offset 4), the offset's own line comes back.
        assertEquals(0, AppHelpers.lineForOffsetAdjusted(layout, 3, true));
        assertEquals(1, AppHelpers.lineForOffsetAdjusted(layout, 3, false));
        assertEquals(1, AppHelpers.lineForOffsetAdjusted(layout, 4, true));
    }

    @Test
    public void loadsBase64Arrays() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Resource id 0 gives an empty list rather than failing.
        assertEquals(0, AppHelpers.loadBase64Arrays(resources, 0).size());
        List<List<byte[]>> plain = AppHelpers.loadBase64Arrays(resources, R.array.base64_plain);
        assertEquals(1, plain.size());
        assertArrayEquals(new byte[]{1, 2, 3}, plain.get(0).get(0));
        // A nested array gives one inner list per entry, each holding its decoded bytes.
        List<List<byte[]>> nested = AppHelpers.loadBase64Arrays(resources, R.array.base64_nested);
        assertEquals(2, nested.size());
        assertArrayEquals(new byte[]{1, 2, 3}, nested.get(0).get(0));
        assertArrayEquals(new byte[]{0}, nested.get(1).get(0));
    }

    @Test
    public void notificationPermissionAndPaint() {
        Application app = RuntimeEnvironment.getApplication();
        // The result is PackageManager's denied value, −1, before the grant and the granted value,
        // 0, after it.
        assertEquals(-1, AppHelpers.getNotificationPermission(app));
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(0, AppHelpers.getNotificationPermission(app));
        // All three low flag bits (anti-alias, filter-bitmap and dither, mask 7) must be set.
        assertEquals(7, AppHelpers.createPaint().paint.getFlags() & 7);
    }
}
