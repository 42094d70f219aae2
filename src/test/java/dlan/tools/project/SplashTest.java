/*
 * Covers the start screen: the agreement on first launch, skipping it once marked, and reaching
 * the main screen both with the splash ad on but nothing to show and with ads off. A last test
 * declines the agreement. Each test starts the backend and grants the required permissions first.
 * launch starts SplashActivity from a launcher intent, and nextScreen waits for the intent it
 * starts and takes it. adsConfigured stores the served ad settings through AppConfigService before
 * a launch.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.config.AppConstants;
import app.prefs.SettingSpHelper;
import backend.BackendServer;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.entity.PermissionModel;
import dlan.tools.project.ui.index_home.HomeFragment;
import dlan.tools.project.ui.index_mine.MineFragment;
import dlan.tools.project.ui.main.MainActivity;
import dlan.tools.project.ui.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // Granted before every test, so each launch starts with all listed permissions held.
        for (PermissionModel model : AppConstants.REQUIRED_PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(model.getPermission());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app from the launcher, as a tap on its icon does. */
    static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup drives the activity through create, start and resume, as a real launch does.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Waits for the screen the start screen goes on to. */
    static Intent nextScreen(SplashActivity splash) throws Exception {
        // Peeking leaves the intent in place while polling; getNextStartedActivity then removes
        // it, so a later peek sees only activities started afterwards.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingReachesTheMainScreenWithBothTabs() throws Exception {
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement.findViewById(R.id.agreeButton));

        agreement.findViewById(R.id.agreeButton).performClick();

        // Agreeing must store the first-launch flag before the app moves on.
        assertTrue(SettingSpHelper.isInitialReadme());
        Intent main = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The clear-task flag is tested bitwise among the intent's flags.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tab_home)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tab_mine)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
    }

    @Test
    public void secondLaunchSkipsTheAgreement() throws Exception {
        SettingSpHelper.markInitialReadme();

        SplashActivity splash = launch();

        // With the flag marked before launch no dialog is shown at all, so the latest dialog is
        // null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    /**
     * The ad keys and switches an earlier start stored: the start-up splash ad is switched on. The
     * served switches turn the full-screen insert off, which is on until they are stored.
     */
    private static void adsConfigured() throws Exception {
        new AppConfigService().init();
        // The wait holds until both served values are stored: the insert switch reads false and
        // the splash id equals the served one.
        TestSupport.waitFor(() -> !AdManager.getShowConfig().isTt_splash_insert_new_full() && "887000001".equals(AdManager.getGroMoreConfig().getSplash_id()));
        // Marked after the config is stored, so the launch that follows skips the agreement.
        SettingSpHelper.markInitialReadme();
    }

    @Test
    public void withAdsOnAndNoAdToShowTheAppStillReachesTheMainScreen() throws Exception {
        adsConfigured();

        SplashActivity splash = launch();

        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        // The toast carries the splash ad load error shown when no ad can be loaded.
        assertTrue(ShadowToast.showedToast("load splash ad error : 20005, no ad"));

        // the 12-second countdowns of the failed ads open nothing after that
        long end = System.currentTimeMillis() + 13_000;
        // The countdowns run on real time, so the loop sleeps it out; the main looper is idled
        // every 100 ms so posted callbacks run, and 13 s leaves one second past them.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // nextScreen already took the MainActivity intent, so any intent pending here would come
        // from a late countdown.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void withAdsOffTheAppGoesStraightToTheMainScreen() throws Exception {
        adsConfigured();
        // Switching ads off after the config is stored means the launch loads no ad, so no error
        // toast appears.
        AdManager.setAdShown(false);

        SplashActivity splash = launch();

        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("load splash ad error : 20005, no ad"));
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        SplashActivity splash = launch();

        ShadowDialog.getLatestDialog().findViewById(R.id.disagreeButton).performClick();

        // Declining the agreement must finish the start screen.
        assertTrue(splash.isFinishing());
    }
}
