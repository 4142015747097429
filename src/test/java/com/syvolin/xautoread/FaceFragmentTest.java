/*
 * Tests the floating ball from the Face tab end to end: starting and stopping it, binding its tap
 * action, what each bound action dispatches through the accessibility service, the settings screen
 * that changes its size, opacity, lock and sound, the help screen and the permission tip. Helpers
 * send touch sequences to the ball's overlay view, read stroke end points from dispatched gestures
 * and collect visibilities, so several views are checked in one assertion.
 */
package com.syvolin.xautoread;

import android.accessibilityservice.GestureDescription;
import android.accessibilityservice.GestureDescription.StrokeDescription;
import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.Activity.*;
import com.syvolin.xautoread.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static android.accessibilityservice.AccessibilityService.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FaceFragmentTest extends AppTestBase {

    /**
     * The tests use child 0 for the title bar's left button and child 2 for its right one.
     */
    private static View bar(Activity a, int id, int child) {
        return ((ViewGroup) a.findViewById(id)).getChildAt(child);
    }

    private static int[] vis(View... views) {
        int[] v = new int[views.length];
        for (int i = 0; i < v.length; i++) v[i] = views[i].getVisibility();
        return v;
    }

    private static boolean finishes(Class<? extends Activity> c) {
        // setup() runs through onResume, so an activity that finishes itself while starting
        // reports isFinishing here.
        return Robolectric.buildActivity(c).setup().get().isFinishing();
    }

    private static void touch(View v, int action, float x) {
        // x is in the view's own coordinates; y stays at 100, since only horizontal movement is
        // checked.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
        idle();
    }

    private static void tap(View ball) {
        touch(ball, MotionEvent.ACTION_DOWN, 0);
        touch(ball, MotionEvent.ACTION_UP, 0);
    }

    /**
     * Returns how far the ball's window moved in x after a 60-pixel drag: 60 when it follows the
     * finger, 0 when it is locked.
     */
    private static int drag(View ball) {
        int x = ((WindowManager.LayoutParams) ball.getLayoutParams()).x;
        touch(ball, MotionEvent.ACTION_DOWN, 0);
        touch(ball, MotionEvent.ACTION_MOVE, 60);
        touch(ball, MotionEvent.ACTION_UP, 60);
        return ((WindowManager.LayoutParams) ball.getLayoutParams()).x - x;
    }

    private void assertAskedForOverlay() {
        // The four checks hold together: a toast, a jump to the overlay permission screen, no
        // float and isStartHead still false.
        assertEquals("请先打开悬浮球！", toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        assertTrue(floats().isEmpty());
        assertFalse(DataUtil.isStartHead);
    }

    private static float[] ends(StrokeDescription st) {
        // approximate() returns triples of fraction, x and y, so elements 1 and 2 are the first
        // point and the last two are the final point.
        float[] p = st.getPath().approximate(1f);
        return new float[]{p[1], p[2], p[p.length - 2], p[p.length - 1]};
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void startAndStopTheBall() {
        MainActivity a = main(R.id.id_tab_face);
        View start = a.findViewById(R.id.id_start_face), stop = a.findViewById(R.id.id_stop_face);
        click(start);
        assertAskedForOverlay();
        // Without the permission the click only redirects, so the buttons keep their state.
        assertArrayEquals(new int[]{VISIBLE, GONE}, vis(start, stop));
        // The overlay permission alone is enough to show the ball; the accessibility service isn't
        // needed for that.
        grant(false, true);
        click(start);
        assertEquals(1, floats().size());
        assertArrayEquals(new int[]{GONE, VISIBLE}, vis(start, stop));
        click(stop);
        assertTrue(floats().isEmpty());
        assertArrayEquals(new int[]{VISIBLE, GONE}, vis(start, stop));
    }

    @Test
    public void startAndStopFromOutside() {
        grant(false, true);
        // Both activities do their work and finish at once, without a screen of their own.
        assertTrue(finishes(StartFaceActivity.class));
        assertEquals(1, floats().size());
        assertTrue(finishes(StopFaceActivity.class));
        assertTrue(floats().isEmpty());
    }

    private static boolean isClick(View row) {
        // Matches rows by their shown label, the name given to HEAD_CLICK.
        return "点击".equals(((TextView) row.findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void bindActionFromThePencil() throws Exception {
        MainActivity a = main(R.id.id_tab_face);
        click(a.findViewById(R.id.id_bind_edit));
        BindActivity b = open(next());
        ListView list = b.findViewById(R.id.id_listview);
        // Only rows already laid out are children of the ListView, so the click row must fit on
        // the test screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (isClick(list.getChildAt(i))) click(list.getChildAt(i));
        }
        assertEquals("HEAD_CLICK", DataUtil.getBindType(app));
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // After the choice, exactly one row shows the check mark.
            assertEquals(isClick(r) ? VISIBLE : GONE, r.findViewById(R.id.chose).getVisibility());
        }
        click(bar(b, R.id.id_title_bar, 2));
        assertEquals("感谢支持！", toast());
        click(bar(b, R.id.id_title_bar, 0));
        assertTrue(b.isFinishing());
        // Back on MainActivity, the label must reflect the saved bind type.
        resumeMain();
        assertEquals("点击", ((TextView) a.findViewById(R.id.id_bind_value)).getText().toString());
    }

    // Each bound type on a tap of the ball; without the service only a toast.
    @Test
    public void ballTapPerformsTheBoundAction() {
        grant(false, true);
        click(main(R.id.id_tab_face).findViewById(R.id.id_start_face));
        View ball = floats().get(0);
        // Before connect() no service is running, so the tap only shows a toast.
        tap(ball);
        assertEquals("请先开启无障碍权限！", toast());
        ShadowAccessibilityService s = Shadow.extract(connect());
        String[] global = {"HEAD_BACK", "HEAD_HOME", "HEAD_LOCK", "HEAD_POWER", "HEAD_SHORTCUT_FULL", "HEAD_CLEAR"};
        int[] actions = {GLOBAL_ACTION_BACK, GLOBAL_ACTION_HOME, GLOBAL_ACTION_LOCK_SCREEN, GLOBAL_ACTION_POWER_DIALOG,
                GLOBAL_ACTION_TAKE_SCREENSHOT, GLOBAL_ACTION_RECENTS};
        for (int i = 0; i < global.length; i++) {
            DataUtil.setBindType(app, global[i]);
            tap(ball);
            // The type name is the message, so a failure tells which binding broke; last() checks
            // only the newest action.
            assertEquals(global[i], actions[i], (int) last(s.getGlobalActionsPerformed()));
        }
        DataUtil.setSwipTime(app, 450);
        String[] swipes = {"HEAD_LEFT", "HEAD_RIGHT", "HEAD_UP", "HEAD_DOWN"};
        // Each row is stroke duration, then the sign of dx and dy: HEAD_LEFT must last 450 ms,
        // move x down and leave y unchanged.
        float[][] want = {{450, -1, 0}, {450, 1, 0}, {450, 0, -1}, {450, 0, 1}};
        for (int i = 0; i < swipes.length; i++) {
            DataUtil.setBindType(app, swipes[i]);
            tap(ball);
            StrokeDescription st = last(s.getGesturesDispatched()).description().getStroke(0);
            float[] e = ends(st);
            assertArrayEquals(swipes[i], want[i], new float[]{st.getDuration(), Math.signum(e[2] - e[0]), Math.signum(e[3] - e[1])}, 0);
        }
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        // Integer halves of the screen size, so a 320-pixel-wide screen puts cx at 160.
        int cx = m.widthPixels / 2, cy = m.heightPixels / 2;
        String[] taps = {"HEAD_CLICK", "HEAD_DOUBLE_CLICK", "HEAD_LONG_CLICK"};
        for (int i = 0; i < taps.length; i++) {
            DataUtil.setBindType(app, taps[i]);
            tap(ball);
            GestureDescription g = last(s.getGesturesDispatched()).description();
            // A double click has two strokes; a click and a long press have one.
            assertEquals(taps[i], i == 1 ? 2 : 1, g.getStrokeCount());
            for (int k = 0; k < g.getStrokeCount(); k++) {
                // Start and end match the centre within 1 px, so every stroke is a press in place.
                assertArrayEquals(taps[i], new float[]{cx, cy, cx, cy}, ends(g.getStroke(k)), 1);
                // Only the long press may reach the system long-press timeout; click and
                // double-click strokes must be shorter.
                assertEquals(taps[i], i == 2, g.getStroke(k).getDuration() >= ViewConfiguration.getLongPressTimeout());
            }
            // For a double click this is the second stroke's start minus the first's duration, the
            // pause between them when the first starts at 0; other taps use 1, which passes the
            // check by itself.
            long gap = i == 1 ? g.getStroke(1).getStartTime() - g.getStroke(0).getDuration() : 1;
            assertTrue(gap > 0 && gap < ViewConfiguration.getDoubleTapTimeout());
        }
        // Counts every gesture and global action so far, so the unsupported types can be shown to
        // add none.
        int n = s.getGesturesDispatched().size() + s.getGlobalActionsPerformed().size();
        for (String t : new String[]{"HEAD_SHORTCUT_RECT", "HEAD_OCR"}) {
            DataUtil.setBindType(app, t);
            tap(ball);
            assertEquals(t, "此版本暂不支持区域截图和文字识别", toast());
        }
        assertEquals(n, s.getGesturesDispatched().size() + s.getGlobalActionsPerformed().size());
    }

    @Test
    public void faceSettingsChangeTheBall() throws Exception {
        grant(false, true);
        MainActivity a = main(R.id.id_tab_face);
        click(a.findViewById(R.id.id_start_face));
        View ball = floats().get(0);
        click(bar(a, R.id.id_lmiot_title_bar, 2));
        FaceSettingActivity f = open(next());
        // 60 equals the drag distance, so the unlocked ball follows the finger one to one.
        assertEquals(60, drag(ball));
        click(f.findViewById(R.id.id_float_lock_switch));
        assertEquals(0, drag(ball));
        int w = ball.getLayoutParams().width;
        ((SeekBar) f.findViewById(R.id.id_seekbar_big)).setProgress(90);
        assertTrue(ball.getLayoutParams().width > w);
        ((SeekBar) f.findViewById(R.id.id_seekbar_alph)).setProgress(0);
        assertTrue(ball.getAlpha() < 1);
        tap(ball);
        // Sound is off when unset, so a tap plays no tone.
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        click(f.findViewById(R.id.id_float_voice_switch));
        tap(ball);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        click(bar(a, R.id.id_lmiot_title_bar, 2));
        // A fresh settings screen must show the changed values, proving they were saved and not
        // only applied.
        FaceSettingActivity again = open(next());
        assertTrue(((CompoundButton) again.findViewById(R.id.id_float_lock_switch)).isChecked());
        assertEquals(90, ((SeekBar) again.findViewById(R.id.id_seekbar_big)).getProgress());
        assertEquals(0, ((SeekBar) again.findViewById(R.id.id_seekbar_alph)).getProgress());
        assertTrue(((CompoundButton) again.findViewById(R.id.id_float_voice_switch)).isChecked());
    }

    @Test
    public void helpFromTheTitleBar() throws Exception {
        MainActivity a = main(R.id.id_tab_face);
        click(bar(a, R.id.id_lmiot_title_bar, 0));
        HelpActivity h = open(next());
        assertTrue(ShadowView.innerText(h.getWindow().getDecorView()).contains("点击它即可执行绑定的动作"));
        click(bar(h, R.id.id_yideng168_title_bar, 2));
        assertEquals("感谢支持！", toast());
    }

    @Test
    public void adMenuHiddenWhenGdt() {
        // A static field; resetProcessState sets it back to false after the test.
        ADSDK.mIsGDT = true;
        Activity b = Robolectric.buildActivity(BindActivity.class).setup().get();
        Activity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The right-hand title-bar button is hidden on both screens.
        assertArrayEquals(new int[]{GONE, GONE}, vis(bar(b, R.id.id_title_bar, 2), bar(h, R.id.id_yideng168_title_bar, 2)));
    }

    private int tip(MainActivity a, boolean as, boolean op) {
        grant(as, op);
        resumeMain();
        // Moves the clock 500 ms, enough for the tip check that runs after resume.
        later(500);
        return a.findViewById(R.id.id_tip_layout).getVisibility();
    }

    @Test
    public void permissionTipUntilAllAreOn() {
        MainActivity a = main(R.id.id_tab_face);
        // The tip shows while either the service or the overlay is off and hides again once both
        // are on.
        assertEquals(GONE, tip(a, true, true));
        assertEquals(VISIBLE, tip(a, true, false));
        assertEquals(GONE, tip(a, true, true));
        assertEquals(VISIBLE, tip(a, false, true));
        String maker = Build.MANUFACTURER;
        // With this manufacturer the app also reads the overlay app-op, so canDrawOverlays alone
        // isn't enough: MODE_ERRORED shows the tip.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            assertEquals(GONE, tip(a, true, true));
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
            assertEquals(VISIBLE, tip(a, true, true));
        } finally {
            // Build.MANUFACTURER is a shared static field, so it is restored even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        }
        // Tapping the tip starts PermissionActivity.
        click(a.findViewById(R.id.id_permission_dialog_layout));
        assertEquals(PermissionActivity.class.getName(), next().getComponent().getClassName());
    }
}
