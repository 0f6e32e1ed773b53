/*
 * Exercises the online report screen. openReport creates a plan and its modules on the server,
 * logs in, picks the plan from the home's more menu and waits for one page fragment per module.
 * bindScreen imitates a scan by answering the scan activity with a screen code, which ends up in
 * the StringHolder singleton. The page tests then tap rows and check that a dialog opens and the
 * bound screen was sent the entry. StringHolder outlives each test, so tests set it back to null
 * when done.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.BranchCourseFragment;
import com.gartaro.aiparty.s.CustomPlanUIFrament;
import com.gartaro.aiparty.s.EditPlanFragment;
import com.gartaro.aiparty.s.MatterDetailFragment;
import com.gartaro.aiparty.s.UpdatePlanModuleContentFragment;
import com.gartaro.aiparty.s.OnlineReportFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.SelectPlanFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.user.StringHolder;

/** The report screen's controls and its pages' rows reach their click handlers. */
public class ReportClicksJobTest extends SJobTest {

    /**
     * JSON fields of a home-type module. They are spliced into the addModule body, so they carry
     * no braces.
     */
    private static final String HOME = "\"type\":\"home\",\"title\":\"Welcome\"";

    /**
     * Set by each openReport call and read by editOpensEditorAndLook when it queries the saved
     * module.
     */
    private String planId;

    private OnlineReportFragment openReport() throws Exception {
        return openReport("Clicks report", HOME);
    }

    /** Opens a plan of that name with a page per module given (its JSON fields) from the home's more menu. */
    private OnlineReportFragment openReport(String name, String... modules) throws Exception {
        String plan = server("/consumer/demoPlan/addDemoPlan", "{\"orgId\":1,\"name\":\"" + name + "\",\"ranks\":1}");
        // The greedy ".*" keeps the digits after the last "id": in the response. For example,
        // {"data":{"id":42}} gives "42". With no match the whole response is left unchanged.
        planId = plan.replaceAll(".*\"id\":(\\d+).*", "$1");
        // Modules get num and ranks from 1 up in the order given, so the second argument becomes
        // page 1 and the third becomes page 2.
        for (int i = 1; i <= modules.length; i++) {
            server("/consumer/demoPlan/addModule", "{\"planId\":" + planId + "," + modules[i - 1] + ",\"num\":" + i + ",\"ranks\":" + i + "}");
        }
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.iv_more);
        AppTestSupport.tapInDialog(R.id.btnOption1);
        SelectPlanFragment plans = waitFor(SelectPlanFragment.class);
        // The plan list loads later, so the loop below only runs once it holds the new plan. That
        // keeps the index search in range.
        until(() -> plans.mPlans.stream().anyMatch(p -> planId.equals(p.getId())));
        int at = 0;
        while (!planId.equals(plans.mPlans.get(at).getId())) {
            at++;
        }
        AppTestSupport.tap(row(plans.mRvPlan, at));
        OnlineReportFragment report = waitFor(OnlineReportFragment.class);
        // Waits until the report has built one page fragment per module.
        until(() -> report.pageFragments.size() == modules.length);
        return report;
    }

    /** Binds the screen whose code the user scans from the more menu's first item. */
    private void bindScreen(OnlineReportFragment report) throws Exception {
        // Cleared first, so the later wait can only pass on the value set by this scan.
        StringHolder.getInstance().setValue(null);
        // Camera and storage permissions are granted up front so the scan starts without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(report, R.id.view_online_report_5);
        // The more control opens a PopupWindow, and the test taps its menu's first row.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        AppTestSupport.tap(row(items, 0));
        // The scan is started for a result, so the test waits for that request and answers it with
        // codedContent "screen-7", as a real scan would.
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "screen-7"));
        until(() -> "screen-7".equals(StringHolder.getInstance().getValue()));
    }

    /** Opens a plan whose second page is this module on a bound screen, then that page from the page strip. */
    private <T extends androidx.fragment.app.Fragment> T openSecondPage(String name, String module, Class<T> page) throws Exception {
        OnlineReportFragment report = openReport(name, HOME, module);
        bindScreen(report);
        // Row 1 of the page strip is the module passed as the second argument, after HOME.
        AppTestSupport.tap(row(report.mRvItem, 1).findViewById(R.id.item_view));
        return waitFor(page);
    }

    /**
     * The dialog holding that view shows the entry of that title, and the app has sent the bound screen entry 1 (its
     * request as the app's HTTP log shows it) and the stand-in took it (one it refuses unbinds the screen); then closes.
     */
    private void detailOpensOnScreen(int viewId, String title, int closeId) throws InterruptedException {
        Dialog dialog = AppTestSupport.dialogWith(viewId);
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The request is looked for in the "Logging" tag's logs. It must name detail 1 and carry
        // the bound code as its token.
        until(() -> ShadowLog.getLogsForTag("Logging").stream().anyMatch(l -> l.msg.contains("/consumer/demoOper/operDetail?")
                && l.msg.contains("detailId=1") && l.msg.contains("token=screen-7")));
        // After half a second of idling, the holder must still hold the code. The server accepted
        // the request, or the screen would have been unbound.
        AppTestSupport.idleUntil(() -> true, 500);
        assertEquals("screen-7", StringHolder.getInstance().getValue());
        AppTestSupport.tapInDialog(closeId);
        // The binding is cleared so the next test starts unbound.
        StringHolder.getInstance().setValue(null);
    }

    /** The more menu's first item scans the screen code and binds the screen. */
    @Test
    public void moreMenuBindsScreen() throws Exception {
        OnlineReportFragment report = openReport();
        bindScreen(report);
        // After binding, the scan control changes its label to the unbind text.
        assertEquals("解绑屏幕", report.mTvScan.getText().toString());
        // The binding is cleared so later tests start unbound.
        StringHolder.getInstance().setValue(null);
    }

    /** On the history page picked from the page strip, an entry's picture opens it and shows it on the bound screen. */
    @Test
    public void historyEntryOpensOnBoundScreen() throws Exception {
        // The org-course module for org 1 shows the history page as the report's second page.
        BranchCourseFragment course = openSecondPage("History report", "\"type\":\"org-course\",\"orgId\":\"1\",\"title\":\"History\"", BranchCourseFragment.class);
        until(() -> !course.historyList.isEmpty());
        AppTestSupport.tap(row(course.mRvCourse, 0).findViewById(R.id.iv_material_1));
        detailOpensOnScreen(R.id.iv_image, "Founded", R.id.iv_close);
    }

    /** On the matter page picked from the page strip, a matter card opens it and shows it on the bound screen. */
    @Test
    public void matterCardOpensOnBoundScreen() throws Exception {
        // Here the matter module's customParam is "1,3". editorOpensMatterPageWithoutIcon uses
        // "1,0" for the no-icon case.
        MatterDetailFragment matters = openSecondPage("Matter report", "\"type\":\"matter-detail\",\"customParam\":\"1,3\",\"title\":\"Matters\"", MatterDetailFragment.class);
        until(() -> !matters.pages.isEmpty());
        AppTestSupport.tap(row(matters.mRvList, 0).findViewById(R.id.tv_1));
        // In the matter dialog the same view both locates the dialog and closes it.
        detailOpensOnScreen(R.id.wv_top_bar_cancel, "Collect dues", R.id.wv_top_bar_cancel);
    }

    /** The edit button opens the page editor, which saves the page's content; its preview opens the look screen. */
    @Test
    public void editOpensEditorAndLook() throws Exception {
        OnlineReportFragment report = openReport();
        click(report, R.id.layout_online_report_1);
        EditPlanFragment editor = waitFor(EditPlanFragment.class);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        // The page's view must be a direct child of the editor's group list view, so the editor
        // hosts the page form inside itself.
        assertSame(editor.getView().findViewById(R.id.qmui_group_list_view), page.getView().getParent());
        until(() -> page.planModule != null);
        AppTestSupport.type((EditText) page.getView().findViewById(R.id.et_name), "Opening page");
        click(page, R.id.btn_save);
        // Polls the server until the saved module holds the typed name. Checked exceptions become
        // AssertionError so they end the wait.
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

    /** The page strip shows a page's tile beside 添加页面; the page editor's second page takes the first one's place: one form shows, holding the second page. */
    @Test
    public void secondPageReplacesTheFirstForm() throws Exception {
        // Two home-type modules, the second titled "Closing", give the editor two page tiles.
        OnlineReportFragment report = openReport("Two pages", HOME, "\"type\":\"home\",\"title\":\"Closing\"");
        click(report, R.id.layout_online_report_1);
        EditPlanFragment editor = waitFor(EditPlanFragment.class);
        until(() -> editor.moduleAdapter.getData().size() == 2);
        // the first page's tile shows whole on screen, beside 添加页面 at the strip's front
        View add = AppTestSupport.frame(editor.mRvItem).findViewHolderForAdapterPosition(0).itemView;
        View tile = editor.mRvItem.findViewHolderForAdapterPosition(1).itemView;
        android.graphics.Rect shown = new android.graphics.Rect();
        // The tile counts as wholly visible when its visible width equals its full width. Its left
        // edge must also be at or past the add tile's right edge, so the two do not overlap.
        assertTrue(tile.getGlobalVisibleRect(shown) && shown.width() == tile.getWidth() && tile.getLeft() >= add.getRight());
        // Edit is tapped on the tile at strip position 1, and the form must then load the module
        // titled "Closing".
        tapChild(editor.mRvItem, 1, R.id.tv_edit);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        until(() -> page.planModule != null && "Closing".equals(page.planModule.getTitle()));
        // Exactly one form may be shown beside the page, so the new page replaced the old form
        // instead of stacking on it.
        assertEquals(1, AppTestSupport.screensShownBeside(page));
    }

    /** The page editor opens a matter page stored with title icon 0 (none picked), showing its matter. */
    @Test
    public void editorOpensMatterPageWithoutIcon() throws Exception {
        OnlineReportFragment report = openReport("No icon report", "\"type\":\"matter-detail\",\"customParam\":\"1,0\",\"title\":\"Matters\"");
        click(report, R.id.layout_online_report_1);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        // The matter content must appear even though the module's customParam ends in 0.
        until(() -> page.planModule != null && texts(page).contains("Yearly plan"));
    }

    /** The history page shown first sets its list up once: its adapter stays the same while the page shows. */
    @Test
    public void historyPageFirstSetsUpOnce() throws Exception {
        openReport("History first", "\"type\":\"org-course\",\"orgId\":\"1\",\"title\":\"History\"");
        BranchCourseFragment course = waitFor(BranchCourseFragment.class);
        // Waits for the history list to be set up and filled, then keeps that adapter instance.
        until(() -> course.adapter != null && !course.historyList.isEmpty());
        Object adapter = course.adapter;
        long end = System.currentTimeMillis() + 1500;
        // Idles until 1.5 s have passed, within a 3 s limit. Any repeated setup during that time
        // would replace the adapter.
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > end, 3000);
        // Must be the very same instance, not just an equal one, so the list was set up once.
        assertSame(adapter, course.adapter);
    }
}
