/*
 * Runs jobs whose requests go to hosts other than the portal, reaching them from the party-edu
 * dialog, the camera tile and the me menu. Each job waits, with long timeouts, for the answer to
 * land in a fragment's fields or views. openEditor is shared by the two photo tests: it grants the
 * camera permission, imports a picture and returns the editor. Native graphics mode lets the fused
 * bitmap's pixels be read back.
 */
package com.gartaro.aiparty.jobs.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.device.DeviceJobTest;
import com.gartaro.aiparty.s.AiPhotoFragment;
import com.gartaro.aiparty.s.EditImageFragment;
import com.gartaro.aiparty.s.RedWayFragment;
import com.gartaro.aiparty.ui.ConnectSettingFragment;
import com.gartaro.aiparty.ui.MallShareFragment;
import com.gartaro.aiparty.ui.RedGameFragment;
import com.gartaro.aiparty.ui.SwitchContentFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Jobs that call the hosts the app's settings name besides the portal (ad, shop, AI and event hosts), and a
 * device address saved before quick publish: each reaches the stand-in server and shows its answer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandInAnswersJobTest extends DeviceJobTest {

    /** 其他服务 lists the ad host's categories and the first one's pictures. */
    @Test
    public void servicesCatalogueComesFromTheAdHost() throws Exception {
        launch();
        click(R.id.ll_party_edu);
        clickDialogRow("其他服务");
        RedGameFragment games = waitFor(RedGameFragment.class);
        // One ad picture means the answer has arrived; after that the first category's plate name
        // and the picture path are compared exactly.
        AppTestSupport.idleUntil(() -> games.adPictures.size() == 1, 15000);
        assertEquals("Services", games.products.get(0).getPlateName());
        assertEquals(List.of("/files/ad1.png"), games.adPictures);
    }

    /** The share poster is fetched from the shop's ad host; the loading layer goes once it is there. */
    @Test
    public void sharePosterComesFromTheShopHost() throws Exception {
        launch();
        click(R.id.ll_party_edu);
        clickDialogRow("初心路线");
        waitFor(RedWayFragment.class);
        click(R.id.btn_red_way_2);
        MallShareFragment share = waitFor(MallShareFragment.class);
        // The loading layer turning GONE is the only sign that the poster arrived; otherwise the
        // wait times out and the test fails.
        AppTestSupport.idleUntil(() -> share.mLayoutLoading.getVisibility() == View.GONE, 15000);
    }

    /** An AI background is fused by the AI host; the photo then shows the background it sent back. */
    @Test
    public void aiBackgroundIsFusedByTheAiHost() throws Exception {
        EditImageFragment editor = openEditor();
        click(R.id.tv_background);
        RecyclerView materials = editor.getView().findViewById(R.id.rv_material);
        // More than one entry is required because position 0 is the original-picture entry, not a
        // background from the host.
        AppTestSupport.idleUntil(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() > 1, 15000);
        // the stand-in's one background, after the "original picture" entry
        int last = materials.getAdapter().getItemCount() - 1;
        // Scrolling first makes the RecyclerView bind the last row, so that a view holder exists
        // to tap.
        materials.scrollToPosition(last);
        AppTestSupport.idleUntil(() -> materials.findViewHolderForAdapterPosition(last) != null, 15000);
        AppTestSupport.tap(materials.findViewHolderForAdapterPosition(last).itemView);
        clickDialogButton("确定");
        Bitmap[] shown = new Bitmap[1];
        // getResultBitmap reports through a callback, so each poll stores the bitmap in the array
        // and keeps waiting until one 64 pixels wide is reported.
        AppTestSupport.idleUntil(() -> {
            editor.mIvImg.getResultBitmap(b -> shown[0] = b);
            return shown[0] != null && shown[0].getWidth() == 64;
        }, 20000);
        // the stand-in's red background, as the fusion answered it
        assertEquals(0xFFC62828, shown[0].getPixel(10, 10));
        // No toast at all means nothing reported an error along the way.
        assertNull(lastToast());
    }

    /** 分享 uploads the saved photo to the event host and shows the picture it answers. */
    @Test
    public void photoShareUploadsToTheEventHost() throws Exception {
        EditImageFragment editor = openEditor();
        click(R.id.tv_share);
        // Sharing shows the share panel first; the QR image is set only after the upload's answer,
        // so the two are awaited in order.
        AppTestSupport.idleUntil(() -> editor.mClShare.getVisibility() == View.VISIBLE, 20000);
        AppTestSupport.idleUntil(() -> editor.mIvQrcode.getDrawable() != null, 10000);
    }

    /** A device IP saved in the settings (which blanks the kept device info), then quick publish. */
    @Test
    public void quickPublishAfterSavingTheDeviceIp() throws Exception {
        launch();
        click(R.id.iv_me);
        click(R.id.btn_menu_2);
        waitFor(ConnectSettingFragment.class);
        type(R.id.et_ip, "127.0.0.1");
        click(R.id.tv_detect);
        waitForToast("设备连接正常");
        click(R.id.tv_ok);
        waitForToast("保存成功");
        // Two back presses leave the connection screen and then PersonalCenterFragment, and each
        // is awaited so that the home tile can be tapped.
        activity.onBackPressed();
        waitGone(ConnectSettingFragment.class);
        activity.onBackPressed();
        waitGone(com.gartaro.aiparty.s.PersonalCenterFragment.class);
        click(R.id.ll_dj_main);
        SwitchContentFragment content = waitFor(SwitchContentFragment.class);
        // A non-empty switchInfos shows that the quick publish list loaded after the address was
        // saved.
        AppTestSupport.idleUntil(() -> content.switchInfos.size() > 0, 15000);
        assertNotNull(content.getView());
    }

    private EditImageFragment openEditor() throws Exception {
        launch();
        // The camera permission is granted before the camera tile is tapped, so AiPhotoFragment
        // opens directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.ll_camera);
        waitFor(AiPhotoFragment.class);
        pickPhoto(R.id.ll_import);
        return waitFor(EditImageFragment.class);
    }
}
