/*
 * Carries four settings for a custom web page: whether to record history, a user-agent string,
 * whether to show the bottom bar, and whether to finish automatically. It implements Parcelable so
 * Android components can pass it to each other. writeToParcel and the Parcel constructor must
 * handle the four fields in the same order, with each boolean as one byte, because a Parcel stores
 * no field names. CREATOR is the entry point the platform calls to rebuild instances from that
 * stream.
 */
package dlan.tools.project.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义浏览器配置实体
 */

public class MyWebSetting implements Parcelable {
    /**
     * 是否记录历史
     */
    private boolean isAddHistory = true;
    /**
     * UA标识
     */
    private String userAgent = "";
    /**
     * 是否显示底部
     */
    private boolean isShowBottom = true;
    /**
     * 是否自动结束
     */
    private boolean isAutoFinish = false;

    /**
     * Keeps the field initialisers: history on, user agent empty, bottom shown, auto-finish off.
     */
    public MyWebSetting() {

    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isAddHistory() {
        return isAddHistory;
    }

    public boolean isAutoFinish() {
        return isAutoFinish;
    }

    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void setAddHistory(boolean addHistory) {
        isAddHistory = addHistory;
    }

    public void setAutoFinish(boolean autoFinish) {
        isAutoFinish = autoFinish;
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout: history byte, user-agent string, bottom byte, auto-finish
        // byte; a new field must be appended at the same place here and in the Parcel constructor.
        dest.writeByte(this.isAddHistory ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAgent);
        dest.writeByte(this.isShowBottom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoFinish ? (byte) 1 : (byte) 0);
    }

    public MyWebSetting(Parcel in) {
        // Any nonzero byte reads back as true; a user agent set to null is written as null and
        // comes back as null, not as the empty default.
        this.isAddHistory = in.readByte() != 0;
        this.userAgent = in.readString();
        this.isShowBottom = in.readByte() != 0;
        this.isAutoFinish = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MyWebSetting> CREATOR = new Parcelable.Creator<MyWebSetting>() {
        @Override
        public MyWebSetting createFromParcel(Parcel source) {
            return new MyWebSetting(source);
        }

        @Override
        public MyWebSetting[] newArray(int size) {
            return new MyWebSetting[size];
        }
    };
}
