/*
 * Four tests cover the AI photo screen and the editor, run with native graphics. They start
 * through DeviceJobTest, pick frame tiles with tapTile, and save with tv_save before awaiting the
 * success toast. They then read the newest JPEG from DCIM/RedTool/AiPhoto to check its shape or
 * its centre colour. One test tilts the device with an accelerometer event and checks the turned
 * import button's hit rectangle against its bar and the window.
 */
package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.AiPhotoFragment;
import com.gartaro.aiparty.s.EditImageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/** The AI photo screen behind S home 拍照 (ll_camera). */
// the saved photo is drawn from the picture's layers, which legacy graphics can't draw
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest extends DeviceJobTest {

    /** The shutter, with a frame picked, opens the editor on the picture under that frame, and 保存 saves both. */
    @Test
    public void takePhotoWithFrame() throws Exception {
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.ll_camera);
        AiPhotoFragment camera = waitFor(AiPhotoFragment.class);
        click(R.id.ll_frame);
        // More than one material must have loaded, because tile 1 is tapped next.
        AppTestSupport.idleUntil(() -> camera.materialList.size() > 1, 15000);
        tapTile(camera.mRvMaterial, 1);
        AppTestSupport.idleUntil(() -> camera.mIvFrame.getDrawable() != null, 15000);
        click(R.id.iv_take);
        EditImageFragment editor = waitFor(EditImageFragment.class);
        AppTestSupport.idleUntil(() -> editor.mIvFrame.getDrawable() != null, 15000);
        // The frame bitmap's top-left pixel is the colour later expected at the centre of the
        // saved photo.
        int layer = ((BitmapDrawable) editor.mIvFrame.getDrawable()).getBitmap().getPixel(0, 0);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        Bitmap photo = latestSavedPhoto();
        // Cross-multiplying compares aspect ratios without dividing, and the allowed gap is the
        // photo's width plus height. For example, a 60x90 source saved as 400x601 gives 400·90 −
        // 601·60 = −60, within 1001.
        assertTrue(Math.abs(photo.getWidth() * editor.sourceBitmap.getHeight() - photo.getHeight() * editor.sourceBitmap.getWidth())
                <= photo.getWidth() + photo.getHeight());
        // the frame layer covers the picture
        assertCentreColour(photo, layer);
    }

    /** A picture imported into the photo editor is saved to the device's photo folder. */
    @Test
    public void saveImportedPhoto() throws Exception {
        editPickedPhoto();
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        // After the toast, the folder must hold at least one file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        assertTrue(dir.list().length > 0);
    }

    /** A frame laid over the photo and taken off with the no-frame tile leaves the saved photo its own colours. */
    @Test
    public void photoWithoutFrameSavesItsOwnColours() throws Exception {
        EditImageFragment editor = editPickedPhoto();
        click(R.id.tv_frame);
        // Exactly two materials are awaited: tile 0, the no-frame tile, and tile 1, a frame.
        AppTestSupport.idleUntil(() -> editor.displayMaterials.size() == 2, 15000);
        tapTile(editor.mRvMaterial, 1);
        AppTestSupport.idleUntil(() -> editor.mIvFrame.getDrawable() != null, 15000);
        // After the frame shows, tile 0 removes it, so the centre must come back to PHOTO_COLOUR.
        tapTile(editor.mRvMaterial, 0);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        assertCentreColour(latestSavedPhoto(), PHOTO_COLOUR);
    }

    /** With the device on its side: 导入图片, turned about its pivot, lies on the screen clear of the bar and opens the picker. */
    @Test
    public void importFromTurnedCamera() throws Exception {
        // The accelerometer is registered before launch so it exists when the camera screen opens
        // and listens for it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.ll_camera);
        waitFor(AiPhotoFragment.class);
        // gravity along x: the listener reports landscape and the camera turns its controls
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0f, 0f}).build());
        // idleFor advances the main looper's clock by 400 ms, running any tasks posted with delays
        // up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View importer = AppTestSupport.frame(activity.findViewById(R.id.ll_import));
        ViewGroup bar = (ViewGroup) importer.getParent();
        Rect turned = new Rect();
        // getHitRect gives the bounds in the parent's coordinates with the view's rotation
        // applied, so it describes the turned button.
        importer.getHitRect(turned);
        assertEquals(90f, importer.getRotation(), 0f);
        // No other child of the bar may overlap the turned button's bounds.
        for (int i = 0; i < bar.getChildCount(); i++) {
            Rect other = new Rect();
            bar.getChildAt(i).getHitRect(other);
            if (bar.getChildAt(i) != importer) {
                assertFalse("turned 导入图片 " + turned + " covers " + other, Rect.intersects(turned, other));
            }
        }
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Offsetting by the bar's window position moves the rectangle into window coordinates for
        // the check against the root view's size.
        turned.offset(at[0], at[1]);
        View root = importer.getRootView();
        assertTrue("turned 导入图片 " + turned + " off the screen", new Rect(0, 0, root.getWidth(), root.getHeight()).contains(turned));
        // Once turned, the button must still open the picker and lead to the editor.
        pickPhoto(R.id.ll_import);
        waitFor(EditImageFragment.class);
    }

    /**
     * The list is framed before the tap so a view holder exists at position, and framed again so
     * the tap's result is laid out.
     */
    private static void tapTile(RecyclerView tiles, int position) {
        AppTestSupport.frame(tiles);
        AppTestSupport.tap(tiles.findViewHolderForAdapterPosition(position).itemView);
        AppTestSupport.frame(tiles);
    }

    /** The photo saved last to the device's photo folder. */
    private static Bitmap latestSavedPhoto() throws Exception {
        // Files are sorted by name and the last is taken, so "newest" means the name that sorts
        // last.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto").listFiles();
        Arrays.sort(saved, Comparator.comparing(File::getName));
        byte[] file = Files.readAllBytes(saved[saved.length - 1].toPath());
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }

    private static void assertCentreColour(Bitmap photo, int colour) {
        // The blue (shift 0), green (8) and red (16) channels must each differ by less than 24,
        // and alpha is ignored. For PHOTO_COLOUR 0xFF3366CC the target is red 51, green 102 and
        // blue 204, so a centre with red 60 passes.
        int centre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(centre), Math.abs((centre >> shift & 0xff) - (colour >> shift & 0xff)) < 24);
        }
    }
}
