/*
 * Plays a sniffed video on the phone. invoke packs the video info, a title and a user agent into
 * the intent, and onCreate reads them back and starts playback through the base class's playVideo.
 * A non-blank user agent becomes a single User-Agent request header.
 */
package dlan.tools.project.widget.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cylavex.xwebview.been.SnifferVideoInfoBeen;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.databinding.ActivityGsyPlayerBinding;

import java.util.Collections;
import java.util.Map;

/**
 * 在手机上播放嗅探到的视频，请求带上网页的 UA
 */
public class GSYPlayerActivity extends SnifferBaseActivityDetail<MyVideoStandard, ActivityGsyPlayerBinding, BasePresenter> {
    private static final String EXTRA_VIDEO = "EXTRA_VIDEO";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_USER_AGENT = "EXTRA_USER_AGENT";

    public static void invoke(Context context, SnifferVideoInfoBeen video, String title, Bitmap icon, String userAgent) {
        Intent intent = new Intent(context, GSYPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USER_AGENT, userAgent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVideoBuilderMode();
        // The video extra must be present, because its URL and format are read without a null
        // check.
        SnifferVideoInfoBeen video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        String userAgent = getIntent().getStringExtra(EXTRA_USER_AGENT);
        // When the user agent is blank, null is passed instead of an empty map.
        Map<String, String> headers = StringUtils.isBlank(userAgent) ? null : Collections.singletonMap("User-Agent", userAgent);
        playVideo(getIntent().getStringExtra(EXTRA_TITLE), video.getVideoUrl(), video.getVideoFormat(), headers);
    }

    @Override
    public MyVideoStandard getGSYVideoPlayer() {
        return binding.playerview;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Returns a fresh builder with default options on each call.
        return new GSYVideoOptionBuilder();
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }
}
