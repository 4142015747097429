/*
 * Shows a list of fifteen DataUtil.BindType options, marks each row whose type matches the value
 * stored by DataUtil, and stores a new choice when a row is tapped. onResume rebuilds the list and
 * a fresh BindAdapter each time, and each getView reads the stored value again, so the check mark
 * follows whatever DataUtil currently holds. The HEAD_USER_SWIP row is not stored as a choice; it
 * opens UserSwipActivityFace, either directly or after an ad unlocks it. The title bar menu, shown
 * only when ADSDK.mIsGDT is false, also starts an ad.
 */
package com.syvolin.xautoread.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.ClickUtils;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.LayoutDialogUtil;
import com.syvolin.xautoread.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BindActivityFace extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    private BindAdapter mBindAdapter;
    /**
     * Filled in showData; the order of the add calls is the order of rows on screen, and getCount
     * and getView both read this list.
     */
    private List<DataUtil.BindType> mBindTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        // Binding must come before setTitle and the menu toggle, since mIdTitleBar is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        setTitle();
        // The menu item appears only when ADSDK.mIsGDT is false, so onMenuClick can be reached
        // only in that case.
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                BindActivityFace.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ToastUtil.success("感谢支持！");
                // The ad result is ignored here; unlike the swipe unlock below, watching or
                // skipping changes no stored state.
                ADSDK.getInstance().showAD(BindActivityFace.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean o) {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running showData on every resume, not once in onCreate, refreshes the check mark after
        // returning from UserSwipActivityFace or any other screen that may have changed the stored
        // value.
        showData();
    }

    private void showData() {
        mBindTypeList = new ArrayList<>();
        mBindTypeList.add(DataUtil.BindType.HEAD_SHORTCUT_FULL);
        mBindTypeList.add(DataUtil.BindType.HEAD_SHORTCUT_RECT);
        mBindTypeList.add(DataUtil.BindType.HEAD_CLICK);
        mBindTypeList.add(DataUtil.BindType.HEAD_BACK);
        mBindTypeList.add(DataUtil.BindType.HEAD_LEFT);
        mBindTypeList.add(DataUtil.BindType.HEAD_RIGHT);
        mBindTypeList.add(DataUtil.BindType.HEAD_UP);
        mBindTypeList.add(DataUtil.BindType.HEAD_DOWN);
        mBindTypeList.add(DataUtil.BindType.HEAD_USER_SWIP);
        mBindTypeList.add(DataUtil.BindType.HEAD_HOME);
        mBindTypeList.add(DataUtil.BindType.HEAD_DOUBLE_CLICK);
        mBindTypeList.add(DataUtil.BindType.HEAD_LONG_CLICK);
        mBindTypeList.add(DataUtil.BindType.HEAD_LOCK);
        mBindTypeList.add(DataUtil.BindType.HEAD_POWER);
        mBindTypeList.add(DataUtil.BindType.HEAD_CLEAR);
        // A new adapter replaces the old one, so the ListView redraws all rows from the new list.
        mBindAdapter = new BindAdapter();
        mIdListview.setAdapter(mBindAdapter);
    }

    private class BindAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mBindTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads mBindTypeList by position itself, so nothing in this screen depends on
            // getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused: every call inflates a new row and attaches a new click
            // listener, so no state from a previously shown row carries over.
            View bindView = View.inflate(BindActivityFace.this, R.layout.item_float_edit, null);
            ImageView idImg = bindView.findViewById(R.id.id_img);
            ImageView chose = bindView.findViewById(R.id.chose);
            ImageView idAs = bindView.findViewById(R.id.id_as);
            TextView idName = bindView.findViewById(R.id.id_name);
            TextView idDetail = bindView.findViewById(R.id.id_detail);
            final DataUtil.BindType bindType = mBindTypeList.get(position);
            if (bindType.isAs()) {
                idAs.setVisibility(View.VISIBLE);
            } else {
                idAs.setVisibility(View.GONE);
            }
            idName.setText(bindType.getName());
            idDetail.setText(bindType.getDetail());
            Glide.with(BindActivityFace.this).load(bindType.getImg()).into(idImg);
            // The check mark shows when the stored face type equals this entry's type; for
            // example, after tapping HEAD_BACK its type is stored, and the next pass through
            // getView shows the mark on that row and hides it on rows with a different type.
            if (DataUtil.getBindTypeFace(MyApp.getContext()).equals(bindType.getType())) {
                chose.setVisibility(View.VISIBLE);
            } else {
                chose.setVisibility(View.GONE);
            }
            bindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The custom swipe row opens its own screen instead of becoming the stored
                    // choice; it opens directly when ADSDK.mIsGDT is true or the unlock flag is
                    // already set, otherwise only through the dialog.
                    if (bindType.equals(DataUtil.BindType.HEAD_USER_SWIP)){
                        if (ADSDK.mIsGDT){
                            setUserSwip();
                        }else{
                            if (DataUtil.getHasUnLockUserSwip(MyApp.getContext())){
                                setUserSwip();
                            }else{
                                // Custom swipe is unlocked once a full video ad has been watched
                                LayoutDialogUtil.showSureDialog(BindActivityFace.this, "温馨提示", "只需要完整观看一次视频广告即可解锁此功能哦!\n软件所有功能均免费，但需要继续维护和开发下去，希望理解", true, true, "返回","解锁功能", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isOk) {
                                        // Nothing happens when the dialog reports false.
                                        if (isOk) {
                                            ADSDK.getInstance().showAD(BindActivityFace.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean o) {
                                                    // Only a true ad result stores the unlock flag, so
                                                    // later taps skip the dialog; a false result leaves
                                                    // the flag unset and shows a warning toast.
                                                    if (o) {
                                                        DataUtil.setHasUnLockUserSwip(MyApp.getContext(), true);
                                                        setUserSwip();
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
                    }else{
                        Log.d("BindAdapter","setReadDirect002");
                        ClickUtils.onlyVibrate(MyApp.getContext());
                        DataUtil.setBindTypeFace(MyApp.getContext(), bindType.getType());
                        // notifyDataSetChanged makes the list call getView again, which reads the
                        // value just stored and moves the check mark.
                        notifyDataSetChanged();
                    }
                }
            });

            return bindView;
        }
    }
    private void setUserSwip(){
        startActivity(new Intent(BindActivityFace.this,UserSwipActivityFace.class));
    }
}
