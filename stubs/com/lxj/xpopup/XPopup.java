/*
 * Working replacement for the XPopup library (com.lxj.xpopup), which no registry here serves:
 * popups are shown in a platform Dialog, with the options the app sets on XPopup.Builder.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private static int primaryColor = 0xFF2196F3;
    private static int navigationBarColor = 0;

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Popups appear without animation here; the choice is accepted. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = popupInfo;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
            popup.popupInfo = popupInfo;
            return popup;
        }

        /**
         * The iconIds argument is dropped here, so items show no icons, unlike XPopup, which draws
         * each icon beside its item.
         */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, checkedPosition, listener);
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}
