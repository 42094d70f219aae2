/*
 * Working replacement for the Matisse picker (com.zhihu.matisse), which no registry here serves:
 * it opens the platform picker for the chosen media types and reads back what was picked.
 */
package com.zhihu.matisse.internal.entity;

/** Where a photo taken in the picker would be stored. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
