package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.DesignInfoFragment;
import com.gartaro.aiparty.ui.EditSceneFragment;
import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.aiparty.ui.YxFileFragment;
import com.gartaro.aiparty.ui.design.DesignRecordFragment;
import com.gartaro.aiparty.ui.design.SingleWallDesignFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Yx jobs that reopen what the app stored on the stand-in server (surveys, designs) or fetch files from it,
 * read back in the form the app reads.
 */
public class StandInShapesJobTest extends YxJobTestBase {

    @Override
    protected void beforeLaunch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.bindDownloadService();
    }

    /** A multi-wall survey (its wall created with the empty body EditSceneFragment sends) reopens for editing. */
    @Test
    public void multiWallSurveyReopens() throws Exception {
        String scene = send("POST", "/clidevs/case_scene/info", "{\"unit_name\":\"Harbour Works\",\"client_statu_progress\":1}");
        int id = JsonParser.parseString(scene).getAsJsonObject().getAsJsonObject("data").get("case_scene_id").getAsInt();
        send("PUT", "/clidevs/case_scene/demand/" + id, "{\"color_required_content\":\"\",\"type\":0,\"product_catalogue_ids\":[1],"
                + "\"area_size\":\"20\",\"expected_due_time\":\"2026-12-31 23:59:59\",\"introductory_uri_objs\":[],\"figure_uri_objs\":[]}");
        send("POST", "/clidevs/case_scene/wall/info/" + id, "{}");
        openMyScenes();
        waitForText("Harbour Works");
        tapRow("Harbour Works", R.id.tv_edit);
        waitFor(EditSceneFragment.class);
        // refreshViews, once every part of the survey has loaded, numbers the demand tab second (no wall tab)
        waitForText("② 需求信息");
    }

    /** A one-wall design saved as SingleWallDesignFragment saves it reopens in the one-wall designer with its picture. */
    @Test
    public void savedDesignReopens() throws Exception {
        SingleWallDesignFragment design = openSavedDesign();
        AppTestSupport.idleUntil(() -> design.selectedPictures.size() == 1, 15000);
        assertEquals("Oath wall", design.selectedPictures.get(0).getPictureNm());
    }

    /** The one-wall designer lists the seed's functions with the count of pictures each has (none hides it). */
    @Test
    public void singleWallDesignerCountsPicturesPerFunction() throws Exception {
        SingleWallDesignFragment design = openSavedDesign();
        AppTestSupport.idleUntil(() -> {
            AppTestSupport.frame(design.mRvList);
            if (design.mRvList.getChildCount() != 2) {
                return false;
            }
            TextView num = design.mRvList.getChildAt(0).findViewById(R.id.num_txt);
            return num.getVisibility() == View.VISIBLE && "1".contentEquals(num.getText())
                    && design.mRvList.getChildAt(1).findViewById(R.id.num_txt).getVisibility() == View.GONE;
        }, 15000);
    }

    /** 同步 downloads the library's missing picture from the stand-in; tapped, it opens in the image preview. */
    @Test
    public void librarySyncFetchesThePictureThatThenOpensInThePreview() throws Exception {
        File library = new File(Environment.getExternalStorageDirectory(), "Communist/.PartyBuildFiles/红心海星资料库");
        new File(library, "Posters").mkdirs();
        Files.write(new File(library, "guide.pdf").toPath(), new byte[1]);
        click(R.id.mBtnMaterial);
        YxFileFragment files = waitFor(YxFileFragment.class);
        AppTestSupport.idleUntil(() -> shown(files.mTvCount), 15000);
        click(R.id.mBtnUpdate);
        AppTestSupport.tapInDialog(R.id.confirm_text);
        File poster = new File(library, "Posters/poster.jpg");
        AppTestSupport.idleUntil(() -> poster.length() > 0, 20000);
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_text));
        tapRow("Posters", View.NO_ID);
        tapRow("poster.jpg", View.NO_ID);
        waitFor(ImagePreviewFragment.class);
    }

    /** 历史版本 opens the survey's older design; 采纳 on the current one reaches the survey's latest design. */
    @Test
    public void designReviewOpensTheOlderVersionAndAccepts() throws Exception {
        int id = postDesignedSurvey("Dock Works", "{\"name\":\"Wall A\"}");
        DesignInfoFragment design = openDesignReview("Dock Works");
        AppTestSupport.tap(design.mBtnHistory);
        AppTestSupport.tapRow(AppTestSupport.dialogWith(R.id.rv_items).getWindow().getDecorView(), "2026-01-05 09:00:00", View.NO_ID);
        DesignInfoFragment[] older = new DesignInfoFragment[1];
        AppTestSupport.idleUntil(() -> {
            for (Fragment f : design.getParentFragmentManager().getFragments()) {
                if (f instanceof DesignInfoFragment && f != design && f.getView() != null) {
                    older[0] = (DesignInfoFragment) f;
                }
            }
            return older[0] != null && "2026-01-05 09:00:00".contentEquals(older[0].mTvCreateTime.getText());
        }, 15000);
        AppTestSupport.tap(older[0].getView().findViewById(R.id.btn_common_1));
        AppTestSupport.idleUntil(() -> shown(design.mBtnAccept), 15000);
        AppTestSupport.tap(design.mBtnAccept);
        AppTestSupport.tapInDialog(R.id.btn_cancel); // ConfirmDialog puts its confirming word 确定 on this button
        AppTestSupport.idleUntil(() -> !design.isAdded(), 15000); // accepted, the page closes
        assertTrue(send("GET", "/clidevs/case_scene/contribute/last/" + id, null).contains("\"save_statu\":1"));
    }

    /** A remark typed on a named wall is not shown, nor kept, on a wall without a name. */
    @Test
    public void namelessWallStartsWithItsOwnRemark() throws Exception {
        postDesignedSurvey("Dock Depot", "{\"name\":\"Wall A\"}", "{}");
        DesignInfoFragment design = openDesignReview("Dock Depot");
        AppTestSupport.idleUntil(() -> !shown(design.mFlLoading), 15000);
        AppTestSupport.type(design.mEtRemark, "Move the logo");
        AppTestSupport.tapRow(design.mRvWall, "墙面2", View.NO_ID);
        assertEquals("", design.mEtRemark.getText().toString());
        assertEquals("[Move the logo, ]", design.remarks.toString());
    }

    /** Puts a survey with these walls and a done design of two versions on the server; returns its id. */
    private int postDesignedSurvey(String name, String... walls) throws Exception {
        String scene = send("POST", "/clidevs/case_scene/info", "{\"unit_name\":\"" + name + "\"}");
        int id = JsonParser.parseString(scene).getAsJsonObject().getAsJsonObject("data").get("case_scene_id").getAsInt();
        send("PUT", "/clidevs/case_scene/info/" + id, "{\"client_statu_progress\":4}"); // the design is done
        for (String wall : walls) {
            send("POST", "/clidevs/case_scene/wall/info/" + id, wall);
        }
        for (String time : new String[]{"2026-01-05 09:00:00", "2026-02-05 09:00:00"}) {
            send("POST", "/clidevs/case_scene/contribute", "{\"case_scene_id\":" + id + ",\"created_time\":\"" + time + "\",\"wall_objs\":[]}");
        }
        return id;
    }

    /** Logs in and opens the design review of the survey with that name from 我的案场. */
    private DesignInfoFragment openDesignReview(String name) throws Exception {
        openMyScenes();
        tapRow(name, R.id.tv_progress);
        DesignInfoFragment design = waitFor(DesignInfoFragment.class);
        AppTestSupport.idleUntil(() -> shown(design.mBtnHistory), 15000);
        return design;
    }

    /** Saves a one-wall design with the seed's picture and opens it from the design records. */
    private SingleWallDesignFragment openSavedDesign() throws Exception {
        send("POST", "/consumer/resource/wall/saveOneWallForApp", "{\"userNo\":\"demo\",\"industryId\":\"1\",\"pictureIds\":[\"1\"]}");
        logIn();
        click(R.id.iv_design_record);
        DesignRecordFragment records = waitFor(DesignRecordFragment.class);
        RecyclerView list = records.mRvCode;
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000);
        AppTestSupport.frame(list);
        AppTestSupport.tap(list.getChildAt(0));
        return waitFor(SingleWallDesignFragment.class);
    }

    private void tapRow(String text, int id) throws Exception {
        AppTestSupport.tapRow(activity.getWindow().getDecorView(), text, id);
    }
}
