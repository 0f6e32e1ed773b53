package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.LocalAlbumFragment;
import com.gartaro.aiparty.s.ServerAlbumFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.tencent.mmkv.MMKV;

import app.user.UserInfoManager;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The albums behind S home 相册 (ll_album); the cloud side logs in as demo through the app's login screen. */
public class AlbumJobsTest extends DeviceJobTest {

    /** Each album test starts logged out of the cloud (the login lives in a singleton across tests). */
    @Before
    public void loggedOut() {
        // Clearing before each test makes every album test begin at the login screen, whatever an
        // earlier test left.
        UserInfoManager.getInstance().clear();
    }

    private File savedPhoto() throws Exception {
        // Writes into the DCIM folder RedTool/AiPhoto, which `browseAndDeleteLocalPhoto` expects
        // to hold the photo it deletes.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool/AiPhoto");
        dir.mkdirs();
        // A timestamped name keeps each test's photo separate from earlier ones.
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private LocalAlbumFragment openLocalAlbum() throws Exception {
        // Set before `launch`, so the choice of local album is already stored when the app starts.
        MMKV.defaultMMKV().putInt("ALBUM_TYPE", 1);
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ll_album);
        return waitFor(LocalAlbumFragment.class);
    }

    /** Selects the first photo of the local album the way the user does: a long press on it. */
    private void selectFirstPhoto() throws Exception {
        ViewGroup list = activity.findViewById(R.id.rv_list);
        // Waits for more than one row and long-presses the one at index 1, passing over the first
        // row, which is taken as the day's heading.
        AppTestSupport.idleUntil(() -> AppTestSupport.frame(list).getChildCount() > 1, 15000);
        list.getChildAt(1).performLongClick();
    }

    private void logInAsDemo() throws Exception {
        waitFor(XxLoginFragment.class);
        // the S home's start-up step logs out on a first launch: log in after it
        AppTestSupport.idleUntil(() -> !com.tencent.mmkv.MMKV.defaultMMKV().getBoolean("V2_FIRST", true), 10000);
        type(R.id.etAccount, "demo");
        type(R.id.etPwd, "demo123");
        click(R.id.btnEnter);
    }

    /** A saved photo shows in the local album under its day; selected and deleted, it leaves the device. */
    @Test
    public void browseAndDeleteLocalPhoto() throws Exception {
        File photo = savedPhoto();
        openLocalAlbum();
        selectFirstPhoto();
        click(R.id.tv_del);
        // The file must be gone from storage itself, not just from the list.
        assertFalse(photo.exists());
    }

    /** Uploading asks for the cloud login first, then sends the selected photo to the organisation's album. */
    @Test
    public void uploadLocalPhotoAfterLogin() throws Exception {
        savedPhoto();
        openLocalAlbum();
        selectFirstPhoto();
        click(R.id.tv_upload);
        logInAsDemo();
        // the album shows again once the login screen has gone
        waitGone(XxLoginFragment.class);
        // The photo is selected again after the login screen has gone, and the upload is sent a
        // second time.
        selectFirstPhoto();
        click(R.id.tv_upload);
        waitForToast("上传成功");
    }

    /** With the cloud album chosen, the home tile asks for the login, then shows the organisation's album. */
    @Test
    public void browseCloudAlbum() throws Exception {
        ServerAlbumFragment album = openCloudAlbum();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(album.getView()).contains("Default album"), 15000);
    }

    /** With no cloud album set up, 刷新 on the empty album reloads the albums and shows one set up meanwhile. */
    @Test
    public void refreshEmptyCloudAlbumLoadsAlbums() throws Exception {
        // Posting `orgId=0` moves album 1 out of the organisation; the finally posts `orgId=1`
        // back even if the wait fails, so later tests still see it.
        String update = AppTestSupport.HOST + "/consumer/demoPhotoAlbum/updateDemoPhotoAlbum";
        post(update, "id=1&orgId=0"); // the organisation's only album moves away
        ServerAlbumFragment album;
        try {
            album = openCloudAlbum();
            AppTestSupport.idleUntil(() -> AppTestSupport.texts(album.getView()).contains("云端暂未配置相册哦~"), 15000);
        } finally {
            post(update, "id=1&orgId=1");
        }
        // The album was restored before this tap, so the reload must show "Default album" in place
        // of the empty message.
        click(R.id.tv_refresh);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(album.getView()).contains("Default album"), 15000);
    }

    /** Chooses the cloud album, logs in as demo from the home tile, and opens the album from it again. */
    private ServerAlbumFragment openCloudAlbum() throws Exception {
        // Set before `launch` to choose the cloud album; the first tap on the tile then leads to
        // the login screen.
        MMKV.defaultMMKV().putInt("ALBUM_TYPE", 2);
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ll_album);
        logInAsDemo();
        // Waits for the home tile to show again after login; the second tap opens the album
        // itself.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.ll_album) != null && activity.findViewById(R.id.ll_album).isShown(), 15000);
        click(R.id.ll_album);
        return waitFor(ServerAlbumFragment.class);
    }
}
