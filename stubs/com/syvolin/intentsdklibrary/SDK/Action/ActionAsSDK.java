// Stand-in for the maker's intent SDK: tells whether this app's accessibility service is enabled.
package com.syvolin.intentsdklibrary.SDK.Action;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.syvolin.intentsdklibrary.Service.ActionAsService;

public class ActionAsSDK {

    private static final ActionAsSDK sInstance = new ActionAsSDK();

    public static ActionAsSDK getInstance() {
        return sInstance;
    }

    public boolean checkAs(Context context) {
        int enabled = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        if (enabled != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        ComponentName mine = new ComponentName(context, ActionAsService.class);
        for (String entry : services.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (mine.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
