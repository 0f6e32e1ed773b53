package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.EditPlanFragment;
import com.gartaro.aiparty.s.OnlineReportFragment;
import com.gartaro.aiparty.s.RedSongsSungFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.s.SelectPlanFragment;
import com.gartaro.aiparty.s.UpdatePlanModuleContentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screens whose views must be of the kind and in the place their code expects, or they crash on opening. */
public class LayoutCrashJobTest extends SJobTest {

    /** Job 23: the song-library update lists the server's songs missing on the device, one tree row each. */
    @Test
    public void songLibraryUpdateListsTheMissingSongs() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        category("红歌传唱");
        RedSongsSungFragment sung = waitFor(RedSongsSungFragment.class);
        click(sung, R.id.ll_update);
        until(() -> sung.fileDialog != null && sung.fileDialog.getDialog().isShowing());
        RecyclerView list = sung.fileDialog.listView;
        View folder = row(list, 0);
        assertEquals("红歌传唱", ((TextView) folder.findViewById(R.id.tv_common_2)).getText().toString());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.expand_img).getVisibility());
    }

    /** Job 18: the report editor opens on the current page's editor, inside its content pane. */
    @Test
    public void reportEditorOpensThePageEditor() throws Exception {
        String plan = server("/consumer/demoPlan/addDemoPlan", "{\"orgId\":1,\"name\":\"Editable report\",\"ranks\":2}");
        String id = plan.replaceAll(".*\"id\":(\\d+).*", "$1");
        server("/consumer/demoPlan/addModule", "{\"planId\":" + id + ",\"type\":\"home\",\"title\":\"Cover\",\"ranks\":1}");
        cloudLogin(R.id.tv_remind_info);
        click(shown(SMainFragment.class), R.id.iv_more);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOption1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOption1).performClick();
        SelectPlanFragment plans = waitFor(SelectPlanFragment.class);
        until(() -> plans.mPlans.stream().anyMatch(p -> "Editable report".equals(p.getName())));
        int at = 0;
        while (!"Editable report".equals(plans.mPlans.get(at).getName())) {
            at++;
        }
        BaseQuickAdapter<?, ?> adapter = plans.mAdapter;
        adapter.getOnItemClickListener().onItemClick(adapter, row(plans.mRvPlan, at), at);
        OnlineReportFragment report = waitFor(OnlineReportFragment.class);
        until(() -> report.pageFragments.size() == 1);
        View edit = report.getView().findViewById(R.id.layout_online_report_1);
        // the report's binder wires its buttons under other ids than its click handler reads (README)
        if (edit.hasOnClickListeners()) {
            edit.performClick();
        } else {
            report.onClick(edit);
        }
        EditPlanFragment editor = waitFor(EditPlanFragment.class);
        UpdatePlanModuleContentFragment page = waitFor(UpdatePlanModuleContentFragment.class);
        assertSame(editor.getView().findViewById(R.id.qmui_group_list_view), page.getView().getParent());
    }
}
