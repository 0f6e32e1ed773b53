/*
 * Two tests check that taps reach their handlers. One drives the photo editor's ornament and text
 * tabs to add a text sticker and then delete it, counting doodleView's items. The other writes two
 * photos to the device's folder, opens the local album in select mode and ticks the day header.
 * The local tap looks up ids inside the given fragment's view and then idles the looper.
 */
package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.EditImageFragment;
import com.gartaro.aiparty.s.LocalAlbumFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** Taps in the photo editor and in the local album reach their handlers. */
public class PhotoClicksJobTest extends DeviceJobTest {

    /** The ornaments tab opens, typed text becomes a sticker on the picture, and the sticker's delete takes it off. */
    @Test
    public void stickerAddedAndDeleted() throws Exception {
        EditImageFragment editor = editPickedPhoto();
        tap(editor, R.id.tv_shipin);
        // The tab turning disabled is taken as the ornaments tab having opened, within 10 seconds.
        AppTestSupport.idleUntil(() -> !editor.mTvShiPin.isEnabled(), 10000);
        tap(editor, R.id.tv_text);
        tap(editor, R.id.btn_add_text);
        // The text dialog is taken as the latest dialog right after btn_add_text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.type((EditText) dialog.findViewById(R.id.edt_input), "Hello");
        AppTestSupport.tap(dialog.findViewById(R.id.btn_pos));
        // Confirming "Hello" must leave exactly one item, and tv_delete must bring the count back
        // to zero.
        assertEquals(1, editor.doodleView.getAllItem().size());
        tap(editor, R.id.tv_delete);
        assertEquals(0, editor.doodleView.getAllItem().size());
    }

    /** In select mode a day's tick selects every photo of that day, and each shows ticked. */
    @Test
    public void dayTickedInLocalAlbum() throws Exception {
        // Both photos are dated at noon today, one second apart, so they share a calendar day. The
        // list then expects one day header plus two photos, which makes three children.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        savedPhoto("1.jpg", noon.getTimeInMillis());
        savedPhoto("2.jpg", noon.getTimeInMillis() + 1000);
        MMKV.defaultMMKV().putInt("ALBUM_TYPE", 1);
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ll_album);
        LocalAlbumFragment album = waitFor(LocalAlbumFragment.class);
        RecyclerView list = album.getView().findViewById(R.id.rv_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.frame(list).getChildCount() == 3, 15000);
        // Child 1 is the first photo, and long-clicking it enters select mode. Child 0 is the day
        // header, whose iv_tag is tapped next.
        list.getChildAt(1).performLongClick();
        AppTestSupport.tap(AppTestSupport.frame(list).getChildAt(0).findViewById(R.id.iv_tag));
        shadowOf(Looper.getMainLooper()).idle();
        // Children 1 and 2 are the two photos. Each tick's drawable must have been created from
        // ic_pick_checked.
        for (int i = 1; i <= 2; i++) {
            ImageView tick = AppTestSupport.frame(list).getChildAt(i).findViewById(R.id.iv_media_pick_2);
            assertEquals(R.drawable.ic_pick_checked, shadowOf(tick.getDrawable()).getCreatedFromResId());
        }
    }

    private static void savedPhoto(String name, long modified) throws Exception {
        // The photo is written into DCIM/RedTool/AiPhoto. mkdirs returns false without failing if
        // the folder already exists. setLastModified then sets the photo's time.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        dir.mkdirs();
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo.setLastModified(modified);
    }

    /** Taps a view of the screen (other screens below keep views with the same ids). */
    private static void tap(Fragment screen, int id) {
        // The helper idles after the tap so the handler's posted work has run before the next
        // assertion.
        AppTestSupport.tap(screen.getView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
