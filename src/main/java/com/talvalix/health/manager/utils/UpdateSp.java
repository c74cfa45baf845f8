package com.talvalix.health.manager.utils;

import android.content.Context;

/**
 * The version-update prompt's state, in its own file so that it outlives SPUtils.clear.
 */
public class UpdateSp {

    public static final String FILE_NAME = "update_data";

    public static void put(Context context, String key, Object object) {
        SPUtils.put(SPUtils.prefs(context, FILE_NAME), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.get(SPUtils.prefs(context, FILE_NAME), key, defaultObject);
    }
}
