/*
 * Shows a help layout under a title bar whose back button closes the screen; when ADSDK.mIsGDT is
 * false the menu item is shown, and tapping it shows a thanks toast and starts an ad.
 */
package com.syvolin.xautoread.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.ToastUtil;

public class HelpActivity extends BaseActivity {
    @Bind(R.id.id_yideng168_title_bar)
    LmiotTitleBar mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_ocr);
        ButterKnife.bind(this);
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                HelpActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ToastUtil.success("感谢支持！");
                // The ad result is not used; the toast has already been shown whether or not the
                // ad plays.
                ADSDK.getInstance().showAD(HelpActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean o) {

                    }
                });
            }
        });
    }
}
