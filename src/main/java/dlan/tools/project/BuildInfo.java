package dlan.tools.project;

public final class BuildInfo {
    /**
     * Can be used for switch log info, debugging config, etc.
     */
    public static final boolean DEBUG = false;

    public static final String APP_ID = "ebpc.xutzuoe.ozyxka";

    /**
     * debug / release / ...
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Product flavor
     */
    public static final String FLAVOR = "zhineng_tv";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
