/*
 * Shows or hides a floating window of a given type by posting a SetFloatBean (true to show, false
 * to hide) on the default EventBus; the subscriber that handles it does the window work.
 */
package com.syvolin.xautoread.Util;

import com.syvolin.xautoread.Bean.InitFloatBean;
import com.syvolin.xautoread.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

//负责窗口显示和隐藏
public class FloatManager {

    //使用EventBus传递消息
    public static void show(InitFloatBean.FloatType floatType){
        EventBus.getDefault().post(new SetFloatBean(true, floatType));
    }
    public static void hide(InitFloatBean.FloatType floatType){
        EventBus.getDefault().post(new SetFloatBean(false, floatType));
    }
}
