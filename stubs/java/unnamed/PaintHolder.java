// Stands in for Compose's AndroidPaint, which wraps an android.graphics.Paint.
package unnamed;

import android.graphics.Paint;

public class PaintHolder {
    public final Paint paint;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }
}
