/*
 * Robolectric base class: tests build MainActivity with main(), drive it with click() and the
 * looper helpers, then read results from the latest dialog, toast, started intent or overlay
 * windows. grant() sets the accessibility and overlay permissions the way the system reports them,
 * and connect() brings the accessibility service up. The app keeps state in static fields and
 * singletons that outlive a test, so resetProcessState clears them after each one and tests can
 * run in any order.
 */
package com.syvolin.xautoread;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.Service.ActionAsService;
import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.Activity.BaseActivity;
import com.syvolin.xautoread.Activity.MainActivity;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.Http.HttpUtilXYPro;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.EditDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the app's tests: MainActivity as the launcher opens it, permissions, the
 * accessibility service, and a reset of the process-wide state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The application Robolectric built for this test, used as the Context for settings and system
     * services.
     */
    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @After
    public void resetProcessState() {
        // Dropping EventBus's default instance discards subscribers from the previous test's
        // activities, which would otherwise get this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Drops the service instance left over from an earlier connect(), so each test starts with
        // no connected service.
        ReflectionHelpers.setStaticField(ActionAsService.class, "sInstance", null);
        DataUtil.isStartRead = false;
        DataUtil.isStartHead = false;
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "";
        ADSDK.getInstance().setTestAdWatched(false);
        HttpUtilXYPro.getInstance().setTestVip(null);
        // The static activity list would otherwise still hold the previous test's activities.
        BaseActivity.sActivities.clear();
        // The EditDialogUtil singleton keeps its last dialog; clearing it keeps a dialog from an
        // ended test out of the next one.
        ReflectionHelpers.setField(EditDialogUtil.getInstance(), "mDialog", null);
    }

    private ActivityController<MainActivity> mMain;

    protected MainActivity main(int tab) {
        // setup() runs create, start and resume and makes the activity visible, so views and
        // listeners exist before the tab is clicked.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        // The controller is kept for resumeMain, so main must be called before it.
        click(mMain.get().findViewById(tab));
        return mMain.get();
    }

    // Back on MainActivity from another screen.
    protected void resumeMain() {
        // Replays the pause and resume the activity gets when another screen closes, then runs the
        // work that resume posted.
        mMain.pause().resume();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Loads the target by the intent's class name, so a test can open whatever a click just
        // started, as in open(next()); an intent without a component throws NullPointerException
        // here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void idle() {
        // Runs every main-looper task that is due now without moving the clock; delayed tasks wait
        // for later().
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long ms) {
        // Moves the looper clock forward by ms and runs each task as it comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void click(View view) {
        view.performClick();
        // Idles after the click, so work the click posted has run before the test checks.
        idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // Accessibility service enabled in the settings, and the overlay permission.
    protected void grant(boolean accessibility, boolean overlay) {
        ContentResolver resolver = app.getContentResolver();
        // Both keys are written: the enabled flag and the service list as package/class name, with
        // an empty list when off.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, accessibility ? 1 : 0);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                accessibility ? app.getPackageName() + "/" + ActionAsService.class.getName() : "");
        // Robolectric's Settings.canDrawOverlays returns this value.
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    protected ActionAsService connect() {
        ActionAsService service = Robolectric.setupService(ActionAsService.class);
        // setupService stops after onCreate, so the connection callback the system would send
        // after binding is called here.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        return service;
    }

    // The floats shown over other apps.
    protected List<View> floats() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(WindowManager.class));
        List<View> views = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            // Only overlay-type windows count, so dialogs and activity windows in the same window
            // manager are left out.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                views.add(view);
            }
        }
        return views;
    }
}
