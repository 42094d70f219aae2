/*
 * Contract for showing, hiding and checking a notification, implemented by MediaNotification.
 */
package dlan.tools.project.common.manager;

public interface NotificationHandler {
    boolean isEnabled();

    void hide();

    void show();
}
