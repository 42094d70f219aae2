/*
 * Wraps SharedPreferences so each read or write names both the preference file and the key. Every
 * call fetches the file again through the application context, with no cached instance. Writes go
 * through an Editor and are saved by commit, except a full clear, which uses apply.
 */
package dlan.tools.project.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dlan.tools.project.App;

public class PreferenceUtils {

    /**
     * Opens the named file in MODE_PRIVATE; App.getContext() must already be available, so these
     * helpers cannot run before the application context is set up.
     */
    private static SharedPreferences getPreferences(String pref_name) {
        return App.getContext().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String pref_name,String key, boolean defaultValue) {
        return getPreferences(pref_name).getBoolean(key, defaultValue);
    }

    public static String getString(String pref_name,String key, String defaultValue) {
        return getPreferences(pref_name).getString(key, defaultValue);
    }

    public static int getInt(String pref_name,String key,int defValue){
        return getPreferences(pref_name).getInt(key, defValue);
    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is ignored, so a
     * failed write goes unnoticed by callers.
     */
    public static void putBoolean(String pref_name,String key, boolean value) {
        Editor editor = getPreferences(pref_name).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(String pref_name,String key, String value) {
        Editor editor = getPreferences(pref_name).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(String pref_name,String key,int value){
        Editor editor = getPreferences(pref_name).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Unlike the put and remove helpers, this uses apply: memory is cleared at once, but the disk
     * write happens asynchronously.
     */
    public static void clearPreferences(String pref_name) {
        Editor editor = getPreferences(pref_name).edit();
        editor.clear();
        editor.apply();
    }

    public static void removeKey(String pref_name,String key){
        Editor editor =  getPreferences(pref_name).edit();
        editor.remove(key);
        editor.commit();
    }
}
