/*
 * Seek bar that treats its progress value as seconds and draws it as minutes and seconds above the
 * thumb position.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Locale;

/**
 * 进度条，滑块上方显示当前进度（分:秒）
 */
public class NumBerSeekBar extends AppCompatSeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumBerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF2196F3);
        // A top padding of one and a half text heights leaves room for the label, whose baseline
        // sits one text size below the top.
        setPadding(getPaddingLeft(), (int) (paint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int progress = getProgress();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight())
                * (getMax() == 0 ? 0f : progress / (float) getMax());
        // For progress 125 the label reads 02:05. The x position moves linearly across the padded
        // track and stays at the left padding when max is 0.
        canvas.drawText(String.format(Locale.CHINA, "%02d:%02d", progress / 60, progress % 60), x, paint.getTextSize(), paint);
    }
}
