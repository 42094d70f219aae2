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

import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.d_2;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.h_2;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.b_2;
import com.lxj.xpopup.core.CenterPopupView;

import dlan.tools.project.base.mvp.ActivityStack;

import dlan.tools.project.R;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.UpdateEntity;
import dlan.tools.project.widget.NumberProgressBar;

import listener.CancelListener;
import listener.ConfirmListener;

/**
 * 自动更新弹窗
 */

public class UpdateDialog extends CenterPopupView implements View.OnClickListener {

    private static final String TAG = "UpdateDialog";

    private Activity activity;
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
        return (int) (com.lxj.xpopup.util.c_2.q(getContext()) * .85f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            startDownload();
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_browser) {
            ChannelUtils.openUrl(getContext(), updateEntity.getmDownloadBrowser());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (activity == null) return;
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
        updateInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText("是否升级到" + updateEntity.getmVersionName() + "版本？");

        //是否强升
        if (updateEntity.ismIsForce()) {
            closeLayout.setVisibility(View.GONE);
        } else {
            closeLayout.setVisibility(View.VISIBLE);
        }

        //是否显示浏览器下载
        if (StringUtils.isBlank(updateEntity.getmDownloadBrowser())) {
            browserView.setVisibility(View.GONE);
        } else {
            browserView.setVisibility(View.VISIBLE);
        }

        //修改进度条的一些属性
        progressBar.setProgressTextColor(getResources().getColor(R.color.color_update));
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
        updateButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        browserView.setOnClickListener(this);
    }

    //开始下载
    private void startDownload() {
        final String downloadUrl = updateEntity.getmDownloadUrl();
        final String filePath = FileDownloadUtils.x() + "/" + ChannelUtils.getFileName(downloadUrl);
        FileDownloader.g()
                .d(downloadUrl)
                .t(filePath)
                .g0(1)
                .P(new a_2.a_3() {

                    @Override
                    public void a(a_2 task) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                updateButton.setText("安装");
                                updateButton.setVisibility(View.VISIBLE);

                                //判断文件是否存在
                                if (!c0_2.d0(filePath)) {
                                    return;
                                }

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (!activity.getPackageManager().canRequestPackageInstalls()) {
                                        final Activity activity = ActivityStack.getInstance().getTopActivity();
                                        new b_2.b_3(UpdateDialog.this.activity)
                                                .X(true)
                                                .p("提示",
                                                        "您的手机禁止了APP安装应用，" +
                                                                "如果您未能安装成功，请先开启安装授权\n\n" +
                                                                "点击去设置后：\n①：在列表中找到" + UpdateDialog.this.activity.getString(R.string.app_name) +
                                                                "\n②：打开\"允许安装应用\"开关\n③：返回APP继续安装\n\n" +
                                                                "手机型号众多提示文字稍有区别",
                                                        "取消",
                                                        "去设置",
                                                        new ConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                AppInfo.openInstallSettings(activity);
                                                            }
                                                        },
                                                        new CancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                            }
                                                        }, false)
                                                .show();
                                    }
                                }

                                d_2.I(task.k());
                            }
                        });
                    }
                })//设置下载监听
                .q0(createDownloadListener())
                .start();
    }

    //创建下载监听
    private h_2 createDownloadListener() {
        return new h_2() {

            @Override
            public void a(a_2 task) {
                LogUtils.debug(TAG, "blockComplete：");
            }

            @Override
            public void b(a_2 task) {
                LogUtils.debug(TAG, "completed：");
            }

            @Override
            public void d(a_2 task, Throwable e) {
                LogUtils.debug(TAG, "error：" + e.getMessage());
                progressBar.setVisibility(View.GONE);
                updateButton.setText("下载失败 请重试");
                updateButton.setVisibility(View.VISIBLE);
                new b_2.b_3(activity).X(true)
                        .p("提示",
                                "在线更新出错，请前往浏览器下载最新版APP！",
                                "取消",
                                "确定",
                                new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ChannelUtils.openUrl(activity, updateEntity.getmDownloadBrowser());
                                    }
                                },
                                new CancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false)
                        .show();
            }

            @Override
            public void k(a_2 task) {
                LogUtils.debug(TAG, "warn：");
            }

            @Override
            public void m(a_2 task, long soFarBytes, long totalBytes) {
                LogUtils.debug(TAG, "paused：");
                progressBar.setVisibility(View.GONE);
                updateButton.setText("继续");
                updateButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void n(a_2 task, long soFarBytes, long totalBytes) {
                LogUtils.debug(TAG, "pending：");
                if (isShow()) {
                    progressBar.setVisibility(View.VISIBLE);
                    updateButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void o(a_2 task, long soFarBytes, long totalBytes) {
                String progressStr = ChannelUtils.divide(String.valueOf(soFarBytes), String.valueOf(totalBytes));
                float floatProgress = Float.parseFloat(progressStr);
                int progress = (int) (floatProgress * 100);
                LogUtils.debug(TAG, "progress：" + progress);
                if (isShow()) {
                    progressBar.setProgress(progress);
                }
            }

        };
    }

}
