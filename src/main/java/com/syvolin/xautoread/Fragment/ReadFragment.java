/*
 * Screen where the user sets up, starts and stops an automatic reading routine that swipes pages.
 * onCreateView binds the views and routes every click to onClick, which branches on the view id.
 * Settings are written through DataUtil and SDK, and showDirect reads them back into the labels.
 * onResume re-syncs the switches, labels, the tip and the float each time the screen returns. The
 * shared static DataUtil.isStartRead decides whether the start or the stop button is shown.
 * EventBus events, registered in onCreateView and unregistered in onDestroyView, refresh the
 * permission tip and the buttons. For users who are not VIP and when ADSDK.mIsGDT is false, some
 * edits may show an ad first, and the random modes need a fully watched ad.
 */
package com.syvolin.xautoread.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.intentsdklibrary.Bean.EnabAsBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.Activity.BindActivityFace;
import com.syvolin.xautoread.Activity.PermissionActivity;
import com.syvolin.xautoread.Activity.HelpActivity;
import com.syvolin.xautoread.Activity.FaceSettingActivity;
import com.syvolin.xautoread.Activity.TimeActivity;
import com.syvolin.xautoread.Bean.ChangeReadViewBean;
import com.syvolin.xautoread.Bean.InitFloatBean;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.ActivityUtil;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.EditDialogUtil;
import com.syvolin.xautoread.Util.FloatManager;
import com.syvolin.xautoread.Util.LayoutDialogUtil;
import com.syvolin.xautoread.Util.MathUtils;
import com.syvolin.xautoread.Util.RandomUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.syvolin.xautoread.Util.ToastUtil;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single click listener for all its clickable views, so adding a clickable view means
 * registering it in onCreateView and adding a case for its id in onClick.
 */
public class ReadFragment extends Fragment implements View.OnClickListener {

    /**
     * Used only as the tag for the log line in showViewStart.
     */
    private static final String TAG = "FaceFragment";

    /**
     * The view fields below are assigned in onCreateView and are null until it runs; checkMethod
     * null-checks mIdTipLayout for that reason.
     */
    LinearLayout mIdPermissionDialogLayout;
    LinearLayout mIdTipLayout;
    SwitchCompat mIdFloatSwitch;
    LinearLayout mIdFloatLayout;
    LinearLayout mIdTimeLayout;
    TextView mIdDirect;
    ImageView mIdDirectEdit;
    TextView mIdTime;
    ImageView mIdTimeEdit;
    TextView mIdNum;
    ImageView mIdNumEdit;
    TextView mIdSwipTime;
    ImageView mIdSwipTimeEdit;
    TextView mIdStartFace;
    TextView mIdStopFace;
    private LmiotTitleBar mIdTitleBar;
    private Intent mIntent;
    /**
     * Assigned only by the one-argument constructor. Every dialog, popup, ad and activity launch
     * below passes this value, so they all depend on the fragment having been built with that
     * constructor.
     */
    private Context mContext;
    private SwitchCompat mIdRandomSwitch;
    private LinearLayout mIdRandomLayout;

    /**
     * Leaves mContext unassigned.
     */
    public ReadFragment() {
    }

    /**
     * Keeps the given context for the dialogs, popups and activity launches in this class.
     */
    public ReadFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with a null parent, so the layout_* attributes on the layout's root are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_read, null);
        mIdTitleBar = view.findViewById(R.id.id_title_bar);

        mIdPermissionDialogLayout = view.findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = view.findViewById(R.id.id_tip_layout);
        mIdFloatSwitch = view.findViewById(R.id.id_float_switch);
        mIdFloatLayout = view.findViewById(R.id.id_float_layout);
        mIdTimeLayout = view.findViewById(R.id.id_time_layout);
        mIdDirect = view.findViewById(R.id.id_direct);
        mIdDirectEdit = view.findViewById(R.id.id_direct_edit);
        mIdTime = view.findViewById(R.id.id_time);
        mIdTimeEdit = view.findViewById(R.id.id_time_edit);
        mIdNum = view.findViewById(R.id.id_num);
        mIdNumEdit = view.findViewById(R.id.id_num_edit);
        mIdSwipTime = view.findViewById(R.id.id_swip_time);
        mIdSwipTimeEdit = view.findViewById(R.id.id_swip_time_edit);
        mIdStartFace = view.findViewById(R.id.id_start_face);
        mIdStopFace = view.findViewById(R.id.id_stop_face);

        mIdRandomSwitch = view.findViewById(R.id.id_random_switch);
        mIdRandomLayout = view.findViewById(R.id.id_random_layout);

        // Every clickable view, including both switches, uses this fragment as its listener, and
        // onClick tells them apart by id.
        mIdRandomSwitch.setOnClickListener(this);

        mIdPermissionDialogLayout.setOnClickListener(this);
        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mIdTimeLayout.setOnClickListener(this);
        mIdDirectEdit.setOnClickListener(this);
        mIdTimeEdit.setOnClickListener(this);
        mIdNumEdit.setOnClickListener(this);
        mIdSwipTimeEdit.setOnClickListener(this);
        mIdStartFace.setOnClickListener(this);
        mIdStopFace.setOnClickListener(this);

        // Wires the title bar actions before the view is returned.
        setTitle();
        // onDestroyView unregisters, so each new view of this instance registers again. The guard
        // avoids a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Delivered on the main thread. The tip is refreshed only while the fragment is visible, so
     * the event is ignored when the fragment is hidden or not added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EnabAsBean bean) {
        if (isVisible()) {
            checkMethod();
        }
    }

    /**
     * Re-syncs the start and stop buttons with the shared isStartRead flag each time this event is
     * posted, whether or not the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeReadViewBean bean) {
        showViewStart();
    }

    /**
     * The back action opens HelpActivity, the menu action opens FaceSettingActivity, and tapping
     * the title does nothing.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                ActivityUtil.skipActivity(mContext, HelpActivity.class);
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(mContext, FaceSettingActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        // The stored settings are read again each time the screen returns to the foreground, so
        // values changed while another screen was on top are shown here.
        super.onResume();

        // The switch shows the stored random-path flag. onClick and randomPath write this flag
        // back.
        mIdRandomSwitch.setChecked(SDK.getRandomPath(MyApp.getContext()));
        showViewStart();
        showDirect();
        checkMethod();

        // The float is shown only when the overlay permission is granted and the stored open-read
        // flag is true. With no permission nothing is shown, but the switch below still reflects
        // the stored flag.
        if (YYPerUtils.hasOp()) {
            if (DataUtil.getOpenRead(MyApp.getContext())) {
                FloatManager.show(InitFloatBean.FloatType.read);
            }
        }
        mIdFloatSwitch.setChecked(DataUtil.getOpenRead(MyApp.getContext()));

    }

    /**
     * Exactly one of the two buttons is visible. For example, after start sets the flag to true,
     * the start button is gone and the stop button is shown.
     */
    private void showViewStart() {
        Log.d(TAG, "DataUtilisStartRead:" + DataUtil.isStartRead);
        if (DataUtil.isStartRead) {
            mIdStartFace.setVisibility(View.GONE);
            mIdStopFace.setVisibility(View.VISIBLE);
        } else {
            mIdStartFace.setVisibility(View.VISIBLE);
            mIdStopFace.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the four summary labels: bind type, stop time, page count and swipe time. Each is read
     * from stored settings on every call.
     */
    private void showDirect() {

        String type = DataUtil.getBindTypeFace(MyApp.getContext());
        // Scans every BindType for the one whose type string equals the stored value. If none
        // matches, the label keeps its previous text. If several match, the last one wins.
        for (DataUtil.BindType bindType : DataUtil.BindType.values()) {
            if (bindType.getType().equals(type)) {
                mIdDirect.setText(bindType.getName());
            }
        }

        int swipTime = DataUtil.getSwipTime(MyApp.getContext());

        // In random mode the label shows the stored range. For example, min 3 and max 8 give "3～8"
        // followed by the seconds unit. In fixed mode a stored 5 gives "5" followed by the same
        // unit.
        if (DataUtil.getRandStopTime(MyApp.getContext())) {
            int timeMin = DataUtil.getReadTimeMin(MyApp.getContext());
            int timeMax = DataUtil.getReadTimeMax(MyApp.getContext());
            mIdTime.setText(timeMin + "～" + timeMax + "秒");
        } else {
            int readTime = DataUtil.getReadTime(MyApp.getContext());
            mIdTime.setText(readTime + "秒");
        }

        // Follows the same pattern as the stop time. For example, min 10 and max 20 give "10～20"
        // followed by the count unit, and in fixed mode only the single stored count is shown.
        if (DataUtil.getReadNumRandom(MyApp.getContext())) {
            int readNumMin = DataUtil.getReadNumMin(MyApp.getContext());
            int readNumMax = DataUtil.getReadNumMax(MyApp.getContext());
            mIdNum.setText(readNumMin + "～" + readNumMax + "次");
        } else {
            int readNum = DataUtil.getReadNum(MyApp.getContext());
            mIdNum.setText(readNum + "次");
        }

        // The swipe time is shown with a millisecond unit, matching the unit asked for in
        // setSwipTime.
        mIdSwipTime.setText(swipTime + "毫秒");

    }

    /**
     * Shows the tip unless the accessibility check and the overlay permission both pass. If either
     * check throws, the stack trace is printed and the tip keeps its current visibility. It is
     * public and is called from onResume and from the EnabAsBean event.
     */
    public void checkMethod() {
        try {
            boolean checkAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
            boolean hasOp = YYPerUtils.hasOp();

            if (checkAs && hasOp) {
                if (mIdTipLayout != null) {
                    mIdTipLayout.setVisibility(View.GONE);
                }
            } else {
                if (mIdTipLayout != null) {
                    mIdTipLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Pairs with the guarded register in onCreateView, so events stop reaching this instance once
     * its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a numeric input dialog filled with the current swipe time. A value that parses is
     * stored and the labels are refreshed. Any exception during parsing or storing is caught,
     * shows an error toast, and leaves the stored value unchanged.
     */
    private void setSwipTime() {
        EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "滑动时间", null,
                "请输入滑动时间，单位毫秒", DataUtil.getSwipTime(MyApp.getContext()) + "", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String data) {
                try {
                    DataUtil.setSwipTime(MyApp.getContext(), MathUtils.parseInt(data));
                    showDirect();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("数据转换错误！");
                }
            }
        });
    }

    /**
     * Checks the accessibility service first and the overlay permission second. When a check
     * fails, it shows a toast, opens the matching settings screen and returns without touching
     * isStartRead. Only after both pass is the shared flag set and the buttons flipped, before
     * MyApp starts reading.
     */
    private void start() {

        boolean checkAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        if (!checkAs) {
            ToastUtil.err("请先开启无障碍权限！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
            return;
        }

        boolean hasOp = YYPerUtils.hasOp();
        if (!hasOp) {
            ToastUtil.warning("请先打开悬浮球！");
            ActionNormalSDK.getInstance().gotoFloatSetting(mContext);
            return;
        }

        // The flag is set before showViewStart, because the button visibility is read from it.
        DataUtil.isStartRead = true;
        showViewStart();
        MyApp.getInstance().startRead();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the permission screen through the fragment's own startActivity.
            case R.id.id_permission_dialog_layout:
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
                break;
            // The switch has already toggled its checked state when this click arrives, so
            // isChecked is the new state. Without the overlay permission it is forced back to
            // unchecked before the settings screen opens.
            case R.id.id_float_switch:
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮球！");
                    mIdFloatSwitch.setChecked(false);
                    ActionNormalSDK.getInstance().gotoFloatSetting(mContext);
                    return;
                }

                // The stored open-read flag follows the new switch state, and the float is shown
                // or hidden to match.
                if (mIdFloatSwitch.isChecked()) {
                    DataUtil.setOpenRead(MyApp.getContext(), true);
                    FloatManager.show(InitFloatBean.FloatType.read);
                } else {
                    DataUtil.setOpenRead(MyApp.getContext(), false);
                    FloatManager.hide(InitFloatBean.FloatType.read);
                }
                break;
            // The row is not the switch itself, so the switch state is flipped here by hand.
            // Without the permission nothing changes and the settings screen opens.
            case R.id.id_float_layout:
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮球！");
                    ActionNormalSDK.getInstance().gotoFloatSetting(mContext);
                    return;
                }

                // Flips the switch, the stored open-read flag and the float together.
                if (mIdFloatSwitch.isChecked()) {
                    mIdFloatSwitch.setChecked(false);
                    DataUtil.setOpenRead(MyApp.getContext(), false);
                    FloatManager.hide(InitFloatBean.FloatType.read);
                } else {
                    mIdFloatSwitch.setChecked(true);
                    DataUtil.setOpenRead(MyApp.getContext(), true);
                    FloatManager.show(InitFloatBean.FloatType.read);
                }
                break;
            // Opens TimeActivity. Any setting it changes is picked up by onResume when this screen
            // returns.
            case R.id.id_time_layout:
                mIntent = new Intent(mContext, TimeActivity.class);
                startActivity(mIntent);
                break;
            // Uses mContext.startActivity instead of the fragment's own startActivity, unlike the
            // other launches in this method.
            case R.id.id_direct_edit:
                mIntent = new Intent(mContext, BindActivityFace.class);
                mContext.startActivity(mIntent);
                break;
            // Popup position 0 is fixed time and position 1 is random time. Each choice leads to a
            // different editor.
            case R.id.id_time_edit:
                String[] modeTime = new String[]{"固定时间", "随机时间"};
                YYSDK.getInstance().showPopup(mContext, modeTime, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "停留时间", null,
                                    "请输入停留时间，单位秒", DataUtil.getReadTime(MyApp.getContext()) + "", new EditDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String data) {
                                            try {
                                                // The value is stored and random mode is switched
                                                // off before any ad, so the new setting is kept even
                                                // if the ad never finishes. For other users, a draw
                                                // equal to 2 from RandomUtil.getRandomNum(1, 5)
                                                // shows an ad, and the labels refresh only when it
                                                // reports back, whatever the result. Any other draw
                                                // refreshes at once.
                                                DataUtil.setReadTime(MyApp.getContext(), MathUtils.parseInt(data));
                                                DataUtil.setRandStopTime(MyApp.getContext(), false);
                                                if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
                                                    showDirect();
                                                } else {
                                                    int randomNum = RandomUtil.getRandomNum(1, 5);
                                                    if (randomNum == 2) {
                                                        //广告
                                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                                            @Override
                                                            public void result(boolean result) {
                                                                showDirect();
                                                            }
                                                        });
                                                    } else {
                                                        showDirect();
                                                    }
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                ToastUtil.err("数据转换错误！");
                                            }
                                        }
                                    });
                        } else {
                            // VIP users, or any user when ADSDK.mIsGDT is true, go straight to the
                            // range editor. Others must confirm the dialog, and the ad must report
                            // true. Declining the dialog does nothing, and a false result only
                            // shows a warning, so random mode stays off.
                            if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
                                setRandomStopTime();
                            } else {
                                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "普通用户解锁此功能，需要完整观看一次视频广告哦!", true, true, "返回", "解锁功能", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean ok) {
                                        if (ok) {
                                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean result) {
                                                    if (result) {
                                                        setRandomStopTime();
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
                    }
                });

                break;
            // Works like the stop-time case: position 0 edits a fixed page count and position 1
            // edits a random range.
            case R.id.id_num_edit:
                String[] modeNum = new String[]{"固定次数", "随机次数"};
                YYSDK.getInstance().showPopup(mContext, modeNum, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "翻页次数", null,
                                    "请输入翻页次数，单位次", DataUtil.getReadNum(MyApp.getContext()) + "", new EditDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String data) {
                                            try {
                                                // The count is stored and random mode is turned off
                                                // before the possible ad. The refresh after the ad
                                                // runs whatever its result.
                                                DataUtil.setReadNum(MyApp.getContext(), MathUtils.parseInt(data));
                                                DataUtil.setReadNumRandom(MyApp.getContext(), false);
                                                if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
                                                    showDirect();
                                                } else {
                                                    int randomNum = RandomUtil.getRandomNum(1, 5);
                                                    if (randomNum == 2) {
                                                        //广告
                                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                                            @Override
                                                            public void result(boolean result) {
                                                                showDirect();
                                                            }
                                                        });
                                                    } else {
                                                        showDirect();
                                                    }
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                ToastUtil.err("数据转换错误！");
                                            }
                                        }
                                    });
                        } else {
                            // Unlocking the random count follows the same rules as random time:
                            // direct access for VIP users or when mIsGDT is true, otherwise only
                            // after an ad that reports true.
                            if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
                                randomNumMethod();
                            } else {
                                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "普通用户解锁此功能，需要完整观看一次视频广告哦!", true, true, "返回", "解锁功能", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean ok) {
                                        if (ok) {
                                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean result) {
                                                    if (result) {
                                                        randomNumMethod();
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
                    }
                });


                break;
            case R.id.id_swip_time_edit:
                setSwipTime();
                break;
            // A network connection is required before start runs. start then checks the
            // accessibility and overlay permissions itself.
            case R.id.id_start_face:
                if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                    ToastUtil.warning("请先打开网络");
                } else {
                    start();
                }
                break;
            // Stopping runs no checks: it clears the shared flag, flips the buttons and asks MyApp
            // to stop reading.
            case R.id.id_stop_face:
                DataUtil.isStartRead = false;
                showViewStart();
                MyApp.getInstance().stopRead();
                break;
            // The switch has already toggled by the time this runs. For other users, a draw equal
            // to 2 from RandomUtil.getRandomNum(1, 4) shows an ad first, and randomPath runs after
            // it whatever the result, so the change is always saved.
            case R.id.id_random_switch:
                if (ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())) {
                    randomPath();
                } else {
                    int randomNum = RandomUtil.getRandomNum(1, 4);
                    if (randomNum == 2) {
                        //广告
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean result) {
                                randomPath();
                            }
                        });
                    } else {
                        randomPath();
                    }
                }
                break;
        }
    }

    /**
     * Saves the switch's current checked state as the random-path setting, which onResume reads
     * back into the switch.
     */
    private void randomPath() {
        if (mIdRandomSwitch.isChecked()) {
            SDK.setRandomPath(MyApp.getContext(), true);
            mIdRandomSwitch.setChecked(true);
        } else {
            SDK.setRandomPath(MyApp.getContext(), false);
            mIdRandomSwitch.setChecked(false);
        }
    }

    /**
     * Opens a two-field dialog filled with the stored min and max stop times. Min is parsed and
     * stored before max is parsed, so if only max fails, the new min is already saved, random mode
     * stays unchanged and an error toast is shown.
     */
    private void setRandomStopTime() {
        EditDialogUtil.getInstance().editRandom(mContext, "随机停留时间", DataUtil.getReadTimeMin(MyApp.getContext()) + "", DataUtil.getReadTimeMax(MyApp.getContext()) + "", new EditDialogUtil.EditMethodRandom() {
            @Override
            public void edit(String dataMin, String dataMax) {
                try {
                    DataUtil.setReadTimeMin(MyApp.getContext(), MathUtils.parseInt(dataMin));
                    DataUtil.setReadTimeMax(MyApp.getContext(), MathUtils.parseInt(dataMax));
                    // Random mode is switched on only after both bounds are stored, so showDirect
                    // then shows the range.
                    DataUtil.setRandStopTime(MyApp.getContext(), true);
                    showDirect();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.err("数据转换错误！");
                }
            }
        });
    }

    /**
     * Mirrors setRandomStopTime for the page count range. Min is stored first, then max, then the
     * random-count flag. A failure to parse max leaves the new min stored and the flag unchanged.
     */
    private void randomNumMethod() {
        EditDialogUtil.getInstance().editRandom(mContext, "随机翻页次数", DataUtil.getReadNumMin(MyApp.getContext()) + "", DataUtil.getReadNumMax(MyApp.getContext())
                + "", new EditDialogUtil.EditMethodRandom() {
            @Override
            public void edit(String dataMin, String dataMax) {
                try {
                    DataUtil.setReadNumMin(MyApp.getContext(), MathUtils.parseInt(dataMin));
                    DataUtil.setReadNumMax(MyApp.getContext(), MathUtils.parseInt(dataMax));
                    DataUtil.setReadNumRandom(MyApp.getContext(), true);
                    showDirect();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.err("数据转换错误！");
                }
            }
        });
    }

}
