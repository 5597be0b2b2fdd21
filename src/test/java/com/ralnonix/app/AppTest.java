package com.ralnonix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import appservice.AppService;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.manifest.ManifestUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the AppService stand-in, started once on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final InetSocketAddress SERVER;

    static {
        try {
            SERVER = AppService.start(0, "stubs/appservice/seed.txt").getAddress();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.url", "http://" + SERVER.getHostString() + ":" + SERVER.getPort() + "/AppService.asmx");
    }

    /** The app's one permission manager keeps the first Application, and each test has its own. */
    @Before
    public void freshPermissionManager() throws Exception {
        Field manager = ManifestUtils.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** Answers still under way reach this test, not the next one. */
    @After
    public void settle() throws Exception {
        Field client = BaseApi.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient okHttpClient = (OkHttpClient) client.get(null);
        waitFor(() -> okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Keeps the stand-in's one thread waiting for a request body, so no answer comes until the socket closes. */
    static Socket holdServer() throws Exception {
        Socket socket = new Socket(SERVER.getAddress(), SERVER.getPort());
        socket.getOutputStream().write("POST /AppService.asmx/GetCity HTTP/1.1\r\nHost: stand-in\r\nContent-Length: 1\r\n\r\n"
                .getBytes(StandardCharsets.US_ASCII));
        Thread.sleep(300);
        return socket;
    }

    /** Runs the main looper, while the stand-in answers, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** The home page once its categories have come. */
    static HomePageActivity homePage() throws InterruptedException {
        final HomePageActivity home = start(HomePageActivity.class, null);
        waitFor(() -> ((android.widget.GridView) home.findViewById(R.id.layout4_column__gv)).getCount() > 0);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper runs, so the next click counts too. */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen started last, taken off the list of started ones. */
    static Intent lastStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Object stored(String key) {
        return SharedPrefsUtil.getObject(RuntimeEnvironment.getApplication(), key);
    }
}
