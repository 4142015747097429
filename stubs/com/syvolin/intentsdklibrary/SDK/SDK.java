// Stand-in for the maker's intent SDK: the stored "random path" setting.
package com.syvolin.intentsdklibrary.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class SDK {

    private static final String PREFS = "IntentSDK";
    private static final String KEY_RANDOM_PATH = "randomPath";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getRandomPath(Context context) {
        return prefs(context).getBoolean(KEY_RANDOM_PATH, false);
    }

    public static void setRandomPath(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_RANDOM_PATH, value).apply();
    }
}
