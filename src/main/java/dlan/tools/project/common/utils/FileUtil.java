/*
 * Turns a file path into a Uri that other apps can open.
 */
package dlan.tools.project.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 文件路径转为可分享的 Uri（Android 7.0 起经由本应用的 FileProvider）
     */
    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
