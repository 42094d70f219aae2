/*
 * Tells a listener the new integer index when it changes.
 */
package player.listener;

public interface IndexCallback {

    void onIndexChanged(int index);

}
