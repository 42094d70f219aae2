/*
 * Centered popup that presents an available update and drives its download and install. onCreate
 * binds the layout views and fills them from the UpdateEntity. The update button starts a
 * FileDownloader task, and its listener switches between the progress bar and the button as the
 * task pends, progresses, pauses or fails. When the task finishes, a finish listener on the UI
 * thread turns the button into an install button and checks that the file exists. On Android O and
 * later it may warn about the install permission, then hands the APK to the system installer.
 */
package dlan.tools.project.ui.updata;

import android.app.Activity;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

import dlan.tools.project.base.mvp.ActivityStack;

import dlan.tools.project.R;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.UpdateEntity;
import dlan.tools.project.widget.NumberProgressBar;

/**
 * 自动更新弹窗
 */

public class UpdateDialog extends CenterPopupView implements View.OnClickListener {

    private static final String TAG = "UpdateDialog";

    /**
     * This field is used for runOnUiThread, the confirm popups and the install-permission check;
     * onCreate skips all view setup when it is null.
     */
    private Activity activity;
    /**
     * Set once in the constructor; it supplies the texts, the force flag and both the direct and
     * browser download URLs.
     */
    private UpdateEntity updateEntity;
    private TextView titleView;
    private TextView updateInfoView;
    private TextView browserView;
    private Button updateButton;
    private NumberProgressBar progressBar;
    private LinearLayout closeLayout;
    private ImageView closeView;

    public UpdateDialog(@NonNull Activity activity, UpdateEntity updateEntity) {
        super(activity);
        this.activity = activity;
        this.updateEntity = updateEntity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.update_dialog_app;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 85% of the app width; for example, a width of 1080 px gives (int)
        // 918.0, which is 918.
        return (int) (XPopupUtils.getAppWidth(getContext()) * .85f);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in bindViews route here, and the dispatch is by view id.
        int id = v.getId();
        if (id == R.id.btn_update) {
            // Each tap creates a fresh download task, so the same button also serves as retry
            // after an error and as continue after a pause.
            startDownload();
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_browser) {
            // Opens the browser download URL; this view is visible only when that URL is not
            // blank.
            ChannelUtils.openUrl(getContext(), updateEntity.getmDownloadBrowser());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (activity == null) return;
        // bindViews must run before refreshViews, which reads the view fields it assigns.
        bindViews();
        refreshViews();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    //刷新View的数据内容
    private void refreshViews() {
        updateInfoView.setText(updateEntity.getmUpdateContent());
        // LinkMovementMethod lets links inside the update text respond to taps.
        updateInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText("是否升级到" + updateEntity.getmVersionName() + "版本？");

        //是否强升
        if (updateEntity.ismIsForce()) {
            // A forced update hides the close row, and with back press also disabled by
            // UpdateChecker, the dialog offers no way out.
            closeLayout.setVisibility(View.GONE);
        } else {
            closeLayout.setVisibility(View.VISIBLE);
        }

        //是否显示浏览器下载
        if (StringUtils.isBlank(updateEntity.getmDownloadBrowser())) {
            // When the browser URL is blank, the browser entry is hidden so it cannot open an
            // empty link.
            browserView.setVisibility(View.GONE);
        } else {
            browserView.setVisibility(View.VISIBLE);
        }

        //修改进度条的一些属性
        progressBar.setProgressTextColor(getResources().getColor(R.color.color_update));
        // The reached part of the bar and its text share color_update, while the unreached part
        // uses a gray.
        progressBar.setReachedBarColor(getResources().getColor(R.color.color_update));
        progressBar.setProgressTextSize(36);
        progressBar.setUnreachedBarColor(getResources().getColor(R.color.color_gray_c));
        progressBar.setReachedBarHeight(10);
        progressBar.setUnreachedBarHeight(8);
    }

    //绑定控件
    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        updateInfoView = findViewById(R.id.tv_update_info);
        updateButton = findViewById(R.id.btn_update);
        browserView = findViewById(R.id.tv_browser);
        progressBar = findViewById(R.id.npb_progress);
        closeLayout = findViewById(R.id.ll_close);
        closeView = findViewById(R.id.iv_close);
        // The dialog itself is the listener for all three views.
        updateButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        browserView.setOnClickListener(this);
    }

    //开始下载
    private void startDownload() {
        final String downloadUrl = updateEntity.getmDownloadUrl();
        // The file name comes from ChannelUtils.getFileName on the URL and sits under
        // FileDownloader's default save root; the finish listener checks this same path.
        final String filePath = FileDownloadUtils.getDefaultSaveRootPath() + "/" + ChannelUtils.getFileName(downloadUrl);
        // The task retries once automatically before reporting an error; the finish listener and
        // the progress listener are attached separately.
        FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(filePath)
                .setAutoRetryTimes(1)
                .addFinishListener(new BaseDownloadTask.FinishListener() {

                    @Override
                    public void over(BaseDownloadTask task) {

                        // The view changes are posted with runOnUiThread because views may only be
                        // touched on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                updateButton.setText("安装");
                                updateButton.setVisibility(View.VISIBLE);

                                //判断文件是否存在
                                if (!FileUtils.isFileExists(filePath)) {
                                    return;
                                }

                                // From Android O, installing APKs needs per-app permission; when
                                // it is missing, a confirm popup explains how to grant it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (!activity.getPackageManager().canRequestPackageInstalls()) {
                                        // The top activity is captured now so that the settings
                                        // callback opens from whichever screen is current at this
                                        // moment.
                                        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
                                        new XPopup.Builder(activity)
                                                .isDestroyOnDismiss(true)
                                                .asConfirm("提示",
                                                        "您的手机禁止了APP安装应用，" +
                                                                "如果您未能安装成功，请先开启安装授权\n\n" +
                                                                "点击去设置后：\n①：在列表中找到" + activity.getString(R.string.app_name) +
                                                                "\n②：打开\"允许安装应用\"开关\n③：返回APP继续安装\n\n" +
                                                                "手机型号众多提示文字稍有区别",
                                                        "取消",
                                                        "去设置",
                                                        new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                // This opens the system screen where the user can
                                                                // allow this app to install packages.
                                                                AppInfo.openInstallSettings(topActivity);
                                                            }
                                                        },
                                                        new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                            }
                                                        }, false)
                                                .show();
                                    }
                                }

                                // This is reached even right after the permission popup is shown,
                                // since that popup does not block; the path comes from the task
                                // itself.
                                AppUtils.installApp(task.getTargetFilePath());
                            }
                        });
                    }
                })//设置下载监听
                .setListener(createDownloadListener())
                .start();
    }

    //创建下载监听
    private FileDownloadLargeFileListener createDownloadListener() {
        // The large-file listener variant reports byte counts as long values, so files over 2 GB
        // do not overflow.
        return new FileDownloadLargeFileListener() {

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                LogUtils.debug(TAG, "blockComplete：");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.debug(TAG, "completed：");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.debug(TAG, "error：" + e.getMessage());
                // Restores the button as a retry control, then offers the browser download as a
                // fallback; cancelling the offer does nothing.
                progressBar.setVisibility(View.GONE);
                updateButton.setText("下载失败 请重试");
                updateButton.setVisibility(View.VISIBLE);
                new XPopup.Builder(activity).isDestroyOnDismiss(true)
                        .asConfirm("提示",
                                "在线更新出错，请前往浏览器下载最新版APP！",
                                "取消",
                                "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ChannelUtils.openUrl(activity, updateEntity.getmDownloadBrowser());
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false)
                        .show();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                LogUtils.debug(TAG, "warn：");
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogUtils.debug(TAG, "paused：");
                // Shows the button labelled continue, and tapping it starts a new task on the same
                // URL and path.
                progressBar.setVisibility(View.GONE);
                updateButton.setText("继续");
                updateButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogUtils.debug(TAG, "pending：");
                // The progress bar swaps in for the button only while the dialog is showing.
                if (isShow()) {
                    progressBar.setVisibility(View.VISIBLE);
                    updateButton.setVisibility(View.GONE);
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                // The divide result is treated as a fraction and truncated to 0–100; for example,
                // 512 of 2048 bytes gives 0.25 and then 25.
                String progressStr = ChannelUtils.divide(String.valueOf(soFarBytes), String.valueOf(totalBytes));
                float floatProgress = Float.parseFloat(progressStr);
                int progress = (int) (floatProgress * 100);
                LogUtils.debug(TAG, "progress：" + progress);
                // Progress updates are skipped while the dialog is not showing.
                if (isShow()) {
                    progressBar.setProgress(progress);
                }
            }

        };
    }

}
