/*
 * Tests the home dashboard and the work calendar. Reminders are seeded for today on the server
 * before launch, and beforeLaunch puts a cached quote into MMKV for the one test that needs it.
 * The tests then read fields of the shown fragments, before and after cloudLogin. until and
 * waitFor from SJobTest do the polling.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.PartyCalendarFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.WorkRemindFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import com.gartaro.aiparty.AppTestSupport;
import com.tencent.mmkv.MMKV;

import app.util.DateUtils;

import java.time.LocalDate;

/** B1 home dashboard and B2 work calendar. */
public class HomeJobsTest extends SJobTest {
    /**
     * Gives beforeLaunch the name of the running test, so its setup can apply to just one test.
     */
    @Rule
    public TestName name = new TestName();

    @Override
    protected void beforeLaunch() {
        // Only todaysCachedQuoteIsKept stores a quote. Every other test starts with no cached
        // quote and sees the one fetched from the cloud.
        if (name.getMethodName().equals("todaysCachedQuoteIsKept")) {
            // The stored date is today's date, passed through the same DateUtils formatting, so
            // the cached quote counts as today's.
            MMKV.defaultMMKV().putString("TODAY_ANA_DATE", DateUtils.formatDate(DateUtils.currentDate("yyyy-MM-dd")));
            MMKV.defaultMMKV().putString("TODAY_ANA", "Cached quote");
        }
    }

    /**
     * Sends a plan for user 1 with this year and today's month and day, each as a one-element
     * array, so it is due today whenever the test runs.
     */
    static void seedReminderToday(String title) throws Exception {
        LocalDate d = LocalDate.now();
        server("/consumer/workPlan/addPlan", "{\"year\":" + d.getYear() + ",\"months\":[" + d.getMonthValue() + "],\"dates\":["
                + d.getDayOfMonth() + "],\"userId\":1,\"userIds\":[1],\"workTypeId\":1,\"isSelf\":1,\"userNms\":\"Demo User\",\"title\":\"" + title + "\"}");
    }

    /** The dashboard shows the cloud's quote and, once logged in, today's reminder count. */
    @Test
    public void dashboardShowsQuoteAndTodaysReminders() throws Exception {
        seedReminderToday("Dashboard reminder");
        SMainFragment home = shown(SMainFragment.class);
        until(() -> "Study every day.".equals(home.mTvAna.getText().toString()));
        // Before login the home shows the no-reminder text, even though a reminder for today
        // exists on the server.
        assertEquals("今日暂无工作提醒，祝您工作愉快！", home.mTvRemindInfo.getText().toString());

        cloudLogin(R.id.tv_remind_info);
        // After login the text switches to the count form. Its start and end are checked
        // separately, leaving the number in between free.
        until(() -> home.mTvRemindInfo.getText().toString().startsWith("今天您有"));
        assertTrue(home.mTvRemindInfo.getText().toString().endsWith("个工作提醒，点击前往查看>>"));
    }

    /** The calendar opens on this month and the year's reminders list the plan. */
    @Test
    public void calendarListsTheYearsReminders() throws Exception {
        seedReminderToday("Calendar reminder");
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        PartyCalendarFragment calendar = waitFor(PartyCalendarFragment.class);
        LocalDate d = LocalDate.now();
        // The month is zero-padded to two digits, so March shows as "03" after the year.
        assertEquals(String.format("%d年%02d月", d.getYear(), d.getMonthValue()), calendar.mTvDate.getText().toString());
        WorkRemindFragment remind = waitFor(WorkRemindFragment.class);
        // The seeded title must show up among the year's plans, which are loaded after the
        // fragment appears.
        until(() -> remind.workPlans.stream().anyMatch(p -> "Calendar reminder".equals(p.getTitle())));
        // The first list item is a header, so grouped rows come after it.
        assertTrue(remind.items.get(0).isHeader());
    }

    /** A quote cached today is shown and not replaced by a fetched one. */
    @Test
    public void todaysCachedQuoteIsKept() throws Exception {
        SMainFragment home = shown(SMainFragment.class);
        // For about 1.5 s this alternates idle passes with 100 ms sleeps, about fifteen rounds, so
        // that any delayed fetch could run and overwrite the quote.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            AppTestSupport.idleUntil(() -> true, 100);
            Thread.sleep(100);
        }
        assertEquals("Cached quote", home.mTvAna.getText().toString());
    }
}
