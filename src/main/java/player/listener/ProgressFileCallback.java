/*
 * Reports progress as a value out of max, then the final success flag and File.
 */
package player.listener;

import java.io.File;

public interface ProgressFileCallback {
    /**
     * 处理结果
     */
    void result(boolean success, File file);

    /**
     * 处理进度
     */
    void onProgress(int progress, int max);
}
