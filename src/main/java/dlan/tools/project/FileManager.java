/*
 * Resolves and creates cache directories under the app's external files directory, found through
 * the constructor's context. Each public getter re-resolves the base directory while mDirReady is
 * false, creates its own subdirectory if it is absent, and returns it. getFile places a name
 * inside the images directory. mProvider holds a provider name that App sets at startup.
 */
package dlan.tools.project;

import android.content.Context;

import java.io.File;

public class FileManager {
    private Context     mContext = null;
    /**
     * Becomes true only when initExternalDir itself creates the base directory. If the directory
     * already existed, the flag stays false and every getter calls initExternalDir again.
     */
    private boolean     mDirReady = false;
    private String      mProvider = "provider";
    private File        mExternalDir;

    public FileManager(Context ctx) {
        mContext = ctx;
        initExternalDir();
    }

    /**
     * Goes through App.getInstance, so it only works after App.onCreate has created the manager.
     */
    public static FileManager getFileManager() { return App.getInstance().getFileManager(); }

    /** 图片的缓存文件夹 */
    private final static String CACHE_IMAGES_DIR = "cache-images";

    /** 合同等其他文件缓存目录 */
    private final static String CACHE_CONTRACT_DIR = "cache-contract";

    /** 模版文件缓存目录 */
    private final static String CACHE_TEMPLATE_DIR = "cache-template";

    /** 文件的缓存文件夹 */
    private final static String CACHE_FILES_DIR = "cache-files";

    /** APK缓存目录 */
    private final static String CACHE_APKS_DIR = "cache-apks";

    /** 日志目录 */
    private final static String LOG_DIR = "log";

    private String getLogDir() {
        if(!mDirReady) {
            initExternalDir();
        }

        File log = new File(mExternalDir, LOG_DIR);
        if(!log.exists()) {
            log.mkdirs();
        }

        return log.getAbsolutePath();
    }

    private void initExternalDir() {
        mExternalDir = mContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; this returns early
        // and leaves the flag false.
        if(mExternalDir == null) {
            return;
        }

        if(!mExternalDir.exists()) {
            mDirReady = mExternalDir.mkdirs();
        }
    }

    public File getFile(String name){
        // The images directory is created if missing before the File is built; the named file
        // itself is not created.
        File file = new File(getImagesDir(),name);
        return file;
    }

    public File getApksDir() {
        if(!mDirReady) {
            initExternalDir();
        }

        File file = new File(mExternalDir, CACHE_APKS_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public File getFilesDir() {
        if(!mDirReady) {
            initExternalDir();
        }

        File file = new File(mExternalDir, CACHE_FILES_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public File getImagesDir() {
        if(!mDirReady) {
            initExternalDir();
        }

        File file = new File(mExternalDir, CACHE_IMAGES_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public String getProvider(){return mProvider;}
    public void setProvider(String provider) {mProvider = provider;}
}
