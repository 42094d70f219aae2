/*
 * A collection of unrelated static helpers. They cover the channel name from manifest metadata,
 * showing fragments by class tag, share and browser intents, decimal division and small
 * conversions. The methods share no state; shareApp reads its text from the stored app parameters.
 */
package dlan.tools.project.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.prefs.ConstantsSpHelper;

import com.cylavex.xwebview.util.webutil.XWebUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 渠道、分享与其它零散工具
 */
public class ChannelUtils {

    /**
     * 渠道名取自清单的 UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        try {
            String channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
            // A missing key and any failure, including absent metadata, both give an empty string.
            return channel == null ? "" : channel;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 在容器中显示指定的 Fragment，已添加过则直接显示
     */
    public static Fragment showFragment(FragmentManager manager, int containerId, Class<? extends Fragment> cls) {
        // The class name serves as the tag, so a fragment of that class that was added earlier is
        // found and shown again instead of being recreated.
        Fragment fragment = manager.findFragmentByTag(cls.getName());
        if (fragment == null) {
            try {
                // Reflection needs a no-argument constructor. Any failure here is rethrown as an
                // unchecked exception.
                fragment = cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            manager.beginTransaction().add(containerId, fragment, cls.getName()).commit();
        } else {
            // Only the requested fragment is shown. Other fragments in the container are left as
            // they are.
            manager.beginTransaction().show(fragment).commit();
        }
        return fragment;
    }

    /**
     * 单个 Uri 转为列表，null 为空列表
     */
    public static List<Uri> convertUri(Uri uri) {
        List<Uri> uris = new ArrayList<>();
        if (uri != null) {
            uris.add(uri);
        }
        return uris;
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text and the download URL are joined directly, with no separator between them.
        intent.putExtra(Intent.EXTRA_TEXT, ConstantsSpHelper.getAppParame().getShare_text()
                + ConstantsSpHelper.getAppParame().getDownload_url());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * a / b，保留两位小数；b 为 0 时为 "0"
     */
    public static String divide(String a, String b) {
        BigDecimal divisor = new BigDecimal(b);
        // signum treats any zero form, such as "0.00", as zero, not just "0".
        if (divisor.signum() == 0) {
            return "0";
        }
        // RoundingMode.DOWN truncates toward zero, so "2"/"3" gives "0.66" and "-10"/"3" gives
        // "-3.33". Text that is not a number makes BigDecimal throw NumberFormatException.
        return new BigDecimal(a).divide(divisor, 2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 网址路径的最后一段
     */
    public static String getFileName(String url) {
        return XWebUtils.getFileName(url);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
