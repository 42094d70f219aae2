/*
 * Local song data with public fields and a cached cover Bitmap.
 */
package dlan.tools.project.entity;

import android.graphics.Bitmap;

/**
 * 本地歌曲
 */
public class Song {
    public long id;
    public long albumId;
    public String name;
    public String path;
    /**
     * 毫秒
     */
    public long duration;
    private Bitmap bitmap;

    public long getId() {
        return id;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    /**
     * 时长，分:秒
     */
    public String getDuration() {
        // Minutes are not wrapped at 60. For 125000 ms, minutes are 2 and seconds are 125 % 60 =
        // 5, giving "02:05"; 3725000 ms gives "62:05".
        return String.format(java.util.Locale.CHINA, "%02d:%02d", duration / 60000, duration / 1000 % 60);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
