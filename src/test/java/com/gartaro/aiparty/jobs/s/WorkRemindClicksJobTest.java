/*
 * Checks that the reminder panel's filter button loads the activity types and offers them in a
 * list dialog; the test logs in, opens the calendar through the remind tile and taps the filter.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.WorkRemindFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The calendar's reminder panel takes its filter tap. */
public class WorkRemindClicksJobTest extends SJobTest {

    /** The filter loads the activity types and offers them in a list. */
    @Test
    public void filterLoadsActivityTypes() throws Exception {
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        WorkRemindFragment remind = waitFor(WorkRemindFragment.class);
        click(remind, R.id.iv_filter);
        AppTestSupport.dialogWith(R.id.rv_items);
        // The server is expected to hold exactly two activity types, one of them named Theme day.
        until(() -> remind.activityTypes.size() == 2);
        assertTrue(remind.activityTypes.stream().anyMatch(t -> "Theme day".equals(t.getName())));
    }
}
