package dlan.tools.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.ConstantsSpHelper;
import backend.BackendServer;

import java.util.function.BooleanSupplier;

/** Shared test helpers: the backend replacement, and waiting for answers that arrive on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend replacement and points the app's base-URL setting at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer();
        ConstantsSpHelper.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
