/*
 * Stores every setting as a key in one private SharedPreferences file named "DataUtil", read
 * through sp() and written through the putInt, putBoolean and putString helpers. Each getter
 * supplies its own default, so only the user ID and the recorded swipe can come back null. Bound
 * actions are saved as the type string of a BindType constant, which maps that string to a label,
 * a detail text, an icon and whether the accessibility service is needed. The two static flags
 * live only in memory and go back to false in a new process, unlike the saved settings.
 */
package com.syvolin.xautoread.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvolin.xautoread.R;

/**
 * The app's settings, kept in one SharedPreferences file, plus the run state of the reader and
 * the action ball.
 */
public class DataUtil {

    /**
     * Set while the ball is shown; when the overlay permission is missing, starting the ball
     * leaves it false, which the tests check.
     */
    public static boolean isStartHead = false;
    /**
     * The reader's counterpart of isStartHead; both are plain static fields, shared by every
     * caller in the process and never saved.
     */
    public static boolean isStartRead = false;

    /**
     * The phone actions the ball and the reader can perform. isAs marks the ones that run through
     * the accessibility service.
     */
    public enum BindType {
        /**
         * The first argument repeats the constant's own name, and that string, not the ordinal, is
         * what setBindType stores, so reordering constants keeps saved choices but changing a type
         * string does not.
         */
        HEAD_SHORTCUT_FULL("HEAD_SHORTCUT_FULL", "全屏截图", "截取整个屏幕", R.drawable.ic_shortcut_full, true),
        /**
         * One of the two constants with as false; the tests expect a tap bound to it to show only
         * a toast and dispatch no gesture or global action.
         */
        HEAD_SHORTCUT_RECT("HEAD_SHORTCUT_RECT", "区域截图", "截取屏幕的一块区域", R.drawable.ic_shortcut_rect, false),
        HEAD_OCR("HEAD_OCR", "文字识别", "识别屏幕上的文字", R.drawable.ic_ocr, false),
        HEAD_CLICK("HEAD_CLICK", "点击", "点击屏幕中间", R.drawable.ic_click, true),
        HEAD_BACK("HEAD_BACK", "返回", "返回上一页", R.drawable.ic_back, true),
        HEAD_LEFT("HEAD_LEFT", "左滑动", "从右向左滑动屏幕", R.drawable.ic_left, true),
        HEAD_RIGHT("HEAD_RIGHT", "右滑动", "从左向右滑动屏幕", R.drawable.ic_right, true),
        HEAD_UP("HEAD_UP", "上滑动", "从下向上滑动屏幕", R.drawable.ic_up, true),
        HEAD_DOWN("HEAD_DOWN", "下滑动", "从上向下滑动屏幕", R.drawable.ic_down, true),
        HEAD_HOME("HEAD_HOME", "HOME", "回到桌面", R.drawable.ic_home, true),
        HEAD_DOUBLE_CLICK("HEAD_DOUBLE_CLICK", "双击", "双击屏幕中间", R.drawable.ic_double_click, true),
        HEAD_LONG_CLICK("HEAD_LONG_CLICK", "长按", "长按屏幕中间", R.drawable.ic_long_click, true),
        HEAD_LOCK("HEAD_LOCK", "锁屏", "锁定屏幕", R.drawable.ic_lock, true),
        HEAD_POWER("HEAD_POWER", "电源", "打开电源菜单", R.drawable.ic_power, true),
        HEAD_CLEAR("HEAD_CLEAR", "清除", "打开最近任务，清除后台", R.drawable.ic_clear, true),
        HEAD_USER_SWIP("HEAD_USER_SWIP", "自定义滑动", "按自己录制的路径滑动", R.drawable.ic_user_swip, true);

        private final String type;
        private final String name;
        private final String detail;
        private final int img;
        /**
         * True when the action must run through the accessibility service.
         */
        private final boolean as;

        BindType(String type, String name, String detail, int img, boolean as) {
            this.type = type;
            this.name = name;
            this.detail = detail;
            this.img = img;
            this.as = as;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public int getImg() {
            return img;
        }

        public boolean isAs() {
            return as;
        }
    }

    /**
     * Every accessor asks for the file again by name; Android returns the same instance for a name
     * within a process, so a value put by one call is seen by the next.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    private static void putInt(Context context, String key, int value) {
        // apply() returns at once and writes to disk in the background; the in-memory value is
        // already current for the next read.
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    // The action the ball performs on a tap.
    public static String getBindType(Context context) {
        // Unset gives HEAD_BACK. The stored string is returned as it is, so a value matching no
        // constant reaches the caller unchanged.
        return sp(context).getString("bindType", BindType.HEAD_BACK.getType());
    }

    public static void setBindType(Context context, String type) {
        putString(context, "bindType", type);
    }

    // The action the reader performs to turn a page (the read direction).
    public static String getBindTypeFace(Context context) {
        // Unset gives HEAD_LEFT, a swipe from right to left.
        return sp(context).getString("bindTypeFace", BindType.HEAD_LEFT.getType());
    }

    public static void setBindTypeFace(Context context, String type) {
        putString(context, "bindTypeFace", type);
    }

    // The recorded custom swipe: start x, start y, end x, end y; null until one is recorded.
    public static int[] getUserSwip(Context context) {
        // setUserSwip joins the four numbers with commas, so "100,900,100,200" parses back to
        // {100, 900, 100, 200}.
        String s = sp(context).getString("userSwip", null);
        if (s == null) {
            return null;
        }
        String[] parts = s.split(",");
        int[] points = new int[4];
        for (int i = 0; i < 4; i++) {
            // Assumes the exact format setUserSwip writes: fewer than four parts, or a part that
            // is not a whole number, throws instead of returning null.
            points[i] = Integer.parseInt(parts[i]);
        }
        return points;
    }

    public static void setUserSwip(Context context, int x1, int y1, int x2, int y2) {
        // Negative coordinates round-trip too, since parseInt accepts a leading minus.
        putString(context, "userSwip", x1 + "," + y1 + "," + x2 + "," + y2);
    }

    public static boolean getHasUnLockUserSwip(Context context) {
        return sp(context).getBoolean("hasUnLockUserSwip", false);
    }

    public static void setHasUnLockUserSwip(Context context, boolean value) {
        putBoolean(context, "hasUnLockUserSwip", value);
    }

    public static boolean getOpenRead(Context context) {
        return sp(context).getBoolean("openRead", false);
    }

    public static void setOpenRead(Context context, boolean value) {
        putBoolean(context, "openRead", value);
    }

    // Stay time in seconds: fixed, or random between min and max.
    public static int getReadTime(Context context) {
        // Defaults: a fixed stay of 5 seconds, or a random range of 3 to 8 when randStopTime is
        // on.
        return sp(context).getInt("readTime", 5);
    }

    public static void setReadTime(Context context, int value) {
        putInt(context, "readTime", value);
    }

    public static boolean getRandStopTime(Context context) {
        return sp(context).getBoolean("randStopTime", false);
    }

    public static void setRandStopTime(Context context, boolean value) {
        putBoolean(context, "randStopTime", value);
    }

    /**
     * The bounds are saved separately; nothing here keeps min at or below max.
     */
    public static int getReadTimeMin(Context context) {
        return sp(context).getInt("readTimeMin", 3);
    }

    public static void setReadTimeMin(Context context, int value) {
        putInt(context, "readTimeMin", value);
    }

    public static int getReadTimeMax(Context context) {
        return sp(context).getInt("readTimeMax", 8);
    }

    public static void setReadTimeMax(Context context, int value) {
        putInt(context, "readTimeMax", value);
    }

    // Pages turned before the reader stops: fixed, or random between min and max.
    public static int getReadNum(Context context) {
        // Defaults: 10 pages fixed, or a random range of 2 to 6 when readNumRandom is on.
        return sp(context).getInt("readNum", 10);
    }

    public static void setReadNum(Context context, int value) {
        putInt(context, "readNum", value);
    }

    public static boolean getReadNumRandom(Context context) {
        return sp(context).getBoolean("readNumRandom", false);
    }

    public static void setReadNumRandom(Context context, boolean value) {
        putBoolean(context, "readNumRandom", value);
    }

    public static int getReadNumMin(Context context) {
        return sp(context).getInt("readNumMin", 2);
    }

    public static void setReadNumMin(Context context, int value) {
        putInt(context, "readNumMin", value);
    }

    public static int getReadNumMax(Context context) {
        return sp(context).getInt("readNumMax", 6);
    }

    public static void setReadNumMax(Context context, int value) {
        putInt(context, "readNumMax", value);
    }

    // How long one swipe lasts, in milliseconds.
    public static int getSwipTime(Context context) {
        // Unset gives 300 ms; the tests set 450 and expect a bound swipe stroke to last exactly
        // that long.
        return sp(context).getInt("swipTime", 300);
    }

    public static void setSwipTime(Context context, int value) {
        putInt(context, "swipTime", value);
    }

    // Whether a float plays a click sound when tapped.
    public static boolean getShowVoice(Context context, String name) {
        // One key per float, the prefix plus the name, so name "head" reads "showVoice_head";
        // unset means silent.
        return sp(context).getBoolean("showVoice_" + name, false);
    }

    public static void setShowVoice(Context context, String name, boolean value) {
        putBoolean(context, "showVoice_" + name, value);
    }

    public static String getUserID(Context context) {
        // Null until PhoneUtil.getIMEI recovers or creates an ID and saves it here.
        return sp(context).getString("userID", null);
    }

    public static void setUserID(Context context, String value) {
        putString(context, "userID", value);
    }

    public static boolean getUserHasRegist(Context context) {
        return sp(context).getBoolean("userHasRegist", false);
    }

    public static void setUserHasRegist(Context context, boolean value) {
        putBoolean(context, "userHasRegist", value);
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    public static void setVip(Context context, boolean value) {
        putBoolean(context, "vip", value);
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("offTime", "");
    }

    public static void setOffTime(Context context, String value) {
        putString(context, "offTime", value);
    }
}
