/*
 * Downloads files through the app's download manager after a cloud login from the mall tile. Each
 * test reaches a list through the S home, taps a row or a dialog button, and polls until the
 * expected file under external storage is non-empty. beforeLaunch runs before the app starts: it
 * grants the storage permissions and binds the download service so that the downloads can run. The
 * tapRow helpers search the whole window for a row by its text.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;


import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.s.SJobTest;
import com.gartaro.aiparty.s.PartyBuildingMaterialFragment;
import com.gartaro.aiparty.s.PartyDayFrament;
import com.gartaro.aiparty.s.RedSongsSungFragment;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.ui.MallFragment;
import com.gartaro.aiparty.ui.MettingFileFragment;
import com.gartaro.aiparty.ui.OrderFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Downloads from the stand-in server through the app's DownloadManager: each job's file ends up on disk. */
public class DownloadJobsTest extends SJobTest {

    @Override
    protected void beforeLaunch() {
        // Both storage permissions are needed before launch because every download writes under
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.bindDownloadService();
    }

    /** 更新 on the songs screen fetches the cloud's songs missing from 红歌传唱. */
    @Test
    public void songUpdateFetchesMissingSongs() throws Exception {
        cloudLogin(R.id.ll_xx_mall);
        category("红歌传唱");
        RedSongsSungFragment songs = waitFor(RedSongsSungFragment.class);
        // Exactly one cloud song is missing locally, so a single file, song1.mp3, is expected.
        until(() -> songs.updateSongs.size() == 1);
        click(songs, R.id.ll_update);
        AppTestSupport.tapInDialog(R.id.confirm_text);
        File song = new File(Environment.getExternalStorageDirectory(), "红歌传唱/song1.mp3");
        // A non-zero length shows the write has started; the content is then compared in full with
        // what the server sends, so a partial file fails.
        until(() -> song.length() > 0);
        assertEquals("Stand-in file song1.mp3\n", new String(Files.readAllBytes(song.toPath()), "UTF-8"));
    }

    /** A meeting's file is downloaded, with the cloud login's headers, into 会议素材/<meeting>. */
    @Test
    public void meetingFileIsDownloaded() throws Exception {
        cloudLogin(R.id.ll_xx_mall);
        click(shown(SMainFragment.class), R.id.ll_hot_content);
        waitFor(PartyBuildingMaterialFragment.class);
        tapRow("Monthly meeting");
        waitFor(MettingFileFragment.class);
        tapRow("agenda.pdf");
        // The meeting's name becomes a folder between 会议素材 and the file name.
        File agenda = new File(Environment.getExternalStorageDirectory(), "会议素材/Monthly meeting/agenda.pdf");
        until(() -> agenda.length() > 0);
    }

    /** A party-day file is downloaded, with the cloud login's headers, into its folder under 党日活动. */
    @Test
    public void partyDayFileIsDownloaded() throws Exception {
        cloudLogin(R.id.ll_xx_mall);
        click(shown(SMainFragment.class), R.id.ll_hot_content);
        PartyBuildingMaterialFragment materials = waitFor(PartyBuildingMaterialFragment.class);
        click(materials, R.id.mBtnMenu4);
        waitFor(PartyDayFrament.class);
        tapRow("plan.pdf");
        File plan = new File(Environment.getExternalStorageDirectory(), "党日活动/plan.pdf");
        until(() -> plan.length() > 0);
    }

    /** A finished order's picture invoice is saved into 发票信息. */
    @Test
    public void invoiceIsSaved() throws Exception {
        cloudLogin(R.id.ll_xx_mall);
        click(shown(SMainFragment.class), R.id.ll_xx_mall);
        MallFragment mall = waitFor(MallFragment.class);
        click(mall, R.id.btn_order);
        waitFor(OrderFragment.class);
        // With an id, the view inside the SO900 row is tapped rather than the row itself; here
        // that view opens the dialog holding download_text.
        tapRow("SO900", R.id.tv_order_1);
        AppTestSupport.tapInDialog(R.id.download_text);
        File invoice = new File(Environment.getExternalStorageDirectory(), "发票信息/订单SO900.png");
        until(() -> invoice.length() > 0);
    }

    private void tapRow(String text) throws Exception {
        // NO_ID asks for no particular child view, so the row found by its text is tapped.
        tapRow(text, View.NO_ID);
    }

    private void tapRow(String text, int id) throws Exception {
        AppTestSupport.tapRow(activity.getWindow().getDecorView(), text, id);
    }
}
