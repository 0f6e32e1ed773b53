package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.EditSceneFragment;
import com.gartaro.aiparty.ui.MyDraftFragment;
import com.gartaro.aiparty.ui.MySceneFragment;
import com.gartaro.aiparty.ui.ProjectInfoFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;


/** Site surveys and design review, behind the portal login. */
public class SceneJobTest extends YxJobTestBase {

    /** Project rows of a survey filled in full, as editReturnedSurvey sends them. */
    private static final String FILLED_ROWS = ",\"unit_character\":5,\"unit_address\":\"1 Quay Road\",\"budget_type\":2";

    /**
     * The surveys the server holds are listed under 全部; the 设计中 tab (status 0) lists a new one, the
     * 设计完成 tab (status 4) has none and says so.
     */
    @Test
    public void trackMySurveysByStatus() throws Exception {
        send("POST", "/clidevs/case_scene/info", "{\"unit_name\":\"Harbour Works\"}");
        openMyScenes();
        waitForText("Harbour Works");
        click(R.id.btn_menu3);
        waitForText("你暂无该类型的案场");
        assertTrue(!screen().contains("Harbour Works"));
        click(R.id.btn_menu2);
        waitForText("Harbour Works");
    }

    @Override
    protected void beforeLaunch() throws Exception {
        File drafts = new File(Environment.getExternalStorageDirectory(), "Communist/.Scene");
        drafts.mkdirs();
        assertTrue(new File(drafts, "1700000000000_&_Dock Office").createNewFile());
    }

    /** A survey kept as a local draft is counted under 我的草稿 and listed there, and can be deleted. */
    @Test
    public void listLocalDrafts() throws Exception {
        MySceneFragment scenes = openMyScenes();
        waitForText("我的草稿（1）");
        click(R.id.btn_menu6);
        MyDraftFragment drafts = waitFor(MyDraftFragment.class);
        assertEquals(1, drafts.draftFiles.size());
        assertEquals("1700000000000_&_Dock Office", drafts.draftFiles.get(0).getName());
        // the row's delete asks first, then removes the draft file
        AppTestSupport.tapRow(drafts.getView(), "Dock Office", R.id.btn_delete);
        AppTestSupport.tapInDialog(R.id.btn_cancel);
        AppTestSupport.idleUntil(() -> drafts.draftFiles.isEmpty(), 10000);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Communist/.Scene/1700000000000_&_Dock Office").exists());
    }

    /**
     * A survey sent back for changes reopens with every project row on screen; filled through its
     * fields and pickers, 提交 sends the rows to the server.
     */
    @Test
    public void returnedSurveyProjectRowsSubmit() throws Exception {
        int id = editReturnedSurvey("Quay House", "");
        EditSceneFragment edit = waitFor(EditSceneFragment.class);
        View form = waitFor(ProjectInfoFragment.class).getView();
        AppTestSupport.type(form.findViewById(R.id.et_company_name), "Quay House Ltd");
        pick(form, R.id.ll_company_type, "民营企业");
        AppTestSupport.type(form.findViewById(R.id.et_company_adddress), "1 Quay Road");
        pick(form, R.id.ll_budget, "明确");
        AppTestSupport.type(form.findViewById(R.id.et_budget_remark), "500000");
        AppTestSupport.type(form.findViewById(R.id.et_contacts), "Li Wei");
        AppTestSupport.type(form.findViewById(R.id.et_phone), "13800000000");
        AppTestSupport.type(form.findViewById(R.id.et_post), "Manager");
        AppTestSupport.type(form.findViewById(R.id.et_remark), "Lobby wall");
        AppTestSupport.type(form.findViewById(R.id.et_effect_code), "E-1");
        AppTestSupport.tap(edit.getView().findViewById(R.id.btn_submit));
        AppTestSupport.tapInDialog(R.id.btn_cancel);
        AppTestSupport.idleUntil(() -> {
            try {
                String sent = send("GET", "/clidevs/case_scene/info/" + id, null);
                return sent.contains("Quay House Ltd") && sent.contains("1 Quay Road") && sent.contains("Manager") && sent.contains("E-1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20000);
    }

    /** A budget of 其他 is kept as typed, its commas too, on screen and on the server. */
    @Test
    public void otherBudgetKeepsTypedText() throws Exception {
        int id = editReturnedSurvey("Pier Hall", FILLED_ROWS);
        View form = waitFor(ProjectInfoFragment.class).getView();
        pick(form, R.id.ll_budget, "其他");
        AppTestSupport.type(form.findViewById(R.id.et_budget_remark), "about 5,000");
        click(R.id.btn_submit);
        AppTestSupport.tapInDialog(R.id.btn_cancel);
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals("about 5,000", ((TextView) form.findViewById(R.id.et_budget_remark)).getText().toString());
        assertEquals("about 5,000", JsonParser.parseString(send("GET", "/clidevs/case_scene/info/" + id, null))
                .getAsJsonObject().getAsJsonObject("data").get("budget_content").getAsString());
    }

    /** A resubmitted survey whose wall update fails, then closed, stays on the server. */
    @Test
    public void failedResubmitKeepsSurvey() throws Exception {
        int id = editReturnedSurvey("Dock Yard", FILLED_ROWS);
        String walls = send("GET", "/clidevs/case_scene/wall/list?case_scene_id=" + id, null);
        String wall = JsonParser.parseString(walls).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("case_scene_wall_id").getAsString();
        send("POST", "/clidevs/case_scene/wall/infos", "{\"case_scene_wall_ids\":[" + wall + "]}");
        click(R.id.btn_submit);
        AppTestSupport.tapInDialog(R.id.btn_cancel);
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        click(R.id.btn_close);
        AppTestSupport.tapInDialog(R.id.btn_cancel);
        AppTestSupport.idleUntil(() -> find(EditSceneFragment.class) == null, 10000);
        // the page's clean-up requests go out as it closes
        Thread.sleep(1000);
        String kept = send("GET", "/clidevs/case_scene/info/" + id, null);
        assertTrue("the server answers " + kept, kept.contains("Dock Yard"));
    }

    /** Puts a survey sent back for changes (with the given project rows, one blank wall) on the server and opens it to edit; returns its id. */
    private int editReturnedSurvey(String name, String rows) throws Exception {
        String scene = send("POST", "/clidevs/case_scene/info", "{\"unit_name\":\"" + name + "\"" + rows + "}");
        int id = JsonParser.parseString(scene).getAsJsonObject().getAsJsonObject("data").get("case_scene_id").getAsInt();
        send("PUT", "/clidevs/case_scene/info/" + id, "{\"statu\":8,\"client_statu_progress\":1}");
        send("PUT", "/clidevs/case_scene/demand/" + id, "{\"color_required_content\":\"\",\"type\":0,\"product_catalogue_ids\":[1],"
                + "\"area_size\":\"20\",\"expected_due_time\":\"2026-12-31 23:59:59\",\"introductory_uri_objs\":[],\"figure_uri_objs\":[]}");
        send("POST", "/clidevs/case_scene/wall/info/" + id, "{}");
        openMyScenes();
        waitForText(name);
        AppTestSupport.tapRow(activity.getWindow().getDecorView(), name, R.id.tv_edit);
        waitFor(EditSceneFragment.class);
        waitForText("② 需求信息");
        return id;
    }

    /** Opens a picker row of the form and picks the entry with that text. */
    private void pick(View form, int row, String entry) throws Exception {
        AppTestSupport.tap(form.findViewById(row));
        AppTestSupport.tapRow(AppTestSupport.dialogWith(R.id.rv_items).getWindow().getDecorView(), entry, View.NO_ID);
    }
}
