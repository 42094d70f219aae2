/*
 * Screen for buying a membership plan. On creation it fills in the user header when someone is
 * logged in, sets up a two-column plan grid and asks the presenter for the plans, which come back
 * through returnBecomeMemberList. Tapping a plan moves the highlight. The open button requests a
 * payment for the selected plan's level, and returnRewardUrl opens the returned url in
 * BrowserActivity. When no user is logged in, the open button and the header views start WeChat
 * authorization instead.
 */
package dlan.tools.project.ui.become_meber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.cylavex.xwebview.util.webutil.XWebSetting;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;

import dlan.tools.project.App;
import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.common.GridSpacingItemDecoration;
import dlan.tools.project.common.ImageLoader;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.databinding.ActivityBecomeMemberBinding;
import dlan.tools.project.entity.MyWebSetting;
import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.ui.adapter.BecomeMemberAdapter;
import dlan.tools.project.ui.brwoser.BrowserActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BecomeMemberActivity extends BaseActivity<ActivityBecomeMemberBinding, BecomeMemberPresenter>
        implements BecomeMemberContract.BecomeMemberView {
    private static final String TAG = "BecomeMemberActivity";
    /**
     * Created in initViews, and its selection is read by onOpenClick.
     */
    private BecomeMemberAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.become_member));
        initViews();
    }

    private void initViews() {
        // Logged-out users keep the layout's default header.
        if (App.isLogin()) {
            ImageLoader.load(this, UserSpHelper.getHeadIcon(), binding.imageAvater);
            binding.titleName.setText(UserSpHelper.getNickName());
            binding.account.setText(String.format(getString(R.string.user_account),
                    UserSpHelper.getId()));
        }
        ViewUtils.setOnClick(binding.closeActivity, this::onCloseClick);

        binding.selectRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BecomeMemberAdapter();
        binding.selectRecycler.setAdapter(adapter);
        // The decoration's span count of 2 matches the grid's two columns.
        binding.selectRecycler.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(20.0F), true));

        // The plan list request is sent with an empty parameter map.
        Map<String, String> parames = new HashMap<>();
        mPresenter.loadBecomeMembers(parames);
        adapter.setOnItemClickListener(this::onItemClick);

        ViewUtils.setOnClick(binding.openButton, this::onOpenClick);
        ViewUtils.setOnClick(binding.imageAvater, this::onAvatarClick);
        ViewUtils.setOnClick(binding.titleName, this::onTitleClick);
        ViewUtils.setOnClick(binding.account, this::onAccountClick);
        ViewUtils.setOnClick(binding.tvKefu, this::onKefuClick);
    }


    private void onCloseClick(View view) {
        back();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The adapter does not refresh itself when the selection changes, so the whole list is
        // redrawn to move the highlight.
        this.adapter.setSelectedPosition(pos);
        this.adapter.notifyDataSetChanged();
    }

    private void onOpenClick(View view) {
        // 先判断是否登录
        if (!App.isLogin()) {
            // Returns without paying, so the user has to tap again after logging in.
            startWechatLogin();
            return;
        }
        // Uses the highlighted plan, which is the first one unless the user chose another. It
        // needs the plan list to be loaded first.
        RewardEntity entity = adapter.getSelectedEntity();
        Map<String, String> parames = new HashMap<>();
        parames.put("level", "" + entity.getVip_level());
        // The payment method is always sent as the fixed code 2.
        parames.put("pay_way", "2");
        mPresenter.loadRewardPay(parames);

    }

    /**
     * The avatar, name and account views share this behavior: they start login only when logged
     * out and do nothing otherwise.
     */
    private void onAvatarClick(View view) {
        if (!App.isLogin()) {
            startWechatLogin();
        }
    }

    private void onTitleClick(View view) {
        if (!App.isLogin()) {
            startWechatLogin();
        }
    }

    private void onAccountClick(View view) {
        if (!App.isLogin()) {
            startWechatLogin();
        }
    }

    private void onKefuClick(View view) {
        // Opens a chat through the messaging app's URI scheme when its package is installed.
        // Otherwise it shows the contact number in a toast.
        if (AppInfo.isAppInstalled(this,"com.tencent.mobileqq")){
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
            startActivity(intent);
        }else {
            ToastUtils.show("未安装QQ应用，客服QQ：123456789");
        }

    }


    @Override
    public void setTranslucentStatus() {
        // Lays content under a transparent status bar with dark icons, and offsets titleLayout so
        // that it clears the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .titleBar(R.id.titleLayout)
                .init();
    }

    //开启登录
    private void startWechatLogin() {
        // Both the app id and the secret must be configured, though only the app id is passed to
        // the SDK here.
        String appId = ConstantsSpHelper.getAppParame().getWx_app_id();
        String wxSecret = ConstantsSpHelper.getAppParame().getWx_app_secret();
        if (StringUtils.isBlank(appId) || StringUtils.isBlank(wxSecret)) {
            ToastUtils.showLong("未配置微信KEY");
            return;
        }
        // Registers the app with WeChat before checking that WeChat is installed. If WeChat is
        // missing, a toast is shown and the method stops.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        // 将该app注册到微信
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        /*
         *用于获取用户信息
         *每次微信登录前，最好把SendAuth.Req.state设置为一个随机字符串，否则可能被攻击。
         */
        final SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Sends the authorization request. No result comes back to this method.
        api.sendReq(req);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        // Shows the error message after the base class has handled the error.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Pairs with onStopLoad, which dismisses this dialog.
        showLoadingDialog();
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @Override
    public void returnBecomeMemberList(List<RewardEntity> entities) {
        // Replaces the plans but leaves selectedPosition as it was.
        adapter.setList(entities);
    }

    @Override
    public void returnRewardUrl(RewardEntityPay rewardEntityPay) {
        LogUtils.log(TAG, "returnRewardUrl：" + rewardEntityPay.toString());
        XWebSetting webSetting = new XWebSetting();
        //跳转拦截，false允许url为自定义scheme，例如：weixin，alipay，等其他，调用系统相应app
        webSetting.setFilterScheme(false);
        // These settings for the browser screen go to BrowserActivity.invoke unchanged, together
        // with the payment url.
        MyWebSetting activitySetting = new MyWebSetting();
        activitySetting.setAutoFinish(true);
        activitySetting.setAddHistory(false);
        activitySetting.setShowBottom(false);
        BrowserActivity.invoke(this, rewardEntityPay.getUrl(), webSetting, activitySetting);

    }
}
