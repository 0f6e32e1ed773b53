/*
 * One test imports a 60x90 portrait picture through the camera screen, saves it from the editor,
 * and decodes only the bounds of the saved JPEG. It repeats pickPhoto's steps inline with its own
 * file so the picture is taller than it is wide. It runs with native graphics, like PhotoJobsTest.
 */
package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.AiPhotoFragment;
import com.gartaro.aiparty.s.EditImageFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** With a portrait picture: the editor sizes the picture by its height, and the saved photo keeps its shape. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitPhotoJobTest extends DeviceJobTest {

    @Test
    public void savePortraitPhoto() throws Exception {
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ll_camera);
        waitFor(AiPhotoFragment.class);
        // Resetting the picker's last-click time keeps the open that follows from being ignored.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(R.id.ll_import);
        // As in pickPhoto, a dialog shown instead of the picker is confirmed with btn_action2.
        if (PictureSelectionConfig.listener == null) {
            AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_action2));
        }
        AppTestSupport.idleUntil(() -> PictureSelectionConfig.listener != null, 5000);
        File photo = new File(activity.getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the shape matters here, 60 wide by 90 tall, so the pixels are left unfilled.
            Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        PictureSelectionConfig.listener = null;
        shadowOf(Looper.getMainLooper()).idle();
        EditImageFragment editor = waitFor(EditImageFragment.class);
        click(R.id.tv_save);
        waitForToast("保存成功，可在本地相册查看");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        File[] saved = dir.listFiles();
        // Exactly one saved file is required in the folder.
        assertTrue(saved != null && saved.length == 1);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode fills outWidth and outHeight without allocating
        // pixels, and decodeByteArray returns null.
        size.inJustDecodeBounds = true;
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        // The saved photo must stay taller than wide and be no taller than the root view. For
        // example, 600x900 passes on a root 1000 high.
        assertTrue(size.outHeight > size.outWidth && size.outHeight <= editor.mFlImg.getRootView().getHeight());
    }
}
