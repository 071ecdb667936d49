// The start example (not a test; Surefire's default includes skip it): starts the API stand-in, points the app at it,
// opens the launcher activity under Robolectric and prints its screen, before and after querying the balance of one of
// the stand-in's accounts. Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws InterruptedException {
        try (ApiServer api = new ApiServer()) {
            System.setProperty("api.base.url", api.getUrl());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The activity's content is the TextView the host writes the screen into.
            TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println(screen.getText());
            activity.host.type("输入 API Key", "sk-two-currencies");
            activity.host.click("查询余额");
            shadowOf(Looper.getMainLooper()).idle();
            // The query runs on a background thread; its answer reaches the screen through the main looper.
            for (int i = 0; i < 500 && screen.getText().toString().contains("查询中"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("--- after 查询余额 with sk-two-currencies ---");
            System.out.println(screen.getText());
        } finally {
            System.clearProperty("api.base.url");
        }
    }
}
