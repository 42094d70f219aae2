/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): the player view keeps its URL,
 * title, headers, state and position and reports the playback callbacks the app listens to; it
 * decodes and renders nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager {
    private static final GSYVideoManager instance = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return instance;
    }

    /** Leaves full screen on this screen: true when a player there was full screen. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = findFullscreen(((Activity) context).findViewById(android.R.id.content));
        if (player == null) {
            return false;
        }
        player.onBackFullscreen();
        return true;
    }

    private static GSYBaseVideoPlayer findFullscreen(View view) {
        if (view instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) view).isIfCurrentIsFullscreen()) {
            return (GSYBaseVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GSYBaseVideoPlayer found = findFullscreen(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Nothing decodes here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }

    /** Deletes the players' default cache folder. */
    public void clearAllDefaultCache(Context context) {
        File[] files = new File(context.getCacheDir(), "video-cache").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
