/*
 * Wraps SharedPreferences to read and write single string values in a named private preference
 * file.
 */
package com.obdavo.maaridalmukhabrat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    // Shared Preference Constants
    public static final String PREFERENCES = "PREFS";
    public static final String SET_PREFERENCES = "set_prefs";
    public static final String APP_CHECK = "app_check";

    public static boolean setPreference(Context context, String preferenceName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded, so the caller waits
        // until the write is done.
        return editor.commit();
    }


    public static String getPreference(Context context, String preferenceName, String key, String def) {
        // def is returned when the key is absent from the file.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, def);
    }

}
