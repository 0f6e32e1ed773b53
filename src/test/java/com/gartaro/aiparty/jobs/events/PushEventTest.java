/*
 * Starts MainActivity against the test server with permanent activation and waits for the home
 * fragment and its SMainFragment child. It then delivers a push intent to the running activity.
 * With nobody logged in, the test expects XxLoginFragment to be added inside the home fragment,
 * and it waits up to ten seconds for it.
 */
package com.gartaro.aiparty.jobs.events;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.ui.MainActivity;
import com.gartaro.aiparty.ui.XxLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.fragment.HomeFragment;

/**
 * A push arriving while the app runs is posted on the activity's bus (MainActivity.handlePushIntent) and the S
 * home's handler opens the party calendar, or the cloud login first when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushEventTest {

    @Test
    public void pushPostedOnTheActivityBusReachesTheHomeHandler() throws Exception {
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Waits up to 20 s for both fragments, because the push handler lives in the S home and
        // would not see an earlier push.
        AppTestSupport.idleUntil(() -> activity.findFragment(HomeFragment.class) != null
                && activity.findFragment(HomeFragment.class).findChildFragment(SMainFragment.class) != null, 20000);
        HomeFragment home = activity.findFragment(HomeFragment.class);

        // newIntent hands the extra to the already running activity, which is the path a push
        // takes while the app is open.
        controller.newIntent(new Intent().putExtra("KEY_PUSH_TYPE", "remind"));

        AppTestSupport.idleUntil(() -> home.findChildFragment(XxLoginFragment.class) != null, 10000);
        assertTrue(home.findChildFragment(XxLoginFragment.class).isAdded());
    }
}
