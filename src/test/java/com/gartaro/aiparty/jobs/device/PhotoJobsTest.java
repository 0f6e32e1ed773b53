package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.AiPhotoFragment;
import com.gartaro.aiparty.s.EditImageFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Section I: the AI photo screen behind S home 拍照 (ll_camera). */
// the saved photo is drawn from the picture's layers, which legacy graphics can't draw
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest extends DeviceJobTest {

    /** Job 56: a picture imported into the photo editor is saved to the device's photo folder. */
    @Test
    public void saveImportedPhoto() throws Exception {
        launch();
        click(R.id.ll_camera);
        waitFor(AiPhotoFragment.class);
        pickPhoto(R.id.ll_import);
        waitFor(EditImageFragment.class);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        assertTrue(dir.list().length > 0);
    }
}
