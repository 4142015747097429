package com.syvolin.xautoread.App;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.intentsdklibrary.Service.ActionAsService;
import com.syvolin.xautoread.Activity.BaseActivity;
import com.syvolin.xautoread.Bean.ChangeReadViewBean;
import com.syvolin.xautoread.Bean.InitFloatBean;
import com.syvolin.xautoread.Bean.MyToastBean;
import com.syvolin.xautoread.Bean.SetFloatBean;
import com.syvolin.xautoread.Http.LoginActivity;
import com.syvolin.xautoread.Util.ActivityUtil;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.DpUtil;
import com.syvolin.xautoread.Util.FloatManager;
import com.syvolin.xautoread.Util.RandomUtil;
import com.syvolin.xautoread.Util.ToastUtil;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * The application: shows the toasts, the floats over other apps, runs the reader and performs the
 * bound phone actions through the accessibility service.
 */
public class MyApp extends Application {
    // The floats' look and lock are stored under this name (FaceSettingActivity).
    private static final String FLOAT_NAME = "actionView";
    private static MyApp sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<InitFloatBean.FloatType, TextView> mFloats = new EnumMap<>(InitFloatBean.FloatType.class);
    private ToneGenerator mToneGenerator;
    private int mPagesLeft;

    // One page turn; the next is scheduled until the page count is used up.
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            doAction(DataUtil.getBindTypeFace(MyApp.this));
            mPagesLeft--;
            if (mPagesLeft > 0) {
                nextPage();
            } else {
                stopRead();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        YYPerUtils.init(this);
        EventBus.getDefault().register(this);
    }

    public static Context getContext() {
        return sInstance;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyToastBean bean) {
        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetFloatBean bean) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        TextView view = mFloats.get(bean.getFloatType());
        if (bean.isShow() && view == null) {
            view = createFloat(bean.getFloatType());
            mFloats.put(bean.getFloatType(), view);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.START | Gravity.TOP;
            params.y = bean.getFloatType() == InitFloatBean.FloatType.read ? 200 : 400;
            setLook(view, params);
            windowManager.addView(view, params);
        } else if (!bean.isShow() && view != null) {
            windowManager.removeView(view);
            mFloats.remove(bean.getFloatType());
        }
    }

    // FaceSettingActivity changed the size or the alpha.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean bean) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        for (TextView view : mFloats.values()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            setLook(view, params);
            windowManager.updateViewLayout(view, params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeReadViewBean bean) {
        TextView view = mFloats.get(InitFloatBean.FloatType.read);
        if (view != null) {
            setReadFloatState(view);
        }
    }

    private TextView createFloat(InitFloatBean.FloatType type) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        GradientDrawable ball = new GradientDrawable();
        ball.setShape(GradientDrawable.OVAL);
        view.setBackground(ball);
        view.setOnTouchListener(new FloatTouchListener());
        if (type == InitFloatBean.FloatType.read) {
            setReadFloatState(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.isStartRead) {
                        stopRead();
                    } else {
                        startRead();
                    }
                }
            });
        } else {
            ball.setColor(Color.rgb(33, 150, 243));
            view.setText("球");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.getShowVoice(MyApp.this, FLOAT_NAME)) {
                        if (mToneGenerator == null) {
                            mToneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
                        }
                        mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
                    }
                    doAction(DataUtil.getBindType(MyApp.this));
                }
            });
        }
        return view;
    }

    // Green "开始" while reading is off, red "停止" while it runs.
    private void setReadFloatState(TextView view) {
        view.setText(DataUtil.isStartRead ? "停止" : "开始");
        ((GradientDrawable) view.getBackground()).setColor(DataUtil.isStartRead ? Color.rgb(229, 57, 53) : Color.rgb(67, 160, 71));
    }

    // Size 30dp to 130dp and alpha 0.2 to 1, from the stored settings (0 to 100 each).
    private void setLook(View view, WindowManager.LayoutParams params) {
        int size = DpUtil.dip2px(this, 30 + FloatUtil.getFloatBig(this, FLOAT_NAME));
        params.width = size;
        params.height = size;
        view.setAlpha(0.2f + 0.8f * FloatUtil.getFloatAlaph(this, FLOAT_NAME) / 100);
    }

    /**
     * Drags the float unless it is locked; a touch that doesn't move is a tap.
     */
    private class FloatTouchListener implements View.OnTouchListener {
        private float mDownX;
        private float mDownY;
        private int mStartX;
        private int mStartY;
        private boolean mMoved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = params.x;
                    mStartY = params.y;
                    mMoved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - mDownX);
                    int dy = (int) (event.getRawY() - mDownY);
                    if (Math.abs(dx) + Math.abs(dy) > 10) {
                        mMoved = true;
                    }
                    if (mMoved && !FloatUtil.getLockFloatFace(MyApp.this, FLOAT_NAME)) {
                        params.x = mStartX + dx;
                        params.y = mStartY + dy;
                        ((WindowManager) getSystemService(WINDOW_SERVICE)).updateViewLayout(v, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!mMoved) {
                        v.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Starts reading: after each stay time the read direction's action turns a page, until the
     * page count is reached.
     */
    public void startRead() {
        DataUtil.isStartRead = true;
        mPagesLeft = DataUtil.getReadNumRandom(this)
                ? RandomUtil.getRandomNum(DataUtil.getReadNumMin(this), DataUtil.getReadNumMax(this))
                : DataUtil.getReadNum(this);
        mHandler.removeCallbacks(mTurnPage);
        nextPage();
        EventBus.getDefault().post(new ChangeReadViewBean());
    }

    private void nextPage() {
        int seconds = DataUtil.getRandStopTime(this)
                ? RandomUtil.getRandomNum(DataUtil.getReadTimeMin(this), DataUtil.getReadTimeMax(this))
                : DataUtil.getReadTime(this);
        mHandler.postDelayed(mTurnPage, seconds * 1000L);
    }

    public void stopRead() {
        DataUtil.isStartRead = false;
        mHandler.removeCallbacks(mTurnPage);
        EventBus.getDefault().post(new ChangeReadViewBean());
    }

    public void startFace() {
        DataUtil.isStartHead = true;
        FloatManager.show(InitFloatBean.FloatType.action);
    }

    public void stopFace() {
        DataUtil.isStartHead = false;
        FloatManager.hide(InitFloatBean.FloatType.action);
    }

    /**
     * Opens the login screen when the user is not registered; true means it was opened.
     */
    public boolean checkLogin(Context context) {
        if (!DataUtil.getUserHasRegist(this)) {
            ActivityUtil.skipActivity(context, LoginActivity.class);
            return true;
        }
        return false;
    }

    // Stops reading, removes the floats and closes every open screen.
    public void exit() {
        stopRead();
        stopFace();
        FloatManager.hide(InitFloatBean.FloatType.read);
        for (Activity activity : new ArrayList<>(BaseActivity.sActivities)) {
            activity.finish();
        }
    }

    /**
     * Performs one DataUtil.BindType through the accessibility service: global actions, or a tap
     * or swipe gesture around the screen centre.
     */
    public void doAction(String type) {
        ActionAsService service = ActionAsService.getInstance();
        if (service == null) {
            ToastUtil.err("请先开启无障碍权限！");
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        int cx = w / 2;
        int cy = h / 2;
        switch (DataUtil.BindType.valueOf(type)) {
            case HEAD_BACK:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case HEAD_HOME:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                break;
            case HEAD_LOCK:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                break;
            case HEAD_POWER:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                break;
            case HEAD_SHORTCUT_FULL:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
                break;
            case HEAD_CLEAR:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case HEAD_LEFT:
                swipe(service, cx + w / 4, cy, cx - w / 4, cy);
                break;
            case HEAD_RIGHT:
                swipe(service, cx - w / 4, cy, cx + w / 4, cy);
                break;
            case HEAD_UP:
                swipe(service, cx, cy + h / 4, cx, cy - h / 4);
                break;
            case HEAD_DOWN:
                swipe(service, cx, cy - h / 4, cx, cy + h / 4);
                break;
            case HEAD_USER_SWIP:
                int[] points = DataUtil.getUserSwip(this);
                if (points != null) {
                    swipe(service, points[0], points[1], points[2], points[3]);
                }
                break;
            case HEAD_CLICK:
                gesture(service, stroke(cx, cy, cx, cy, 0, 50));
                break;
            case HEAD_DOUBLE_CLICK:
                gesture(service, stroke(cx, cy, cx, cy, 0, 50), stroke(cx, cy, cx, cy, 150, 50));
                break;
            case HEAD_LONG_CLICK:
                gesture(service, stroke(cx, cy, cx, cy, 0, 800));
                break;
            default:
                // Region screenshots and text recognition need a region picker and an OCR engine,
                // which this build does not have.
                ToastUtil.info("此版本暂不支持区域截图和文字识别");
                break;
        }
    }

    // A swipe lasting the stored swipe time; with the random path on, each point moves a little.
    private void swipe(AccessibilityService service, int x1, int y1, int x2, int y2) {
        if (SDK.getRandomPath(this)) {
            int shift = getResources().getDisplayMetrics().widthPixels / 20;
            x1 += RandomUtil.getRandomNum(-shift, shift);
            y1 += RandomUtil.getRandomNum(-shift, shift);
            x2 += RandomUtil.getRandomNum(-shift, shift);
            y2 += RandomUtil.getRandomNum(-shift, shift);
        }
        gesture(service, stroke(x1, y1, x2, y2, 0, DataUtil.getSwipTime(this)));
    }

    private GestureDescription.StrokeDescription stroke(int x1, int y1, int x2, int y2, long start, long duration) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return new GestureDescription.StrokeDescription(path, start, duration);
    }

    private void gesture(AccessibilityService service, GestureDescription.StrokeDescription... strokes) {
        GestureDescription.Builder builder = new GestureDescription.Builder();
        for (GestureDescription.StrokeDescription stroke : strokes) {
            builder.addStroke(stroke);
        }
        service.dispatchGesture(builder.build(), null, null);
    }
}
