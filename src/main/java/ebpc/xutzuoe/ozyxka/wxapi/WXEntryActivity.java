/*
 * Runs WeChat's SDK callback screen for both sharing and login. onCreate passes the launch intent
 * to the SDK, which calls back onResp. A share result shows a toast or a success dialog. A
 * successful login runs three requests in a fixed order: fetchAccessToken swaps the auth code for
 * a token and openid, fetchUserInfo reads the profile, and loginWithBean sends it to the app
 * backend and saves the session. One loading dialog, opened in the first step, is closed on each
 * error path and on final success.
 */
package ebpc.xutzuoe.ozyxka.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dlan.tools.project.base.mvp.EventBusHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.prefs.UserSpHelper;
import app.prefs.ConstantsSpHelper;

import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.api.utils.RequestBodies;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.WxLoginBean;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.ui.dialog.BoxExplainDialog;
import dlan.tools.project.ui.dialog.PopupDialogs;
import dlan.tools.project.ui.main.SplashActivity;

import ebpc.xutzuoe.ozyxka.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler so the SDK's handleIntent can call this instance's onReq and
 * onResp.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * Created in onCreate with the app id from stored app parameters, and used only to dispatch
     * the launch intent.
     */
    private IWXAPI wxApi;


    //获取基本信息的网络请求
    private void fetchUserInfo(String access_token, String open_id) {
        // Builds the WeChat user-info URL from the stored API base URL, with the token and openid
        // appended unencoded as query parameters.
        StringBuffer loginUrl = new StringBuffer();
        loginUrl.append(ConstantsSpHelper.getWechatApiUrl()).append("/sns/userinfo")
                .append("?access_token=").append(access_token)
                .append("&").append("openid=").append(open_id);
        // The response comes back as a raw string and is parsed into WxLoginBean, which
        // loginWithBean uses for the final step.
        SingletonApiService.getInstance().getUrl(loginUrl.toString())
                .subscribe(new CommonSubscriber<String>(null) {
                    @Override
                    public void onNext(String data) {
                        LogUtils.log(TAG, "onResponse：" + data);
                        WxLoginBean bean = JsonUtils.fromJson(data, WxLoginBean.class);
                        loginWithBean(bean);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // The loading dialog opened in fetchAccessToken is still showing here, so
                        // it must be closed before the activity finishes.
                        PopupDialogs.dismissCurrent();
                        // The trailing 2 sets this message apart from the token-step failure,
                        // whose message ends in 1.
                        ToastUtils.show("请检查网络后重试2");
                        finish();
                    }
                });
    }

    /**
     * Sends the WeChat openid, unionid, nickname and avatar URL as form fields to the backend
     * login call.
     */
    private void loginWithBean(WxLoginBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("open_id", bean.getOpenid());
        params.put("union_id", bean.getUnionid());
        params.put("nickname", bean.getNickname());
        params.put("head_icon", bean.getHeadimgurl());
        SingletonApiService.getInstance().wxLogin(RequestBodies.buildFormBody(params))
                .subscribe(new CommonSubscriber<WxLoginApiBean>(null) {

                    @Override
                    public void onNext(WxLoginApiBean data) {
                        super.onNext(data);
                        // The backend supplies only the user id and token; nickname and avatar are
                        // taken from the WeChat profile bean.
                        UserSpHelper.setId(data.getUser_id());
                        UserSpHelper.setNickName(bean.getNickname());
                        UserSpHelper.setHeadIcon(bean.getHeadimgurl());
                        UserSpHelper.setToken(data.getToken());
                        // The loading dialog is closed before other components are notified and
                        // the next screen is opened.
                        PopupDialogs.dismissCurrent();
                        // Puts message 1 on the shared EventMessage singleton, then posts that
                        // same instance through EventBus so subscribers learn of the login.
                        EventMessage.getInstance().putMessage(1);
                        EventBusHelper.post(EventMessage.getInstance());
                        SplashActivity.invoke(WXEntryActivity.this, true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base handling, the error message is shown in a dialog, and the
                        // activity stays open until the user taps confirm.
                        super.onError(throwable);
                        PopupDialogs.dismissCurrent();
                        LogUtils.log(TAG, throwable.getMessage());
                        BoxExplainDialog boxExplainDialog = new BoxExplainDialog(WXEntryActivity.this, R.mipmap.ic_error, "提示", throwable.getMessage(), "确定");
                        boxExplainDialog.setiBtnListener(new BoxExplainDialog.ButtonListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                        // isDestroyOnDismiss(true) frees the popup when it closes, so each error
                        // builds a fresh dialog.
                        XPopup.Builder popupDialog = new XPopup.Builder(WXEntryActivity.this);
                        popupDialog.isDestroyOnDismiss(true).popupAnimation(PopupAnimation.TranslateAlphaFromTop).hasShadowBg(true).asCustom(boxExplainDialog).show();
                    }
                });
    }

    // 获取授权后的access_token
    private void fetchAccessToken(String code) {
        // Opens the loading dialog that stays up across all three requests.
        PopupDialogs.showLoadingDialog(this);
        StringBuffer loginUrl = new StringBuffer();
        // Builds the OAuth token URL from the app id, the app secret from stored parameters, the
        // auth code and grant_type authorization_code.
        loginUrl.append(ConstantsSpHelper.getWechatApiUrl()).append("/sns/oauth2/access_token")
                .append("?appid=").append(ConstantsSpHelper.getAppParame().getWx_app_id())
                .append("&secret=").append(ConstantsSpHelper.getAppParame().getWx_app_secret())
                .append("&code=").append(code).append("&grant_type=authorization_code");
        LogUtils.log(TAG, "getAccessToken");
        SingletonApiService.getInstance().getUrl(loginUrl.toString())
                .subscribe(new CommonSubscriber<String>(null) {
                    @Override
                    public void onNext(String data) {
                        LogUtils.log(TAG, "onResponse");
                        // JSONObject.getString throws JSONException when a key is missing, so a
                        // key not read before the catch keeps its null value here.
                        String access_token = null;
                        String open_id = null;
                        try {
                            JSONObject object = new JSONObject(data);
                            access_token = object.getString("access_token");
                            open_id = object.getString("openid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtils.log(TAG, "onResponse：" + open_id);
                        // Passes the token and openid on to the profile request.
                        fetchUserInfo(access_token, open_id);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Same cleanup as the other failures: close the loading dialog, show a
                        // toast, finish.
                        PopupDialogs.dismissCurrent();
                        ToastUtils.show("请检查网络后重试1");
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // handleIntent reads the SDK response from the launch intent and calls onReq or onResp on
        // this handler.
        wxApi = WXAPIFactory.createWXAPI(this, ConstantsSpHelper.getAppParame().getWx_app_id(), false);
        wxApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {}
    @Override
    public void onResp(BaseResp resp) {
        // Share responses carry COMMAND_SENDMESSAGE_TO_WX; every other response goes to the else
        // branch, which treats it as a login result.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            switch (resp.errCode){
                // A denied share and a cancelled share both close the screen with the same toast.
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    this.finish();
                    ToastUtils.show("您取消了分享");
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    this.finish();
                    ToastUtils.show("您取消了分享");
                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    // On a successful share, the screen stays open behind the dialog and finishes
                    // only when its button is tapped.
                    BoxExplainDialog boxExplainDialog = new BoxExplainDialog(this, R.mipmap.ic_success, "提示", "分享成功" , "确定");
                    boxExplainDialog.setiBtnListener(new BoxExplainDialog.ButtonListener() {
                        @Override
                        public void onClick() {
             finish();
                        }
                    });
                    XPopup.Builder popupDialog= new XPopup.Builder(this);
                    popupDialog.isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .hasShadowBg(true)
                            .asCustom(boxExplainDialog)
                            .show();
                    break;
                }
                // Any other share error code closes the screen without a message.
                default: {
                    this.finish();
                    break;
                }
            }
        } else {
            switch (resp.errCode) {
                // A denied login and a cancelled login both close the screen with the same prompt
                // to authorize.
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    this.finish();
                    ToastUtils.show("请授权登陆后使用APP");
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    this.finish();
                    ToastUtils.show("请授权登陆后使用APP");
                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    // Casts the response to SendAuth.Resp to read the auth code, which starts the
                    // three-request chain.
                    fetchAccessToken(((SendAuth.Resp) resp).code);
                    break;
                }
                // Any other login error code closes the screen without a message.
                default: {
                    this.finish();
                    break;
                }
            }
        }
    }



}
