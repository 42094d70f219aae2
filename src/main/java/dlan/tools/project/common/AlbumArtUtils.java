/*
 * Reads local music from the MediaStore. getSongs turns each music row into a Song carrying its
 * ids, title, path and duration. getArtwork uses a song's id and album id to decode its cover
 * bitmap, and falls back to the app logo when asked to.
 */
package dlan.tools.project.common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import dlan.tools.project.R;
import dlan.tools.project.entity.Song;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐：从媒体库读取歌曲与专辑封面
 */
public class AlbumArtUtils {

    public static List<Song> getSongs(Context context) {
        List<Song> songs = new ArrayList<>();
        // The column order here fixes the cursor indexes 0 to 4 that are read below.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Only rows flagged as music are returned, sorted by title. try-with-resources closes the
        // cursor, and a null cursor simply yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                song.id = cursor.getLong(0);
                song.albumId = cursor.getLong(1);
                song.name = cursor.getString(2);
                song.path = cursor.getString(3);
                song.duration = cursor.getLong(4);
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * 专辑封面；没有专辑时用歌曲自己的封面，都没有时 allowDefault 给默认图。small 取缩小的图
     */
    public static Bitmap getArtwork(Context context, long songId, long albumId, boolean allowDefault, boolean small) {
        // A negative album id switches to the per-song albumart path, so song 42 gives
        // .../audio/media/42/albumart. Otherwise the album id is appended to the album art URI.
        Uri uri = albumId < 0
                ? Uri.parse("content://media/external/audio/media/" + songId + "/albumart")
                : ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 4 decodes a quarter of the width and height, so about one sixteenth
        // of the pixels.
        options.inSampleSize = small ? 4 : 1;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            // 没有封面
        }
        // The fallback logo is decoded with the same options, so small also shrinks it. Without
        // allowDefault, a missing or unreadable cover yields null.
        return allowDefault ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo, options) : null;
    }
}
