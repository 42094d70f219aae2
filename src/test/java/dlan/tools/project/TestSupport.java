package dlan.tools.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ConstantsSpHelper;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;
import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared test helpers: the backend replacement, and waiting for answers that arrive on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend replacement and points the app's base-URL setting at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer();
        // Call this before building any screen, so that screen's requests go to this server.
        ConstantsSpHelper.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /**
     * This list is static across tests. Every show adds a host here, so destroyHosts must run
     * after each test that uses show.
     */
    private static final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    /** Shows a fragment in a plain host activity, as a screen of the app would. */
    public static <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        // commitNow adds the fragment synchronously, so its view exists on return. The idle then
        // runs the work it posted.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Closes the host activities, so their fragments stop listening for app-wide events. */
    public static void destroyHosts() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            // Steps down in lifecycle order from the resumed state that setup() leaves.
            host.pause().stop().destroy();
        }
        hosts.clear();
    }

    /** Lays a list out on a phone-sized screen and returns the view of one row. */
    public static View row(RecyclerView list, int position) {
        // Only rows that fit in 1280 px are laid out. A position beyond them has no holder, and
        // the call then fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (network answers arrive there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping lets network threads post their answers for the next idle.
            Thread.sleep(10);
        }
        // One last run and check after the loop, so a condition met right at the deadline still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** A media store with one row: each requested column is answered from {@link #row}. */
    public static class OneRowProvider extends ContentProvider {
        /**
         * Static and shared by every query and every test. Columns it lacks are answered with
         * null.
         */
        public static final Map<String, Object> row = new HashMap<>();

        public boolean onCreate() {
            return true;
        }

        /**
         * Uri, selection and order are ignored, so every query gets exactly one row. A null
         * projection fails.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Records what the stand-in TV reports through the app's CastManager, in order. */
    public static class RecordingPlayer implements INewPlayerListener {
        /**
         * Only start, pause, stop, seek with its position, volume and error are recorded. started
         * keeps the last onStart bean and is null before one arrives.
         */
        public final List<String> events = new ArrayList<>();
        public CastBean started;

        public void onLoading(CastBean castBean) {
        }

        public void onStart(CastBean castBean) {
            started = castBean;
            events.add("start");
        }

        public void onPause(CastBean castBean) {
            events.add("pause");
        }

        public void onCompletion(CastBean castBean, int code) {
        }

        public void onStop(CastBean castBean) {
            events.add("stop");
        }

        public void onSeekComplete(CastBean castBean, int position) {
            events.add("seek " + position);
        }

        public void onInfo(CastBean castBean, int what, int extra) {
        }

        public void onInfo(CastBean castBean, int what, String extra) {
        }

        public void onVolumeChanged(CastBean castBean, float percent) {
            events.add("volume");
        }

        public void onPositionUpdate(CastBean castBean, long duration, long position) {
        }

        public void onError(CastBean castBean, int what, int extra) {
            events.add("error");
        }
    }
}
