/*
 * Callbacks a page implements for loading start, loading end, and failures that carry a numeric
 * code and a message.
 */
package dlan.tools.project.base.mvp;

/**
 * 页面的加载状态与错误回调，CommonSubscriber 通过它通知页面
 */
public interface BaseView {
    void onStartLoad();

    void onStopLoad();

    void onError(int code, String msg);
}
