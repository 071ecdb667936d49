package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity against the API stand-in; tests read and touch its screen through the host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreen {
    ApiServer api;
    MainActivity activity;
    ComposeHost host;

    @Before
    public void start() {
        api = new ApiServer();
        // The property is set before launch, so the first activity already calls the local server.
        System.setProperty("api.base.url", api.getUrl());
        launch();
    }

    @After
    public void stop() {
        // Cleared so a later test never reaches this closed server.
        System.clearProperty("api.base.url");
        api.close();
    }

    void launch() {
        // Each call builds a fresh activity. Saved preferences stay, which the restart tests rely
        // on.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = activity.host;
        idle();
    }

    /** Opens the screen the last click started, as the system would. */
    <T extends Activity> T open(Class<T> screen) {
        // This reads and removes the next started intent, so each click can be opened only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return opened;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void assertShown(String... texts) {
        for (String text : texts) {
            assertNotNull(text + " in\n" + host.screen(), host.find(text));
        }
    }

    /** Waits (bounded) until a background call is over and the screen no longer shows text. */
    void awaitGone(String text) throws InterruptedException {
        idle();
        // At most 500 rounds of 10 ms, about five seconds, before the assertion fails.
        for (int i = 0; i < 500 && host.find(text) != null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(host.find(text));
    }

    /** Points the app at a port that takes the connection but never answers; closing it leaves the call with no network. */
    static ServerSocket silentServer() throws IOException {
        // Port 0 lets the system pick a free port. With backlog 1 and no accept(), the request
        // waits until the socket closes.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        return silent;
    }
}
