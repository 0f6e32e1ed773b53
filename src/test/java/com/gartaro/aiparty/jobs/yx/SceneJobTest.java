package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.MyDraftFragment;
import com.gartaro.aiparty.ui.MySceneFragment;
import com.gartaro.aiparty.ui.SceneWorkFragment;

import org.junit.Test;

import java.io.File;


/** Section F: site surveys and design review (jobs 35-40), behind the portal login. */
public class SceneJobTest extends YxJobTestBase {

    private MySceneFragment openMyScenes() throws Exception {
        logIn();
        click(R.id.mBtnScene);
        waitFor(SceneWorkFragment.class);
        click(R.id.tv_my_scene);
        return waitFor(MySceneFragment.class);
    }

    /**
     * Job 37: the surveys the server holds are listed under 全部; the 设计中 tab (status 0) lists a new one, the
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

    /** Job 36: a survey kept as a local draft is counted under 我的草稿 and listed there, and can be deleted. */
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
}
