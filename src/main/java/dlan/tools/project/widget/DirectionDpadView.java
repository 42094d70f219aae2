/*
 * Draws a round remote-control pad and turns touches into D-pad key codes. The touch-down point
 * picks the key, and a delayed runnable marks a long press after 500 ms. The touch-up then either
 * reports a click or ends the long press. The drawn zones and the hit zones use the same geometry:
 * a center circle one third of the radius wide, with four angular sectors around it. The playing
 * flag only changes the center label.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 遥控器方向键：上下左右四个方向与中间的播放/暂停键。
 * 点击回调对应的 KEYCODE_DPAD_*；按住超过半秒回调长按开始，松开回调长按结束
 */
public class DirectionDpadView extends View {
    private static final long LONG_PRESS_MS = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * The key is chosen at ACTION_DOWN and stays fixed for the whole gesture, even if the finger
     * moves into another zone.
     */
    private int pressedKey;
    private boolean longPressed;
    private OnDirectionKeyListener listener;
    /**
     * Runs only if the finger stays down for LONG_PRESS_MS. It sets longPressed so that the later
     * ACTION_UP reports the end of the long press instead of a click.
     */
    private final Runnable longPress = () -> {
        longPressed = true;
        if (listener != null) {
            listener.onLongPress(pressedKey, true);
        }
    };

    public interface OnDirectionKeyListener {
        void onClick(int keyCode);

        void onLongPress(int keyCode, boolean longPress);
    }

    public DirectionDpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public void setOnDirectionKeyListener(OnDirectionKeyListener listener) {
        this.listener = listener;
    }

    /**
     * 触点所在的键：中心三分之一半径内为确认键，其余按角度分为四个方向
     */
    private int keyAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Compares squared distances to avoid a square root, since the radius squared over nine is
        // the square of a third of the radius. For a 300 by 300 view the radius is 150, so a touch
        // within 50 px of the center is the center key.
        if (dx * dx + dy * dy <= radius * radius / 9) {
            return KeyEvent.KEYCODE_DPAD_CENTER;
        }
        // Ties go to the vertical keys. For example, dx 100 and dy 20 gives RIGHT, while dx 30 and
        // dy -30 gives UP.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        }
        return dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedKey = keyAt(event.getX(), event.getY());
                longPressed = false;
                postDelayed(longPress, LONG_PRESS_MS);
                // Returning true from ACTION_DOWN lets the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (listener != null) {
                    if (longPressed) {
                        listener.onLongPress(pressedKey, false);
                    } else {
                        listener.onClick(pressedKey);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only drops the pending long-press runnable, and no listener call is made.
                removeCallbacks(longPress);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(0xFFE3F2FD);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawCircle(cx, cy, radius / 3, paint);
        paint.setTextSize(radius / 6);
        canvas.drawText("音量+", cx, cy - radius * 2 / 3, paint);
        canvas.drawText("音量-", cx, cy + radius * 2 / 3 + radius / 12, paint);
        canvas.drawText("快退", cx - radius * 2 / 3, cy + radius / 12, paint);
        canvas.drawText("快进", cx + radius * 2 / 3, cy + radius / 12, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawText(playing ? "暂停" : "播放", cx, cy + radius / 12, paint);
    }
}
