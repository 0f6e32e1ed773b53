/*
 * greenDAO entity mapped to the SONGS_PLAY_INFO table by SongsPlayInfoDao, which reads rows
 * through the full constructor and writes them through the getters.
 */
package com.gartaro.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Play record of a red song, kept in the "red-db" database: the file path and name, how often it
 * was played and when it was played last (ms since the epoch).
 */
@Entity
public class SongsPlayInfo {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String path;
    /**
     * Primitive, so its column is NOT NULL and a new record counts 0 plays.
     */
    private int playTimes;
    private long playTimeMillis;

    /**
     * The argument order matches the column order that readEntity reads.
     */
    public SongsPlayInfo(Long id, String name, String path, int playTimes, long playTimeMillis) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.playTimes = playTimes;
        this.playTimeMillis = playTimeMillis;
    }

    /**
     * Leaves id null, so an insert gets an auto-incremented key.
     */
    public SongsPlayInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPlayTimes() {
        return this.playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public long getPlayTimeMillis() {
        return this.playTimeMillis;
    }

    public void setPlayTimeMillis(long playTimeMillis) {
        this.playTimeMillis = playTimeMillis;
    }
}
