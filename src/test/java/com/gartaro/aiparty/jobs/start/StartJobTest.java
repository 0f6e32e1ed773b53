/*
 * Base for the start-job tests run under Robolectric. Before every test, prepare points the app at
 * the server through AppTestSupport, empties the connection pool, grants the phone and storage
 * permissions, and clears both login managers and the observers' tickTime. After every test,
 * restoreFlags puts the edition flags back and destroys any live activity. Subclasses call
 * storeActivation, then launch, then drive the screen with click, type and the await helpers.
 * Every lookup starts from shown(), so the helpers act on the visible screen rather than on hidden
 * or departing fragments.
 */
package com.gartaro.aiparty.jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.ui.MainActivity;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.entity.gson.ActivateResult;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.client.ApiClient;
import app.config.AppConfig;
import app.user.UserInfoManager;
import app.user.UserManager;
import app.util.ActivateStore;

/**
 * What the start, activation and account job tests share: the stand-in server, a clean login state
 * (the managers are singletons that outlive one test), the edition flags put back after each test,
 * MainActivity started as its launcher does, and reading what the user sees (top screen, toast, dialog).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartJobTest {
    /**
     * Set by launch. Tests that destroy the activity themselves set it to null so restoreFlags
     * skips it.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void prepare() throws Exception {
        AppTestSupport.pointAppAtServer();
        // Connections pooled by an earlier test may have been closed by the server while idle.
        ApiClient.httpClient.connectionPool().evictAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both sessions are cleared before any launch, so every test starts logged out of both the
        // portal and the cloud.
        UserManager.getInstance().logout();
        UserInfoManager.getInstance().clear();
        // These static fields are shared by every observer and are zeroed so one test's value
        // cannot carry into the next.
        BaseObserver.tickTime = 0;
        BaseSucObserver.tickTime = 0;
    }

    @After
    public void restoreFlags() {
        // These are the values tests get when they set no flags; with sMainEnabled true the gate
        // opens the S home.
        AppConfig.sMainEnabled = true;
        AppConfig.xxEdition = false;
        // Skipped when a test has already destroyed its activity and set controller to null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected void storeActivation(int type, long periodValidity) {
        ActivateResult result = new ActivateResult();
        result.setActivateType(type);
        result.setPeriodValidity(periodValidity);
        // Every seeded result carries the same code; only the type and the remaining period vary
        // between tests.
        result.setCode("TEST-DEVICE");
        ActivateStore.saveActivateResult(result);
    }

    /** Starts the app and waits for the root screen the start gate picks. */
    protected MainActivity launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible, but the gate's
        // root screen may still arrive through queued work, hence the wait below with its 20000 ms
        // limit.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        AppTestSupport.idleUntil(() -> activity.getTopFragment() != null, 20000);
        return activity;
    }

    /** Waits for the S home's start-up step (first-launch logout, silent cloud login), which marks V2_FIRST. */
    protected void waitForSHomeStartUp() throws Exception {
        await(() -> !com.tencent.mmkv.MMKV.defaultMMKV().getBoolean("V2_FIRST", true));
    }

    /** The shown screen the user sees: the deepest shown fragment, nested containers followed. */
    protected Object shown() {
        androidx.fragment.app.Fragment f = shownIn(activity.getSupportFragmentManager());
        androidx.fragment.app.Fragment child;
        // Descends while the current fragment has a shown child, so a home holding tab fragments
        // yields the tab rather than the home.
        while (f != null && (child = shownIn(f.getChildFragmentManager())) != null) {
            f = child;
        }
        return f;
    }

    private static androidx.fragment.app.Fragment shownIn(androidx.fragment.app.FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> all = fm.getFragments();
        // Walks from the end because the latest-added fragments sit last, so the top of a stack is
        // found first. Hidden, removing and viewless fragments are skipped.
        for (int i = all.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment f = all.get(i);
            if (f.isAdded() && !f.isHidden() && !f.isRemoving() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    protected void waitForScreen(Class<?> screen) throws Exception {
        await(() -> screen.isInstance(shown()));
    }

    /** Runs the main looper until the condition holds; a timeout reports what the user sees. */
    protected void await(java.util.function.BooleanSupplier condition) throws Exception {
        try {
            AppTestSupport.idleUntil(condition, 20000);
        } catch (AssertionError e) {
            // The rethrown message adds the shown screen, latest toast and dialog text to the
            // original failure, to tell where the app was when the wait ran out.
            throw new AssertionError(e.getMessage() + "; screen " + shown() + ", toast " + latestToast()
                    + ", dialog " + dialogTexts());
        }
    }

    /** The view with this id on the shown screen, looked up from the deepest shown fragment outwards. */
    protected View view(int id) {
        // Walks outward from the deepest shown fragment through its parents, then falls back to
        // the whole activity. A view on the visible screen therefore wins over another view with
        // the same id elsewhere.
        for (androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) shown(); f != null; f = f.getParentFragment()) {
            View v = f.getView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return activity.findViewById(id);
    }

    protected void click(int id) {
        AppTestSupport.tap(view(id));
        // Idling after the tap runs the work the click queued, so a caller can read the resulting
        // toast at once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected void type(int id, String text) {
        AppTestSupport.type((EditText) view(id), text);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Waits until a toast with this text is shown. */
    protected void waitForToast(String text) throws Exception {
        await(() -> text.equals(latestToast()));
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String shown = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no plain text, so the texts inside its view are
        // gathered instead.
        if ((shown == null || shown.isEmpty()) && toast.getView() != null) {
            shown = AppTestSupport.texts(toast.getView()).trim();
        }
        return shown;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string rather than null when no dialog is showing, so callers' contains
        // checks simply come out false.
        return d == null || !d.isShowing() ? "" : AppTestSupport.texts(d.getWindow().getDecorView());
    }

    protected static void clickInDialog(int id) {
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(id));
        // Idles afterwards so the dialog's action has run before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
