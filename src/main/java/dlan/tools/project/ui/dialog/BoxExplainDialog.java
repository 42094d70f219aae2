/*
 * Shows a centered popup with an icon, title, message and one button, all fixed at construction
 * and pushed into the layout views when the popup is created. A button tap closes the popup first
 * and then notifies the optional listener.
 */
package dlan.tools.project.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import dlan.tools.project.R;

/**
 * 提示弹窗：图标、标题、说明与一个按钮
 */
public class BoxExplainDialog extends CenterPopupView {
    private final int icon;
    private final String title;
    private final String message;
    private final String buttonText;
    /**
     * Optional, and read at click time, so it may be set before or after the popup is shown.
     */
    private ButtonListener buttonListener;

    public interface ButtonListener {
        void onClick();
    }

    public BoxExplainDialog(@NonNull Context context, int icon, String title, String message, String buttonText) {
        super(context);
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_box_explain;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ImageView) findViewById(R.id.boxIcon)).setImageResource(icon);
        ((TextView) findViewById(R.id.boxTitle)).setText(title);
        ((TextView) findViewById(R.id.boxMessage)).setText(message);
        TextView button = findViewById(R.id.boxButton);
        button.setText(buttonText);
        // Dismiss is requested before the callback runs, so a listener that opens another popup
        // does so after this one has been asked to close.
        button.setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null) {
                buttonListener.onClick();
            }
        });
    }

    public void setiBtnListener(ButtonListener listener) {
        buttonListener = listener;
    }
}
