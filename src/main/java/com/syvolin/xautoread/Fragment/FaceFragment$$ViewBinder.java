/*
 * Generated ButterKnife binder for FaceFragment. bind looks up eight views in the given source and
 * stores each in its field. For the permission layout, the bind edit icon, the bind layout and the
 * start and stop views, it also installs a click listener that forwards to
 * FaceFragment.onViewClicked. unbind only nulls the eight fields; the listeners stay on the views.
 * FaceFragment calls bind in onCreateView and unbind in onDestroyView, so the fields are set only
 * between those two calls.
 */
package com.syvolin.xautoread.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.xautoread.R;

public class FaceFragment$$ViewBinder<T extends FaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so every id used
    // here must exist in the layout FaceFragment inflates, fragment_face.
    view = finder.findRequiredView(source, R.id.id_lmiot_title_bar, "field 'mIdLmiotTitleBar'");
    target.mIdLmiotTitleBar = finder.castView(view, R.id.id_lmiot_title_bar, "field 'mIdLmiotTitleBar'");
    view = finder.findRequiredView(source, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout' and method 'onViewClicked'");
    target.mIdPermissionDialogLayout = finder.castView(view, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one until its
    // re-enable has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip layout and bind value get no listener. FaceFragment changes them only from
    // checkMethod and showBindType.
    view = finder.findRequiredView(source, R.id.id_tip_layout, "field 'mIdTipLayout'");
    target.mIdTipLayout = finder.castView(view, R.id.id_tip_layout, "field 'mIdTipLayout'");
    view = finder.findRequiredView(source, R.id.id_bind_value, "field 'mIdBindValue'");
    target.mIdBindValue = finder.castView(view, R.id.id_bind_value, "field 'mIdBindValue'");
    view = finder.findRequiredView(source, R.id.id_bind_edit, "field 'mIdBindEdit' and method 'onViewClicked'");
    target.mIdBindEdit = finder.castView(view, R.id.id_bind_edit, "field 'mIdBindEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_bind_layout is routed to onViewClicked too, where it opens BindActivity like id_bind_edit.
    view = finder.findRequiredView(source, R.id.id_bind_layout, "field 'mIdBindLayout' and method 'onViewClicked'");
    target.mIdBindLayout = finder.castView(view, R.id.id_bind_layout, "field 'mIdBindLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_start_face, "field 'mIdStartFace' and method 'onViewClicked'");
    target.mIdStartFace = finder.castView(view, R.id.id_start_face, "field 'mIdStartFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stop_face, "field 'mIdStopFace' and method 'onViewClicked'");
    target.mIdStopFace = finder.castView(view, R.id.id_stop_face, "field 'mIdStopFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields is what lets the delayed runnable in FaceFragment.checkMethod detect,
   * through its null test on mIdTipLayout, that the view is gone.
   */
  @Override public void unbind(T target) {
    target.mIdLmiotTitleBar = null;
    target.mIdPermissionDialogLayout = null;
    target.mIdTipLayout = null;
    target.mIdBindValue = null;
    target.mIdBindEdit = null;
    target.mIdBindLayout = null;
    target.mIdStartFace = null;
    target.mIdStopFace = null;
  }
}
