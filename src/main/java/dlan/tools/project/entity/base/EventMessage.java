/*
 * Keeps one process-wide map from an integer message type to a value. getInstance creates the
 * single instance lazily, using double-checked locking on a volatile field. Callers add entries
 * with putMessage, which overwrites any earlier value for the same type, and delete them with
 * removeMessage or removeAllMessage.
 */
package dlan.tools.project.entity.base;

import dlan.tools.project.common.utils.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class EventMessage<T> {


    private volatile static EventMessage singleton;
    private Map<Integer, T> msgList = new HashMap<>();

    /**
     * The volatile field makes the unsynchronised first check see a fully built instance; the
     * second check inside the lock stops two threads from both creating one.
     */
    public static EventMessage getInstance() {
        if (singleton == null) {
            synchronized (EventMessage.class) {
                if (singleton == null) {
                    singleton = new EventMessage();
                }
            }
        }
        return singleton;
    }


    /**
     * Returns the live shared map, so any change a caller makes affects every other user of the
     * instance.
     */
    public Map<Integer, T> getMsgList() {
        return msgList;
    }

    public void putMessage(int type, T msg) {
        msgList.put(type, msg);

    }

    public void putMessage(int type) {
        // Marks the type as present with a new String through an unchecked cast to T; reading that
        // value as any other T throws ClassCastException at the point of use.
        msgList.put(type, (T) new String());

    }

    public void removeAllMessage() {
        msgList.clear();
    }

    public void removeMessage(int type) {
        // Skips removal when ChannelUtils.isEmpty(msgList) is true; removing a type that is absent
        // already leaves the map unchanged.
        if (ChannelUtils.isEmpty(msgList)) return;
        msgList.remove(type);
    }


}
