/*
 * requestPermissions stores the models and then either reports granted at once or asks the system
 * for the missing permissions. The activity must forward its onRequestPermissionsResult here, and
 * this class maps the outcome to the callback. setCallback must come before requesting, and
 * destroy drops all references.
 */
package dlan.tools.project.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.entity.PermissionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调成功；否则向系统申请，被拒绝时提示第一项的申请理由
 */
public class PermissionHelper {
    private Activity activity;
    private PermissionCallback callback;
    private PermissionModel[] models;

    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void requestPermissions(int requestCode, PermissionModel[] models) {
        this.models = models;
        // Only permissions that are not yet granted go to the system request, so granted ones are
        // not asked for again.
        List<String> missing = new ArrayList<>();
        for (PermissionModel model : models) {
            if (ContextCompat.checkSelfPermission(activity, model.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(model.getPermission());
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results that arrive after destroy or before any request.
        if (callback == null || models == null) {
            return;
        }
        // Stops at the first denial: it toasts that model's name and reason, fires onDenied once,
        // and does not check later results.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                for (PermissionModel model : models) {
                    // The denied permission is matched to its model by permission string to find
                    // the text to show. A denial with no matching model shows no toast but still
                    // reports onDenied.
                    if (model.getPermission().equals(permissions[i])) {
                        ToastUtils.show(model.getName() + "：" + model.getReason());
                        break;
                    }
                }
                callback.onDenied(requestCode);
                return;
            }
        }
        callback.onGranted(requestCode);
    }

    /**
     * 这里不打开系统设置页，没有要处理的返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        activity = null;
        callback = null;
        models = null;
    }
}
