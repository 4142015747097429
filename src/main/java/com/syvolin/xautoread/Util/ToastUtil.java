/*
 * Wraps a message in a MyToastBean tagged ERR, WARNING, SUCCESS or INFO and posts it on EventBus's
 * default bus, so whichever subscriber handles that event decides how it is shown.
 */
package com.syvolin.xautoread.Util;

import com.syvolin.xautoread.Bean.MyToastBean;

import org.greenrobot.eventbus.EventBus;

public class ToastUtil {
    /**
     * The string passes through unchanged, with no null or empty check here.
     */
    public static void err(String str) {
        EventBus.getDefault().post(new MyToastBean(MyToastBean.TyEum.ERR,str));
    }

    public static void warning(String str) {
        EventBus.getDefault().post(new MyToastBean(MyToastBean.TyEum.WARNING,str));
    }

    public static void success(String str) {
        EventBus.getDefault().post(new MyToastBean(MyToastBean.TyEum.SUCCESS,str));
    }

    public static void info(String str) {
        EventBus.getDefault().post(new MyToastBean(MyToastBean.TyEum.INFO,str));
    }

}
