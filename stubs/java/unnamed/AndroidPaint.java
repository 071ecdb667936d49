// Stands in for Compose's AndroidPaint, which wraps an android.graphics.Paint.
package unnamed;

import android.graphics.Paint;

public class AndroidPaint {
    public final Paint paint;

    public AndroidPaint(Paint paint) {
        this.paint = paint;
    }
}
