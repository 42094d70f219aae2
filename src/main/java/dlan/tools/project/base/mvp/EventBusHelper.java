/*
 * Static wrappers around the default EventBus instance, which the whole app shares.
 */
package dlan.tools.project.base.mvp;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线：消息以粘性事件发送，后注册的页面也能收到最近一次消息
 */
public class EventBusHelper {

    public static void post(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void register(Object subscriber) {
        // EventBus throws when an already registered subscriber registers again, so this check
        // makes repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
