/*
 * Working replacement for the FloatingView library (com.imuxuan.floatingview), which no registry
 * here serves: one floating bubble, shown once added on whichever activity is attached, until removed.
 */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library's bubble, which the user can drag and which snaps to a screen edge, this
 * bubble stays fixed in place and only passes clicks to the listener.
 */
public class FloatingView {
    private static final FloatingView instance = new FloatingView();
    private boolean added;
    private FrameLayout container;
    private FloatingMagnetView view;
    private MagnetViewListener listener;

    public static FloatingView get() {
        return instance;
    }

    public FloatingView add() {
        added = true;
        show();
        return this;
    }

    public FloatingView remove() {
        added = false;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        return this;
    }

    public FloatingView attach(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        show();
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (container == activity.findViewById(android.R.id.content)) {
            if (view != null) {
                container.removeView(view);
            }
            container = null;
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        this.listener = listener;
        return this;
    }

    private void show() {
        if (!added || container == null) {
            return;
        }
        if (view == null) {
            view = new FloatingMagnetView(container.getContext().getApplicationContext());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
        if (view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }
}
