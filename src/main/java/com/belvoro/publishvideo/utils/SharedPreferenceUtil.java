/*
 * Stores strings in one private SharedPreferences file held in a static field; init must run
 * before any read or write, since both use that field.
 */
package com.belvoro.publishvideo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具类，使用前在Application中init
 */
public class SharedPreferenceUtil {

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回""
     */
    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    /**
     * 以字符串保存(数字等也按字符串保存，用getStringData读取)
     */
    public static void SaveData(String key, Object data) {
        // Null is saved as the empty string, which is also what a missing key reads as; apply
        // writes to disk asynchronously.
        sp.edit().putString(key, data == null ? "" : String.valueOf(data)).apply();
    }
}
