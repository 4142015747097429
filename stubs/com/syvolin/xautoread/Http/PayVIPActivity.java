// Stand-in for the app's VIP payment screen: billing is not rebuilt, so paying never completes.
package com.syvolin.xautoread.Http;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.xautoread.Activity.BaseActivity;
import com.syvolin.xautoread.Util.ToastUtil;

public class PayVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        title.setText("开通会员");
        layout.addView(title);

        Button pay = new Button(this);
        pay.setId(android.R.id.button1);
        pay.setText("立即支付");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("支付未完成");
            }
        });
        layout.addView(pay);
        setContentView(layout);
    }
}
