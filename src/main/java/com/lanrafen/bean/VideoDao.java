/*
 * Maps Video objects to the VIDEO SQLite table for greenDAO. The Properties list, the CREATE TABLE
 * statement, both bindValues methods and both readEntity methods use the same column order, 0 to
 * 9, and must stay in step. Writes go through bindValues, which fills a prepared statement from
 * the getters. Reads go through readEntity, which builds or refills a Video from a cursor row
 * starting at a given column offset. The string objectId is the primary key, so a row is
 * identified by that value and not by SQLite's rowid.
 */
package com.lanrafen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoDao extends AbstractDao<Video, String> {

    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in the table and in cursor reads, so ObjectId at 0
         * is read from offset + 0.
         */
        public final static Property ObjectId = new Property(0, String.class, "objectId", true, "OBJECT_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "BOOK_ID");
        public final static Property CourseId = new Property(5, long.class, "courseId", false, "COURSE_ID");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property CanPlay = new Property(7, boolean.class, "canPlay", false, "CAN_PLAY");
        public final static Property IsTry = new Property(8, boolean.class, "isTry", false, "IS_TRY");
        public final static Property ThirdPartyId = new Property(9, String.class, "thirdPartyId", false, "THIRD_PARTY_ID");
    }


    public VideoDao(DaoConfig config) {
        super(config);
    }

    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIDEO" (...), so
        // running it against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primitive fields (sort, courseId, duration, canPlay, isTry) get NOT NULL columns
        // because the Java fields can't hold null. Booleans are stored as INTEGER 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"OBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"BOOK_ID\" TEXT," + // 4: bookId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 5: courseId
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"CAN_PLAY\" INTEGER NOT NULL ," + // 7: canPlay
                "\"IS_TRY\" INTEGER NOT NULL ," + // 8: isTry
                "\"THIRD_PARTY_ID\" TEXT);"); // 9: thirdPartyId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // Clearing first is needed because null strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot; a cleared slot binds as
        // NULL.
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            // Statement parameters are 1-based, so each bind index is the property ordinal plus
            // one: objectId (0) goes to 1 and thirdPartyId (9) goes to 10.
            stmt.bindString(1, objectId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSort());

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.getCourseId());
        stmt.bindLong(7, entity.getDuration());
        // True is written as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getCanPlay() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsTry() ? 1L : 0L);

        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(10, thirdPartyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // Binds the same values as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement. A column change has to be made in both.
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSort());

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.getCourseId());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getCanPlay() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsTry() ? 1L : 0L);

        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(10, thirdPartyId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block. For example, a cursor whose Video
        // columns start at offset 5 yields the key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // The arguments follow the Video constructor's parameter order, which matches the column
        // order. A NULL text column becomes null, while numeric columns are read directly.
        Video entity = new Video( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.getInt(offset + 3), // sort
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookId
                cursor.getLong(offset + 5), // courseId
                cursor.getInt(offset + 6), // duration
                cursor.getShort(offset + 7) != 0, // canPlay
                cursor.getShort(offset + 8) != 0, // isTry
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // thirdPartyId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Refills an existing instance instead of allocating a new one, using the same per-column
        // conversions as the constructor-based overload.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setBookId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseId(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setCanPlay(cursor.getShort(offset + 7) != 0);
        entity.setIsTry(cursor.getShort(offset + 8) != 0);
        entity.setThirdPartyId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(Video entity, long rowId) {
        // The rowId that SQLite assigns is ignored, because the key is the objectId the entity
        // already carries.
        return entity.getObjectId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Video entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Video entity) {
        // An entity whose objectId is unset counts as having no key.
        return entity.getObjectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
