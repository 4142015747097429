/*
 * Shows modal dialogs for entering one value, entering a min/max pair, confirming a message and
 * picking from a bottom menu, and returns the user's choice through small callback interfaces. One
 * eagerly created instance holds the only Dialog reference, mDialog. Each show method first
 * dismisses whatever dialog is showing and then replaces mDialog, so only one of these dialogs is
 * up at a time, and click handlers close whatever mDialog holds. LayoutDialogUtil builds dialogs
 * from layouts as ordinary or system-level windows, and their views are then looked up by id and
 * wired. Menu rows come from the inner MenuAdapter, which dismisses the shared dialog on a tap
 * before reporting the row position.
 */
package com.syvolin.xautoread.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EditDialogUtil {
    /**
     * Created when the class loads; getInstance returns this same object, so mDialog is shared by
     * every caller.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();
    /**
     * The dialog currently or last shown; null until the first show method runs, and overwritten
     * by each later one.
     */
    private Dialog mDialog;

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    //获得最大最小数值范围
    public void editRandom(final Context context, String title, String minS, String maxS, final EditMethodRandom method) {
        // Any exception while building or wiring the dialog, such as a missing view id, is caught
        // and only printed, so the caller is not told the dialog failed.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // An application-level context (MyApp) cannot host an ordinary activity-bound dialog,
            // so it gets a system dialog; any other context gets an ordinary one.
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_edit_random);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit_random);
            }

            final EditText editMin = mDialog.findViewById(R.id.editText_min);
            final EditText editMax = mDialog.findViewById(R.id.editText_max);

            LinearLayout layout= mDialog.findViewById(R.id.id_random_layout);


            TextView tvTitle = mDialog.findViewById(R.id.tv_title);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);


            tvTitle.setText(title + "");
            // Only non-empty values are prefilled, with the cursor placed after the text; with
            // null or "" the field is left as inflated.
            if (!TextUtils.isEmpty(minS)) {
                editMin.setText(minS);
                editMin.setSelection(minS.length());
            }
            if (!TextUtils.isEmpty(maxS)) {
                editMax.setText(maxS);
                editMax.setSelection(maxS.length());
            }

            // Posted so it runs after the current main-thread work, once the dialog window is set
            // up; it asks for the soft keyboard to be shown whenever the window gets input focus.
            editMin.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });
            // Matches the system dialog chosen above: Android 8.0 (API 26) and later need
            // TYPE_APPLICATION_OVERLAY for overlay windows, while older versions use
            // TYPE_SYSTEM_ALERT; either needs the draw-over-other-apps permission.
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before validation, so an empty field or a min above the
                    // max ends with only a warning toast, and the user must reopen the dialog.
                    mDialog.dismiss();
                    String minString = editMin.getText().toString();
                    String maxString = editMax.getText().toString();

                    if (!TextUtils.isEmpty(minString) && !TextUtils.isEmpty(maxString)) {
                        // Compared as parsed integers, but the callback still gets the strings as
                        // typed. Example: min "5" and max "12" pass (5 <= 12) and edit("5", "12")
                        // is called; min "12" and max "5" only warn.
                        if (MathUtils.parseInt(minString) <= MathUtils.parseInt(maxString)) {
                            if (method != null) {
                                method.edit(minString, maxString);
                            }
                            // The keyboard is hidden only on this success path; the warning
                            // branches leave it as it is.
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editMin.getWindowToken(), 0);

                        } else {
                            ToastUtil.warning("最小值不能大于最大值");
                        }

                    } else {
                        ToastUtil.warning(context.getString(R.string.nepty));

                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel hides the keyboard and closes the dialog without calling the
                    // callback.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editMin.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Single-field version of editRandom: intputType goes straight to EditText.setInputType (for
     * example InputType.TYPE_CLASS_NUMBER for digits only), detail shows only when non-empty, and
     * method receives the non-empty text on confirm.
     */
    public void edit(final Context context, int intputType, String title, String detail, String hint, String info, final EditMethod method) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_edit_layout);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit_layout);
            }
            final EditText edit = mDialog.findViewById(R.id.editText);
            edit.setInputType(intputType);

            TextView tvTitle = mDialog.findViewById(R.id.tv_title);
            TextView tvDetail = mDialog.findViewById(R.id.tv_detail);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);


            // Concatenating with "" turns a null title into the text "null" instead of failing;
            // the hint below behaves the same way.
            tvTitle.setText(title + "");
            if (TextUtils.isEmpty(detail)) {
                tvDetail.setVisibility(View.GONE);
            } else {
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(detail);
            }

            edit.setHint(hint + "");
            if (!TextUtils.isEmpty(info)) {
                edit.setText(info);
                edit.setSelection(info.length());
            }

            edit.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }


            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closed first, so empty input returns after the toast with the dialog already
                    // gone and without hiding the keyboard.
                    mDialog.dismiss();
                    String string = edit.getText().toString();
                    if (TextUtils.isEmpty(string)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        method.edit(string);
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //普通相对中间的确认dailog
    public void sureDialog(Context context, String title, String content, int imgRes, final setOnSureListener sureListener, final boolean isSystem) {
        // Unlike the edit dialogs, the window kind comes from isSystem rather than from the
        // context type, and no overlay window type is set here.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (isSystem) {
            mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_sure_normal);
        } else {
            mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_sure_normal);
        }
        // The back key can close it without calling sureListener; only the button reports.
        mDialog.setCancelable(true);

        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvContent = mDialog.findViewById(R.id.tv_content);
        ImageView idImg = mDialog.findViewById(R.id.id_img);
        TextView tvSure = mDialog.findViewById(R.id.tv_sure);

        tvTitle.setText(title);
        tvContent.setText(content);
        // 0 means no image and hides the view; any other value is loaded through Glide as a
        // drawable resource id.
        if (imgRes == 0) {
            idImg.setVisibility(View.GONE);
        } else {
            idImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgRes).into(idImg);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (sureListener != null) {
                    // The listener only ever receives true, because the dialog has no negative
                    // button.
                    sureListener.sureClick(true);
                }
            }
        });
    }


    //底部弹出式列表
    public void buttomMenuDialog(final Context context, List<MenuBean> menuList, OnMenuClickListener listener, boolean isSystem, boolean isDetailRed) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (isSystem) {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_method, true);
        } else {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_method, false);
        }


        ListView listview = mDialog.findViewById(R.id.id_listview);
        TextView idCancel = mDialog.findViewById(R.id.id_cancel);
        // More than nine items caps the list at 500 dp (through DpUtil.dip2px) so it scrolls; for
        // example, 10 items get the fixed height and 9 items wrap to their content. menuList must
        // not be null.
        if (menuList.size()>9){

            listview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dip2px(context,500)));
        }
        else {
            listview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // isDetailRed picks red instead of gray for every row's detail text.
        listview.setAdapter(new MenuAdapter(context, menuList, listener, isDetailRed));
        idCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling listener.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Inner (non-static) so each row can dismiss the outer mDialog; getCount gives one row per
     * entry in mList.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isRed) {
            mContext = context;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isRed;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_bottom_menu, null);
            TextView name = view.findViewById(R.id.id_name);
            TextView detail = view.findViewById(R.id.id_detail);
            ImageView imageView = view.findViewById(R.id.id_img);
            MenuBean menuBean = mList.get(position);
            String detailS = menuBean.getDetail();
            // A null or empty detail hides the second line entirely.
            if (TextUtils.isEmpty(detailS)) {
                detail.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                detail.setText(detailS);
                if (mIsDetailRed) {
                    detail.setTextColor(Color.RED);
                } else {
                    detail.setTextColor(Color.GRAY);
                }
            }

            // A null name shows as the text "null".
            name.setText(menuBean.getName() + "");
            int img = menuBean.getImg();
            if (img == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // Glide uses the application context, and any failure is only printed, so the row
                // still shows without its icon.
                try {
                    Glide.with(MyApp.getContext()).load(img).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap vibrates, closes the shared dialog and then reports the position, so a
                    // listener that opens another dialog through this utility does not have it
                    // dismissed straight away.
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mDialog.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(position);
                    }
                }
            });
            return view;
        }
    }


    /**
     * Row data for the bottom menu: img 0 means no icon, and a null or empty detail means no
     * second line.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }


    public interface OnMenuClickListener {
        /**
         * Receives the zero-based adapter position of the tapped row.
         */
        void click(int poistion);
    }


    public interface OnDateListener {
        void result(Date date);
    }

    public interface OnTimerListener {
        void result(String timer, String offset);
    }

    public interface OnBiggerListener {
        void result(String timer, int offset);
    }

    public interface OnOffetListener {
        void result(int timer, int offset);
    }

    /**
     * 最大最小随机数
     */
    public interface OnMaxMinListener {
        void result(int timer, int offset);
    }

    public interface OnMsgChangeListener {
        void result(String id, String msg);
    }


    public interface OnHTTPChangeListener {
        void result(String id, String msg);
    }

    public interface OnEmailChangeListener {
        void result(String id, String msg, String adress);
    }


    public interface OnTextListListener {
        void result(List<String> textList);
    }

    public interface setOnSureListener {
        void sureClick(boolean result);
    }
    public interface EditMethodRandom {
        /**
         * Called only when both fields are non-empty and the min parses to no more than the max.
         */
        void edit(String infoMin, String infoMax);
    }

    public interface EditMethod {
        /**
         * Called only with non-empty text.
         */
        void edit(String info);
    }
    public interface ShareEditMethod {
        void edit(Set<String> info);
    }

}
