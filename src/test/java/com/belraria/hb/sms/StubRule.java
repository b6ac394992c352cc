package com.belraria.hb.sms;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.util.AppConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server on a free loopback port and points the app's settings at it before the
 * app starts.
 */
public class StubRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Exception {
        serve("stubs/data.json", false);
    }

    /** Serves the given data from now on; down leaves the port closed. */
    public void serve(String dataFile, boolean down) throws Exception {
        after();
        server = new StubServer(0, dataFile);
        int port = server.getPort();
        if (down) server.stop();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("scheme", "http").putString("host", "127.0.0.1").putInt("post", port).commit();
        // As IndexActivity does on every start; tests that open a later screen directly need it too.
        AppConfig.init();
        // PalmRetrofit keeps the base URL of its first use for the whole run.
        Field instance = PalmRetrofit.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    protected void after() {
        if (server != null) server.stop();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
