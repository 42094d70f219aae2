/*
 * Working replacement for the XPopup library (com.lxj.xpopup), which no registry here serves:
 * popups are shown in a platform Dialog, with the options the app sets on XPopup.Builder.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
