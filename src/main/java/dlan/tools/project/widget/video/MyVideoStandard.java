/*
 * A portrait GSYVideoPlayer view: it inflates video_layout_portrait, binds that layout's root, and
 * gives the base player its fullscreen button and title view; callers then set the URL, the title
 * and the video format text.
 */
package dlan.tools.project.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import dlan.tools.project.R;
import dlan.tools.project.databinding.VideoLayoutPortraitBinding;

/**
 * 播放器视图：标题、视频格式与全屏按钮
 */
public class MyVideoStandard extends GSYBaseVideoPlayer {
    private final VideoLayoutPortraitBinding binding;

    public MyVideoStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must follow super(...), because the binding reads the first child view and that
        // child has to exist by this point.
        binding = VideoLayoutPortraitBinding.bind(getChildAt(0));
        mFullscreenButton = binding.fullscreen;
        mTitleTextView = binding.title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_portrait;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setVideoFormat(String format) {
        binding.tvVideoFormat.setText(format);
    }
}
