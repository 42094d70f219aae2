/*
 * Drives the profile tab. It shows login state, nickname, avatar and VIP status from stored
 * preferences and routes taps to other screens. onPrepareData asks the presenter for fresh user
 * info, wires the click handlers and paints the view from what is already saved. When
 * onUserInfoLoaded arrives, it writes the new values to UserSpHelper and repaints. The VIP branch
 * also turns ads on or off through AdManager. Media picking and the music list need a remembered
 * device connection; without one the user is sent to device binding.
 */
package dlan.tools.project.ui.index_mine;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;
import dlan.tools.project.App;
import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseFragment;
import dlan.tools.project.common.ImageLoader;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.databinding.FragmentMineBinding;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.ui.CourseActivity;
import dlan.tools.project.ui.MusicListActivity;
import dlan.tools.project.ui.SetActivity;
import dlan.tools.project.ui.become_meber.BecomeMemberActivity;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;
import dlan.tools.project.ui.feedback.FeedBackActivity;
import dlan.tools.project.ui.history.HistoryActivity;

import engine.PickerImageEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Set;

/**
 * des:我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MinePresenterImpl> implements MineContract.MineView {
  /**
   * Converted through ChannelUtils.convertUri into the items Matisse shows as already selected.
   */
  private Uri photoUri;
  /**
   * Passed to Matisse as the request code, so picker results come back under 20; the selection cap
   * itself is the 99 set in startPicker.
   */
  private static final int MAX_SELECT_COUNT = 20;

  @Override
  public boolean registerEvents() {
    return true;
  }

  @Override
  public void onPrepareData() {
    super.onPrepareData();
    ViewUtils.adjustLayout(binding.contentLayout);
    // The request is asynchronous, so the refresh below first shows saved values and the view is
    // repainted later in onUserInfoLoaded.
    fetchUserInfo();
    bindClickListeners();
    refreshUserInfoView();
  }


  @Override
  public void onStartLoad() {
    super.onStartLoad();
  }

  @Override
  public void onStopLoad() {
    super.onStopLoad();
  }

  @Override
  public void onRefreshData() {
    super.onRefreshData();
    // Repaints from saved preferences only; it does not contact the server again.
    refreshUserInfoView();
  }

  /**
   * 接收事件
   */
  @Override
  public void onReceiveStickyEvent(EventMessage message) {
    // Slot 1 only triggers a repaint from saved values; removing it keeps the sticky message from
    // being handled again.
    if (message.getMsgList().get(1) != null) {
      refreshUserInfoView();
      EventMessage.getInstance().removeMessage(1);
    }
  }

  private void startPicker(Set<MimeType> mimeTypes) {
    // With no remembered connection the user is sent to device binding instead of the picker.
    if (DeviceManager.getInstance().getLastConnectInfo() == null) {
      BindDeviceActivity.invoke(getActivity(), "1");
    } else {
      // Matisse is started from the activity, so the picked items return through the activity's
      // result callback rather than this fragment's.
      Matisse.from(getActivity())
          .choose(mimeTypes, false)
          .countable(false)
          .capture(false)
          .captureStrategy(new CaptureStrategy(true, App.getInstance().getPackageName() + ".fileprovider", "album"))
          .maxSelectable(99)
          .selectedUris(ChannelUtils.convertUri(photoUri))
          .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.w120))
          .restrictOrientation(1)
          .thumbnailScale(0.85f)
          .originalEnable(false)
          .imageEngine(new PickerImageEngine())
          .showSingleMediaType(true)
          .showPreview(true)
          .autoHideToolbarOnSingleTap(true)
          .forResult(MAX_SELECT_COUNT);
    }
  }

  private void refreshUserInfoView() {
    // The login row and feedback entry follow the is_login app parameter, which is separate from
    // the App.isLogin check below that picks the nickname and VIP display.
    if (ConstantsSpHelper.getAppParame().isIs_login()) {
      binding.rlLoginView.setVisibility(View.VISIBLE);
      binding.helpAndfeed.setVisibility(View.VISIBLE);
    } else {
      binding.rlLoginView.setVisibility(View.INVISIBLE);
      binding.helpAndfeed.setVisibility(View.GONE);
    }
    if (ConstantsSpHelper.getAppParame().isIs_reward()) {
      binding.noAd.setVisibility(View.VISIBLE);
    } else {
      binding.noAd.setVisibility(View.GONE);
    }
    if (App.isLogin()) {
      binding.titleName.setText(UserSpHelper.getNickName());
      ImageLoader.load(getContext(), UserSpHelper.getHeadIcon(), binding.imageAvater);
      // Level "2" is permanent VIP, "1" is timed VIP checked against the stored expire time, and
      // any other value is ordinary; ads are turned off only for an active VIP. For example, level
      // "1" with an expire time later than now shows the days left and hides ads. Once that time
      // has passed, the same level shows the expiry date and turns ads back on.
      switch (UserSpHelper.getVipLevel()) {
        default:
          binding.imgVip.setImageResource(R.mipmap.ic_ordinary_vip);
          binding.vipText.setText("开通VIP会员，即可过滤广告~");
          AdManager.setAdShown(true);
          break;
        case "2":
          binding.imgVip.setImageResource(R.mipmap.ic_vip);
          binding.vipText.setText("VIP到期时间：永久");
          AdManager.setAdShown(false);
          break;
        case "1":
          if (DateUtil.now() > DateUtil.parseDefault(UserSpHelper.getExpireTime())) {
            binding.imgVip.setImageResource(R.mipmap.ic_ordinary_vip);
            binding.vipText.setText("会员已在 " + UserSpHelper.getExpireTime() + " 过期");
            AdManager.setAdShown(true);
          } else {
            binding.imgVip.setImageResource(R.mipmap.ic_vip);
            binding.vipText.setText(DateUtil.daysUntil(UserSpHelper.getExpireTime()) + "天后到期");
            AdManager.setAdShown(false);
          }
          break;
      }
    } else {
      // A logged-out user keeps whatever VIP image, text and ad setting were last applied.
      binding.titleName.setText("立即登录");
      binding.imageAvater.setImageResource(R.mipmap.ic_avater_def);
    }
  }


  private void bindClickListeners() {
    ViewUtils.setOnClick(binding.rlLoginView, this::loginWithWechat);
    ViewUtils.setOnClick(binding.albumLayout, (View v) -> pickImage(v));
    ViewUtils.setOnClick(binding.videoFrameLayout, (View v) -> pickVideo(v));
    ViewUtils.setOnClick(binding.musicLayout, (View v) -> openMusicList(v));
    ViewUtils.setOnClick(binding.noAd, (View v) -> openBecomeMember(v));
    ViewUtils.setOnClick(binding.set, (View v) -> openSettings(v));
    ViewUtils.setOnClick(binding.historyLayout, (View v) -> openHistory(v));
    ViewUtils.setOnClick(binding.helpAndfeed, (View v) -> openFeedback(v));
    ViewUtils.setOnClick(binding.course, (View v) -> openCourse(v));
    ViewUtils.setOnClick(binding.share, (View v) -> shareApp(v));
  }

  private void fetchUserInfo() {
    HashMap<String, String> map = new HashMap<>();
    // Sends an empty map; the presenter returns without a request when no user is logged in.
    presenter.fetchUserInfo(map);
  }

  @Override
  public void onUserInfoLoaded(UserEntity entity) {
    // Values are saved before repainting because refreshUserInfoView reads only from UserSpHelper.
    UserSpHelper.setNickName(entity.getNickname());
    UserSpHelper.setVipLevel(entity.getVip_level());
    UserSpHelper.setExpireTime(entity.getExpire_time());
    UserSpHelper.setHeadIcon(entity.getHead_icon());
    refreshUserInfoView();
  }

  @Override
  public void onError(int code, String msg) {

  }

  private void openFeedback(View v) {
    startActivityByClass(FeedBackActivity.class);
  }

  private void openCourse(View v) {
    startActivityByClass(CourseActivity.class);
  }

  private void shareApp(View v) {
    ChannelUtils.shareApp(getActivity());
  }

  private void openHistory(View v) {
    startActivityByClass(HistoryActivity.class);
  }

  private void openSettings(View v) {
    startActivityByClass(SetActivity.class);
  }

  private void openBecomeMember(View v) {
    startActivityByClass(BecomeMemberActivity.class);
  }

  private void openMusicList(View v) {
    // The music list is gated on a remembered connection in the same way as the media pickers.
    if (DeviceManager.getInstance().getLastConnectInfo() == null) {
      BindDeviceActivity.invoke(getActivity(), "1");
    } else {
      startActivityByClass(MusicListActivity.class);
    }
  }

  private void loginWithWechat(View view) {
    // Tapping the login row does nothing once the user is logged in.
    if (App.isLogin()) {//已经登陆
      return;
    }
    String wechatId = ConstantsSpHelper.getAppParame().getWx_app_id();
    String wechatSec = ConstantsSpHelper.getAppParame().getWx_app_secret();
    // Both the WeChat app id and secret must be set in the app parameters, although only the id is
    // used here.
    if (StringUtils.isBlank(wechatId) || StringUtils.isBlank(wechatSec)) {
      ToastUtils.showError("未配置微信KEY");
      return;
    }
    // The API is registered with the app id before the install check and before the auth request
    // is sent.
    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), wechatId, false);
    api.registerApp(wechatId);
    if (!api.isWXAppInstalled()) {
      ToastUtils.show("请先安装微信");
    } else {
      SendAuth.Req req = new SendAuth.Req();
      //用于第三方程序想要获取用户隐私时，需要用户手动确认授权
      req.scope = "snsapi_userinfo";
      //用于保持请求和回调的状态，授权请求后原样带回给第三方。
      req.state = "wechat_sdk_demo_test";
      //发送请求
      api.sendReq(req);
    }
  }

  private void pickVideo(View view) {
    // RxPermissions emits a single Boolean, true only if all three permissions are granted. A
    // refusal shows a toast but still opens the picker; only an error stops the flow.
    new RxPermissions(getActivity())
        .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onNext(@NonNull Boolean b) {
            if (!b) {
              ToastUtils.show("您未同意权限：无法读取本地文件，导致无法投屏");
            }
            // MimeType.ofVideo() selects the media set for video; pickImage passes MimeType.ofImage() instead.
            startPicker(MimeType.ofVideo());
          }

          @Override
          public void onError(@NonNull Throwable e) {
            ToastUtils.show("您未同意权限：无法读取本地文件，导致无法投屏");

          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void pickImage(View view) {
    // Same permission flow as pickVideo, but the picker is limited to images.
    new RxPermissions(getActivity())
        .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onNext(@NonNull Boolean b) {
            if (!b) {
              ToastUtils.show("您未同意权限：无法读取本地文件，导致无法投屏");
            }
            startPicker(MimeType.ofImage());
          }

          @Override
          public void onError(@NonNull Throwable e) {
            ToastUtils.show("您未同意权限：无法读取本地文件，导致无法投屏");

          }

          @Override
          public void onComplete() {

          }
        });
  }
}
