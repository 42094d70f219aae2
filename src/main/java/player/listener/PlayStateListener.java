/*
 * Defines the playback event callbacks that a player listener must implement, covering
 * preparation, fullscreen exit, pause and resume, errors, buffering, seeking, completion, size
 * changes and info.
 */
package player.listener;

public interface PlayStateListener {
    /**
     * Media播放准备完毕
     */
    void onPrepared();

    /**
     * Has no doc of its own; it is called when fullscreen mode is left.
     */
    void onBackFullscreen();
    /**
     * Media播放暂停
     */
    void onVideoPause();

    /**
     * Media播放重新播放
     */
    void onVideoResume();
    /**
     * Overloads the resume callback with a seek flag, and implementers must provide both versions.
     */
    void onVideoResume(boolean seek);

    /**
     * Media播放过程中被中断
     */
    void onError(int what, int extra);

    /**
     * Media播放正常结束
     */
    void onCompletion();

    /**
     * Media缓冲进度更新
     */
    void onBufferingUpdate(int percent);

    /**
     * Media跳转完成
     */
    void onSeekComplete();

    /**
     * Declared separately from onCompletion, so implementers must handle both.
     */
    void onAutoCompletion();

    /**
     * Media播放video size变化
     */
    void onVideoSizeChanged();

    /**
     * Media播放info
     */
    void onInfo(int what, int extra);
}
