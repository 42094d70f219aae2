/*
 * Parcelable holder for a single flag, filterScheme, which defaults to true and travels through a
 * parcel as one byte.
 */
package com.cylavex.xwebview.util.webutil;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页的跳转设置：filterScheme 为 true 时只放行迅雷等下载链接，为 false 时任意 scheme 交给系统应用
 */
public class XWebSetting implements Parcelable {
    /**
     * A new instance filters; only setFilterScheme(false) turns filtering off.
     */
    private boolean filterScheme = true;

    public XWebSetting() {
    }

    private XWebSetting(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        filterScheme = in.readByte() != 0;
    }

    public static final Creator<XWebSetting> CREATOR = new Creator<XWebSetting>() {
        @Override
        public XWebSetting createFromParcel(Parcel in) {
            return new XWebSetting(in);
        }

        @Override
        public XWebSetting[] newArray(int size) {
            return new XWebSetting[size];
        }
    };

    public boolean isFilterScheme() {
        return filterScheme;
    }

    public void setFilterScheme(boolean filterScheme) {
        this.filterScheme = filterScheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (filterScheme ? 1 : 0));
    }
}
