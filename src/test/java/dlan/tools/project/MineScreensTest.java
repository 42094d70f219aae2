/*
 * Exercises the screens behind the Mine tab, with the backend replacement and host teardown used
 * by the home tests. The history and logout tests seed the database or user preferences, click
 * once, then check both the list and the stored state. The menu test clicks each entry in turn and
 * reads the intent it started. The cast test connects the projection SDK to a local device,
 * registers a recording listener on CastManager and hands a picked image back to MainActivity; the
 * update test checks the dialog's width and waits for the downloaded file.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UserSpHelper;
import backend.BackendServer;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.FileUtil;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.CourseActivity;
import dlan.tools.project.ui.SetActivity;
import dlan.tools.project.ui.become_meber.BecomeMemberActivity;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;
import dlan.tools.project.ui.feedback.FeedBackActivity;
import dlan.tools.project.ui.history.HistoryActivity;
import dlan.tools.project.ui.index_mine.MineFragment;
import dlan.tools.project.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.destroyHosts();
        server.stop();
    }

    @Test
    public void historyListsBrowsedPagesAndDeletesOne() {
        // The two records with both flags false are plain browsed pages; the third is a cast
        // record and the fourth a collected copy of the first page, so the history list shows two
        // rows.
        HistoryDbUtil.save(new HistoryEntityDB("网页一", "http://one.test/", false, "", DateUtil.now(), false));
        HistoryDbUtil.save(new HistoryEntityDB("网页二", "http://two.test/", false, "", DateUtil.now(), false));
        HistoryDbUtil.save(new HistoryEntityDB("投屏", "http://cast.test/", false, "", DateUtil.now(), true));
        HistoryDbUtil.save(new HistoryEntityDB("网页一", "http://one.test/", true, "", DateUtil.now(), false));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the first row removes one browsed page only: the collected record stays, and
        // the non-cast records go from three (two pages and the collection) to two.
        TestSupport.row(list, 0).findViewById(R.id.clean).performClick();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, HistoryDbUtil.queryByCollection(true).size());
        assertEquals(2, HistoryDbUtil.queryByScreen(false).size());
    }

    @Test
    public void settingsLogOut() {
        // Stored first, so logout is checked against a user with an id and a token set.
        UserSpHelper.setId("10001");
        UserSpHelper.setToken("a-token");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();

        settings.findViewById(R.id.logout).performClick();

        assertFalse(App.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void mineMenuEntriesReachTheirScreens() {
        MineFragment mine = TestSupport.show(new MineFragment());
        // The arrays pair by index, entry i being expected to open screens[i]. Each
        // getNextStartedActivity call consumes its intent, so every loop pass reads the one its
        // own click started.
        int[] entries = {R.id.noAd, R.id.set, R.id.historyLayout, R.id.helpAndfeed, R.id.course, R.id.musicLayout};
        Class<?>[] screens = {BecomeMemberActivity.class, SetActivity.class, HistoryActivity.class, FeedBackActivity.class,
                CourseActivity.class, BindDeviceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.getView().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
        // Share is checked apart because it starts a chooser rather than a named screen.
        mine.getView().findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(mine.getActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedPictureIsCastToTheConnectedTv() throws Exception {
        new AppConfigService().initSdks(App.getContext());
        LelinkSourceSDK.getInstance().unBindSdk();
        LelinkSourceSDK.getInstance().connect(new LelinkServiceInfo("tv-1", "Stand-in TV", "127.0.0.1"));
        TestSupport.RecordingPlayer recorder = new TestSupport.RecordingPlayer();
        CastManager.getInstance().addListener(recorder);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // The loop keeps the last MineFragment among MainActivity's fragments; mine stays null if
        // there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }

        mine.getView().findViewById(R.id.albumLayout).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        // The picker's result is a Uri built by FileUtil for Pictures/tv.jpg under external
        // storage, returned with RESULT_OK.
        Uri picked = FileUtil.getFileUri(main, new File(Environment.getExternalStorageDirectory(), "Pictures/tv.jpg").getPath());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        // Removed before the assertions, so the recorder is detached from the shared CastManager
        // instance even when one of them fails.
        CastManager.getInstance().removeListener(recorder);
        // The Uri handed back as the picked result must be the URL that reached onStart, with the
        // media type 103 the test expects.
        assertEquals(picked.toString(), recorder.started.url);
        assertEquals(103, recorder.started.mediaType);
    }

    @Test
    public void updateCheckWithANewerVersionShowsTheDialogAndDownloads() throws Exception {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();

        settings.findViewById(R.id.checkUpdate).performClick();
        // The wait needs a dialog with an update button, so an earlier dialog without one does not
        // end it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否升级到1.1版本？", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // laid out across the whole screen, the dialog keeps the width of its cap (85 %)
        int screenWidth = App.getContext().getResources().getDisplayMetrics().widthPixels;
        // The height limit of twice the width is only AT_MOST, so the width is the binding bound;
        // at 320 px wide, for example, the expected width is (int) (320 * .85f) = 272.
        dialog.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenWidth * 2, View.MeasureSpec.AT_MOST));
        assertEquals((int) (screenWidth * .85f), dialog.findViewById(R.id.ll_top).getMeasuredWidth());

        // the download runs in FileDownloader's service, which the host binds here as Android would
        Intent serviceIntent = new Intent(App.getContext(), FileDownloadService.SeparateProcessService.class);
        // setupService creates the service and onBind yields its binder; registering that binder
        // for the component makes later bindService calls for it connect here.
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(serviceIntent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(serviceIntent.getComponent(), binder);
        dialog.findViewById(R.id.btn_update).performClick();
        File apk = new File(FileDownloadUtils.getDefaultSaveRootPath(), "screen-cast-1.1.apk");
        // File.length is 0 while the file is missing, so the wait ends only when all 64 * 1024 =
        // 65536 bytes are on disk.
        TestSupport.waitFor(() -> apk.length() == 64 * 1024);
    }
}
