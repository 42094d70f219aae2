/*
 * A RecyclerView that reports changes of scroll direction to one optional listener and can pause
 * Glide image requests while the list moves. All constructors chain to the three-argument one,
 * which attaches the direction listener. enableImageAutoLoad adds a second listener that pauses
 * requests on drag or fling and resumes them when scrolling stops.
 */
package dlan.tools.project.base.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class GlideRecyclerView extends RecyclerView {

    public GlideRecyclerView(Context context) {
        this(context, null);
    }

    public GlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addScrollListener();
    }

    private void addScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The callbacks fire on direction changes rather than on every scroll event: the
                // last reported dy is kept, and only the first scroll or a sign flip notifies. For
                // dy values 5, 8, -3, -2, 4 this reports down, up, down; a dy of 0 notifies
                // nothing.
                if (dy > 0) {
                    // 向下滚动
                    if (!isScrolled || scrollOffset < 0) {
                        recordScrollOffset(dy);
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    }
                } else if (dy < 0) {//向上
                    if (!isScrolled || scrollOffset > 0) {
                        recordScrollOffset(dy);
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds only the dy of the last event that notified, so only its sign matters; it is not a
     * running total.
     */
    private int scrollOffset = 0;
    private boolean isScrolled = false;

    private void recordScrollOffset(int dy) {
        this.isScrolled = true;
        this.scrollOffset = dy;
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    private ScrollListener scrollListener;

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * 启用自动加载图片
     */
    public void enableImageAutoLoad() {
        // Each call adds another listener, so calling it twice sends every pause and resume twice.
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    /**
     * An inner, non-static class because it calls the enclosing view's getContext to reach the
     * Glide request manager it pauses or resumes.
     */
    public class ImageAutoLoadScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Glide.with throws for an Activity context that has been destroyed; catching
                    // here keeps a late scroll callback from crashing the list.
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //滚动中不请求
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //快速滚动pause
                case RecyclerView.SCROLL_STATE_SETTLING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

}
