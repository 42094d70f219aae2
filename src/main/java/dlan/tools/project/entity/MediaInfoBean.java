/*
 * Holds the playback state of one video as plain mutable fields, with one getter and one setter
 * per field; no method here checks any value or relates the fields to each other.
 */
package dlan.tools.project.entity;

/**
 * 视频Bean
 */

public class MediaInfoBean {
    private boolean isPlay;//是否正在播放
    private String titleName;//标题名称
    private String userAgent;//UA标示
    private int position;//位置
    /**
     * No unit is fixed in this class; duration, position and sendRatePosition start at 0, and
     * nothing stops position from exceeding duration.
     */
    private int duration;
    private int sendRatePosition;//客户端需要回传进度的位置

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public int getSendRatePosition() {
        return sendRatePosition;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Writes the isPlay field; because the getter is isPlay(), bean-style tools see this pair as a
     * boolean property named play.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSendRatePosition(int sendRatePosition) {
        this.sendRatePosition = sendRatePosition;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
