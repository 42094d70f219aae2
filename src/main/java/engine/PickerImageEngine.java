/*
 * Gives the Matisse image picker a thumbnail loader built on Glide: each Uri is scaled to a
 * resize-by-resize square, center-cropped and shown in the given ImageView.
 */
package engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器用 Glide 加载缩略图
 */
public class PickerImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
