/*
 * First-run consent popup. Two links open the user agreement and privacy policy texts in a
 * separate screen. Agreeing records the read flag, then closes the popup and notifies the
 * listener. Disagreeing closes the popup and ends the launch screen.
 */
package dlan.tools.project.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import app.config.ConfigKeys;
import app.prefs.SettingSpHelper;
import dlan.tools.project.R;
import dlan.tools.project.ui.PrivacyTextActivity;
import dlan.tools.project.ui.main.SplashActivity;

/**
 * 首次启动的用户协议与隐私政策：同意后记下已读并继续，不同意则退出应用
 */
public class AgreementConfirmPopupView extends CenterPopupView {
    private IAgreenmetListener listener;

    public interface IAgreenmetListener {
        void onClickYes();
    }

    public AgreementConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.userAgreementLink).setOnClickListener(v ->
                PrivacyTextActivity.invoke(getContext(), "用户协议", ConfigKeys.USER_AGREEMENT_TEXT));
        findViewById(R.id.privacyPolicyLink).setOnClickListener(v ->
                PrivacyTextActivity.invoke(getContext(), "隐私政策", ConfigKeys.PRIVACY_POLICY_TEXT));
        findViewById(R.id.agreeButton).setOnClickListener(v -> {
            // The flag is marked before dismiss is called and before the callback runs.
            SettingSpHelper.markInitialReadme();
            dismiss();
            if (listener != null) {
                listener.onClickYes();
            }
        });
        findViewById(R.id.disagreeButton).setOnClickListener(v -> {
            dismiss();
            ((SplashActivity) getContext()).onFinish();
        });
    }

    public void setListener(IAgreenmetListener listener) {
        this.listener = listener;
    }
}
