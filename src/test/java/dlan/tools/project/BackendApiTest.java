/*
 * Robolectric tests of the client's network layer against a local test backend: the start-up
 * config fetch, the error signal when the server is down, a privacy text served by the server, and
 * how CommonSubscriber reports a non-OK code, a 403 and an answer it cannot decrypt to
 * BaseView.onError. Each test starts a fresh backend and stops it afterwards. RecordingView keeps
 * the code and message passed to onError, so a test can wait until code is non-null and then
 * assert on both.
 */
package dlan.tools.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.config.AppConstants;
import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;
import backend.BackendServer;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.api.utils.RequestBodies;
import dlan.tools.project.base.mvp.BaseView;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.ui.PrivacyTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private BackendServer server;

    /** A page that records what CommonSubscriber reports to it. */
    static class RecordingView implements BaseView {
        /**
         * This is boxed so that null means onError has not been called yet; every test waits on
         * that.
         */
        Integer code;
        String msg;

        @Override
        public void onStartLoad() {
        }

        @Override
        public void onStopLoad() {
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startUpConfigsAreFetchedAndStored() throws Exception {
        new AppConfigService().init();

        // The test waits for all four values, so the assertions below see a complete set of
        // configs and not a partly stored one.
        TestSupport.waitFor(() -> "wx0000000000000000".equals(ConstantsSpHelper.getAppParame().getWx_app_id())
                && "5001001".equals(AdManager.getGroMoreConfig().getApp_key()) && !AdManager.getShowConfig().isTt_splash_insert_new_full()
                && AppConstants.cachedKeywords != null);
        assertFalse(ConstantsSpHelper.getAppParame().isIs_market());
        assertEquals("946000004", AdManager.getGroMoreConfig().getNew_insert_id_half());
        assertArrayEquals(new String[]{"彩票", "赌场"}, AppConstants.blockedKeywords);
        assertArrayEquals(new String[]{"电影", "电视剧", "综艺", "动漫"}, AppConstants.cachedKeywords);
    }

    @Test
    public void failedAdSwitchFetchPostsMessageTwo() throws Exception {
        // Stopping the server first makes the config requests fail, and clearing the messages
        // means slot 2 can only be filled by that failure.
        server.stop();
        EventMessage.getInstance().removeAllMessage();

        new AppConfigService().loadAppConfigs();

        TestSupport.waitFor(() -> EventMessage.getInstance().getMsgList().get(2) != null);
    }

    @Test
    public void privacyTextActivityShowsTheServersText() throws Exception {
        // EXTRA_CONFIG names the config the activity fetches; the text view stays empty until the
        // answer arrives, which is what the wait below relies on.
        Intent intent = new Intent(App.getContext(), PrivacyTextActivity.class)
                .putExtra("EXTRA_TITLE", "隐私政策").putExtra("EXTRA_CONFIG", "privacy_policy_text");
        PrivacyTextActivity activity = Robolectric.buildActivity(PrivacyTextActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tvText);

        TestSupport.waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().startsWith("隐私政策"));
        assertTrue(text.getText().toString().contains("智能投屏尊重并保护您的个人信息"));
    }

    @Test
    public void nonOkCodeReachesTheErrorPath() throws Exception {
        RecordingView view = new RecordingView();
        // Content of a single space is refused by the backend with code 400 and the message
        // asserted below, and the subscriber passes both to onError.
        SingletonApiService.getInstance().feedBack(RequestBodies.buildFormBody(Collections.singletonMap("content", " ")))
                .subscribe(new CommonSubscriber<>(view) {});

        TestSupport.waitFor(() -> view.code != null);
        assertEquals(400, (int) view.code);
        assertEquals("反馈内容不能为空", view.msg);
    }

    @Test
    public void forbiddenLogsTheUserOut() throws Exception {
        // A known user id paired with a token the server rejects makes the backend answer 403.
        UserSpHelper.setId("10001");
        UserSpHelper.setToken("a-token-the-server-does-not-know");
        // The messages are cleared so that whatever is found in slot 1 can only come from this
        // logout.
        EventMessage.getInstance().removeAllMessage();
        RecordingView view = new RecordingView();
        SingletonApiService.getInstance().getUserInfo(RequestBodies.buildFormBody(new HashMap<>()))
                .subscribe(new CommonSubscriber<>(view) {});

        TestSupport.waitFor(() -> view.code != null);
        assertEquals(403, (int) view.code);
        // A 403 also ends the session: the login flag is false and the stored token is empty.
        assertFalse(App.isLogin());
        assertEquals("", UserSpHelper.getToken());
        assertNotNull(EventMessage.getInstance().getMsgList().get(1));
    }

    @Test
    public void undecryptableAnswerIsADecryptError() throws Exception {
        // rotateKey changes the server's keys, so the client can no longer decrypt the buy-info
        // answer and onError receives CODE_DECRYPT_ERROR.
        server.rotateKey("0123456789abcdef", "fedcba9876543210");
        RecordingView view = new RecordingView();
        SingletonApiService.getInstance().getBuyInfo(RequestBodies.buildFormBody(new HashMap<>()))
                .subscribe(new CommonSubscriber<>(view) {});

        TestSupport.waitFor(() -> view.code != null);
        assertEquals(CommonSubscriber.CODE_DECRYPT_ERROR, (int) view.code);
    }
}
