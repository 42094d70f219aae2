/*
 * Holds an app key and seven ad slot identifiers, and hands each one out through a getter that
 * turns a missing or blank value into an empty string, so these getters never return null. No
 * setters or constructor are declared, so none of the class's own methods change the fields.
 */
package dlan.tools.project.entity.myconfig;

import dlan.tools.project.common.utils.StringUtils;

public class AppAdKeyGroMoreConfig {
    private String app_key; //gromore的app_key
    private String splash_id; //gromore开屏id
    private String splash_bottom_id; //gromore底部开屏id
    private String video_id; //gromore视频id
    private String feed_id; //gromore信息流id
    private String insert_id; //gromore插屏id
    private String new_insert_id_half; //gromore半屏插屏广告id
    private String new_insert_id_full; //gromore插屏全屏广告id

    /**
     * Every getter follows the same rule: if StringUtils.isBlank reports the field blank (for
     * example null), it returns ""; otherwise it returns the stored value unchanged.
     */
    public String getApp_key() {
        if(StringUtils.isBlank(app_key))
            return "";
        return app_key;
    }

    public String getFeed_id() {
        if(StringUtils.isBlank(feed_id))
            return "";
        return feed_id;
    }

    public String getInsert_id() {
        if(StringUtils.isBlank(insert_id))
            return "";
        return insert_id;
    }

    public String getNew_insert_id_full() {
        if(StringUtils.isBlank(new_insert_id_full))
            return "";
        return new_insert_id_full;
    }

    public String getNew_insert_id_half() {
        if(StringUtils.isBlank(new_insert_id_half))
            return "";
        return new_insert_id_half;
    }

    public String getSplash_bottom_id() {
        if(StringUtils.isBlank(splash_bottom_id))
            return "";
        return splash_bottom_id;
    }

    public String getSplash_id() {
        if(StringUtils.isBlank(splash_id))
            return "";
        return splash_id;
    }

    public String getVideo_id() {
        if(StringUtils.isBlank(video_id))
            return "";
        return video_id;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so an unset field prints here as null
        // while its getter would give "".
        return "AppAdKeyGroMoreConfig{" +
                "app_key='" + app_key + '\'' +
                ", splash_id='" + splash_id + '\'' +
                ", splash_bottom_id='" + splash_bottom_id + '\'' +
                ", video_id='" + video_id + '\'' +
                ", feed_id='" + feed_id + '\'' +
                ", insert_id='" + insert_id + '\'' +
                ", new_insert_id_half='" + new_insert_id_half + '\'' +
                ", new_insert_id_full='" + new_insert_id_full + '\'' +
                '}';
    }
}
