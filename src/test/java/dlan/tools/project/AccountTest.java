/*
 * Robolectric tests of the account flows against a local test backend: WeChat sign-in, the VIP
 * badge on the Mine page, buying a plan, and sending feedback. setUp points the WeChat API URL at
 * that backend, loads the app configs and holds every test until the stored WeChat app id matches
 * the expected value. logIn drives WXEntryActivity with a hand-built SDK response intent and waits
 * until the app is signed in. mine() re-shows MineFragment and waits for a non-empty VIP level, so
 * tests clear the cached level first to make that wait cover a fresh fetch.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;
import backend.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.ui.become_meber.BecomeMemberActivity;
import dlan.tools.project.ui.brwoser.BrowserActivity;
import dlan.tools.project.ui.feedback.FeedBackActivity;
import dlan.tools.project.ui.index_mine.MineFragment;
import dlan.tools.project.ui.main.SplashActivity;
import ebpc.xutzuoe.ozyxka.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        ConstantsSpHelper.setWechatApiUrl(server.getBaseUrl());
        new AppConfigService().loadAppConfigs();
        // The config load finishes asynchronously, so no test starts until the stored app id
        // equals the value the backend serves.
        TestSupport.waitFor(() -> "wx0000000000000000".equals(ConstantsSpHelper.getAppParame().getWx_app_id()));
    }

    @After
    public void tearDown() {
        // This runs after every test, even a failed one, so the next test starts against a fresh
        // backend.
        TestSupport.destroyHosts();
        server.stop();
    }

    /** WeChat's answer to the app's sign-in request, delivered as the WeChat app hands it over through the SDK. */
    static Intent wechatAuthorisation(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // ERR_OK makes the answer a successful authorisation, and logIn relies on that to reach a
        // signed-in state.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, and the intent then carries them
        // alongside the message extras below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        int sdkVersion = 0x27000D41;
        // The checksum extra takes the same content, SDK version and package as the other extras,
        // so changing any of them means passing the new value to that call too.
        return new Intent(App.getContext(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    /** Signs in through WeChat and the backend; returns the screen the app goes on to. */
    static Intent logIn(String code) throws Exception {
        // setup() takes the activity through create, start and resume, so the intent is handled at
        // once, but the sign-in completes later, hence the wait for App.isLogin.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAuthorisation(code)).setup().get();
        TestSupport.waitFor(App::isLogin);
        // getNextStartedActivity removes and returns the intent the entry activity started; the
        // first test expects it to target SplashActivity.
        return shadowOf(entry).getNextStartedActivity();
    }

    private MineFragment mine() throws Exception {
        MineFragment mine = TestSupport.show(new MineFragment());
        // A non-empty VIP level marks that the user info has arrived; because callers blank the
        // level beforehand, this wait always sees a new fetch rather than a stale value.
        TestSupport.waitFor(() -> UserSpHelper.getVipLevel().length() > 0);
        return mine;
    }

    private static String text(MineFragment mine, int id) {
        // This assumes the fragment's view exists and the id names a TextView; otherwise it
        // throws.
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void wechatLoginStoresTheTokenAndTheHeaderShowsTheServersName() throws Exception {
        Intent next = logIn("auth-code-1");

        assertFalse(UserSpHelper.getToken().isEmpty());
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        MineFragment mine = mine();
        assertEquals("投屏用户", text(mine, R.id.titleName));
    }

    @Test
    public void vipLevelsShowTheirBadgeAndSetTheAdFlag() throws Exception {
        logIn("auth-code-2");
        String userId = UserSpHelper.getId();

        assertEquals("开通VIP会员，即可过滤广告~", text(mine(), R.id.vipText));
        assertTrue(AdManager.isAdShown());

        // setVip changes only the server's record, so the cached level is blanked and mine() then
        // waits for the refetched level before the badge is read.
        server.setVip(userId, "2", "");
        UserSpHelper.setVipLevel("");
        assertEquals("VIP到期时间：永久", text(mine(), R.id.vipText));
        assertFalse(AdManager.isAdShown());

        // The expiry is three days ahead: 3 × 24 × 3600 × 1000 = 259,200,000 ms added to now,
        // which the badge shows as 3天后到期.
        server.setVip(userId, "1", DateUtil.formatMillisDefault(DateUtil.now() + 3 * 24 * 3600 * 1000L));
        UserSpHelper.setVipLevel("");
        assertEquals("3天后到期", text(mine(), R.id.vipText));
        assertFalse(AdManager.isAdShown());

        // Level 1 with an expiry in the past gives the expired text and turns ads back on, so the
        // ad flag depends on the expiry as well as the level.
        server.setVip(userId, "1", "2020-01-01 00:00:00");
        UserSpHelper.setVipLevel("");
        assertEquals("会员已在 2020-01-01 00:00:00 过期", text(mine(), R.id.vipText));
        assertTrue(AdManager.isAdShown());
    }

    @Test
    public void plansAreListedAndBuyingOpensAnUnpaidPaymentPage() throws Exception {
        logIn("auth-code-3");
        BecomeMemberActivity member = Robolectric.buildActivity(BecomeMemberActivity.class).setup().get();
        RecyclerView plans = member.findViewById(R.id.selectRecycler);
        // The open button is tapped only after the adapter holds all three plans.
        TestSupport.waitFor(() -> plans.getAdapter().getItemCount() == 3);

        member.findViewById(R.id.openButton).performClick();

        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call on
        // the next line can still take it.
        TestSupport.waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent browser = shadowOf(member).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        String payUrl = browser.getStringExtra("EXTRA_URL");
        // Reads the payment page at the URL handed to BrowserActivity and checks that it reports
        // the order as unpaid.
        try (InputStream page = new URL(payUrl).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("未支付"));
        }
        // Opening the page pays nothing, so after a forced refetch the badge still shows the
        // non-member text.
        UserSpHelper.setVipLevel("");
        assertEquals("开通VIP会员，即可过滤广告~", text(mine(), R.id.vipText));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        ((EditText) feedback.findViewById(R.id.phone)).setText("13800138000");

        feedback.findViewById(R.id.openButton).performClick();
        // With empty content the click only raises a toast; the later size check of 1 confirms
        // that this attempt sent nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("搜不到客厅的电视");
        feedback.findViewById(R.id.openButton).performClick();
        // Waiting on isFinishing keeps the reads of the server's feedback list until the activity
        // has closed after sending.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals(1, server.getFeedback().size());
        assertEquals("搜不到客厅的电视", server.getFeedback().get(0).get("content"));
        // Only the presence of the phone field is checked, not its value.
        assertNotNull(server.getFeedback().get(0).get("phone"));
    }
}
