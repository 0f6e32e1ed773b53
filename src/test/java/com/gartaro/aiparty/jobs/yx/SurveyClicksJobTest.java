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

/** Job 35: the survey editor's wall and demand pickers open from their rows. */
public class SurveyClicksJobTest extends YxJobTestBase {

    @Test
    public void wallAndDemandPickersOpen() throws Exception {
        logIn();
        click(R.id.mBtnScene);
        SceneWorkFragment work = waitFor(SceneWorkFragment.class);
        work.getView().findViewById(R.id.tv_add_case).performClick();
        EditSceneFragment scene = waitFor(EditSceneFragment.class);
        scene.getView().findViewById(R.id.btn_scene).performClick();
        WallInfoFragment wall = waitFor(WallInfoFragment.class);
        wall.getView().findViewById(R.id.btn_wall_info_3).performClick();
        AppTestSupport.idleUntil(() -> wall.textures.size() == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertEquals("Wood", wall.textures.get(0).getTitle());
        ShadowDialog.getLatestDialog().dismiss();

        scene.getView().findViewById(R.id.btn_need).performClick();
        DemandInfoFragment demand = waitFor(DemandInfoFragment.class);
        demand.getView().findViewById(R.id.tv_type).performClick();
        AppTestSupport.idleUntil(() -> true, 100);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("需求类型", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
    }
}
