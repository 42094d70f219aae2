/*
 * Wires each row of the settings layout to an action in onCreate. Both text rows open
 * PrivacyTextActivity and differ only in title and config key.
 */
package dlan.tools.project.ui;

import android.os.Bundle;
import android.view.View;

import app.config.ConfigKeys;
import app.prefs.UserSpHelper;
import dlan.tools.project.App;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.databinding.ActivitySetBinding;
import dlan.tools.project.ui.updata.UpdateChecker;

/**
 * 设置：检查更新、隐私政策、用户协议、退出登录
 */
public class SetActivity extends AppBarActivity<ActivitySetBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // The version text is read once, when the screen is created.
        binding.versionText.setText("当前版本 " + AppInfo.getVersionName(this));
        ViewUtils.setOnClick(binding.checkUpdate, v -> UpdateChecker.checkUpdate(this, true));
        ViewUtils.setOnClick(binding.privacyPolicy, v -> PrivacyTextActivity.invoke(this, "隐私政策", ConfigKeys.PRIVACY_POLICY_TEXT));
        ViewUtils.setOnClick(binding.userAgreement, v -> PrivacyTextActivity.invoke(this, "用户协议", ConfigKeys.USER_AGREEMENT_TEXT));
        // Visibility is set only in onCreate, from the login state at that moment.
        binding.logout.setVisibility(App.isLogin() ? View.VISIBLE : View.GONE);
        ViewUtils.setOnClick(binding.logout, v -> {
            UserSpHelper.logout();
            ToastUtils.show("已退出登录");
            // Closing after logout keeps the logout row, which is shown only to logged-in users,
            // from being tapped again.
            finish();
        });
    }
}
