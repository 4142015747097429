/*
 * Lets the user choose which action DataUtil stores as the bind type. On every resume, showData
 * builds a fixed list of DataUtil.BindType entries and gives it to BindAdapter. The adapter draws
 * one row per entry, with a check mark on the row whose type matches the stored value. Tapping a
 * row vibrates, stores that row's type and redraws the list so the mark moves. The title bar's
 * back button closes the page, and its menu shows a toast and then an ad through ADSDK.
 */
package com.syvolin.xautoread.Activity;

import android.os.Bundle;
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
import com.syvolin.xautoread.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BindActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    /**
     * The order of entries here is the order of the rows; the list is rebuilt from scratch in each
     * showData call.
     */
    private List<DataUtil.BindType> mBindTypeList;
    private BindAdapter mBindAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        // Binding must follow setContentView so the ids exist, and precede setTitle and the mIsGDT
        // branch, both of which use mIdTitleBar.
        ButterKnife.bind(this);
        setTitle();

        // The menu entry that opens showAD is hidden when ADSDK.mIsGDT is set and shown
        // otherwise.
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                ToastUtil.success("感谢支持！");
                // The result callback is empty, so nothing further happens whether or not the ad
                // finishes.
                ADSDK.getInstance().showAD(BindActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreate redraws the list and check mark each time the
        // page returns to the front, picking up a bind type stored elsewhere meanwhile.
        showData();
    }

    private void showData() {
        mBindTypeList = new ArrayList<>();

        // 全屏截图
        mBindTypeList.add(DataUtil.BindType.HEAD_SHORTCUT_FULL);
        mBindTypeList.add(DataUtil.BindType.HEAD_SHORTCUT_RECT);
        mBindTypeList.add(DataUtil.BindType.HEAD_OCR);

        // 点击
        mBindTypeList.add(DataUtil.BindType.HEAD_CLICK);
        // 返回
        mBindTypeList.add(DataUtil.BindType.HEAD_BACK);
        // 左滑动
        mBindTypeList.add(DataUtil.BindType.HEAD_LEFT);
        // 右滑动
        mBindTypeList.add(DataUtil.BindType.HEAD_RIGHT);
        // 上滑动
        mBindTypeList.add(DataUtil.BindType.HEAD_UP);
        // 下滑动
        mBindTypeList.add(DataUtil.BindType.HEAD_DOWN);
        // HOME
        mBindTypeList.add(DataUtil.BindType.HEAD_HOME);
        // 双击
        mBindTypeList.add(DataUtil.BindType.HEAD_DOUBLE_CLICK);
        // 长按
        mBindTypeList.add(DataUtil.BindType.HEAD_LONG_CLICK);
        // 锁屏
        mBindTypeList.add(DataUtil.BindType.HEAD_LOCK);
        // 电源
        mBindTypeList.add(DataUtil.BindType.HEAD_POWER);
        // 清除
        mBindTypeList.add(DataUtil.BindType.HEAD_CLEAR);

        // The adapter reads mBindTypeList directly, so the list must be filled before setAdapter.
        mBindAdapter = new BindAdapter();
        mIdListview.setAdapter(mBindAdapter);
    }

    private class BindAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With the fifteen entries added in showData, this yields fifteen rows.
            return mBindTypeList.size();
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
            View bindView = View.inflate(BindActivity.this, R.layout.item_float_edit, null);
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

            Glide.with(BindActivity.this)
                    .load(bindType.getImg())
                    .into(idImg);

            // The stored type is read again on every row draw. After a click, only the row whose
            // getType() equals the new value shows the chose mark.
            if (DataUtil.getBindType(MyApp.getContext()).equals(bindType.getType())) {
                chose.setVisibility(View.VISIBLE);
            } else {
                chose.setVisibility(View.GONE);
            }

            bindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // bindType is the final local captured for this row, so the click stores the
                    // type of the row that was tapped.
                    DataUtil.setBindType(MyApp.getContext(), bindType.getType());
                    // Makes the ListView call getView again for the visible rows; each row
                    // re-reads the stored type, which moves the mark.
                    notifyDataSetChanged();
                }
            });

            return bindView;
        }
    }
}
