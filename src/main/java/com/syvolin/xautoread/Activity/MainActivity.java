package com.syvolin.xautoread.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syvolin.xautoread.Fragment.FaceFragment;
import com.syvolin.xautoread.Fragment.ReadFragment;
import com.syvolin.xautoread.Fragment.SettingFragment;
import com.syvolin.xautoread.R;

/**
 * The launcher screen: three tabs, reading, the action ball and the settings.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private Fragment[] mFragments;
    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragments = new Fragment[]{new ReadFragment(this), new FaceFragment(this), new SettingFragment(this)};
        mTabs = new TextView[]{findViewById(R.id.id_tab_read), findViewById(R.id.id_tab_face), findViewById(R.id.id_tab_setting)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    // The chosen tab's fragment replaces the shown one; its tab is highlighted.
    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.id_framelayout, mFragments[index]).commit();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == index ? Color.rgb(33, 150, 243) : Color.GRAY);
        }
    }
}
