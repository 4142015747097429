package com.syvolin.xautoread.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.LayoutDialogUtil;
import com.syvolin.xautoread.Util.ToastUtil;

/**
 * The stay-time mode: a fixed time or a random time in a range. A tap makes that mode active;
 * random mode is unlocked like in ReadFragment.
 */
public class TimeActivity extends BaseActivity implements View.OnClickListener {
    private TextView mIdTimeFixedText;
    private ImageView mIdTimeFixedChose;
    private TextView mIdTimeRandomText;
    private ImageView mIdTimeRandomChose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        mIdTimeFixedText = findViewById(R.id.id_time_fixed_text);
        mIdTimeFixedChose = findViewById(R.id.id_time_fixed_chose);
        mIdTimeRandomText = findViewById(R.id.id_time_random_text);
        mIdTimeRandomChose = findViewById(R.id.id_time_random_chose);
        findViewById(R.id.id_time_fixed_layout).setOnClickListener(this);
        findViewById(R.id.id_time_random_layout).setOnClickListener(this);
        showMode();
    }

    private void showMode() {
        boolean random = DataUtil.getRandStopTime(MyApp.getContext());
        mIdTimeFixedText.setText("固定" + DataUtil.getReadTime(MyApp.getContext()) + "秒");
        mIdTimeRandomText.setText("随机" + DataUtil.getReadTimeMin(MyApp.getContext()) + "～" + DataUtil.getReadTimeMax(MyApp.getContext()) + "秒");
        mIdTimeFixedChose.setVisibility(random ? View.GONE : View.VISIBLE);
        mIdTimeRandomChose.setVisibility(random ? View.VISIBLE : View.GONE);
    }

    private void setRandom(boolean random) {
        DataUtil.setRandStopTime(MyApp.getContext(), random);
        showMode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_time_fixed_layout) {
            setRandom(false);
        } else if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
            setRandom(true);
        } else {
            LayoutDialogUtil.showSureDialog(this, "温馨提示", "普通用户解锁此功能，需要完整观看一次视频广告哦!", true, true, "返回", "解锁功能", new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean ok) {
                    if (ok) {
                        ADSDK.getInstance().showAD(TimeActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean result) {
                                if (result) {
                                    setRandom(true);
                                } else {
                                    ToastUtil.warning("解锁失败，需观看完整视频哦！");
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
