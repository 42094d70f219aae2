/*
 * Holds on/off switches for single ad placements plus two integer settings tied by name to
 * rewarded video. Each field has a default that applies until its setter runs. Getters and setters
 * pass values straight through with no validation, so any int, including zero or a negative
 * number, is stored as given.
 */
package dlan.tools.project.entity.myconfig;

public class AppAdSwitchBeen {
    /**
     * tt_splash, tt_splash_insert_new_full, tt_insert, tt_insert_new and tt_feed_list default to
     * true; the other four booleans default to false.
     */
    private boolean tt_splash = true;
    private boolean tt_splash_feed_list = false;
    private boolean tt_splash_insert_new_half = false;
    private boolean tt_splash_insert_new_full = true;
    private boolean tt_insert = true;
    private boolean tt_insert_new = true;
    private boolean tt_feed_list = true;
    private boolean tt_reward_video = false;
    /**
     * Defaults to 216000; this class states no unit, and getTt_reward_video_first_ignore returns
     * the value as stored.
     */
    private int tt_reward_video_first_ignore = 216000;
    /**
     * Defaults to 3600 and has no range check, so setTt_reward_video_jg accepts 0 or a negative
     * number without complaint.
     */
    private int tt_reward_video_jg = 3600;
    private boolean tt_insert_full = false;

    public int getTt_reward_video_first_ignore() {
        return tt_reward_video_first_ignore;
    }

    public int getTt_reward_video_jg() {
        return tt_reward_video_jg;
    }

    public boolean isTt_feed_list() {
        return tt_feed_list;
    }

    public boolean isTt_insert() {
        return tt_insert;
    }

    public boolean isTt_insert_full() {
        return tt_insert_full;
    }

    public boolean isTt_insert_new() {
        return tt_insert_new;
    }

    public boolean isTt_reward_video() {
        return tt_reward_video;
    }

    public boolean isTt_splash() {
        return tt_splash;
    }

    public boolean isTt_splash_feed_list() {
        return tt_splash_feed_list;
    }

    public boolean isTt_splash_insert_new_full() {
        return tt_splash_insert_new_full;
    }

    public boolean isTt_splash_insert_new_half() {
        return tt_splash_insert_new_half;
    }

    /**
     * Each setter replaces its field outright and sends no change notice, so a caller that already
     * read a switch keeps the value it read.
     */
    public void setTt_feed_list(boolean tt_feed_list) {
        this.tt_feed_list = tt_feed_list;
    }

    public void setTt_insert(boolean tt_insert) {
        this.tt_insert = tt_insert;
    }

    public void setTt_insert_full(boolean tt_insert_full) {
        this.tt_insert_full = tt_insert_full;
    }

    public void setTt_insert_new(boolean tt_insert_new) {
        this.tt_insert_new = tt_insert_new;
    }

    public void setTt_reward_video(boolean tt_reward_video) {
        this.tt_reward_video = tt_reward_video;
    }


    public void setTt_reward_video_first_ignore(int tt_reward_video_first_ignore) {
        this.tt_reward_video_first_ignore = tt_reward_video_first_ignore;
    }

    public void setTt_reward_video_jg(int tt_reward_video_jg) {
        this.tt_reward_video_jg = tt_reward_video_jg;
    }

    public void setTt_splash(boolean tt_splash) {
        this.tt_splash = tt_splash;
    }

    public void setTt_splash_feed_list(boolean tt_splash_feed_list) {
        this.tt_splash_feed_list = tt_splash_feed_list;
    }

    public void setTt_splash_insert_new_full(boolean tt_splash_insert_new_full) {
        this.tt_splash_insert_new_full = tt_splash_insert_new_full;
    }

    public void setTt_splash_insert_new_half(boolean tt_splash_insert_new_half) {
        this.tt_splash_insert_new_half = tt_splash_insert_new_half;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all eleven fields in declaration order.
        return "AppChannelConfigBeen{" +
                "tt_splash=" + tt_splash +
                ", tt_splash_feed_list=" + tt_splash_feed_list +
                ", tt_splash_insert_new_half=" + tt_splash_insert_new_half +
                ", tt_splash_insert_new_full=" + tt_splash_insert_new_full +
                ", tt_insert=" + tt_insert +
                ", tt_insert_new=" + tt_insert_new +
                ", tt_feed_video=" + tt_feed_list +
                ", tt_reward_video=" + tt_reward_video +
                ", tt_reward_video_first_ignore=" + tt_reward_video_first_ignore +
                ", tt_reward_video_jg=" + tt_reward_video_jg +
                ", tt_insert_full=" + tt_insert_full +
                '}';
    }
}
