/*
 * Reports whether a file operation succeeded, along with the resulting File.
 */
package player.listener;

import java.io.File;

public interface FileResultCallback {
    void result(boolean success, File file);
}
