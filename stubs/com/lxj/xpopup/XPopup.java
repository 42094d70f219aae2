/*
 * Working replacement for the XPopup library (com.lxj.xpopup), which no registry here serves:
 * popups are shown in a platform Dialog. This part holds the app-wide popup colours.
 */
package com.lxj.xpopup;

public class XPopup {
    private static int primaryColor = 0xFF2196F3;
    private static int navigationBarColor = 0;

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }
}
