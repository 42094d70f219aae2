/*
 * Working replacement for the Matisse picker (com.zhihu.matisse), which no registry here serves:
 * it opens the platform picker for the chosen media types and reads back what was picked.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the pictures the picker shows. */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
