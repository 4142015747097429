/*
 * Calls MyApp.stopFace only when DataUtil.isStartHead is set, then finishes at once; this class
 * does not change the flag.
 */
package com.syvolin.xautoread.Activity;

import android.os.Bundle;

import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.Util.DataUtil;

/**
 * 已启动时停止 Face，然后关闭本页面
 */

public class StopFaceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DataUtil.isStartHead) {
            MyApp.getInstance().stopFace();
        }
        finish();
    }
}
