/*
 * Tests the red-culture screens reached from the home's party-education tile. One test checks the
 * route screens, using coarse-location permission but no location fix. The other checks the songs
 * screen, which picks its daily song from a file written to external storage. The song's length is
 * registered with ShadowMediaPlayer before the category opens.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.gartaro.aiparty.s.RedWayDetailFragment;
import com.gartaro.aiparty.s.RedWayFragment;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.RedSongsSearchFragment;
import com.gartaro.aiparty.s.RedSongsSungFragment;
import com.tencent.mmkv.MMKV;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** B4 red culture, reached from the home's party-education tile. */
public class RedCultureJobsTest extends SJobTest {

    /** With no location fix the fixed fallback is used; the hot plate's route is shown in the detail. */
    @Test
    public void redRoutesShowTheHotRoute() throws Exception {
        // The permission is granted but no location is ever supplied, so the route screen has to
        // work without a fix.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        category("初心路线");
        waitFor(RedWayFragment.class);
        // The detail fragment appears by itself for the hot plate's route, with no tap from the
        // test.
        RedWayDetailFragment detail = waitFor(RedWayDetailFragment.class);
        until(() -> "Memorial hall route".equals(detail.mTvProductTitle.getText().toString()));
        assertEquals("Half a day.", detail.mTvIntroduce.getText().toString());
    }

    /** The day's pick comes from the local songs folder and is kept for the day. */
    @Test
    public void redSongsPickTodaysSongFromTheLocalFolder() throws Exception {
        File songs = new File(Environment.getExternalStorageDirectory(), "红歌传唱");
        songs.mkdirs();
        // 16 zero bytes are enough, because the length comes from the media info registered below,
        // not from the file.
        Files.write(new File(songs, "Ode.mp3").toPath(), new byte[16]);
        // the song list reads each file's length through the media player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(songs, "Ode.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        category("红歌传唱");
        RedSongsSungFragment sung = waitFor(RedSongsSungFragment.class);
        // The pick is shown as the file name without its ".mp3", inside 《》.
        assertEquals("《Ode》", sung.mTvRecommendPlay.getText().toString());
        // The pick is stored under RECOMMEND_PLAY as the file's path, which is what keeps it for
        // the rest of the day.
        assertEquals(new File(songs, "Ode.mp3").getPath(), MMKV.defaultMMKV().getString("RECOMMEND_PLAY", ""));
        // the search tile opens the song search, whose back returns to the songs
        click(sung, R.id.ll_search);
        click(waitFor(RedSongsSearchFragment.class), R.id.bt_back);
        // The search must be gone and the songs screen shown again, not just any screen.
        until(() -> shown(RedSongsSearchFragment.class) == null && shown(RedSongsSungFragment.class) != null);
    }
}
