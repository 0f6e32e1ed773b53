/*
 * Opens a new survey from the scene work page, then the wall editor and the demand editor in turn,
 * checking that each one's picker dialog appears with its content.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.DemandInfoFragment;
import com.gartaro.aiparty.ui.EditSceneFragment;
import com.gartaro.aiparty.ui.SceneWorkFragment;
import com.gartaro.aiparty.ui.WallInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The survey editor's wall and demand pickers open from their rows. */
public class SurveyClicksJobTest extends YxJobTestBase {

    @Test
    public void wallAndDemandPickersOpen() throws Exception {
        logIn();
        click(R.id.mBtnScene);
        SceneWorkFragment work = waitFor(SceneWorkFragment.class);
        AppTestSupport.tap(work.getView().findViewById(R.id.tv_add_case));
        EditSceneFragment scene = waitFor(EditSceneFragment.class);
        AppTestSupport.tap(scene.getView().findViewById(R.id.btn_scene));
        WallInfoFragment wall = waitFor(WallInfoFragment.class);
        AppTestSupport.tap(wall.getView().findViewById(R.id.btn_wall_info_3));
        // dialogWith waits for a dialog holding rv_textures; the textures arrive later, and the
        // seed holds a single one titled Wood.
        AppTestSupport.dialogWith(R.id.rv_textures);
        AppTestSupport.idleUntil(() -> wall.textures.size() == 1, 15000);
        assertEquals("Wood", wall.textures.get(0).getTitle());
        // Dismissed so that the later getLatestDialog call returns the demand type picker and not
        // this dialog.
        ShadowDialog.getLatestDialog().dismiss();

        AppTestSupport.tap(scene.getView().findViewById(R.id.btn_need));
        DemandInfoFragment demand = waitFor(DemandInfoFragment.class);
        AppTestSupport.tap(demand.getView().findViewById(R.id.tv_type));
        // The condition is already true, so this call only lets pending main-thread work run
        // before the latest dialog is read.
        AppTestSupport.idleUntil(() -> true, 100);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("需求类型", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
    }
}
