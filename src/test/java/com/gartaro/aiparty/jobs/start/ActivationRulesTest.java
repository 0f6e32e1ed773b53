/*
 * Checks how the start gate reads a stored activation. It covers which root screen MainActivity
 * opens for each type and remaining period, the status text on the activation screen, and the
 * trial countdown that sends a running home back to activation. Each case seeds ActivateStore
 * through storeActivation before launch. Tests that launch more than once destroy the previous
 * activity first, so only one activity is live at a time.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.widget.LabelView;

import org.junit.Test;

import app.config.AppConfig;
import app.ui.fragment.HomeFragment;
import app.util.ActivateStore;

/**
 * The start gate's reading of the stored activation types (546 permanent, 819 trial while time is left,
 * 273 or an expired trial back to the activation screen) and the S edition's trial countdown.
 */
public class ActivationRulesTest extends StartJobTest {

    /**
     * Returns the gate's root screen and tears the activity down at once. Setting controller to
     * null keeps restoreFlags from destroying the activity a second time, which lets one test
     * launch four times.
     */
    private Object rootFor(int type, long periodValidity) throws Exception {
        storeActivation(type, periodValidity);
        launch();
        Object root = activity.getTopFragment();
        controller.pause().stop().destroy();
        controller = null;
        return root;
    }

    @Test
    public void permanentAndLiveTrialOpenHomeTheRestTheActivationScreen() throws Exception {
        // Only type 546, and type 819 with time left, reach the home. Type 819 with zero left goes
        // to activation, and so does 273 even with time left.
        assertTrue(rootFor(546, 0) instanceof HomeFragment);
        assertTrue(rootFor(819, 3600) instanceof HomeFragment);
        assertTrue(rootFor(819, 0) instanceof ActivateFragment);
        assertTrue(rootFor(273, 3600) instanceof ActivateFragment);
    }

    @Test
    public void activationScreenShowsExpiredTrialAndNotActivated() throws Exception {
        // A negative remaining period is shown as an expired trial, just as zero is refused at the
        // gate.
        storeActivation(819, -10);
        launch();
        await(() -> "试用版(已过期)".equals(text(R.id.tv_status)));
        controller.pause().stop().destroy();
        storeActivation(273, 3600);
        launch();
        await(() -> "未激活".equals(text(R.id.tv_status)));
    }

    @Test
    public void trialCountsDownToTheActivationScreen() throws Exception {
        // A trial period of 10 runs out within the 25000 ms idle limit. The countdown then
        // replaces the home with the activation screen, shows the notice, and writes back a period
        // of zero or less.
        storeActivation(819, 10);
        launch();
        assertTrue(activity.getTopFragment() instanceof HomeFragment);
        AppTestSupport.idleUntil(() -> shown() instanceof ActivateFragment, 25000);
        assertTrue(dialogTexts().contains("试用时间已到，请激活"));
        assertTrue(ActivateStore.getActivateResult().getPeriodValidity() <= 0);
    }

    @Test
    public void permanentLicenceRunsNoCountdown() throws Exception {
        storeActivation(546, 0);
        launch();
        HomeFragment home = (HomeFragment) activity.getTopFragment();
        await(() -> home.isSupportVisible());
        AppTestSupport.idleUntil(() -> true, 500);
        // With a permanent licence the home's timer field stays null, and the stored type is
        // unchanged.
        assertNull(home.timer);
        assertEquals(546, ActivateStore.getActivateResult().getActivateType());
    }

    /** On a trial licence the S and Xx homes show the trial label with its words. */
    @Test
    public void trialLabelReadsItsWordsOnBothHomes() throws Exception {
        // The S home names its label label_trial and the Xx home names it labelTrial. Both are
        // looked up through the activity rather than the shown fragment.
        storeActivation(819, 3600);
        launch();
        await(() -> activity.findViewById(R.id.label_trial) != null && activity.findViewById(R.id.label_trial).isShown());
        LabelView s = activity.findViewById(R.id.label_trial);
        assertEquals("试用版 设置", s.topText + " " + s.bottomText);
        controller.pause().stop().destroy();
        // The second launch reuses the stored trial after switching the edition flags so the gate
        // picks the Xx home. This controller is left for restoreFlags to destroy.
        AppConfig.sMainEnabled = false;
        AppConfig.xxEdition = true;
        launch();
        await(() -> activity.findViewById(R.id.labelTrial) != null && activity.findViewById(R.id.labelTrial).isShown());
        LabelView xx = activity.findViewById(R.id.labelTrial);
        assertEquals("试用版 设置", xx.topText + " " + xx.bottomText);
    }
}
