/*
 * Keeps a page's view and lifecycle provider between attach and detach, and gathers Rx
 * subscriptions so that detach can cancel them all at once.
 */
package dlan.tools.project.base.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有页面与其生命周期，页面销毁时取消所有请求
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    private LifecycleProvider<?> lifecycleProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attach(V view, LifecycleProvider<?> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void detach() {
        // clear disposes every added subscription but leaves the container usable, so the
        // presenter can be attached again and collect new ones.
        disposables.clear();
        view = null;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }
}
