/*
 * Exercises the activation and settings jobs through MainActivity. A launch with no stored
 * activation lands on ActivateFragment. A stored permanent activation lands on a home from whose
 * settings button the same fragment opens. Each test then taps through and checks a toast, the
 * page opened, or the activity finishing.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.aiparty.ui.WebFragment;

import org.junit.Test;

import app.config.AppConfig;
import app.ui.fragment.HomeFragment;
import app.util.ActivateStore;

/**
 * Jobs A2-A5: the activation screen refuses a code with the licence server's message, the update check, the
 * privacy page and leaving the app. Job A1 (privacy dialog) runs only when AppConfig.activationEnabled is
 * false, which this build never is, so it has no test.
 */
public class ActivationJobsTest extends StartJobTest {

    /** Opens SETTINGS from the Yx home the way the user does; its first menu is the activation screen. */
    private void openSettings() throws Exception {
        // With sMainEnabled off and a permanent licence stored, the gate passes to the home that
        // has mBtnSetting.
        AppConfig.sMainEnabled = false;
        storeActivation(546, 0);
        launch();
        await(() -> view(R.id.mBtnSetting) != null);
        click(R.id.mBtnSetting);
        waitForScreen(ActivateFragment.class);
    }

    @Test
    public void updateCheckFromSettingsSaysTheVersionIsTheLatest() throws Exception {
        openSettings();
        // The update icon must be visible before the tap can reach it.
        assertEquals(android.view.View.VISIBLE, view(R.id.iv_update).getVisibility());
        click(R.id.iv_update);
        waitForToast("当前版本已是最新版本");
    }

    @Test
    public void privacyPolicyLinkOpensThePolicyPage() throws Exception {
        openSettings();
        click(R.id.tv_about_2);
        waitForScreen(WebFragment.class);
        // The policy page receives its address in the KEY_URL argument, so the argument is
        // compared rather than any loaded page.
        assertEquals("http://www.privacy-site.example/privacy?tab=1",
                ((WebFragment) shown()).getArguments().getString("KEY_URL"));
    }

    @Test
    public void backOnHomeAsksThenLeavesTheApp() throws Exception {
        storeActivation(546, 0);
        launch();
        assertTrue(activity.getTopFragment() instanceof HomeFragment);
        activity.onBackPressed();
        // Idling the main looper lets the exit dialog show before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().contains("是否立即退出应用?"));
        clickInDialog(R.id.btn_cancel);
        // Tapping the dialog's btn_cancel is what finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activationCodeIsRefusedWithTheServersMessage() throws Exception {
        // This test stores no activation, and the gate opens the activation screen, as the
        // assertion below checks.
        launch();
        assertTrue(activity.getTopFragment() instanceof ActivateFragment);
        await(() -> "未激活".equals(text(R.id.tv_status)));
        type(R.id.et_code, "ABCD-1234");
        click(R.id.btn_sure);
        waitForToast("This device cannot be activated here: activation is refused.");
        // A refused code stores no result and leaves the user on the activation screen.
        assertNull(ActivateStore.getActivateResult());
        assertTrue(shown() instanceof ActivateFragment);
    }

    @Test
    public void emptyCodeIsRefusedByTheScreenItself() throws Exception {
        launch();
        // With the code field left empty, the screen refuses before any request, so the toast is
        // read straight after the click.
        click(R.id.btn_sure);
        assertEquals("请输入激活码", latestToast());
    }
}
