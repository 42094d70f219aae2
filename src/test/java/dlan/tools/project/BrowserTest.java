/*
 * Robolectric tests of BrowserActivity against a local HTTP site: browsing history, video
 * detection from page requests, casting or playing a detected video, the disk sign-in token,
 * switching the user agent and collecting a page. setUp starts the site on a free port and
 * initialises the SDKs. It then opens the browser from a CourseActivity through
 * BrowserActivity.invoke, builds the activity from the intent that call started, and keeps the
 * first fragment's WebView. pageRequests feeds resource URLs to the WebViewClient the way the web
 * engine would, and detectedVideosDialogList opens the dialog behind the bottomDlan button.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UserSpHelper;

import com.cylavex.xwebview.been.SnifferVideoInfoBeen;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.sun.net.httpserver.HttpServer;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.ui.CourseActivity;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;
import dlan.tools.project.ui.brwoser.BrowserActivity;
import dlan.tools.project.ui.brwoser.BrowserFragment;
import dlan.tools.project.widget.video.GSYPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * This is the desktop user agent that the PC option in the more menu is expected to set on the
     * WebView.
     */
    private static final String PC_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36(KHTML, like Gecko) Chrome/40.0.2214.89 Safari/537.36";
    /** A site on this machine: its /stream answers with a video Content-Type, though its URL names no video. */
    private HttpServer site;
    private String base;
    private BrowserActivity activity;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build base.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/stream", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            // The declared length of 4 matches the four zero bytes written next; a different count
            // would break the exchange.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        site.start();
        base = "http://127.0.0.1:" + site.getAddress().getPort();
        new AppConfigService().initSdks(App.getContext());
        LelinkSourceSDK.getInstance().unBindSdk();
        CourseActivity host = Robolectric.buildActivity(CourseActivity.class).setup().get();
        BrowserActivity.invoke(host, base + "/page.html");
        // The activity is built from the intent that invoke started, so the URL arrives through
        // the same extras the app itself uses.
        activity = Robolectric.buildActivity(BrowserActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Every test works on this one WebView, which belongs to the first fragment and loaded
        // base/page.html.
        web = activity.fragmentList.get(0).getWebView();
    }

    @After
    public void tearDown() {
        site.stop(0);
    }

    private void idle() {
        // Runs the main-looper tasks due within 10 ms of virtual time, so posted UI updates land
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** The web engine asks for a resource of the page, as WebView does while the page loads. */
    private void pageRequests(String url) {
        // Only getUrl is answered by the proxy and every other method returns null, so this works
        // only while the client reads nothing but the URL.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
        // The return value is ignored, because only the detection the client performs as a side
        // effect matters here.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
    }

    private RecyclerView detectedVideosDialogList() {
        activity.findViewById(R.id.bottomDlan).performClick();
        // The latest dialog is the one the click just opened, and its recycle list holds the
        // detected videos.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.recycle);
    }

    @Test
    public void loadedPageIsSavedAsBrowsingHistory() {
        assertEquals(base + "/page.html", shadowOf(web).getLastLoadedUrl());

        // The title callback is driven by hand because no real page loads under the test, and the
        // history check comes after it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "示例");

        assertNotNull(HistoryDbUtil.findByUrl(base + "/page.html", false));
    }

    @Test
    public void videosFoundByExtensionAndByContentTypeRaiseTheBadgeAndAreListed() throws Exception {
        // One URL ends in .mp4, one answers from /stream with video/mp4, and the .css one is
        // neither, so two videos are expected.
        pageRequests(base + "/media/clip.mp4");
        pageRequests(base + "/stream?id=7");
        pageRequests(base + "/style.css");

        BrowserFragment page = activity.fragmentList.get(0);
        // The count is awaited because the /stream entry can only be recognised from the
        // Content-Type of its response.
        TestSupport.waitFor(() -> page.videoList.size() == 2);
        // The badge shows the number of detected videos, 2 here.
        assertEquals(View.VISIBLE, activity.binding.tvDlanNum.getVisibility());
        assertEquals("2", activity.binding.tvDlanNum.getText().toString());
        RecyclerView list = detectedVideosDialogList();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void choosingADetectedVideoWithAConnectedTvCastsIt() throws Exception {
        // With a connected TV, tapping a video row casts it directly; the phone-playback test
        // below has no connection and gets BindDeviceActivity instead.
        LelinkSourceSDK.getInstance().connect(new LelinkServiceInfo("tv-1", "Stand-in TV", "127.0.0.1"));
        TestSupport.RecordingPlayer recorder = new TestSupport.RecordingPlayer();
        CastManager.getInstance().addListener(recorder);
        pageRequests(base + "/media/clip.mp4");
        idle();

        RecyclerView list = detectedVideosDialogList();
        TestSupport.row(list, 0).performClick();
        idle();

        // The listener is removed before asserting, so a failed assertion cannot leave it on the
        // shared CastManager.
        CastManager.getInstance().removeListener(recorder);
        assertEquals(base + "/media/clip.mp4", recorder.started.url);
    }

    @Test
    public void diskSignInStoresItsTokenAndKeepsItOutOfTheLog() {
        // The finished URL carries access_token in its fragment; the client is expected to store
        // token-7 and load the disk home page with it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://openapi.baidu.com/oauth/2.0/login_success#expires_in=2592000&access_token=token-7&scope=basic");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "网盘");

        assertEquals("token-7", UserSpHelper.getAccessToken());
        assertEquals("https://pan.baidu.com/wap/home?access_token=token-7", shadowOf(web).getLastLoadedUrl());
        // No log message may contain the token text.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("token-7")));
    }

    @Test
    public void choosingAUserAgentReloadsWithIt() {
        activity.findViewById(R.id.bottomMore).performClick();
        // rlPc is the PC option; choosing it should set PC_AGENT and trigger exactly one reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlPc).performClick();

        assertEquals(PC_AGENT, web.getSettings().getUserAgentString());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void collectingThePageStoresItAsCollected() {
        // Collecting stores the current page URL, which is base/page.html.
        activity.findViewById(R.id.bottomCollection).performClick();

        assertNotNull(HistoryDbUtil.findCollectedByUrl(base + "/page.html"));
    }

    @Test
    public void playingADetectedVideoOnThePhoneOpensThePlayerWithItsUrl() {
        pageRequests(base + "/media/clip.mp4");
        idle();
        RecyclerView list = detectedVideosDialogList();
        TestSupport.row(list, 0).performClick();
        // Without a connected TV the tap starts BindDeviceActivity, built here from that started
        // intent.
        BindDeviceActivity bind = Robolectric.buildActivity(BindDeviceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        // currentLayout plays the video on the phone, starting GSYPlayerActivity with the video in
        // EXTRA_VIDEO.
        bind.findViewById(R.id.currentLayout).performClick();

        Intent play = shadowOf(bind).getNextStartedActivity();
        assertEquals(GSYPlayerActivity.class.getName(), play.getComponent().getClassName());
        SnifferVideoInfoBeen video = play.getParcelableExtra("EXTRA_VIDEO");
        assertEquals(base + "/media/clip.mp4", video.getVideoUrl());
        GSYPlayerActivity player = Robolectric.buildActivity(GSYPlayerActivity.class, play).setup().get();
        // Idling lets the player start before isPlay is read.
        idle();
        assertTrue(player.isPlay);
    }
}
