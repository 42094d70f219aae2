/*
 * Holds one detected video: its URL, size text, file name, format and source page, all fixed at
 * construction, plus two list positions that are set afterwards. It is Parcelable so it can be
 * passed between components. writeToParcel and the Parcel constructor must keep the same field
 * order: five strings, then two ints.
 */
package com.cylavex.xwebview.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 嗅探到的视频：地址、大小、文件名、格式、所在网页，以及它来自的网页列表与接口列表位置
 */
public class SnifferVideoInfoBeen implements Parcelable {
    private final String videoUrl;
    private final String videoSize;
    private final String fileName;
    private final String videoFormat;
    private final String sourcePageUrl;
    /**
     * Not final because the setters fill them in after construction; they stay 0 when never set.
     */
    private int webViewListPostion;
    private int vipApiListPostion;

    public SnifferVideoInfoBeen(String videoUrl, String videoSize, String fileName, String videoFormat, String sourcePageUrl) {
        this.videoUrl = videoUrl;
        this.videoSize = videoSize;
        this.fileName = fileName;
        this.videoFormat = videoFormat;
        this.sourcePageUrl = sourcePageUrl;
    }

    private SnifferVideoInfoBeen(Parcel in) {
        // Reads must follow writeToParcel's order: URL, size, file name, format, source page.
        // Swapping two reads silently swaps the values, since all five are strings.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        // The two ints come after the five strings in the parcel.
        webViewListPostion = in.readInt();
        vipApiListPostion = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR; it rebuilds instances through the private
     * Parcel constructor.
     */
    public static final Creator<SnifferVideoInfoBeen> CREATOR = new Creator<SnifferVideoInfoBeen>() {
        @Override
        public SnifferVideoInfoBeen createFromParcel(Parcel in) {
            return new SnifferVideoInfoBeen(in);
        }

        @Override
        public SnifferVideoInfoBeen[] newArray(int size) {
            return new SnifferVideoInfoBeen[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getSourcePageUrl() {
        return sourcePageUrl;
    }

    public void setWebViewListPostion(int webViewListPostion) {
        this.webViewListPostion = webViewListPostion;
    }

    public void setVipApiListPostion(int vipApiListPostion) {
        this.vipApiListPostion = vipApiListPostion;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoSize);
        dest.writeString(fileName);
        dest.writeString(videoFormat);
        dest.writeString(sourcePageUrl);
        // Written last, matching the reads in the Parcel constructor.
        dest.writeInt(webViewListPostion);
        dest.writeInt(vipApiListPostion);
    }
}
