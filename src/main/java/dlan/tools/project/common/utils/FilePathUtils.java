package dlan.tools.project.common.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves content, document and file Uris to a filesystem path; each resolver returns null when
 * it cannot map the Uri.
 */
public class FilePathUtils {
    /**
     * 根据Uri和selection来获取真实的文件路径
     *
     * @param context       上下文
     * @param uri           文件Uri
     * @param selection     可选参数
     * @param selectionArgs 可选参数
     *
     * @return 返回文件真实路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection,
            selection, selectionArgs, null);
            // An empty result or a missing cursor falls through to return null; the finally block
            // closes the cursor on every path, including when getColumnIndexOrThrow throws.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 获取文件的路径
     *
     * @param contextF        上下文
     * @param uri
     *
     * @return 文件的路径
     */
    public static String getFilePath(Context contextF, Uri uri) {
        // Throws NullPointerException for a Uri with no scheme. Any scheme beginning with "http",
        // such as "https", is returned unchanged as a remote address.
        if (uri.getScheme().startsWith("http")) {
            return uri.toString();
        } else {
            // The branch is chosen by API level: 11 is when CursorLoader appeared and 19 is when
            // DocumentsContract appeared.
            if (Build.VERSION.SDK_INT < 11) {
                // SDK < Api11
                return getPathBelowApi11(contextF, uri);
            } else if (Build.VERSION.SDK_INT < 19) {
                // SDK >= 11 && SDK < 19
                return getPathFromCursorLoader(contextF, uri);
            } else {
                // SDK >= 19
                String path = getPathFromDocument(contextF, uri);
                return path;
            }
        }
    }

    /**
     * selected Image,get image file path
     *
     * @param context
     * @param uri
     *
     * @return image Path
     */
    @SuppressLint("NewApi")
    public static String getPathFromCursorLoader(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // loadInBackground runs the query on the calling thread, so this blocks the caller like a
        // direct query.
        CursorLoader cursorLoader = new CursorLoader(context, uri, proj, null, null,null);
        Cursor cursor = cursorLoader.loadInBackground();

        String path = null;
        if(cursor != null){
            int column_index = cursor.
                    getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // An empty cursor leaves the path null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
            cursor.close();
        }

        return path;
    }


    /**
     * 从文档Uri、content Uri或file Uri中解析文件路径
     *
     * @param context
     * @param contentUri
     *
     * @return 文件的路径
     */
    public static String getPathFromDocument(Context context, Uri contentUri) {
        // Stays null for document authorities and schemes not handled below, and that null is what
        // the method returns.
        String filePath = null;

        // KITKAT 4.4 and above
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {

                String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id has the form "volume:relative/path", for example
                // "primary:DCIM/a.jpg", which gives the path under external storage "/DCIM/a.jpg".
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    // split[1] is read without a length check in this branch, so an id "primary"
                    // with no colon throws ArrayIndexOutOfBoundsException.
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    if (split.length > 1) {
                        filePath = "/storage/" + type + "/" + split[1];
                    }
                }
            } else if (isDownloadsDocument(contentUri)) {

                final String id = DocumentsContract.getDocumentId(contentUri);
                // A "raw:" id already holds an absolute path, so the prefix is stripped and the
                // rest is returned without a query.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:", "");
                }
                // Any other id that is not numeric (such as "msf:12") names no download row here.
                if (!id.matches("\\d+")) {
                    return null;
                }
                Uri contentUriSub = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                filePath = getDataColumn(context, contentUriSub, null, null);
            } else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUriSub = null;
                // For a type other than image, video or audio, contentUriSub stays null and so does
                // the path.
                if ("image".equals(type)) {
                    contentUriSub = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUriSub = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUriSub = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                // The media id is the part after the colon, for example "image:42" selects the row
                // with _id 42.
                String[] selectionArgs = new String[]{split[1]};
                if (contentUriSub != null) {
                    filePath = getDataColumn(context, contentUriSub, selection, selectionArgs);
                }
            }
        } else {
            if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                // For this authority the last path segment is returned in place of a queried path.
                if (isGooglePhotosUri(contentUri))
                    return contentUri.getLastPathSegment();
                else {
                    filePath = getDataColumn(context, contentUri, null, null);
                }
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                filePath = contentUri.getPath();
            }
        }
        return filePath;
    }

    /**
     * SDK < 11 parse URI to get file path
     *
     * @param context
     * @param uri
     *
     * @return
     */
    public static String getPathBelowApi11(Context context, Uri uri) {
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        // Unlike getDataColumn, this does not check for null, does not check for an empty cursor,
        // and never closes the cursor.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
        null);
        int index = cursor.getColumnIndexOrThrow(column);
        cursor.moveToFirst();
        return cursor.getString(index);
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
