/*
 * Gives the user ID and the device's brand, model, OS release and maker. getIMEI writes whatever
 * ID it settles on back into the settings, so later calls return at the first step.
 */
package com.syvolin.xautoread.Util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.syvolin.xautoread.App.MyApp;

import java.io.File;
import java.util.UUID;

/**
 * The device's facts and the user ID, which is kept both in the settings and in an ID file.
 */
public class PhoneUtil {

    private static final String ID_FILE = "id/userID";

    /**
     * The stored user ID; else the one in the ID file; else a new ID, which is stored.
     */
    public static String getIMEI(Context context) {
        String id = DataUtil.getUserID(context);
        if (TextUtils.isEmpty(id)) {
            id = FileUtils.getFileString(context, new File(context.getFilesDir(), ID_FILE + ".txt"));
            if (TextUtils.isEmpty(id)) {
                // A random UUID gives 32 hex characters without dashes; the first 16 are kept.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                // Only a new ID is written to the file; an ID recovered from the file is only
                // copied into the settings.
                saveIDFile(id);
            }
            DataUtil.setUserID(context, id);
        }
        return id;
    }

    public static void saveIDFile(String id) {
        FileUtils.saveAPPData(MyApp.getContext(), ID_FILE, id);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneCompany() {
        // Lower-cased, so a maker reported as "Acme" comes back as "acme".
        return Build.MANUFACTURER.toLowerCase();
    }
}
