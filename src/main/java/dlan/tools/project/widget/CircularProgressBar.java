/*
 * Progress bar that is forced into indeterminate mode in its constructor, so it shows a spinning
 * indicator instead of a progress value.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形的不定进度条
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
