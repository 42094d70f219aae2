/*
 * Fragment base that inflates the ViewBinding named by its generic arguments through the
 * three-argument inflate, then creates and attaches the presenter, reusing BaseActivity's
 * reflection helpers. onViewCreated calls onPrepareData once per view and marks the fragment
 * prepared, so onResume calls onRefreshData only while a view exists. onDestroyView clears that
 * flag, unregisters from the event bus and detaches the presenter. Lifecycle events go into a
 * BehaviorSubject that backs the RxLifecycle methods.
 */
package dlan.tools.project.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import dlan.tools.project.entity.base.EventMessage;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：按泛型参数创建 ViewBinding 与 Presenter；视图创建后调用 onPrepareData，
 * 每次可见时调用 onRefreshData；registerEvents 为 true 时接收 EventMessage
 */
public class BaseFragment<V extends ViewBinding, P extends BasePresenter> extends Fragment
        implements BaseView, LifecycleProvider<FragmentEvent> {

    public V binding;
    public P presenter;
    private boolean prepared;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned root itself; a
            // missing ViewBinding argument fails here with IllegalStateException.
            binding = (V) BaseActivity.typeArgument(getClass(), ViewBinding.class)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A presenter is created for each view, so a recreated view gets a fresh one after the old
        // one was detached in onDestroyView.
        presenter = (P) BaseActivity.newPresenter(getClass());
        if (presenter != null) {
            presenter.attach(this, this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        onPrepareData();
        prepared = true;
        // registerEvents must return the same value here and in onDestroyView, or registering and
        // unregistering fall out of step.
        if (registerEvents()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // prepared is already true on the first resume after onViewCreated, so onRefreshData
        // follows onPrepareData on first display as well, not only on return.
        if (prepared) {
            onRefreshData();
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (registerEvents()) {
            EventBusHelper.unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        prepared = false;
        super.onDestroyView();
    }

    /**
     * 视图创建后准备数据
     */
    public void onPrepareData() {
    }

    /**
     * 页面重新可见时刷新数据
     */
    public void onRefreshData() {
    }

    /**
     * 是否接收 EventMessage
     */
    public boolean registerEvents() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
    }

    /**
     * sticky = true delivers the latest sticky EventMessage at registration, which happens in
     * onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage message) {
    }

    public void startActivityByClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoad() {
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream at the event paired with the last one emitted; for example,
        // started after CREATE_VIEW, it ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
