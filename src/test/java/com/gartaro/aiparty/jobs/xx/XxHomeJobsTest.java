/*
 * Tests the Xx edition's home and its numbered menus. launchXx sets the static AppConfig flags and
 * stores an activation before launch, then waits until the quote screen sits inside
 * XxMainFragment. Every test starts from there and moves between screens with the helpers
 * inherited from StartJobTest (click, waitForScreen, await, view, text). Values written in one
 * place are read back on later screens: the registration switch decides whether menu 9 shows, and
 * the device address kept in MMKV decides whether the introduction loads or shows its error.
 */
package com.gartaro.aiparty.jobs.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.start.StartJobTest;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.aiparty.ui.ConfigSettingFragment;
import com.gartaro.aiparty.ui.ConnectSettingFragment;
import com.gartaro.aiparty.ui.InformationInputFragment;
import com.gartaro.aiparty.ui.IntroduceFragment;
import com.gartaro.aiparty.ui.QucikPublishFragment;
import com.gartaro.aiparty.ui.RedGameFragment;
import com.gartaro.aiparty.ui.StudyFragment;
import com.gartaro.aiparty.ui.SysSettingFragment;
import com.gartaro.aiparty.ui.WebFragment;
import com.gartaro.aiparty.ui.XiAnaFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.aiparty.ui.XxMainFragment;

import org.junit.Test;

import app.config.AppConfig;

/** The Xx edition (AppConfig.xxEdition): its home past the licence gate, its menus, and the organisation introduction. */
public class XxHomeJobsTest extends StartJobTest {

    private void launchXx() throws Exception {
        // These flags are static and are set before launch(), so the first screen is built for the
        // Xx edition rather than the main one.
        AppConfig.sMainEnabled = false;
        AppConfig.xxEdition = true;
        // The activation is stored before launch so that start-up goes past the licence gate
        // straight to the home.
        storeActivation(546, 0);
        launch();
        // Checking the parent as well confirms the quote is shown inside the Xx home's pane, not
        // merely somewhere on screen.
        await(() -> shown() instanceof XiAnaFragment
                && ((androidx.fragment.app.Fragment) shown()).getParentFragment() instanceof XxMainFragment);
    }

    /** The introduction shows the organisation the device names. */
    @Test
    public void introductionShowsTheDevicesOrganisation() throws Exception {
        launchXx();
        click(R.id.btn_menu_2);
        waitForScreen(IntroduceFragment.class);
        // The title fills in asynchronously, so the test waits for the organisation name before
        // reading its colour.
        await(() -> view(R.id.tvTitle) != null && "Demo Branch".equals(text(R.id.tvTitle)));
        android.widget.TextView name = (android.widget.TextView) view(R.id.tvTitle);
        AppTestSupport.readable(name, name.getCurrentTextColor(), "name");
        assertEquals("党建机：http://127.0.0.1:8700", text(R.id.tvIp));
    }

    /** Menus 1-7: each opens its screen (5 and 2 in the home's own pane, 1 back to the quote). */
    @Test
    public void eachMenuOpensItsScreen() throws Exception {
        launchXx();
        // Menu 8 is hidden outside the demo build; demoBuildShowsTheMallMenu covers the other
        // case.
        assertEquals(View.GONE, view(R.id.btn_menu_8).getVisibility());
        click(R.id.btn_menu_5);
        waitForScreen(StudyFragment.class);
        // The menu of the screen being shown is disabled while that screen is up.
        assertTrue(!view(R.id.btn_menu_5).isEnabled());
        click(R.id.btn_menu_1);
        waitForScreen(XiAnaFragment.class);
        click(R.id.btn_menu_3);
        waitForScreen(WebFragment.class);
        // Back from menus 3, 4 and 6 returns to the quote, so those screens open over the home
        // rather than replacing its pane.
        activity.onBackPressed();
        waitForScreen(XiAnaFragment.class);
        click(R.id.btn_menu_4);
        waitForScreen(QucikPublishFragment.class);
        activity.onBackPressed();
        waitForScreen(XiAnaFragment.class);
        click(R.id.btn_menu_6);
        waitForScreen(RedGameFragment.class);
        activity.onBackPressed();
        waitForScreen(XiAnaFragment.class);
        click(R.id.btn_menu_7);
        // Menu 7 lands on the settings' ActivateFragment page, checked through its parent in the
        // same way as the home.
        await(() -> shown() instanceof ActivateFragment
                && ((androidx.fragment.app.Fragment) shown()).getParentFragment() instanceof SysSettingFragment);
    }

    /** Menu 8 (the mall) shows only in the demo build, and asks a visitor to log in to the cloud first. */
    @Test
    public void demoBuildShowsTheMallMenu() throws Exception {
        // isDemo is static and outlives this test. The finally block resets it even when an
        // assertion fails, so later tests in the run don't see the demo build.
        AppConfig.isDemo = true;
        try {
            launchXx();
            click(R.id.btn_menu_8);
            waitForScreen(XxLoginFragment.class);
        } finally {
            AppConfig.isDemo = false;
        }
    }

    /** Menu 9 (registration) appears once it is switched on in the settings, and opens the registration. */
    @Test
    public void registrationMenuFollowsItsSetting() throws Exception {
        launchXx();
        // Menu 9 stays hidden while the registration setting is off, which is its state on this
        // fresh launch.
        assertEquals(View.GONE, view(R.id.btn_menu_9).getVisibility());
        click(R.id.btn_menu_7);
        // btn_menu4 is an item on the settings page itself, not the home's btn_menu_4.
        click(R.id.btn_menu4);
        waitForScreen(ConfigSettingFragment.class);
        // the switches take the place of the page kept beneath them: one screen shows
        assertEquals(1, AppTestSupport.screensShownBeside((androidx.fragment.app.Fragment) shown()));
        // a tap on the switch (it toggles on touch, not on performClick)
        assertFalse(view(R.id.sw_information1).isShown());
        View sw = view(R.id.sw_information);
        // A down event followed by an up event at point (1, 1) inside the switch makes up one tap.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The dependent switch sw_information1 appears only once sw_information is checked, so
        // both are awaited together.
        await(() -> ((SwitchButton) sw).isChecked() && view(R.id.sw_information1).isShown());
        // Back leaves the switches for ActivateFragment; btn_back then returns to the home.
        activity.onBackPressed();
        waitForScreen(ActivateFragment.class);
        click(R.id.btn_back);
        // Menu 9 only becomes visible after the home comes back and rereads the setting, so the
        // test polls instead of checking once.
        await(() -> view(R.id.btn_menu_9) != null && view(R.id.btn_menu_9).getVisibility() == View.VISIBLE);
        click(R.id.btn_menu_9);
        waitForScreen(InformationInputFragment.class);
    }

    /** A device address saved from the introduction (DevIpChangedEvent) makes the home load its organisation. */
    @Test
    public void savedDeviceAddressReloadsTheIntroduction() throws Exception {
        // This address is stored before launch, so the introduction first tries it and shows its
        // error layout; the address typed later is the one that loads.
        MMKV.defaultMMKV().putString("DEV_IP", "127.0.0.2");
        launchXx();
        click(R.id.btn_menu_2);
        waitForScreen(IntroduceFragment.class);
        await(() -> view(R.id.layoutError).getVisibility() == View.VISIBLE);
        click(R.id.btnSetting);
        waitForScreen(ConnectSettingFragment.class);
        AppTestSupport.type((EditText) view(R.id.et_ip), "127.0.0.1");
        // tv_ok saves the typed address and closes the connection settings, which returns to the
        // introduction.
        click(R.id.tv_ok);
        waitForScreen(IntroduceFragment.class);
        await(() -> "Demo Branch".equals(text(R.id.tvTitle)) && view(R.id.layoutContent).getVisibility() == View.VISIBLE);
        // Once the organisation has loaded, the device-info line stays hidden.
        assertFalse(view(R.id.tvDevInfo).isShown());
    }
}
