/*
 * Describes one available app update as plain mutable fields: the change text, a force flag, the
 * version code and name, a has-update flag, and download URL and browser strings. Nothing ties the
 * fields together. Every value stays at its Java default (false, 0 or null) until it is set, and
 * no method here consults mHasUpdate before the other fields are read.
 */
package dlan.tools.project.entity;

/**
 * 自定义更新Bean类
 */
public class UpdateEntity {
    /**
     * Typed as CharSequence, so styled text can be stored without converting it to a String.
     */
    private CharSequence mUpdateContent;
    private boolean mIsForce;
    private int mVersionCode;
    private String mVersionName;
    private boolean mHasUpdate;

    /**
     * Both download fields are free-form strings; nothing here checks that mDownloadUrl is a
     * well-formed URL.
     */
    private String mDownloadBrowser;
    private String mDownloadUrl;

    public CharSequence getmUpdateContent() {
        return mUpdateContent;
    }

    public boolean ismIsForce() {
        return mIsForce;
    }

    public int getmVersionCode() {
        return mVersionCode;
    }

    public String getmVersionName() {
        return mVersionName;
    }

    public boolean ismHasUpdate() {
        return mHasUpdate;
    }

    public String getmDownloadUrl() {
        return mDownloadUrl;
    }

    public String getmDownloadBrowser() {
        return mDownloadBrowser;
    }

    public void setmDownloadBrowser(String mDownloadBrowser) {
        this.mDownloadBrowser = mDownloadBrowser;
    }

    public void setmDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public void setmHasUpdate(boolean mHasUpdate) {
        this.mHasUpdate = mHasUpdate;
    }

    public void setmIsForce(boolean mIsForce) {
        this.mIsForce = mIsForce;
    }

    public void setmUpdateContent(CharSequence mUpdateContent) {
        this.mUpdateContent = mUpdateContent;
    }

    public void setmVersionCode(int mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    public void setmVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }
}
