/*
 * Activity base that builds its screen from its generic arguments. onCreate finds the ViewBinding
 * class among the subclass's type arguments, calls its static inflate by reflection and sets the
 * root as content. It then creates the presenter type the same way and attaches it with this
 * activity as both view and lifecycle provider. A BehaviorSubject records each lifecycle event,
 * and the RxLifecycle methods use it to end streams at the matching event. Each activity joins
 * ActivityStack in onCreate and leaves it in onDestroy; the floating view is attached in onStart
 * when isFloatingShow allows and detached in onStop.
 */
package dlan.tools.project.base.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import dlan.tools.project.R;
import dlan.tools.project.ui.dialog.PopupDialogs;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面基类：按泛型参数创建 ViewBinding 与 Presenter，记入 ActivityStack，
 * 并向 Presenter 提供生命周期，页面销毁时请求随之取消
 */
public class BaseActivity<V extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements BaseView, LifecycleProvider<ActivityEvent> {

    public V binding;
    public P mPresenter;
    private Dialog loadingDialog;
    /**
     * BehaviorSubject replays the latest event to a new subscriber, so a stream bound late still
     * starts from the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * 沿父类查找第一个是 bound 子类的泛型实参
     */
    static Class<?> typeArgument(Class<?> cls, Class<?> bound) {
        // Walks up from the runtime class, so a subclass without its own type arguments inherits
        // its parent's; the first matching argument in declaration order wins.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only a plain Class counts; a type variable is skipped, so leaving V generic
                    // in the concrete class yields null.
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 创建泛型声明的 Presenter；抽象类不创建
     */
    static Object newPresenter(Class<?> cls) {
        Class<?> type = typeArgument(cls, BasePresenter.class);
        // The presenter is optional: no matching argument, or an abstract one, gives null.
        if (type == null || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; without one, onCreate fails with
            // IllegalStateException.
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        ActivityStack.getInstance().add(this);
        try {
            // A concrete subclass must name a ViewBinding type argument. Without one, the null
            // result makes getMethod throw, and onCreate fails with IllegalStateException.
            binding = (V) typeArgument(getClass(), ViewBinding.class)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Goes through this object's setContentView, so AppBarActivity's override wraps the root
        // here.
        setContentView(binding.getRoot());
        setTranslucentStatus();
        // Created after setContentView, so attach sees an activity whose content is already in
        // place.
        mPresenter = (P) newPresenter(getClass());
        if (mPresenter != null) {
            mPresenter.attach(this, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (isFloatingShow()) {
            FloatingView.get().attach(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy are emitted before super, so bound streams end while the
        // activity is still intact.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        // Detaches on every stop, while the attach in onStart happens only when isFloatingShow
        // returns true.
        FloatingView.get().detach(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Dismissing here keeps the dialog from outliving the activity's window.
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 沉浸式状态栏
     */
    public void setTranslucentStatus() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * 是否显示投屏悬浮窗
     */
    public boolean isFloatingShow() {
        // A subclass returns false to keep the floating view off its screen.
        return true;
    }

    public void back() {
        finish();
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        // A second call replaces the earlier dialog instead of stacking another on top.
        dismissLoadingDialog();
        loadingDialog = PopupDialogs.showLoadingDialog(this);
        loadingDialog.setTitle(message);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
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
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends a stream at the event paired with the last one emitted; for example,
        // subscribed after RESUME, it ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
