/*
 * Holds app-wide constants: numeric codes for load states, display modes and player actions,
 * intent extra keys, a user-agent string, two keyword lists split from pipe-delimited text, and
 * permission tables pairing a label, an Android permission and a rationale text. The user agent is
 * built once, at class initialization, from app, device, network and channel data. Some fields are
 * public and not final (lastRequestTime, the keyword arrays and the permission arrays), so any
 * caller can reassign them and every reader sees the change.
 */
package app.config;

import android.Manifest;
import android.os.Build;

import dlan.tools.project.App;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.NetworkUtils;
import dlan.tools.project.entity.PermissionModel;

/**
 * 应用常量定义
 */
public class AppConstants {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;

    /**
     * Display-mode codes; the values run 0, 1, 2 and then 4, so code that compares modes should
     * use these constants rather than assume a contiguous range.
     */
    public static final int MODE_LIST = 0;
    public static final int MODE_GRID = 1;
    public static final int MODE_CAROUSEL = 2;
    public static final int MODE_FULLSCREEN = 4;

    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * 2000 ms is two seconds; lastRequestTime below is a plain mutable static that starts at 0 and
     * is shared by every caller.
     */
    public static final long REFRESH_INTERVAL_MS = 2000;
    public static long lastRequestTime = 0;

    // 最大进度
    public static final int MAX_PROGRESS = 100;

    public static final boolean ENABLE_FEATURE = true;

    // 通知栏按钮点击事件标志
    public static final String NOTIFY_BUTTON_ID_KEY = "notify_btn_id";


    // Extras参数KEY值
    public interface ExtraKeys {
        String URL = "url";
        String TITLE = "title";
        String TYPE = "type";
        String VIDEO_COVER = "videoCover";
        String VIDEO_TIME = "videoTime";
        String OUTPUT_PATH = "outputPath";
    }

    /**
     * ACTION_NONE is 0 and the other actions run from 0x2 to 0x5, so no action uses the value 1.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_PLAY = 0x2;
    public static final int ACTION_PAUSE = 0x3;
    public static final int ACTION_STOP = 0x4;
    public static final int ACTION_NEXT = 0x5;

    public static final String PROJECTION_SCREEN_KEY = "PROJECTION_SCREEN";

    /**
     * Evaluated once, when this class is first initialized, so that moment triggers the AppInfo,
     * NetworkUtils and ChannelUtils calls; the network type recorded is the one current then and
     * does not follow later network changes.
     */
    public static final String USER_AGENT = "api-client/1 " + AppInfo.getAppName(App.getContext())
            + "/" + AppInfo.getVersionName(App.getContext()) + "(" + AppInfo.getVersionCode(App.getContext()) + ")"
            + " Android/" + Build.VERSION.SDK_INT
            + " vendor/" + Build.BRAND
            + " model/" + Build.MODEL
            + " network/" + NetworkUtils.getNetworkType()
            + " platform/mobile channel/" + ChannelUtils.getChannel(App.getContext());

    /**
     * split takes a regex, so the pipe is escaped; an unescaped | would be an empty alternation
     * that splits between every character.
     */
    public static String[] blockedKeywords =
            "伦|理|倫|福利|色情|情色|VIP|vip|热舞|熱舞|写真|寫真|街拍|三级|资讯|資訊|尤物|诱惑|誘惑|play|名媛|美图|美圖|美腿|美眉|美女|性感|DJ|dj|系列|会展|番"
                    .split("\\|");
    public static String[] blockedTerms =
            "苍井|波多|户外|诱惑|小姨|的朋友|欲奴|奴仆|伏从|嫂子|处女|出轨|母性|代孕|丝袜|私拍|写真|蒲团|继母|诱惑|人妻|岳母|少妇|热情|情色|妓女|妓房|欲望|脱衣|妈妈|三级"
                    .split("\\|");
    /**
     * Starts null, and nothing in this class fills it.
     */
    public static String[] cachedKeywords = null;

    // 必要权限语义化声明
    public static PermissionModel[] REQUIRED_PERMISSIONS = {
            new PermissionModel("电话", Manifest.permission.READ_PHONE_STATE, "应用需要读取设备版本号、屏幕分辨率等信息，以方便获得更优的界面适配，请同意"),
            new PermissionModel("存储空间", Manifest.permission.WRITE_EXTERNAL_STORAGE, "应用需要访问存储空间，以方便临时保存一些数据，请同意"),
            new PermissionModel("存储空间", Manifest.permission.READ_EXTERNAL_STORAGE, "应用需要访问存储空间，以方便临时保存一些数据，请同意"),
            new PermissionModel("地理位置", Manifest.permission.ACCESS_COARSE_LOCATION, "我们需要地理位置的权限来标识您的身份，请同意"),
            new PermissionModel("地理位置", Manifest.permission.ACCESS_FINE_LOCATION, "我们需要地理位置的权限来标识您的身份，请同意"),
    };

    /**
     * Same first three entries as REQUIRED_PERMISSIONS, without the two location permissions;
     * storage appears twice, once for write and once for read, with the same label and text.
     */
    public static PermissionModel[] BASIC_PERMISSIONS = {
            new PermissionModel("电话", Manifest.permission.READ_PHONE_STATE, "应用需要读取设备版本号、屏幕分辨率等信息，以方便获得更优的界面适配，请同意"),
            new PermissionModel("存储空间", Manifest.permission.WRITE_EXTERNAL_STORAGE, "应用需要访问存储空间，以方便临时保存一些数据，请同意"),
            new PermissionModel("存储空间", Manifest.permission.READ_EXTERNAL_STORAGE, "应用需要访问存储空间，以方便临时保存一些数据，请同意"),
    };
}
