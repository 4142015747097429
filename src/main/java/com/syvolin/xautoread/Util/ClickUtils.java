package com.syvolin.xautoread.Util;

import android.content.Context;
import android.os.Vibrator;

public class ClickUtils {

    // A short buzz to confirm a tap.
    public static void onlyVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
    }
}
