/*
 * Receives the new position and size of a region whenever it changes.
 */
package player.listener;

public interface RegionListener {

    void onRegionChanged(int x, int y, int width, int height);

}
