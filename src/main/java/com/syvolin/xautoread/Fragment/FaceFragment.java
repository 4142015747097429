/*
 * Screen with the controls that call MyApp.startFace and stopFace, the name of the stored bind
 * type, and a permission tip. Each onResume swaps the start and stop buttons to match
 * DataUtil.isStartHead and shows the bind type name. Half a second later it shows or hides the tip
 * from permission checks. Clicks funnel into onViewClicked, which opens PermissionActivity or
 * BindActivity, or flips DataUtil.isStartHead and calls MyApp. The title bar's back and menu open
 * HelpActivity and FaceSettingActivity through mContext.
 */
package com.syvolin.xautoread.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.xautoread.Activity.BindActivity;
import com.syvolin.xautoread.Activity.FaceSettingActivity;
import com.syvolin.xautoread.Activity.HelpActivity;
import com.syvolin.xautoread.Activity.PermissionActivity;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.ActivityUtil;
import com.syvolin.xautoread.Util.CheckUtil;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.PhoneUtil;
import com.syvolin.xautoread.Util.ToastUtil;

@SuppressLint("ValidFragment")
public class FaceFragment extends Fragment {
    private static final String TAG = "FaceFragment";

    @Bind(R.id.id_lmiot_title_bar)
    LmiotTitleBar mIdLmiotTitleBar;
    @Bind(R.id.id_permission_dialog_layout)
    LinearLayout mIdPermissionDialogLayout;
    @Bind(R.id.id_tip_layout)
    LinearLayout mIdTipLayout;
    @Bind(R.id.id_bind_value)
    TextView mIdBindValue;
    @Bind(R.id.id_bind_edit)
    ImageView mIdBindEdit;
    @Bind(R.id.id_bind_layout)
    LinearLayout mIdBindLayout;
    @Bind(R.id.id_start_face)
    TextView mIdStartFace;
    @Bind(R.id.id_stop_face)
    TextView mIdStopFace;

    private Intent mIntent;
    /**
     * Must be supplied through the one-argument constructor for the navigation and permission
     * checks that use it; the no-argument constructor does not set it.
     */
    private Context mContext;

    @SuppressLint("ValidFragment")
    public FaceFragment() {
    }

    @SuppressLint("ValidFragment")
    public FaceFragment(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, null);
        // Must run before setTitle, which uses mIdLmiotTitleBar.
        ButterKnife.bind(this, view);
        setTitle();
        return view;
    }

    private void setTitle() {
        mIdLmiotTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                ActivityUtil.skipActivity(mContext, HelpActivity.class);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // 跳转
                ActivityUtil.skipActivity(mContext, FaceSettingActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first two calls update the views at once, while checkMethod only posts its work, so
        // the tip appears or hides about 500 ms after resuming.
        showViewStart();
        showBindType();
        checkMethod();
    }

    private void showViewStart() {
        if (DataUtil.isStartHead) {
            mIdStartFace.setVisibility(View.GONE);
            mIdStopFace.setVisibility(View.VISIBLE);
        } else {
            mIdStartFace.setVisibility(View.VISIBLE);
            mIdStopFace.setVisibility(View.GONE);
        }
    }

    private void showBindType() {
        String bindType = DataUtil.getBindType(MyApp.getContext());
        // Checks every BindType and sets the name of the one whose getType() equals the stored
        // string; if none matches, mIdBindValue keeps its previous text.
        for (DataUtil.BindType bt : DataUtil.BindType.values()) {
            if (bt.getType().equals(bindType)) {
                mIdBindValue.setText(bt.getName());
            }
        }
    }

    public void checkMethod() {
        try {
            // A Handler created in onResume posts to the main thread, so the runnable may touch
            // views. After 500 ms the view may already be destroyed and unbound, hence the null
            // checks on mIdTipLayout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For this one vendor string, a third CheckUtil check must also pass;
                    // otherwise checkAs and checkOp alone decide. The tip is hidden only when
                    // every required check passes, so a single false result shows it.
                    if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                        boolean as = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean op = CheckUtil.checkOp(mContext);
                        boolean isPermissionXiaoMi = CheckUtil.checkXiaoMiOP(mContext);
                        if (as && op && isPermissionXiaoMi) {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        boolean as = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean op = CheckUtil.checkOp(mContext);

                        if (as && op) {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the delayed runnable in checkMethod relies on to skip work
        // once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.id_permission_dialog_layout, R.id.id_bind_edit, R.id.id_bind_layout, R.id.id_start_face, R.id.id_stop_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_permission_dialog_layout:
                // 权限设置界面
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_bind_layout:
            case R.id.id_bind_edit:
                // 跳转
                mIntent = new Intent(mContext, BindActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.id_start_face:
                // Starting requires checkOp to pass. Otherwise the user is warned and sent to the
                // float setting through ActionNormalSDK, and the return leaves
                // DataUtil.isStartHead and the buttons unchanged.
                if (!CheckUtil.checkOp(mContext)) {
                    ToastUtil.warning("请先打开悬浮球！");
                    ActionNormalSDK.getInstance().gotoFloatSetting(mContext);
                    return;
                }
                start();
                break;

            case R.id.id_stop_face:
                // The flag is cleared before showViewStart so the button swap reads the new state;
                // stopFace runs after the UI has changed.
                DataUtil.isStartHead = false;
                showViewStart();
                MyApp.getInstance().stopFace();
                break;
            default:
                break;
        }
    }

    private void start() {
        // Mirrors the stop case: the flag is set first so showViewStart shows the stop button, and
        // then MyApp.startFace is called.
        DataUtil.isStartHead = true;
        showViewStart();
        MyApp.getInstance().startFace();
    }
}
