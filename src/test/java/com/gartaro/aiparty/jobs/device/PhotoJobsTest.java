package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.AiPhotoFragment;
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

    /** Job 54: the shutter, with a frame picked, opens the editor on the picture under that frame, and 保存 saves both. */
    @Test
    public void takePhotoWithFrame() throws Exception {
        launch();
        click(R.id.ll_camera);
        AiPhotoFragment camera = waitFor(AiPhotoFragment.class);
        click(R.id.ll_frame);
        AppTestSupport.idleUntil(() -> camera.materialList.size() > 1, 15000);
        tapTile(camera.mRvMaterial, 1);
        AppTestSupport.idleUntil(() -> camera.mIvFrame.getDrawable() != null, 15000);
        click(R.id.iv_take);
        EditImageFragment editor = waitFor(EditImageFragment.class);
        AppTestSupport.idleUntil(() -> editor.mIvFrame.getDrawable() != null, 15000);
        int layer = ((BitmapDrawable) editor.mIvFrame.getDrawable()).getBitmap().getPixel(0, 0);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        Bitmap photo = latestSavedPhoto();
        assertTrue(Math.abs(photo.getWidth() * editor.sourceBitmap.getHeight() - photo.getHeight() * editor.sourceBitmap.getWidth())
                <= photo.getWidth() + photo.getHeight());
        // the frame layer covers the picture
        assertCentreColour(photo, layer);
    }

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
        tapTile(editor.mRvMaterial, 1);
        AppTestSupport.idleUntil(() -> editor.mIvFrame.getDrawable() != null, 15000);
        tapTile(editor.mRvMaterial, 0);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        assertCentreColour(latestSavedPhoto(), PHOTO_COLOUR);
    }

    private static void tapTile(RecyclerView tiles, int position) {
        AppTestSupport.frame(tiles);
        AppTestSupport.tap(tiles.findViewHolderForAdapterPosition(position).itemView);
        AppTestSupport.frame(tiles);
    }

    /** The photo saved last to the device's photo folder. */
    private static Bitmap latestSavedPhoto() throws Exception {
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto").listFiles();
        Arrays.sort(saved, Comparator.comparing(File::getName));
        byte[] file = Files.readAllBytes(saved[saved.length - 1].toPath());
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }

    private static void assertCentreColour(Bitmap photo, int colour) {
        int centre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(centre), Math.abs((centre >> shift & 0xff) - (colour >> shift & 0xff)) < 24);
        }
    }
}
