package com.talvalix.health.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's stored values (token, user, ad cache); cleared on logout.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        put(prefs(context, FILE_NAME), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(prefs(context, FILE_NAME), key, defaultObject);
    }

    public static void clear(Context context) {
        prefs(context, FILE_NAME).edit().clear().apply();
    }

    static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores a Boolean as one; any other object is stored as its text. */
    static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /** Reads the value with the default's type. */
    static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
