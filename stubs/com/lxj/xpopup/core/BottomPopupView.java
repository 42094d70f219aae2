/*
 * Working replacement for the XPopup library (com.lxj.xpopup), which no registry here serves:
 * popups are shown in a platform Dialog, with the options the app sets on XPopup.Builder.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup along the bottom of the screen. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
