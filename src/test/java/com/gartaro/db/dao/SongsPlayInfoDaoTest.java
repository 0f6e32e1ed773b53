/*
 * Checks that greenDAO play records outlast closing and reopening the red-db database. open builds
 * a DevOpenHelper and a new DaoSession over it, and recordPlay repeats the app's update-or-insert
 * step. The test then reads counts, times and names back and sorts by them. helper always holds
 * the most recent helper, and the test closes it before each reopen and at the end.
 */
package com.gartaro.db.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gartaro.db.SongsPlayInfo;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The "red-db" database opened as App.onCreate opens it: play records written through the DAO,
 * the way the red song screens record a play, are read back after the database is reopened.
 * A plain Application stands in for App, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongsPlayInfoDaoTest {

    /**
     * Replaced by every call to open; only the latest helper can be closed through it.
     */
    private DaoMaster.DevOpenHelper helper;

    private DaoSession open() {
        helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "red-db");
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /** As RedSongsSungFragment.playSong: update the row of the path, or insert one with count 1. */
    private static void recordPlay(SongsPlayInfoDao dao, String path, long now) {
        // Matches the exact path; when several rows shared a path, only the first returned would
        // be updated.
        List<SongsPlayInfo> list = dao.queryBuilder().where(SongsPlayInfoDao.Properties.Path.eq(path)).list();
        if (list != null && list.size() > 0) {
            SongsPlayInfo info = list.get(0);
            info.setPlayTimeMillis(now);
            info.setPlayTimes(info.getPlayTimes() + 1);
            dao.update(info);
        } else {
            SongsPlayInfo info = new SongsPlayInfo();
            info.setPlayTimes(1);
            info.setPlayTimeMillis(now);
            info.setPath(path);
            // The name is the text after the last slash: "/songs/a.mp4" gives "a.mp4". A path with
            // no slash keeps its whole text, since lastIndexOf returns -1.
            info.setName(path.substring(path.lastIndexOf('/') + 1));
            dao.insert(info);
        }
    }

    @Test
    public void playCountSurvivesReopen() {
        SongsPlayInfoDao dao = open().getSongsPlayInfoDao();
        recordPlay(dao, "/songs/a.mp4", 1000L);
        // The apostrophe in this path checks that a quote is stored and matched back through the
        // query builder's eq.
        recordPlay(dao, "/songs/b'x.mp4", 2000L);
        recordPlay(dao, "/songs/a.mp4", 3000L);
        helper.close();

        dao = open().getSongsPlayInfoDao();
        List<SongsPlayInfo> a = dao.queryBuilder().where(SongsPlayInfoDao.Properties.Path.eq("/songs/a.mp4")).list();
        assertEquals(1, a.size());
        // a.mp4 was played at 1000 and again at 3000, so the row counts 2 plays and keeps the
        // later time.
        assertEquals(2, a.get(0).getPlayTimes());
        assertEquals(3000L, a.get(0).getPlayTimeMillis());
        assertEquals("a.mp4", a.get(0).getName());

        // The "most sung" and "last played" rows, as RedSongsSungFragment.refreshPlayStats reads them.
        assertEquals("/songs/a.mp4",
                dao.queryBuilder().orderDesc(SongsPlayInfoDao.Properties.PlayTimes).list().get(0).getPath());
        // Playing b'x.mp4 at 4000 makes it the newest play. It now has 2 plays, like a.mp4, yet
        // count stays 2 because repeat plays update rows instead of inserting new ones.
        recordPlay(dao, "/songs/b'x.mp4", 4000L);
        assertEquals("/songs/b'x.mp4",
                dao.queryBuilder().orderDesc(SongsPlayInfoDao.Properties.PlayTimeMillis).list().get(0).getPath());
        assertEquals(2, dao.count());
        helper.close();
    }
}
