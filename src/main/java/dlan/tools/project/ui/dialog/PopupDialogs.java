/*
 * Keeps at most one loading dialog alive through a static reference. Showing a new one first
 * dismisses the previous one, and dismissCurrent closes and forgets it.
 */
package dlan.tools.project.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import dlan.tools.project.databinding.ProgressBarBinding;

/**
 * 加载中弹窗，同一时间只保留一个
 */
public class PopupDialogs {
    private static Dialog current;

    public static Dialog showLoadingDialog(Context context) {
        dismissCurrent();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ProgressBarBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Not cancelable, so back or outside taps cannot close it. Only dismissCurrent or the
        // returned dialog can.
        dialog.setCancelable(false);
        dialog.show();
        current = dialog;
        return dialog;
    }

    public static void dismissCurrent() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            // Cleared even when the dialog was already hidden, so a second call does nothing.
            current = null;
        }
    }
}
