// Stand-in for the app's sign-in screen: one button that registers this device through HttpUtilXYPro.
package com.syvolin.xautoread.Http;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syvolin.xautoread.AD.OnBasicListener;
import com.syvolin.xautoread.Activity.BaseActivity;
import com.syvolin.xautoread.Util.ToastUtil;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        Button login = new Button(this);
        login.setId(android.R.id.button1);
        login.setText("一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String msg) {
                        if (isSuccess) {
                            ToastUtil.success("登录成功");
                        } else {
                            ToastUtil.err("登录失败");
                        }
                        finish();
                    }
                });
            }
        });
        layout.addView(login);
        setContentView(layout);
    }
}
