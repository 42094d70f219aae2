/*
 * A bottom sheet for choosing among three fixed user-agent strings (phone, PC and tablet). It
 * marks the current choice and reports each new pick to a listener. The constructor stores the
 * incoming string and falls back to the phone string when it is blank. onCreate calls initViews,
 * which binds the views, paints the selection and wires the clicks. Each option click rewrites the
 * userAgent field, repaints through updateCheckState and then notifies the listener, so the
 * listener always receives the string just shown as selected.
 */
package dlan.tools.project.ui.brwoser;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;

import dlan.tools.project.R;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;

public class BrowserUADialog extends BottomPopupView {
    /**
     * The string that is currently selected. updateCheckState matches it exactly against the PC
     * and tablet strings, so any other value counts as the phone option.
     */
    private String userAgent;
    /**
     * Read once in initViews to choose the collection icon, so changing it later has no visible
     * effect.
     */
    private boolean collected;
    private ImageView phoneCheck;
    private RelativeLayout phoneLayout;
    private ImageView pcCheck;
    private RelativeLayout pcLayout;
    private ImageView padCheck;
    private RelativeLayout padLayout;
    private UaSelectListener uaListener;
    private static final String TAG = "BrowserUADialog";

    public BrowserUADialog(@NonNull Activity activity, String userAgent, boolean collect) {
        super(activity);
        this.userAgent = userAgent;
        this.collected = collect;
        if (StringUtils.isBlank(userAgent)) {
            this.userAgent = "Mozilla/5.0 (Linux; Android 9; BLA-AL00 Build/HUAWEIBLA-AL00) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36";
        }
        // Logs the constructor argument, not the field, so a blank input is logged as blank rather
        // than as the fallback string.
        LogUtils.log(TAG, "BrowserUADialog：" + userAgent);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_browser_ua;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Resets all three options to a hidden check and the plain background, then highlights exactly
     * one. Because of this reset, calling it again after a pick never leaves two options marked.
     */
    private void updateCheckState() {
        phoneCheck.setVisibility(View.GONE);
        pcCheck.setVisibility(View.GONE);
        padCheck.setVisibility(View.GONE);
        phoneLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_primary_r10));
        pcLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_primary_r10));
        padLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_primary_r10));
        // The match is exact and case-sensitive. A custom string, or one that differs by a single
        // character, falls through to the phone case.
        switch (userAgent) {
            case "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36(KHTML, like Gecko) Chrome/40.0.2214.89 Safari/537.36":
                pcCheck.setVisibility(View.VISIBLE);
                pcLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_frame_primary_3_r10));
                break;
            case "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.0 Safari/605.1.15":
                padCheck.setVisibility(View.VISIBLE);
                padLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_frame_primary_3_r10));
                break;
            default:
                phoneCheck.setVisibility(View.VISIBLE);
                phoneLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_frame_primary_3_r10));
                break;
        }
    }

    /**
     * The six fields must be assigned before updateCheckState runs, because it dereferences every
     * one of them without a null check.
     */
    private void initViews() {
        phoneCheck = findViewById(R.id.ivCheckPhone);
        phoneLayout = findViewById(R.id.rlPhone);
        pcCheck = findViewById(R.id.ivCheckPc);
        pcLayout = findViewById(R.id.rlPc);
        padCheck = findViewById(R.id.ivCheckPad);
        padLayout = findViewById(R.id.rlPad);
        updateCheckState();
        // Both this view and backImage just close the sheet, and the current choice is not
        // reported on close.
        findViewById(R.id.bottomMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.backImage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        phoneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                userAgent = "Mozilla/5.0 (Linux; Android 9; BLA-AL00 Build/HUAWEIBLA-AL00) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36";
                updateCheckState();
                // The listener is optional and may be set before or after the sheet is shown, so
                // each click checks it for null.
                if (uaListener != null)
                    uaListener.onUaSelected(userAgent);
            }
        });
        pcLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                userAgent = "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36(KHTML, like Gecko) Chrome/40.0.2214.89 Safari/537.36";
                updateCheckState();
                if (uaListener != null)
                    uaListener.onUaSelected(userAgent);
            }
        });
        padLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.0 Safari/605.1.15";
                updateCheckState();
                if (uaListener != null)
                    uaListener.onUaSelected(userAgent);
            }
        });
        // These four bottom-bar buttons only show a toast asking the user to close this window
        // first, so that action happens elsewhere.
        View tvCollect = findViewById(R.id.bottomCollection);
        tvCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("请先关闭此窗口");
            }
        });
        findViewById(R.id.bottomDlan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("请先关闭此窗口");
            }
        });

        View tvRight = findViewById(R.id.bottomRight);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("请先关闭此窗口");
            }
        });
        findViewById(R.id.bottomLeft).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("请先关闭此窗口");
            }
        });
        ImageView ivCollection = findViewById(R.id.ivCollection);
        // The icon reflects the collected flag passed to the constructor and is set only here, at
        // creation.
        if (!collected) {
            ivCollection.setImageResource(R.mipmap.ic_browser_uncollection);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_browser_collection);
        }

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public interface UaSelectListener {
        void onUaSelected(String selectUa);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setiBtnListener(UaSelectListener iBtnListener) {
        this.uaListener = iBtnListener;
    }
}
