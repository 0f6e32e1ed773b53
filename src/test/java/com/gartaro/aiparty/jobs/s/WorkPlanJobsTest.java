/*
 * Exercises the yearly work plan screens reached from the party calendar: adding, editing and
 * deleting a plan, filtering the list, and setting a reminder. The server keeps its data between
 * tests, so beforeLaunch deletes every plan before the app starts and each test can count rows
 * from zero. pick and choose drive the list dialogs and multi-select dialogs the screens open.
 * Each test ends by reading back the JSON the server stored for the plan.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.AddWorkPlanFragment;
import com.gartaro.aiparty.s.EditWorkPlanFragment;
import com.gartaro.aiparty.s.PartyCalendarFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.WorkListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The yearly work plans, reached from the party calendar. */
public class WorkPlanJobsTest extends SJobTest {

    /**
     * The list endpoint; called with "{}" it returns every plan, which both the cleanup and the
     * assertions read.
     */
    private static final String PLANS = "/consumer/workPlan/findWorkPlanListByCondition";

    /** Each test starts with no plans on the stand-in, which outlives a test. */
    @Override
    protected void beforeLaunch() {
        try {
            // Collects every id under data.rows and deletes them in one call; with no plans an
            // empty array is sent. Failures are rethrown unchecked because beforeLaunch declares
            // no exceptions.
            JsonArray ids = new JsonArray();
            for (JsonElement plan : JsonParser.parseString(server(PLANS, "{}")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("rows")) {
                ids.add(plan.getAsJsonObject().get("id"));
            }
            server("/consumer/workPlan/deletePlanByIds", "{\"ids\":" + ids + "}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row of the last shown list dialog that reads this text, scrolled to it. */
    private static void pick(String text) throws InterruptedException {
        // Waits for a dialog holding rv_items, then finds the row with indexOf on the adapter's
        // data, so the data must be strings; an absent text gives -1 and the row lookup fails.
        RecyclerView items = AppTestSupport.dialogWith(R.id.rv_items).findViewById(R.id.rv_items);
        int at = ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData().indexOf(text);
        items.scrollToPosition(at);
        AppTestSupport.tap(row(items, at));
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /** The calendar opens the plan list; a plan is added, edited and deleted there, and the stand-in keeps each. */
    @Test
    public void addEditAndDeleteAYearlyWorkPlan() throws Exception {
        // The login starts from the remind tile, and tapping that tile again afterwards opens the
        // calendar.
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        click(waitFor(PartyCalendarFragment.class), R.id.btn_work_list);
        WorkListFragment list = waitFor(WorkListFragment.class);

        click(list, R.id.tv_add_work_plan);
        AddWorkPlanFragment add = waitFor(AddWorkPlanFragment.class);
        AppTestSupport.type((EditText) add.getView().findViewById(R.id.et_title), "Study plan");
        click(add, R.id.ll_type);
        // The chosen type is expected to be stored as workTypeId 2, which the assertion below
        // checks.
        pick("Study");
        // The month check selects every month, which the server stores as the list 1 to 12.
        click(add, R.id.tv_month_check);
        click(add, R.id.tv_save);
        // Waits for the list to show again and reload; it holds exactly one plan because
        // beforeLaunch emptied the server.
        until(() -> shown(WorkListFragment.class) != null && list.workList.size() == 1);
        String stored = server(PLANS, "{}");
        assertTrue(stored, stored.contains("\"title\":\"Study plan\"") && stored.contains("\"workTypeId\":\"2\"")
                && stored.contains("\"months\":[1,2,3,4,5,6,7,8,9,10,11,12]"));

        AppTestSupport.tap(row(list.mRvList, 0).findViewById(R.id.tv_edit));
        EditWorkPlanFragment edit = waitFor(EditWorkPlanFragment.class);
        // The edit screen fills after loading, so the title and all twelve selected months are
        // awaited before anything is changed.
        until(() -> "Study plan".equals(edit.mEtTitle.getText().toString()) && edit.monthAdapter.getSelectedItems().size() == 12);
        AppTestSupport.type(edit.mEtTitle, "Study plan, revised");
        // Tapping row 11, the twelfth month, deselects it, so the server must keep month 11 and
        // drop month 12.
        AppTestSupport.tap(row(edit.mRvMonth, 11));
        click(edit, R.id.btn_save);
        until(() -> shown(WorkListFragment.class) != null && list.workList.size() == 1
                && "Study plan, revised".equals(list.workList.get(0).getTitle()));
        assertTrue(server(PLANS, "{}").contains("\"title\":\"Study plan, revised\""));
        // The months are read by the plan id from the reloaded list.
        String months = server("/consumer/workPlan/findWorkMonthInfoByPlanId/" + list.workList.get(0).getId(), "{}");
        assertTrue(months, months.contains("\"month\":11") && !months.contains("\"month\":12"));

        AppTestSupport.tap(row(list.mRvList, 0).findViewById(R.id.tv_delete));
        // The delete dialog's confirming button has the id btn_cancel.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        AppTestSupport.tap(delete);
        until(() -> list.workList.isEmpty());
        assertFalse(server(PLANS, "{}").contains("Study plan"));
        // Back from the list must return to the calendar.
        activity.onBackPressed();
        until(() -> shown(WorkListFragment.class) == null && shown(PartyCalendarFragment.class) != null);
    }

    /** The list's status filter asks for done plans only, its year filter for that year; its menu adds a plan. */
    @Test
    public void filtersAndMenuOfThePlanList() throws Exception {
        // The year comes from the clock so the seeded plan falls in the list's year; the year
        // filter below picks the year before, which holds no plans.
        int year = java.time.Year.now().getValue();
        // Seeds one plan before login, so the list first shows exactly one row.
        server("/consumer/workPlan/addPlan", "{\"year\":" + year + ",\"title\":\"Open plan\",\"workTypeId\":\"1\","
                + "\"months\":[1],\"remindFlag\":0,\"userId\":\"1\",\"companyOrgId\":\"1\"}");
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        click(waitFor(PartyCalendarFragment.class), R.id.btn_work_list);
        WorkListFragment list = waitFor(WorkListFragment.class);
        until(() -> list.workList.size() == 1);

        click(list, R.id.tv_work_status);
        // The seeded plan is not done, so the done filter empties the list and the not-done filter
        // brings it back.
        pick("已完成");
        until(() -> list.workList.isEmpty());
        click(list, R.id.tv_work_status);
        pick("未完成");
        until(() -> list.workList.size() == 1);
        click(list, R.id.tv_year);
        pick((year - 1) + "年");
        until(() -> list.workList.isEmpty());

        // The menu entry must open the add screen.
        click(list, R.id.iv_menu);
        pick("新增工作计划");
        waitFor(AddWorkPlanFragment.class);
    }

    /** Taps the row of the last shown multi-select dialog at this position, then its confirm. */
    private static void choose(int position) throws InterruptedException {
        // Uses the newest dialog: scrolls to the row, taps it, then taps the dialog's confirm
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.recycler_view);
        items.scrollToPosition(position);
        AppTestSupport.tap(row(items, position));
        AppTestSupport.tap(dialog.findViewById(R.id.confirm_text));
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /** A plan with a reminder sends the chosen day of each work month and the people to remind. */
    @Test
    public void planWithAReminderSendsItsDaysAndPeople() throws Exception {
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.tv_remind_info);
        click(waitFor(PartyCalendarFragment.class), R.id.btn_work_list);
        click(waitFor(WorkListFragment.class), R.id.tv_add_work_plan);
        AddWorkPlanFragment add = waitFor(AddWorkPlanFragment.class);
        AppTestSupport.type(add.mEtTitle, "Reminded plan");
        click(add, R.id.ll_type);
        pick("Theme day");
        // Tapping month row 2 selects the third month, stored below as [3].
        AppTestSupport.tap(row(add.mRvMonth, 2));
        // a tap on the switch (it toggles on touch, not on performClick)
        add.mSwRemind.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The up event completes the touch; the time row appears only once the switch is on.
        add.mSwRemind.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        until(() -> add.mLlTime.getVisibility() == View.VISIBLE);
        click(add, R.id.ll_time);
        // Row 4 of the day list is expected to be stored as date 5, the fifth day.
        choose(4);
        click(add, R.id.ll_people);
        // The people dialog loads its users from the server, so the test waits for the seeded
        // user's name before choosing row 0.
        AppTestSupport.dialogWith(R.id.recycler_view);
        until(() -> AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Demo User"));
        choose(0);
        click(add, R.id.tv_save);
        until(() -> shown(AddWorkPlanFragment.class) == null);
        String stored = server(PLANS, "{}");
        // Checks the whole stored reminder: month 3, reminder on, day 5 and the single user id
        // "1".
        assertTrue(stored, stored.contains("\"months\":[3]") && stored.contains("\"remindFlag\":1")
                && stored.contains("\"dates\":[5]") && stored.contains("\"userIds\":[\"1\"]"));
    }
}
