/*
 * Shows one server-provided text as HTML. invoke passes a title and a config key as intent extras;
 * onCreate reads them in initExtra and then calls loadConfig, which must run second because it
 * uses both fields. loadConfig shows a loading dialog, requests the configs for the key, and
 * dismisses the dialog on success or error.
 */
package dlan.tools.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import dlan.tools.project.base.mvp.BasePresenter;

import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.common.utils.ApiConfig;
import dlan.tools.project.databinding.ActivityPrivacyTextBinding;
import dlan.tools.project.entity.base.BaseConfigBeen;

import java.util.List;

public class PrivacyTextActivity extends AppBarActivity<ActivityPrivacyTextBinding, BasePresenter> {

    /**
     * invoke and initExtra share both keys, so renaming one side alone would leave the extra
     * unread.
     */
    private static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    private static final String EXTRA_CONFIG_KEY = "EXTRA_CONFIG";

    private String title;
    private String config;

    private void initExtra() {
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE_KEY);
        config = intent.getStringExtra(EXTRA_CONFIG_KEY);
    }

    public static void invoke(Context context, String title, String key) {
        Intent intent = new Intent(context, PrivacyTextActivity.class);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_CONFIG_KEY, key);
        context.startActivity(intent);
    }

    /**
     * 按配置标识加载文本并显示
     */
    private void loadConfig() {
        setTitle(title);
        showLoadingDialog();
        SingletonApiService.getInstance().getConfigs(config).subscribe(new CommonSubscriber<List<BaseConfigBeen>>(null) {
            @Override
            public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                super.onNext(baseConfigBeens);
                dismissLoadingDialog();
                // Every entry whose flag equals the requested key is rendered, so with several
                // matches the last one wins; with none, the text view keeps its previous content.
                for (BaseConfigBeen baseConfigBeen : baseConfigBeens) {
                    if (baseConfigBeen.getFlag().equals(config)) {
                        // replaceAppName runs before HTML parsing, and LinkMovementMethod is set
                        // so links in the parsed text respond to taps.
                        binding.tvText.setText(Html.fromHtml(ApiConfig.replaceAppName(baseConfigBeen.getValue())));
                        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Also dismissed here so that a failed request does not leave the dialog showing.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtra();
        loadConfig();
    }
}
