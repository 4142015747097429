package com.syvolin.xautoread.Util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

public class CheckUtil {

    // The overlay permission.
    public static boolean checkOp(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Xiaomi keeps its own switch for windows over other apps in the app ops; other phones have
     * no such switch.
     */
    public static boolean checkXiaoMiOP(Context context) {
        if (!PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
