/*
 * Checks whether a newer app version exists and offers it to the user. It first asks the Bugly
 * Beta module to check for an upgrade and fetch a patch, then requests version info from the API
 * service. It parses the JSON reply and, when an update is flagged, shows an UpdateDialog over the
 * top activity. The showToast flag marks a user-started check: only then are the loading dialog,
 * the up-to-date toast and the error toast shown.
 */
package dlan.tools.project.ui.updata;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.tencent.bugly.beta.Beta;

import dlan.tools.project.base.mvp.ActivityStack;

import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.entity.UpdateEntity;
import dlan.tools.project.entity.VersionUpdateEntitiy;
import dlan.tools.project.ui.dialog.PopupDialogs;

public class UpdateChecker {

    public static void checkUpdate(Context context, final boolean showToast) {
        // Any exception from the Beta calls is printed and swallowed, so the API request below
        // still runs.
        try {
            Beta.checkUpgrade(false, false);
            Beta.downloadPatch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showToast) PopupDialogs.showLoadingDialog(context);
        SingletonApiService.getInstance().getVersion()
                .subscribe(
                        new CommonSubscriber<String>(null) {
                            @Override
                            public void onNext(String responseStr) {
                                super.onNext(responseStr);
                                // The loading dialog is dismissed before parsing, so it is gone
                                // whether or not an update dialog follows.
                                PopupDialogs.dismissCurrent();
                                handleVersionInfo(responseStr, showToast);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PopupDialogs.dismissCurrent();
                                // Errors are reported only on a user-started check; a background
                                // check fails silently.
                                if (showToast)
                                    ToastUtils.showToast(CommonSubscriber.toApiException(e).getMessage());
                            }
                        }
                );

    }


    /**
     * 检查更新
     */
    private static void showUpdateDialog(String responseStr, boolean showToast) {

        VersionUpdateEntitiy versionEntity = JsonUtils.fromJson(responseStr, VersionUpdateEntitiy.class);

        // A reply that does not parse ends the check with no message, even when showToast is true.
        if (versionEntity == null) return;

        if (!versionEntity.ismHasUpdate()) {
            if (showToast) ToastUtils.showToast("当前已经是最新版");
            return;
        }

        // Copies the parsed fields into UpdateEntity; the nested download entity must be present
        // here, since both URLs are read from it without a check.
        UpdateEntity updateEntity = new UpdateEntity();

        updateEntity.setmHasUpdate(versionEntity.ismHasUpdate());
        updateEntity.setmIsForce(versionEntity.ismIsForce());
        updateEntity.setmVersionCode(versionEntity.getmVersionCode());
        updateEntity.setmVersionName(versionEntity.getmVersionName());
        updateEntity.setmUpdateContent(versionEntity.getmUpdateContent());
        updateEntity.setmDownloadBrowser(versionEntity.getmDownloadEntity().getmDownloadBrowser());
        updateEntity.setmDownloadUrl(versionEntity.getmDownloadEntity().getmDownloadUrl());


        // The popup attaches to the activity currently on top of ActivityStack rather than the
        // passed context, because the reply arrives asynchronously.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Outside taps never dismiss the popup, and the back key dismisses it only when the update
        // is not forced.
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(!updateEntity.ismIsForce())
                .asCustom(new UpdateDialog(activity, updateEntity))
                .show();

    }

    /**
     * Entry point for version JSON that is already in hand; it delegates straight to
     * showUpdateDialog.
     */
    public static void handleVersionInfo(String responseStr, boolean showToast) {
        showUpdateDialog(responseStr, showToast);
    }

}
