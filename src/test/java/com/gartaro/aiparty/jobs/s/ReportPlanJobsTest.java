/*
 * Drives the report-plan screens end to end through the app UI under Robolectric, checking both
 * the fragments' fields and what the server at AppTestSupport.HOST stored. openPlans logs in,
 * opens the home's more menu and waits for the plan list to load, and both tests start from it.
 * The first test creates a plan from the last tile, then deletes it with a long-press and a
 * confirm dialog. The second seeds a plan and its modules over HTTP before opening the list, then
 * presents that plan and checks the pages built from its modules.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;


import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.SelectPlanFragment;
import com.gartaro.aiparty.s.OnlineReportFragment;
import com.gartaro.aiparty.s.PartyMemberBaseFragment;
import com.gartaro.aiparty.s.ReportHomeFragment;
import com.gartaro.aiparty.s.BranchCourseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** B3 report plans, reached from the home's more menu. */
public class ReportPlanJobsTest extends SJobTest {

    /**
     * Returns only once mPlans is non-empty, so callers may index it at once; the last entry is
     * the create tile, which the size - 1 and size - 2 indexes below rely on.
     */
    private SelectPlanFragment openPlans() throws Exception {
        // The login is started from the remind tile and finishes with the login screen closed, so
        // the more icon is tapped on the home.
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.iv_more);
        AppTestSupport.tapInDialog(R.id.btnOption1);
        SelectPlanFragment plans = waitFor(SelectPlanFragment.class);
        until(() -> !plans.mPlans.isEmpty());
        return plans;
    }

    /** Create a plan with the 新建 tile's plan dialog (its name typed where it reads on the dialog's panel), then delete it after confirming. */
    @Test
    public void createAndDeleteReportPlan() throws Exception {
        SelectPlanFragment plans = openPlans();
        // the 新建 tile offers no 删除
        assertFalse(row(plans.mRvPlan, plans.mPlans.size() - 1).findViewById(R.id.view_plan_select_2).isShown());
        // Tapping the last tile's icon opens the plan dialog, which is then the newest dialog
        // ShadowDialog holds.
        tapChild(plans.mRvPlan, plans.mPlans.size() - 1, R.id.iv_circling);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.type((EditText) dialog.findViewById(R.id.etPlanName), "Quarterly report");
        AppTestSupport.tap(dialog.findViewById(R.id.btnSubmit));
        // Both the fragment's list and the server must show the new name; checked exceptions from
        // server() are rethrown as AssertionError because a BooleanSupplier cannot throw them.
        until(() -> plans.mPlans.stream().anyMatch(p -> "Quarterly report".equals(p.getName())));
        until(() -> {
            try {
                return server("/consumer/demoPlan/queryDemoPlan", "{\"orgId\":1}").contains("Quarterly report");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The new plan sits just before the create tile, so with n entries it is at n - 2; a
        // long-press selects it, which selectedPosition confirms, and only then is its delete icon
        // tapped.
        int at = plans.mPlans.size() - 2;
        pressRow(plans.mRvPlan, at);
        assertEquals(at, plans.mAdapter.selectedPosition);
        tapChild(plans.mRvPlan, at, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除汇报方案'Quarterly report'吗?",
                ((android.widget.TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // The confirming button has the id btn_cancel, so its label is checked before it is
        // tapped.
        android.widget.TextView sure = confirm.findViewById(R.id.btn_cancel);
        assertEquals("确定", sure.getText().toString());
        AppTestSupport.tap(sure);
        until(() -> plans.mPlans.stream().noneMatch(p -> "Quarterly report".equals(p.getName())));
        // Once the list drops the name, the server is read once more and must no longer hold it.
        assertTrue(!server("/consumer/demoPlan/queryDemoPlan", "{\"orgId\":1}").contains("Quarterly report"));
    }

    /**
     * Tapping a plan presents it, one page per module, the title page showing its title; a tile of the
     * page strip shows its page, here the member statistics with their figures.
     */
    @Test
    public void presentReportBuildsOnePagePerModule() throws Exception {
        // The plan and its four modules are stored over HTTP before the list opens, so the app
        // reads them on its first load.
        String plan = server("/consumer/demoPlan/addDemoPlan", "{\"orgId\":1,\"name\":\"Branch report\",\"ranks\":2}");
        // Cuts the plan id out of the raw response with a regex: a response holding "id":42 gives
        // "42"; with no match, replaceAll returns the whole response unchanged.
        String id = plan.replaceAll(".*\"id\":(\\d+).*", "$1");
        server("/consumer/demoPlan/addModule", "{\"planId\":" + id + ",\"type\":\"home\",\"title\":\"Welcome page\",\"ranks\":1}");
        server("/consumer/demoPlan/addModule", "{\"planId\":" + id + ",\"type\":\"org-course\",\"orgId\":\"1\",\"title\":\"History\",\"ranks\":2}");
        // This module has no orgId, which is what makes page 2 fall back to a title page.
        server("/consumer/demoPlan/addModule", "{\"planId\":" + id + ",\"type\":\"org-course\",\"title\":\"No branch\",\"ranks\":3}");
        server("/consumer/demoPlan/addModule", "{\"planId\":" + id + ",\"type\":\"member-static\",\"orgId\":\"1\",\"customParam\":\"basic\",\"title\":\"党员基础情况\",\"ranks\":4}");
        SelectPlanFragment plans = openPlans();
        int at = 0;
        // Finds the seeded plan by name; if it never loaded, the loop runs off the list with an
        // IndexOutOfBoundsException.
        while (!"Branch report".equals(plans.mPlans.get(at).getName())) {
            at++;
        }
        AppTestSupport.tap(row(plans.mRvPlan, at));
        OnlineReportFragment report = waitFor(OnlineReportFragment.class);
        // Four modules give four pages in rank order: title page, branch course, fallback title
        // page, member statistics.
        until(() -> report.pageFragments.size() == 4);
        assertEquals("Branch report", report.mTvTitle.getText().toString());
        ReportHomeFragment home = waitFor(ReportHomeFragment.class);
        assertEquals("Welcome page", home.mTvTitle.getText().toString());
        assertTrue(report.pageFragments.get(1) instanceof BranchCourseFragment);
        // a page whose module lacks what its type needs (here the branch) falls back to a title page
        assertTrue(report.pageFragments.get(2) instanceof ReportHomeFragment);
        // Taps a child view inside the fourth tile of the page strip; the pager must then show
        // page index 3.
        AppTestSupport.tap(row(report.mRvItem, 3).findViewById(2131296897));
        assertEquals(3, report.mPagerContent.getCurrentItem());
        PartyMemberBaseFragment members = waitFor(PartyMemberBaseFragment.class);
        // The member page fills after its data arrive, so its texts are polled until the branch
        // name and the date figure appear.
        until(() -> texts(members).contains("Demo Branch") && texts(members).contains("2026-01-05"));
    }
}
