package com.syvolin.xautoread.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.ToastUtil;

/**
 * Records one drag across the screen as the custom swipe and makes it the read direction.
 */
public class UserSwipActivityFace extends BaseActivity {
    private int mStartX;
    private int mStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_swip);
        findViewById(R.id.id_swip_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    DataUtil.setUserSwip(MyApp.getContext(), mStartX, mStartY, (int) event.getRawX(), (int) event.getRawY());
                    DataUtil.setBindTypeFace(MyApp.getContext(), DataUtil.BindType.HEAD_USER_SWIP.getType());
                    ToastUtil.success("自定义滑动已保存");
                    finish();
                }
                return true;
            }
        });
    }
}
