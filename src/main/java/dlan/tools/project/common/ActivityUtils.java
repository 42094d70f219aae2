/*
 * Checks whether an activity can still be used for UI work: it is not null, not finishing and not
 * destroyed.
 */
package dlan.tools.project.common;

import android.app.Activity;

public class ActivityUtils {

    /**
     * 页面未结束也未销毁
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
