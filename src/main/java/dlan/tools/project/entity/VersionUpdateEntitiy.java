/*
 * Describes an app version update in two Serializable layers. The outer object carries the release
 * text, the version code and name, and flags for force, silent, auto-install, ignorable and
 * has-update. The nested MDownloadEntity says where and how to fetch the package. The outer object
 * holds one MDownloadEntity reference, which stays null until setmDownloadEntity is called. The
 * nested class must stay Serializable too, or serializing the outer object throws
 * NotSerializableException.
 */
package dlan.tools.project.entity;

import java.io.Serializable;

/**
 * 版本升级Bean实体
 */
public class VersionUpdateEntitiy implements Serializable {
    /**
     * Typed as String rather than the CharSequence used in UpdateEntity, so every field type in
     * this class is serializable.
     */
    private String mUpdateContent;
    private boolean mIsForce;
    private int mVersionCode;
    private String mVersionName;
    /**
     * The five boolean flags are independent and default to false; nothing stops, for example,
     * mIsForce and mIsIgnorable from both being true.
     */
    private boolean mIsSilent;
    private boolean mIsAutoInstall;
    private boolean mIsIgnorable;
    private boolean mHasUpdate;
    private MDownloadEntity mDownloadEntity;

    /**
     * Returns null when no download details have been set.
     */
    public MDownloadEntity getmDownloadEntity() {
        return mDownloadEntity;
    }

    public int getmVersionCode() {
        return mVersionCode;
    }

    public String getmUpdateContent() {
        return mUpdateContent;
    }

    public String getmVersionName() {
        return mVersionName;
    }

    public boolean ismHasUpdate() {
        return mHasUpdate;
    }

    public boolean ismIsAutoInstall() {
        return mIsAutoInstall;
    }

    public boolean ismIsForce() {
        return mIsForce;
    }

    public boolean ismIsIgnorable() {
        return mIsIgnorable;
    }

    public boolean ismIsSilent() {
        return mIsSilent;
    }

    public void setmDownloadEntity(MDownloadEntity mDownloadEntity) {
        this.mDownloadEntity = mDownloadEntity;
    }

    public void setmHasUpdate(boolean mHasUpdate) {
        this.mHasUpdate = mHasUpdate;
    }

    public void setmIsAutoInstall(boolean mIsAutoInstall) {
        this.mIsAutoInstall = mIsAutoInstall;
    }

    public void setmIsForce(boolean mIsForce) {
        this.mIsForce = mIsForce;
    }

    public void setmIsIgnorable(boolean mIsIgnorable) {
        this.mIsIgnorable = mIsIgnorable;
    }

    public void setmIsSilent(boolean mIsSilent) {
        this.mIsSilent = mIsSilent;
    }

    public void setmUpdateContent(String mUpdateContent) {
        this.mUpdateContent = mUpdateContent;
    }

    public void setmVersionCode(int mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    public void setmVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }


    /**
     * Static nested class, so its instances hold no reference to an outer VersionUpdateEntitiy and
     * can be built or serialized on their own.
     */
    public static class MDownloadEntity implements Serializable {
        /**
         * Size and checksum are plain strings; this class neither parses the size nor compares the
         * MD5 with any file.
         */
        private String mSize, mMd5;
        private String mDownloadUrl;
        private String mDownloadBrowser;
        /**
         * Defaults to false, so the notification flag is off unless it is set explicitly.
         */
        private boolean mIsShowNotification;

        public String getmDownloadBrowser() {
            return mDownloadBrowser;
        }

        public String getmDownloadUrl() {
            return mDownloadUrl;
        }

        public String getmMd5() {
            return mMd5;
        }

        public String getmSize() {
            return mSize;
        }

        public boolean ismIsShowNotification() {
            return mIsShowNotification;
        }

        public void setmDownloadBrowser(String mDownloadBrowser) {
            this.mDownloadBrowser = mDownloadBrowser;
        }

        public void setmDownloadUrl(String mDownloadUrl) {
            this.mDownloadUrl = mDownloadUrl;
        }

        public void setmIsShowNotification(boolean mIsShowNotification) {
            this.mIsShowNotification = mIsShowNotification;
        }

        public void setmMd5(String mMd5) {
            this.mMd5 = mMd5;
        }

        public void setmSize(String mSize) {
            this.mSize = mSize;
        }
    }

}
