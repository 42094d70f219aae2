/*
 * Base RxJava subscriber for API calls. It drives a BaseView's loading indicator and turns any
 * failure into an ApiException with a code and a user-facing message. Building it calls
 * onStartLoad right away, so the indicator shows before the stream is subscribed; onNext or
 * onError later calls onStopLoad. toApiException is public and static so errors can be mapped
 * outside a subscriber, and for code 403 it also logs the user out and posts an event.
 */
package dlan.tools.project.api.utils;

import app.prefs.UserSpHelper;

import dlan.tools.project.base.mvp.BaseView;
import dlan.tools.project.base.mvp.EventBusHelper;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.entity.base.ApiException;
import dlan.tools.project.entity.base.EventMessage;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class CommonSubscriber<T> extends DisposableSubscriber<T> {
    private static final String TAG = "CommonSubscriber";

    /**
     * 请求成功状态码
     */
    public static final int CODE_OK = 200;

    // 请求错误 400
    public static final int CODE_BAD_REQUEST = 400;

    // 账号失效 403
    public static final int CODE_FORBIDDEN = 403;

    //微信授权未通过
    public static final int CODE_AUTH_FAILED = 402;
    // 服务器错误 404
    public static final int CODE_NOT_FOUND = 404;
    // 服务器错误 500
    public static final int CODE_SERVER_ERROR = 500;

    //AES解密错误
    public static final int CODE_DECRYPT_ERROR = -201;

    //网络错误
    public static final int CODE_NETWORK_ERROR = -100;
    //未知错误
    public static final int CODE_UNKNOWN_ERROR = -101;
    //超时
    public static final int CODE_TIMEOUT = -102;

    /**
     * Defaults to true, so the one-argument constructor always reports errors to the view.
     */
    private boolean showError = true;

    private BaseView loadView;

    //序列化错误
    public static final int CODE_PARSE_ERROR = -202;

    /**
     * Calls onStartLoad at construction, not at subscription. A null view makes every later view
     * callback a no-op.
     */
    public CommonSubscriber(BaseView view,boolean showError) {
        this.loadView = view;
        this.showError = showError;
        if (view != null) {
            view.onStartLoad();
        }
    }

    /**
     * Maps a throwable to a code and message. An ApiException keeps its own code: parse, decrypt
     * and 400 errors keep their message, other listed codes get fixed text, and unlisted codes get
     * a generic server message. Other errors get a local code: HttpException becomes
     * CODE_NETWORK_ERROR, SocketTimeoutException or ConnectException becomes CODE_TIMEOUT (a
     * refused connection gives -102), and anything else becomes CODE_UNKNOWN_ERROR.
     */
    public static ApiException toApiException(Throwable t) {
        int code;
        String msg;
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            code = exception.getCode();
            switch (exception.getCode()) {
                case CODE_PARSE_ERROR:
                    msg = exception.getMessage();
                    break;
                case CODE_DECRYPT_ERROR:
                case CODE_BAD_REQUEST:
                    msg = exception.getMessage();
                    break;
                case 0:
                    msg = "未知错误";
                    break;
                case CODE_SERVER_ERROR:
                    msg = "服务器错误500";
                    break;
                case CODE_NOT_FOUND:
                    msg = "服务器错误404";
                    break;
                case CODE_FORBIDDEN:
                    // Every mapping of a 403 has side effects: the stored user is logged out, and
                    // EventMessage is posted through EventBusHelper with 1 put into it. This
                    // happens even when the caller only wanted the message.
                    UserSpHelper.logout();
                    EventMessage.getInstance().putMessage(1);
                    EventBusHelper.post(EventMessage.getInstance());
                    msg = "账号失效，请重新登录";
                    break;
                case CODE_AUTH_FAILED:
                    msg = "微信授权未通过";
                    break;
                default:
                    msg = "服务器错误 请稍后再试";
                    break;
            }
        } else if (t instanceof HttpException) {
            code = CODE_NETWORK_ERROR;
            msg = "网络错误504，请重试";
        } else if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
            code = CODE_TIMEOUT;
            msg = "请求超时，请重试";
        } else {
            code = CODE_UNKNOWN_ERROR;
            msg = "网络错误，请重试";
        }
        return new ApiException(code, msg);
    }


    /**
     * Stops the loading indicator first, then shows the mapped error only when showError is set
     * and a view exists. The log line also keeps the original throwable's message.
     */
    @Override
    public void onError(Throwable t) {
        if (loadView != null) {
            loadView.onStopLoad();
        }
        final ApiException exception = toApiException(t);
        if (showError&&loadView != null) {
            loadView.onError(exception.getCode(), exception.getMessage());
        }
        LogUtils.error(TAG, "请求错误：" + exception.getCode() + "----" + exception.getMessage() + "----" + t.getMessage());
    }

    /**
     * Stops loading on each item. Subclasses that override this must call super or the indicator
     * stays on.
     */
    @Override
    public void onNext(T t) {
        if (loadView != null) {
            loadView.onStopLoad();
        }
    }

    public CommonSubscriber(BaseView view) {
        this.loadView = view;
        if (view != null) {
            view.onStartLoad();
        }
    }

    /**
     * Completion triggers no view callback; only onNext or onError stop loading.
     */
    @Override
    public void onComplete() {

    }
}
