package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.gartaro.aiparty.AppTestSupport;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.EditImageFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/** Section I: the AI photo screen behind S home 拍照 (ll_camera). */
// the saved photo is drawn from the picture's layers, which legacy graphics can't draw
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest extends DeviceJobTest {

    /** Job 56: a picture imported into the photo editor is saved to the device's photo folder. */
    @Test
    public void saveImportedPhoto() throws Exception {
        editPickedPhoto();
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        assertTrue(dir.list().length > 0);
    }

    /** Job 55: a frame laid over the photo and taken off with the no-frame tile leaves the saved photo its own colours. */
    @Test
    public void photoWithoutFrameSavesItsOwnColours() throws Exception {
        EditImageFragment editor = editPickedPhoto();
        click(R.id.tv_frame);
        AppTestSupport.idleUntil(() -> editor.displayMaterials.size() == 2, 15000);
        tapTile(editor, 1);
        AppTestSupport.idleUntil(() -> editor.mIvFrame.getDrawable() != null, 15000);
        tapTile(editor, 0);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto").listFiles();
        Arrays.sort(saved, Comparator.comparing(File::getName));
        byte[] file = Files.readAllBytes(saved[saved.length - 1].toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(file, 0, file.length);
        int centre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(centre), Math.abs((centre >> shift & 0xff) - (PHOTO_COLOUR >> shift & 0xff)) < 24);
        }
    }

    private static void tapTile(EditImageFragment editor, int position) {
        AppTestSupport.frame(editor.mRvMaterial);
        AppTestSupport.tap(editor.mRvMaterial.findViewHolderForAdapterPosition(position).itemView);
        AppTestSupport.frame(editor.mRvMaterial);
    }
}
