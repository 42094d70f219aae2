/*
 * Working replacement for the XPopup library (com.lxj.xpopup), which no registry here serves:
 * popups are shown in a platform Dialog, with the options the app sets on XPopup.Builder.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** A title, a message, and cancel / confirm buttons. */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    private TextView text(CharSequence value, float size, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(color);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    protected void onCreate() {
        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        // The title row is added even when the title is empty or null, unlike XPopup, which hides
        // the title view when no title is given.
        body.addView(text(title, 18, Color.BLACK));
        body.addView(text(content, 15, Color.DKGRAY));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text(cancelText, 16, Color.GRAY);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        if (!isHideCancel) {
            buttons.addView(cancel);
        }
        TextView confirm = text(confirmText, 16, XPopup.getPrimaryColor());
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        buttons.addView(confirm);
        body.addView(buttons);
        ((FrameLayout) getPopupImplView()).addView(body);
    }
}
