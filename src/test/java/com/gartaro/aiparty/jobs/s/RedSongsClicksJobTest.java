/*
 * Puts one song inside a subfolder of the songs root and taps through it. The first tv_opt tap
 * opens the folder, and the second plays the song. The play must open VideoPlayFragment and be
 * counted in the song play-info table.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.gartaro.aiparty.App;
import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.RedSongsListFragment;
import com.gartaro.aiparty.ui.VideoPlayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** The song list's row buttons open a folder and play a song. */
public class RedSongsClicksJobTest extends SJobTest {

    @Test
    public void listedSongPlays() throws Exception {
        // The song sits one folder down, so the root list shows one folder entry and the song
        // appears only after opening it.
        File folder = new File(Environment.getExternalStorageDirectory(), "红歌传唱/Classics");
        folder.mkdirs();
        File song = new File(folder, "Ode.mp3");
        Files.write(song.toPath(), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(95000, 0));
        category("红歌传唱");
        RedSongsListFragment root = waitFor(RedSongsListFragment.class);
        // One entry means the root has listed only the Classics folder.
        until(() -> root.files.size() == 1);
        AppTestSupport.tap(row(root.mRvFile, 0).findViewById(R.id.tv_opt));
        // The shown list holds exactly the song once the folder has opened. File.equals compares
        // paths, so it must be the same file.
        until(() -> {
            RedSongsListFragment list = shown(RedSongsListFragment.class);
            return list != null && list.files.size() == 1 && list.files.get(0).equals(song);
        });
        AppTestSupport.tap(row(shown(RedSongsListFragment.class).mRvFile, 0).findViewById(R.id.tv_opt));
        waitFor(VideoPlayFragment.class);
        // The first play-info record must count exactly one play after a single tap.
        assertEquals(1, App.getApplication().getDaoSession().getSongsPlayInfoDao().queryBuilder().list().get(0).getPlayTimes());
    }
}
