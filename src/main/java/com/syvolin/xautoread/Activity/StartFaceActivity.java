/*
 * Calls MyApp.startFace only when DataUtil.isStartHead is false, then finishes at once without a
 * layout; the flag itself is left unchanged here.
 */
package com.syvolin.xautoread.Activity;

import android.os.Bundle;

import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.Util.DataUtil;

/**
 * 未启动时启动 Face，然后关闭本页面
 */

public class StartFaceActivity extends BaseActivity {
    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DataUtil.isStartHead) {
            MyApp.getInstance().startFace();
        }
        finish();
    }
}
