/*
 * Maps SongsPlayInfo to its table for greenDAO. The column positions 0 to 4 in Properties, in
 * createTable and in readEntity must agree, and statement slots are those positions plus one
 * because SQLite binding is 1-based. Writes go through bindValues, after which
 * updateKeyAfterInsert copies the new row id into the entity; reads go through readEntity at a
 * given cursor offset.
 */
package com.gartaro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.gartaro.db.SongsPlayInfo;

/**
 * DAO for table "SONGS_PLAY_INFO". Values are bound to greenDAO's prepared statements, never
 * written into the SQL.
 */
public class SongsPlayInfoDao extends AbstractDao<SongsPlayInfo, Long> {

    public static final String TABLENAME = "SONGS_PLAY_INFO";

    /**
     * Properties of entity SongsPlayInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 4 are the cursor positions read below; the last argument is the column
         * name used in SQL and in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property PlayTimes = new Property(3, int.class, "playTimes", false, "PLAY_TIMES");
        public final static Property PlayTimeMillis = new Property(4, long.class, "playTimeMillis", false, "PLAY_TIME_MILLIS");
    }


    public SongsPlayInfoDao(DaoConfig config) {
        super(config);
    }

    public SongsPlayInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids of deleted rows from being reused; the two counters are NOT NULL
        // to match their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SONGS_PLAY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PATH\" TEXT," + // 2: path
                "\"PLAY_TIMES\" INTEGER NOT NULL ," + // 3: playTimes
                "\"PLAY_TIME_MILLIS\" INTEGER NOT NULL );"); // 4: playTimeMillis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONGS_PLAY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongsPlayInfo entity) {
        // Clearing first matters because statements are reused. A null name or path leaves its
        // slot unbound, which SQLite reads as NULL, instead of keeping the previous entity's
        // value. Example: an entity with id null and name "a" binds nothing at slot 1, so the
        // insert gets an auto-incremented id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // The counters are always bound, since int and long cannot be null.
        stmt.bindLong(4, entity.getPlayTimes());
        stmt.bindLong(5, entity.getPlayTimeMillis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongsPlayInfo entity) {
        // Same binding as the DatabaseStatement overload but for the plain SQLite statement; the
        // two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getPlayTimes());
        stmt.bindLong(5, entity.getPlayTimeMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, later when
        // other tables' columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongsPlayInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first; the counters are read directly because
        // the table forbids NULL there.
        SongsPlayInfo entity = new SongsPlayInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getInt(offset + 3), // playTimes
            cursor.getLong(offset + 4) // playTimeMillis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongsPlayInfo entity, int offset) {
        // Refills an existing object in place, using the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayTimes(cursor.getInt(offset + 3));
        entity.setPlayTimeMillis(cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SongsPlayInfo entity, long rowId) {
        // rowId becomes the key because an INTEGER PRIMARY KEY column is SQLite's row id. Example:
        // if the largest id ever issued is 6, the insert sets id 7 on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongsPlayInfo entity) {
        // Returns null for a null entity, while hasKey below expects a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongsPlayInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
