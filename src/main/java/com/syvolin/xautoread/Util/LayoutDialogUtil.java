/*
 * Every dialog is built the same way: themed with DialogStyle, given the layout, optionally placed
 * at the bottom or made an overlay window, then shown before it is returned, so callers get a
 * dialog that is already on screen. The overlay window type is set between setContentView and
 * show(), because the type can't change once the window has been added. showSureDialog builds on
 * createDailog and reports the pressed button through OnResultClickListener.
 */
package com.syvolin.xautoread.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvolin.xautoread.R;

/**
 * Builds and shows dialogs from a layout. The caller looks its views up on the returned dialog.
 */
public class LayoutDialogUtil {

    public static Dialog createDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(layout);
        // setContentView has already inflated the layout, so callers can find and fill its views
        // on the returned, visible dialog.
        dialog.show();
        return dialog;
    }

    /**
     * For a context without an activity window (the application): the dialog is an overlay
     * window, which needs the overlay permission.
     */
    public static Dialog createSysDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(layout);
        // Must come before show(), since the window type is fixed once the window is added.
        setOverlay(dialog.getWindow());
        dialog.show();
        return dialog;
    }

    /**
     * A full-width sheet at the bottom of the screen.
     */
    public static Dialog createBottomDailog(Context context, int layout, boolean isSystem) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width fills the screen and height follows the content; with gravity BOTTOM this gives
        // the sheet shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isSystem) {
            setOverlay(window);
        }
        dialog.show();
        return dialog;
    }

    private static void setOverlay(Window window) {
        // From Android 8.0 (API 26) on, TYPE_APPLICATION_OVERLAY is the only overlay type an app
        // may use; older releases take TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    /**
     * A question with a cancel and a confirm button; the listener gets true for confirm and false
     * for cancel. showCancel false hides the cancel button.
     */
    public static void showSureDialog(Context context, String title, String content, boolean cancelable, boolean showCancel,
                                      String cancelText, String sureText, final OnResultClickListener listener) {
        final Dialog dialog = createDailog(context, R.layout.dialog_sure_normal);
        // With cancelable false, back and outside taps do nothing, so the dialog closes only
        // through a button.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        // The shared layout has an image slot that this dialog never uses.
        dialog.findViewById(R.id.id_img).setVisibility(View.GONE);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvSure.setText(sureText);
        tvCancel.setText(cancelText);
        // When hidden, the cancel listener below is still attached but cannot be reached.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is already closing when the listener runs; a null
                // listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.result(true);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result(false);
                }
            }
        });
    }

    /**
     * Called once per button press; closing the dialog with back or an outside tap calls nothing.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
