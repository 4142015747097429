// Stand-in for the float window library: stored size, alpha and lock settings per float name.
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("FloatUtil", Context.MODE_PRIVATE);
    }

    public static int getFloatBig(Context context, String name) {
        return prefs(context).getInt(name + "_big", 50);
    }

    public static void setFloatBig(Context context, String name, int value) {
        prefs(context).edit().putInt(name + "_big", value).apply();
    }

    public static int getFloatAlaph(Context context, String name) {
        return prefs(context).getInt(name + "_alpha", 100);
    }

    public static void setFloatAlaph(Context context, String name, int value) {
        prefs(context).edit().putInt(name + "_alpha", value).apply();
    }

    public static boolean getLockFloatFace(Context context, String name) {
        return prefs(context).getBoolean(name + "_lock", false);
    }

    public static void setLockFloatFace(Context context, String name, boolean value) {
        prefs(context).edit().putBoolean(name + "_lock", value).apply();
    }
}
