// Stands in for androidx.core's NotificationManagerCompat.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
