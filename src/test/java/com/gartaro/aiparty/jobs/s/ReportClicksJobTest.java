package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.CustomPlanUIFrament;
import com.gartaro.aiparty.s.EditPlanFragment;
import com.gartaro.aiparty.s.UpdatePlanModuleContentFragment;
import com.gartaro.aiparty.s.OnlineReportFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.SelectPlanFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.user.StringHolder;

/** Jobs 17-19: the report screen's controls reach its click handler. */
public class ReportClicksJobTest extends SJobTest {

    private String planId;

    private OnlineReportFragment openReport(String... titles) throws Exception {
        String plan = server("/consumer/demoPlan/addDemoPlan", "{\"orgId\":1,\"name\":\"Clicks report\",\"ranks\":1}");
        planId = plan.replaceAll(".*\"id\":(\\d+).*", "$1");
        for (String title : titles.length == 0 ? new String[] {"Welcome"} : titles) {
            server("/consumer/demoPlan/addModule", "{\"planId\":" + planId + ",\"type\":\"home\",\"title\":\"" + title + "\",\"num\":1,\"ranks\":1}");
        }
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.iv_more);
        AppTestSupport.tapInDialog(R.id.btnOption1);
        SelectPlanFragment plans = waitFor(SelectPlanFragment.class);
        until(() -> plans.mPlans.stream().anyMatch(p -> planId.equals(p.getId())));
        int at = 0;
        while (!planId.equals(plans.mPlans.get(at).getId())) {
            at++;
        }
        AppTestSupport.tap(row(plans.mRvPlan, at));
        OnlineReportFragment report = waitFor(OnlineReportFragment.class);
        until(() -> report.pageFragments.size() == Math.max(1, titles.length));
        return report;
    }

    /** Job 17: the more menu's first item scans the screen code and binds the screen. */
    @Test
    public void moreMenuBindsScreen() throws Exception {
        StringHolder.getInstance().setValue(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OnlineReportFragment report = openReport();
        click(report, R.id.view_online_report_5);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        AppTestSupport.tap(row(items, 0));
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "screen-7"));
        until(() -> "screen-7".equals(StringHolder.getInstance().getValue()));
        assertEquals("解绑屏幕", report.mTvScan.getText().toString());
        StringHolder.getInstance().setValue(null);
    }

    /** Jobs 18, 19: the edit button opens the page editor, which saves the page's content; its preview opens the look screen. */
    @Test
    public void editOpensEditorAndLook() throws Exception {
        OnlineReportFragment report = openReport();
        click(report, R.id.layout_online_report_1);
        EditPlanFragment editor = waitFor(EditPlanFragment.class);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        assertSame(editor.getView().findViewById(R.id.qmui_group_list_view), page.getView().getParent());
        until(() -> page.planModule != null);
        AppTestSupport.type((EditText) page.getView().findViewById(R.id.et_name), "Opening page");
        click(page, R.id.btn_save);
        until(() -> {
            try {
                return server("/consumer/demoPlan/queryModule/" + planId, "{}").contains("Opening page");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        click(editor, R.id.tv_preview);
        waitFor(CustomPlanUIFrament.class);
    }

    /** Job 18: the page editor's second page takes the first one's place: one form shows, holding the second page. */
    @Test
    public void secondPageReplacesTheFirstForm() throws Exception {
        OnlineReportFragment report = openReport("Welcome", "Closing");
        click(report, R.id.layout_online_report_1);
        EditPlanFragment editor = waitFor(EditPlanFragment.class);
        until(() -> editor.moduleAdapter.getData().size() == 2);
        tapChild(editor.mRvItem, 1, R.id.tv_edit);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        until(() -> page.planModule != null && "Closing".equals(page.planModule.getTitle()));
        assertEquals(1, editor.getChildFragmentManager().getFragments().stream().filter(f -> f.isAdded() && !f.isHidden()).count());
    }
}
