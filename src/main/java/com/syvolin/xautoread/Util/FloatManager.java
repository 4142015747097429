package com.syvolin.xautoread.Util;

import com.syvolin.xautoread.Bean.InitFloatBean;
import com.syvolin.xautoread.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

//负责窗口显示和隐藏
public class FloatManager {

    //使用EventBus传递消息
    public static void show(InitFloatBean.FloatType floatType){
        // Only posts to the default EventBus. A subscriber for SetFloatBean does the showing; true
        // means show.
        final SetFloatBean setFloatBean = new SetFloatBean(true, floatType);
        EventBus.getDefault().post(setFloatBean);
    }
    public static void hide(InitFloatBean.FloatType floatType){
        final SetFloatBean setFloatBean = new SetFloatBean(false, floatType);
        EventBus.getDefault().post(setFloatBean);
    }
}
