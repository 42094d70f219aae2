/*
 * Mutable holder for one download: source URL and request headers, an enabled flag, a scale
 * factor, a cacheable flag, the destination file and a title. Its getters and setters read and
 * write the public fields directly.
 */
package app.task;

import java.io.File;
import java.util.Map;

public class DownloadTask {
    public String url;                // 下载路径
    /**
     * The map is stored by reference, so later changes the caller makes to it show through
     * getHeaders.
     */
    public Map<String, String> headers;
    public boolean enabled;           // 是否启用
    /**
     * The 1.0f initializer is always overwritten, since the only constructor assigns scale.
     */
    public float scale = 1.0f;
    public boolean cacheable;         // 是否可缓存下载
    public File outputFile;           // 下载存储路径
    public String title;              // 下载标题

    public DownloadTask(String url, Map<String, String> headers, boolean enabled, float scale, boolean cacheable, File outputFile, String title) {
        this.url = url;
        this.headers = headers;
        this.enabled = enabled;
        this.scale = scale;
        this.cacheable = cacheable;
        this.outputFile = outputFile;
        this.title = title;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTitle() {
        return title;
    }

    public float getScale() {
        return scale;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
