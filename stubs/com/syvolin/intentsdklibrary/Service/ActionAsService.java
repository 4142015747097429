// Stand-in for the maker's intent SDK: the accessibility service; keeps the connected instance.
package com.syvolin.intentsdklibrary.Service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.syvolin.intentsdklibrary.Bean.EnabAsBean;

import org.greenrobot.eventbus.EventBus;

public class ActionAsService extends AccessibilityService {

    private static ActionAsService sInstance;

    public static ActionAsService getInstance() {
        return sInstance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sInstance = this;
        EventBus.getDefault().post(new EnabAsBean());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        sInstance = null;
        EventBus.getDefault().post(new EnabAsBean());
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
