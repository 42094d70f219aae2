/*
 * Robolectric tests of casting through the Lelink SDK and the app's managers: browsing and
 * connecting a device, casting with a user agent, the remote-control pad, the playback
 * notification, disconnecting, and casting songs from MediaStore. Each test initialises the SDKs,
 * unbinds the SDK and registers a RecordingPlayer on the CastManager singleton, removing it
 * afterwards, so that recorder.started and recorder.events show what reached the TV.
 * connectStandInTv taps the first listed device; its 700 ms idle must cover the connect, or the
 * later steps find no connection.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SettingSpHelper;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.ControlActivity;
import dlan.tools.project.ui.MusicListActivity;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own recorder and events
     * never carry over.
     */
    private final TestSupport.RecordingPlayer recorder = new TestSupport.RecordingPlayer();

    @Before
    public void setUp() {
        new AppConfigService().initSdks(App.getContext());
        LelinkSourceSDK.getInstance().unBindSdk();
        CastManager.getInstance().addListener(recorder);
    }

    @After
    public void tearDown() {
        // Removing the recorder keeps the CastManager singleton from holding a recorder left over
        // from an earlier test.
        CastManager.getInstance().removeListener(recorder);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the device search, taps the stand-in TV and waits out the connect delay. */
    private BindDeviceActivity connectStandInTv() {
        BindDeviceActivity activity = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        // Idling 10 ms lets the search fill the list before row 0 is read.
        idle(10);
        RecyclerView list = activity.findViewById(R.id.deviceRecycleView);
        TestSupport.row(list, 0).performClick();
        idle(700);
        return activity;
    }

    private static void tap(View view, float x, float y) {
        // Both events share the same down time and position, and the up event comes 50 ms later,
        // which gives the view a short tap at one point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void browseListsTheStandInTvAndConnectingStoresIt() {
        BindDeviceActivity activity = connectStandInTv();

        RecyclerView list = activity.findViewById(R.id.deviceRecycleView);
        assertEquals("Stand-in TV", DeviceManager.getInstance().getLastConnectInfo().getName());
        // The last linked device saved in the settings must be the uid of the connected device.
        assertEquals(DeviceManager.getInstance().getLastConnectInfo().getUid(), SettingSpHelper.getLastLinkedDevice());
        assertEquals(1 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void castReachesTheTvWithItsUserAgentAndIsSavedAsCastHistory() {
        BindDeviceActivity activity = connectStandInTv();
        // The user agent is set on the shared media info before casting, and
        // recorder.started.header shows it sent as User-Agent.
        CastManager.getInstance().getMediaInfo().setUserAgent("TestAgent/1.0");

        // The type 102 is passed through unchanged to the TV, as the asserts check; the songs in
        // the last test arrive as 101.
        CastManager.getInstance().cast(activity, "http://127.0.0.1/movie.mp4", "电影", 102, false);
        idle(10);

        assertEquals("http://127.0.0.1/movie.mp4", recorder.started.url);
        assertEquals(102, recorder.started.mediaType);
        assertEquals("TestAgent/1.0", recorder.started.header.get("User-Agent"));
        List<HistoryEntityDB> history = HistoryDbUtil.queryByScreen(true);
        assertEquals("http://127.0.0.1/movie.mp4", history.get(0).getWebUrl());
        // A successful cast also opens ControlActivity from the bind screen.
        assertEquals(ControlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteControlKeysAndNotificationButtonsReachTheTv() {
        BindDeviceActivity activity = connectStandInTv();
        CastManager.getInstance().cast(activity, "http://127.0.0.1/movie.mp4", "电影", 102, false);
        idle(10);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        View pad = control.findViewById(R.id.directionView);
        // The events are cleared so that only the pad taps below are recorded, not the events from
        // the cast itself.
        recorder.events.clear();

        // Taps at the top centre, the right middle and the centre of the pad map to volume, seek
        // 10 and pause, in that order.
        tap(pad, pad.getWidth() / 2f, pad.getHeight() * 0.1f);
        tap(pad, pad.getWidth() * 0.9f, pad.getHeight() / 2f);
        tap(pad, pad.getWidth() / 2f, pad.getHeight() / 2f);
        idle(10);
        assertEquals(List.of("volume", "seek 10", "pause"), recorder.events);

        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // RemoteViews.apply inflates the compact notification layout into real views, so its play
        // button can be clicked.
        View buttons = notification.contentView.apply(App.getContext(), new FrameLayout(App.getContext()));
        buttons.findViewById(R.id.play).performClick();
        idle(10);
        // The compact play button gives start and the expanded one then gives pause, so each tap
        // flips the TV's play state.
        assertEquals("start", recorder.events.get(recorder.events.size() - 1));
        View expanded = notification.bigContentView.apply(App.getContext(), new FrameLayout(App.getContext()));
        expanded.findViewById(R.id.play).performClick();
        idle(10);
        assertEquals("pause", recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void notificationFollowsTheTvsPositionAndPlayState() {
        BindDeviceActivity activity = connectStandInTv();
        CastManager.getInstance().cast(activity, "http://127.0.0.1/movie.mp4", "电影", 102, false);
        // 150,500 ms of virtual time puts the position at 150 s, shown as 02:30 with progress 150
        // against a 300 s total (05:00); the icon expected after the pause is ic_stop.
        idle(150_500);
        LelinkSourceSDK.getInstance().pause();
        idle(10);

        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Position updates must replace the single notification, not add new ones.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        View views = notification.bigContentView.apply(App.getContext(), new FrameLayout(App.getContext()));
        assertEquals("02:30", ((TextView) views.findViewById(R.id.currenTime)).getText().toString());
        assertEquals("05:00", ((TextView) views.findViewById(R.id.totalTime)).getText().toString());
        assertEquals(150, ((ProgressBar) views.findViewById(R.id.speedBar)).getProgress());
        // The drawables are compared by constant state because each getDrawable call returns a new
        // object.
        assertEquals(App.getContext().getDrawable(R.mipmap.ic_stop).getConstantState(),
                ((ImageView) views.findViewById(R.id.play)).getDrawable().getConstantState());
    }

    @Test
    public void disconnectClosesTheCastingScreens() {
        BindDeviceActivity activity = connectStandInTv();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.deviceRecycleView);

        // The close button on the connected row disconnects, and both casting screens are expected
        // to finish once the looper idles.
        TestSupport.row(list, 0).findViewById(R.id.closeButton).performClick();
        idle(10);

        assertNull(DeviceManager.getInstance().getLastConnectInfo());
        assertTrue(activity.isFinishing());
        assertTrue(control.isFinishing());
    }

    @Test
    public void songsFromTheMediaStoreAreCastFromEitherVolume() {
        connectStandInTv();
        // A file under primary external storage is expected to map to the provider's external
        // root.
        castSong("晴天", new File(Environment.getExternalStorageDirectory(), "Music/song.mp3").getPath());

        assertEquals(101, recorder.started.mediaType);
        assertEquals("content://ebpc.xutzuoe.ozyxka.fileprovider/external/Music/song.mp3", recorder.started.url);
        // Casting a song also sets its title on the shared media info.
        assertEquals("晴天", CastManager.getInstance().getMediaInfo().getTitleName());

        // a memory card is a volume outside the primary external storage
        castSong("童年", "/storage/1A2B-3C4D/Music/tongnian.mp3");

        assertEquals(101, recorder.started.mediaType);
        // A path outside primary storage maps to the provider's root entry, which keeps the full
        // absolute path.
        assertEquals("content://ebpc.xutzuoe.ozyxka.fileprovider/root/storage/1A2B-3C4D/Music/tongnian.mp3", recorder.started.url);
    }

    /** Lists one MediaStore song at the path and taps it. (FileProvider keeps the roots of the first call.) */
    private void castSong(String title, String path) {
        // putAll writes into a static row, so each call overwrites the same keys and the provider
        // always serves one row, here with a 269,000 ms duration.
        TestSupport.OneRowProvider.row.putAll(Map.of(MediaStore.Audio.Media._ID, 7L, MediaStore.Audio.Media.ALBUM_ID, 3L,
                MediaStore.Audio.Media.TITLE, title, MediaStore.Audio.Media.DATA, path, MediaStore.Audio.Media.DURATION, 269000L));
        // Registers the provider under the media authority, so MusicListActivity's MediaStore
        // query reads this row.
        Robolectric.setupContentProvider(TestSupport.OneRowProvider.class, "media");
        MusicListActivity music = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView list = music.findViewById(R.id.recyclerview);

        // Tapping row 0 casts that song, and idling lets the cast reach the recorder.
        TestSupport.row(list, 0).performClick();
        idle(10);
    }
}
