/*
 * Looks up the title bar and the list view by id in source, casts each one and assigns it to the
 * activity's field; unbind sets both fields back to null.
 */
package com.syvolin.xautoread.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syvolin.xautoread.R;

public class BindActivityFace$$ViewBinder<T extends BindActivityFace> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
  }
}
