/*
 * Finds the required title bar view by id in source and assigns it to the activity's mIdTitleBar
 * field; unbind sets that field back to null.
 */
package com.syvolin.xautoread.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syvolin.xautoread.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
  }
}
