/*
 * Every public method ends in toast. toast drops null or empty text and shows the Toast on the
 * main thread, using the application context from App.
 */
package dlan.tools.project.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import dlan.tools.project.App;

/**
 * 提示；空文本不提示，可在任意线程调用
 */
public class ToastUtils {

    private static void toast(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Runnable show = () -> Toast.makeText(App.getContext(), msg, duration).show();
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper, because a Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        showLong(msg);
    }

    /**
     * 调试信息，只在调试模式下提示
     */
    public static void showMessage(String msg) {
        if (App.isDebug()) {
            show(msg);
        }
    }
}
