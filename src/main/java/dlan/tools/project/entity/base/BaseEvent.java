/*
 * Wraps any number of values as an event payload and lets readers fetch the first four by
 * position, returning null instead of throwing when the array is missing or too short.
 */
package dlan.tools.project.entity.base;

public class BaseEvent {

    public Object[] objects;

    /**
     * Varargs stores the caller's array itself; a call with no arguments gives an empty array, not
     * null.
     */
    public BaseEvent(Object... objects) {
        this.objects = objects;
    }

    /**
     * Leaves objects null, so every getIndex method then returns null.
     */
    public BaseEvent() {

    }

    public Object getIndex0() {
        // Example: for new BaseEvent("a"), getIndex0 returns "a" and getIndex1 returns null,
        // because a length of 1 is not greater than 1; a stored null element looks the same as a
        // missing one.
        if (objects != null && objects.length > 0) {
            return objects[0];
        }

        return null;
    }

    public Object getIndex1() {
        if (objects != null && objects.length > 1) {
            return objects[1];
        }

        return null;
    }

    public Object getIndex2() {
        if (objects != null && objects.length > 2) {
            return objects[2];
        }

        return null;
    }

    public Object getIndex3() {
        if (objects != null && objects.length > 3) {
            return objects[3];
        }

        return null;
    }
}
