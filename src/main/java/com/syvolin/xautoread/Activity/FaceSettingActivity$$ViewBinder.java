/*
 * Connects FaceSettingActivity to its layout: for each of six ids it finds the required view in
 * source and casts it into the matching field, and on the two switches it also installs a click
 * listener that forwards to onViewClicked. unbind clears the six fields.
 */
package com.syvolin.xautoread.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.xautoread.R;

public class FaceSettingActivity$$ViewBinder<T extends FaceSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_float_lock_switch, "field 'mIdFloatLockSwitch' and method 'onViewClicked'");
    target.mIdFloatLockSwitch = finder.castView(view, R.id.id_float_lock_switch, "field 'mIdFloatLockSwitch'");
    // DebouncingOnClickListener drops a second click that arrives in the same main-thread pass as
    // the first, then hands the view to onViewClicked, which tells the two switches apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_lock_layout, "field 'mIdFloatLockLayout'");
    target.mIdFloatLockLayout = finder.castView(view, R.id.id_float_lock_layout, "field 'mIdFloatLockLayout'");
    view = finder.findRequiredView(source, R.id.id_seekbar_big, "field 'mIdSeekbarBig'");
    target.mIdSeekbarBig = finder.castView(view, R.id.id_seekbar_big, "field 'mIdSeekbarBig'");
    view = finder.findRequiredView(source, R.id.id_seekbar_alph, "field 'mIdSeekbarAlph'");
    target.mIdSeekbarAlph = finder.castView(view, R.id.id_seekbar_alph, "field 'mIdSeekbarAlph'");
    view = finder.findRequiredView(source, R.id.id_float_voice_switch, "field 'mIdFloatVoiceSwitch' and method 'onViewClicked'");
    target.mIdFloatVoiceSwitch = finder.castView(view, R.id.id_float_voice_switch, "field 'mIdFloatVoiceSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the two switch views.
    target.mIdTitleBar = null;
    target.mIdFloatLockSwitch = null;
    target.mIdFloatLockLayout = null;
    target.mIdSeekbarBig = null;
    target.mIdSeekbarAlph = null;
    target.mIdFloatVoiceSwitch = null;
  }
}
