// Stand-in for the app's account server client (sign-in + billing service, not rebuilt here).
// Sign-in registers this device's ID locally; billing answers "not VIP" unless a test set VIP.
package com.syvolin.xautoread.Http;

import android.content.Context;

import com.syvolin.xautoread.AD.OnBasicListener;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.PhoneUtil;

public class HttpUtilXYPro {

    private static final HttpUtilXYPro sInstance = new HttpUtilXYPro();

    /** VIP end time set by a test; null means the billing stand-in answers not VIP. */
    private String mTestOffTime;

    public static HttpUtilXYPro getInstance() {
        return sInstance;
    }

    public void regist(String type, OnBasicListener listener) {
        Context context = MyApp.getContext();
        DataUtil.setUserHasRegist(context, true);
        listener.result(true, PhoneUtil.getIMEI(context));
    }

    public void findUserBean(OnBasicListener listener) {
        Context context = MyApp.getContext();
        if (mTestOffTime != null) {
            DataUtil.setVip(context, true);
            DataUtil.setOffTime(context, mTestOffTime);
            listener.result(true, "vip");
        } else {
            DataUtil.setVip(context, false);
            listener.result(true, "not vip");
        }
    }

    /** Test use only: non-null offTime makes findUserBean report VIP until that time; null resets. */
    public void setTestVip(String offTime) {
        mTestOffTime = offTime;
    }
}
