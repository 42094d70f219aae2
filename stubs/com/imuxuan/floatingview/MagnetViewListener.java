/*
 * Working replacement for the FloatingView library (com.imuxuan.floatingview), which no registry
 * here serves: one floating bubble, shown once added on whichever activity is attached, until removed.
 */
package com.imuxuan.floatingview;

/**
 * The library's listener also has onRemove; this stub has only onClick.
 */
public interface MagnetViewListener {
    void onClick(FloatingMagnetView magnetView);
}
