/*
 * Tests the rows of the calendar's reminder list: registering completion of a work month, loading
 * next year's reminders, switching a day's push on and setting its recipients. openRow seeds a
 * reminder for today through HomeJobsTest, logs in, opens the calendar and returns the seeded
 * plan's index. index skips header items and returns -1 when the title is absent. Each test acts
 * through the row's views and dialogs, then checks the fragment's items or the server's record for
 * that month or day.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.WorkRemindFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** B2 work reminders: the rows of the calendar's reminder list. */
public class WorkRemindJobsTest extends SJobTest {

    /** Seeds a reminder for today, logs in, opens the calendar and returns the row index of that plan. */
    private int openRow(String title) throws Exception {
        // Seeding before login means the list already holds the reminder on its first load.
        HomeJobsTest.seedReminderToday(title);
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        WorkRemindFragment remind = waitFor(WorkRemindFragment.class);
        // Items load after the calendar opens, so the index is awaited before it is returned.
        until(() -> index(remind, title) >= 0);
        return index(remind, title);
    }

    /**
     * Scans remind.items, header rows included, so the index returned is the item's position in
     * the full list.
     */
    private static int index(WorkRemindFragment remind, String title) {
        for (int i = 0; i < remind.items.size(); i++) {
            if (!remind.items.get(i).isHeader() && title.equals(remind.items.get(i).getWorkPlan().getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Ticking a row asks for the completion date (none refused), then registers the work month. */
    @Test
    public void recordCompletionOfAWorkItem() throws Exception {
        int at = openRow("Register work");
        WorkRemindFragment remind = shown(WorkRemindFragment.class);
        String monthId = remind.items.get(at).getWorkPlan().getWorkMonthId();
        // tapChild adds the adapter's header count to this index before looking up the row.
        tapChild(remind.mRvList, at, R.id.cb_child);
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting before a date is chosen is refused, so the month must still read completeFlag
        // 0.
        AppTestSupport.tap(form.findViewById(R.id.btn_submit));
        // Read at once, since the refused submit gives nothing to wait for.
        assertTrue(server("/consumer/workPlan/findMonthCompleteInfo/" + monthId, "{}").contains("\"completeFlag\":0"));

        AppTestSupport.tap(form.findViewById(R.id.tv_date));
        // The date picker's reset button sets today, which the form's date field must then show.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset));
        assertEquals(LocalDate.now().toString(), ((TextView) form.findViewById(R.id.tv_date)).getText().toString());
        AppTestSupport.type((EditText) form.findViewById(R.id.et_remark), "Done early");
        AppTestSupport.tap(form.findViewById(R.id.btn_submit));
        // Polled because the accepted submit reaches the server after the tap returns.
        until(() -> {
            try {
                return server("/consumer/workPlan/findMonthCompleteInfo/" + monthId, "{}").contains("\"completeFlag\":1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(server("/consumer/workPlan/findMonthCompleteInfo/" + monthId, "{}").contains("\"remarks\":\"Done early\""));
    }

    /** With the next year's reminders loaded, registering one of them keeps this year's rows in the list. */
    @Test
    public void registeringANextYearItemKeepsThisYearsRows() throws Exception {
        // Stores a plan for next year before the app opens, so it is only reached through the
        // next-year link.
        server("/consumer/workPlan/addPlan", "{\"year\":" + (LocalDate.now().getYear() + 1) + ",\"months\":[1],\"dates\":[1],\"userId\":1,"
                + "\"userIds\":[1],\"workTypeId\":1,\"isSelf\":1,\"userNms\":\"Demo User\",\"title\":\"Next year work\"}");
        openRow("This year work");
        WorkRemindFragment remind = shown(WorkRemindFragment.class);
        // The list's last row holds the next-year link; tapping it loads next year's reminders
        // into the same list.
        AppTestSupport.tap(row(remind.mRvList, remind.mRvList.getAdapter().getItemCount() - 1).findViewById(R.id.tv_next_year));
        until(() -> index(remind, "Next year work") >= 0);
        tapChild(remind.mRvList, index(remind, "Next year work"), R.id.cb_child);
        Dialog form = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(form.findViewById(R.id.tv_date));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset));
        AppTestSupport.tap(form.findViewById(R.id.btn_submit));
        // The index is looked up again on each poll because the reload can move rows; completeFlag
        // 2 is what the registered next-year item must read.
        until(() -> remind.items.get(index(remind, "Next year work")).getWorkPlan().getCompleteFlag() == 2);
        // This year's seeded row must still be listed; the list's texts are the failure message.
        assertTrue(texts(remind), index(remind, "This year work") >= 0);
    }

    /** The day's push is off at first; the row's switch asks, then turns it on at the server. */
    @Test
    public void switchTheDaysReminderPushOn() throws Exception {
        int at = openRow("Push work");
        WorkRemindFragment remind = shown(WorkRemindFragment.class);
        // The push switch of the row opens a question dialog whose confirming button has the id
        // btn_cancel.
        tapChild(remind.mRvList, at, R.id.tv_doing);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否开启当天的消息推送？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        TextView yes = ask.findViewById(R.id.btn_cancel);
        assertEquals("立即开启", yes.getText().toString());
        AppTestSupport.tap(yes);
        // The row's recordStr turns to 1 once the server accepts, and the server's day record must
        // agree.
        until(() -> remind.items.get(at).getWorkPlan().getRecordStr() == 1);
        String id = remind.items.get(at).getWorkPlan().getWorkMonthDateId();
        assertTrue(server("/consumer/workPlan/findWorkMonthDateDetails/" + id, "{}").contains("\"recordStr\":1"));
    }

    /** The row's push detail shows the day and recipients; confirming saves them as the day's reminder. */
    @Test
    public void setTheDaysReminderRecipients() throws Exception {
        int at = openRow("Recipients work");
        WorkRemindFragment remind = shown(WorkRemindFragment.class);
        tapChild(remind.mRvList, at, R.id.tv_push);
        // The push detail dialog is open once workPushView is set.
        until(() -> remind.workPushView != null);
        Dialog push = ShadowDialog.getLatestDialog();
        // The dialog must show today's date and the seeded recipient's name.
        assertEquals(LocalDate.now().toString(), ((TextView) push.findViewById(R.id.push_time)).getText().toString());
        assertEquals("Demo User", ((TextView) push.findViewById(R.id.user_names)).getText().toString());
        AppTestSupport.tap(push.findViewById(R.id.confirm_text));
        String id = remind.items.get(at).getWorkPlan().getWorkMonthDateId();
        // Confirming saves the day's reminder; remindFlag is polled first, then the stored
        // recipient ids are checked.
        until(() -> {
            try {
                return server("/consumer/workPlan/findWorkMonthDateDetails/" + id, "{}").contains("\"remindFlag\":1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(server("/consumer/workPlan/findWorkMonthDateDetails/" + id, "{}").contains("\"remindUserIds\":[\"1\"]"));
    }
}
