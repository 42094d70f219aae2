/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): the player view keeps its URL,
 * title, headers, state and position and reports the playback callbacks the app listens to; it
 * decodes and renders nothing.
 */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
