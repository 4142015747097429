/*
 * Edits settings of a floating view stored under the key actionView: a lock switch, a voice
 * switch, a size seek bar and an alpha seek bar. Every seek bar change is written through
 * FloatUtil at once and followed by a ChangViewBean event on the default EventBus so subscribers
 * can apply it; the switches write their state when clicked. onResume loads all four controls from
 * storage.
 */
package com.syvolin.xautoread.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.DataUtil;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;

public class FaceSettingActivity extends BaseActivity {

    @Bind(R.id.id_yideng168_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_float_lock_switch)
    SwitchCompat mIdFloatLockSwitch;
    @Bind(R.id.id_float_lock_layout)
    LinearLayout mIdFloatLockLayout;
    @Bind(R.id.id_seekbar_big)
    SeekBar mIdSeekbarBig;
    @Bind(R.id.id_seekbar_alph)
    SeekBar mIdSeekbarAlph;
    @Bind(R.id.id_float_voice_switch)
    SwitchCompat mIdFloatVoiceSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_setting);
        // Must precede the title bar listener and setSeekBar, which use the bound fields.
        ButterKnife.bind(this);

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                FaceSettingActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // Listeners are attached here, before the first onResume, so the setProgress calls made
        // there already reach them.
        setSeekBar();
    }

    private void setSeekBar() {
        mIdSeekbarBig.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FloatUtil.setFloatBig(MyApp.getContext(), "actionView", progress);
                EventBus.getDefault().post(new ChangViewBean("actionViewBig"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSeekbarAlph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FloatUtil.setFloatAlaph(MyApp.getContext(), "actionView", progress);
                // The posted name differs from the size bar's, so each kind of change carries its
                // own tag.
                EventBus.getDefault().post(new ChangViewBean("actionViewAlph"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switches and both seek bars are reloaded from storage on every resume.
        mIdFloatLockSwitch.setChecked(FloatUtil.getLockFloatFace(MyApp.getContext(), "actionView"));
        mIdSeekbarBig.setProgress(FloatUtil.getFloatBig(MyApp.getContext(), "actionView"));
        mIdSeekbarAlph.setProgress(FloatUtil.getFloatAlaph(MyApp.getContext(), "actionView"));
        mIdFloatVoiceSwitch.setChecked(DataUtil.getShowVoice(MyApp.getContext(), "actionView"));
    }

    @OnClick({R.id.id_float_lock_switch, R.id.id_float_voice_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_float_lock_switch:
                // By the time the click arrives the switch has already toggled, so isChecked gives
                // the new state, which is stored as is; the voice switch below works the same way.
                if (mIdFloatLockSwitch.isChecked()) {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionView", true);
                } else {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionView", false);
                }
                break;
            case R.id.id_float_voice_switch:
                if (mIdFloatVoiceSwitch.isChecked()) {
                    DataUtil.setShowVoice(MyApp.getContext(), "actionView", true);
                } else {
                    DataUtil.setShowVoice(MyApp.getContext(), "actionView", false);
                }
                break;
        }
    }
}
