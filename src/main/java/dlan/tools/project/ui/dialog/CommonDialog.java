/*
 * Centered confirm popup with a title, body text, a cancel button and a confirm button, bound
 * through view binding on the popup's inflated content. Cancel only closes it, and confirm only
 * forwards the tap to the listener.
 */
package dlan.tools.project.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import dlan.tools.project.R;
import dlan.tools.project.databinding.DialogCommonBinding;

/**
 * 通用确认弹窗：标题、内容、取消与确定
 */
public class CommonDialog extends CenterPopupView {
    private final String title;
    private final String content;
    private PositiveClickListener positiveClickListener;

    public interface PositiveClickListener {
        void onClick(View v);
    }

    public CommonDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogCommonBinding binding = DialogCommonBinding.bind(getPopupImplView());
        binding.title.setText(title);
        binding.content.setText(content);
        // Cancel closes the popup without any callback.
        binding.cancel.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss. The listener receives the clicked view and must call dismiss
        // itself if the popup should close. With no listener set, the tap does nothing.
        binding.confirm.setOnClickListener(v -> {
            if (positiveClickListener != null) {
                positiveClickListener.onClick(v);
            }
        });
    }

    public void setOnPositiveButtonClickListener(PositiveClickListener listener) {
        positiveClickListener = listener;
    }
}
