/*
 * Singleton list of live activities in the order they were added, with the last entry treated as
 * the top. Lookups match the exact runtime class. The finish methods loop over a copy, so the list
 * can change while they run.
 */
package dlan.tools.project.base.mvp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开的页面，BaseActivity 创建时加入，销毁时移除
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * An unsynchronized ArrayList, filled and emptied by BaseActivity's onCreate and onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares classes with equals, so a subclass of cls does not match; the first, oldest
            // match is returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        // Returns null when no activity is tracked.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
