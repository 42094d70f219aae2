/*
 * Reads app and device facts from PackageManager and Build. Only isDebuggable uses the static
 * context set by init; the other methods take a context argument. getPackageInfo backs the version
 * and install time lookups.
 */
package dlan.tools.project.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 应用与设备信息
 */
public class AppInfo {
    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context avoids holding on to an activity. init must run before
        // isDebuggable, which reads this field.
        context = ctx.getApplicationContext();
    }

    public static boolean isDebuggable() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context ctx) {
        return ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
    }

    private static PackageInfo getPackageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is expected to be installed, so a lookup failure is rethrown
            // as an unchecked state error.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context ctx) {
        return getPackageInfo(ctx).versionName;
    }

    public static int getVersionCode(Context ctx) {
        return getPackageInfo(ctx).versionCode;
    }

    public static long getFirstInstallTime(Activity activity) {
        return getPackageInfo(activity).firstInstallTime;
    }

    public static String getDeviceInfo() {
        return Build.MODEL;
    }

    /**
     * A failed lookup for the package name is taken to mean the app is not installed.
     */
    public static boolean isAppInstalled(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开本应用的“安装未知应用”授权设置
     */
    public static void openInstallSettings(Activity activity) {
        // The package URI opens the setting page for this app rather than the general list.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
