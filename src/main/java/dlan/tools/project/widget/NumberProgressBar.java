/*
 * Horizontal bar drawn in three parts: a reached bar from the left edge, the percentage text right
 * after it, and an unreached bar from the end of the text to the right edge. Each setter stores a
 * color, size or height and then redraws.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的横向进度条：已完成的一段、百分比文字、未完成的一段
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int reachedColor = 0xFF2196F3;
    private int unreachedColor = 0xFFCCCCCC;
    private int textColor = 0xFF2196F3;
    private float textSize = 36;
    private float reachedHeight = 10;
    private float unreachedHeight = 8;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Values are clamped to 0 through 100, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedColor = color;
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedColor = color;
        invalidate();
    }

    public void setProgressTextSize(float size) {
        textSize = size;
        invalidate();
    }

    public void setReachedBarHeight(float height) {
        reachedHeight = height;
        invalidate();
    }

    public void setUnreachedBarHeight(float height) {
        unreachedHeight = height;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the size from the spec whatever its mode. Height is one and a half times the
        // larger of the text size and the reached bar height, which is 54 px with the defaults.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (Math.max(textSize, reachedHeight) * 1.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float centerY = getHeight() / 2f;
        // The text width is held back from the track so the text still fits at 100%. With width
        // 400, text 60 wide and progress 50, reachedEnd is 170, the text spans 170 to 230, and the
        // unreached bar runs from 230 to 400.
        float reachedEnd = (getWidth() - textWidth) * progress / 100f;
        paint.setColor(reachedColor);
        canvas.drawRect(0, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, paint);
        paint.setColor(textColor);
        // Subtracting half of ascent plus descent centers the text vertically on centerY.
        canvas.drawText(text, reachedEnd, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(unreachedColor);
        canvas.drawRect(reachedEnd + textWidth, centerY - unreachedHeight / 2, getWidth(), centerY + unreachedHeight / 2, paint);
    }
}
