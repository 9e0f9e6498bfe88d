/*
 * Maps Book to the SQLite table BOOK for greenDAO. It supplies the DDL, binds a Book's fields into
 * insert and update statements, and rebuilds or refreshes Books from cursor rows. The contract
 * across these methods is column order: Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indices and the cursor offsets all follow the same sequence 0 to 13. The key is the
 * string objectId, not SQLite's row id. The two bindValues overloads repeat the same logic for
 * greenDAO's wrapped and raw statement types and must be changed together.
 */
package com.lanrafen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BOOK".
*/
public class BookDao extends AbstractDao<Book, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, read by readEntity as offset plus
         * that number. The boolean marks the primary key, here only objectId. The last argument is
         * the SQL column name used by query builders.
         */
        public final static Property ObjectId = new Property(0, String.class, "objectId", true, "OBJECT_ID");
        public final static Property PublisherId = new Property(1, String.class, "publisherId", false, "PUBLISHER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CoverImageUrl = new Property(3, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        public final static Property GradeName = new Property(4, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property DownUrl = new Property(6, String.class, "downUrl", false, "DOWN_URL");
        public final static Property HasVideo = new Property(7, boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property GradeId = new Property(8, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SubjectId = new Property(9, String.class, "subjectId", false, "SUBJECT_ID");
        public final static Property LastOpenTimestamp = new Property(10, long.class, "lastOpenTimestamp", false, "LAST_OPEN_TIMESTAMP");
        public final static Property CourseId = new Property(11, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(12, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property Keyword = new Property(13, String.class, "keyword", false, "KEYWORD");
    }

    public BookDao(DaoConfig config) {
        super(config);
    }
    
    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (sort, hasVideo, lastOpenTimestamp, courseId) are NOT NULL because the
        // entity cannot hold null for them. String columns accept NULL. Adding a column means
        // adding a Property, a bind index and a cursor offset at the same position.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" + //
                "\"OBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "\"PUBLISHER_ID\" TEXT," + // 1: publisherId
                "\"NAME\" TEXT," + // 2: name
                "\"COVER_IMAGE_URL\" TEXT," + // 3: coverImageUrl
                "\"GRADE_NAME\" TEXT," + // 4: gradeName
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"DOWN_URL\" TEXT," + // 6: downUrl
                "\"HAS_VIDEO\" INTEGER NOT NULL ," + // 7: hasVideo
                "\"GRADE_ID\" TEXT," + // 8: gradeId
                "\"SUBJECT_ID\" TEXT," + // 9: subjectId
                "\"LAST_OPEN_TIMESTAMP\" INTEGER NOT NULL ," + // 10: lastOpenTimestamp
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 11: courseId
                "\"COURSE_TYPE\" TEXT," + // 12: courseType
                "\"KEYWORD\" TEXT);"); // 13: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so each index is the Property ordinal plus one; for
     * example, sort with ordinal 5 binds at 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Statements are reused between rows. Without clearing, a null field would keep the
        // previous row's value instead of becoming NULL, because null strings are skipped rather
        // than bound.
        stmt.clearBindings();
 
        String objectId = entity.getObjectId();
        // A null objectId is left unbound and so inserted as NULL, which the PRIMARY KEY NOT NULL
        // column rejects.
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }
 
        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(2, publisherId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(4, coverImageUrl);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }
        stmt.bindLong(6, entity.getSort());
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(7, downUrl);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity reads any
        // non-zero value back as true.
        stmt.bindLong(8, entity.getHasVideo() ? 1L: 0L);
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(9, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(10, subjectId);
        }
        stmt.bindLong(11, entity.getLastOpenTimestamp());
        stmt.bindLong(12, entity.getCourseId());
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(13, courseType);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(14, keyword);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload for a raw SQLiteStatement. Any change to
     * indices or null handling must be mirrored there, or rows differ depending on which statement
     * type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        stmt.clearBindings();
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }
 
        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(2, publisherId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(4, coverImageUrl);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }
        stmt.bindLong(6, entity.getSort());
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(7, downUrl);
        }
        stmt.bindLong(8, entity.getHasVideo() ? 1L: 0L);
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(9, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(10, subjectId);
        }
        stmt.bindLong(11, entity.getLastOpenTimestamp());
        stmt.bindLong(12, entity.getCourseId());
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(13, courseType);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(14, keyword);
        }
    }

    /**
     * The key is column 0 of this entity's block, read as null when the column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor, so the same code works when BOOK
     * columns follow another table's in a joined query. For example, with offset 3, objectId is
     * read from column 3 and hasVideo from column 10. String columns are null-checked; primitive
     * columns are read directly because the schema makes them NOT NULL.
     */
    @Override
    public Book readEntity(Cursor cursor, int offset) {
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // publisherId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gradeName
            cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downUrl
            cursor.getShort(offset + 7) != 0, // hasVideo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gradeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // subjectId
            cursor.getLong(offset + 10), // lastOpenTimestamp
            cursor.getLong(offset + 11), // courseId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // courseType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // keyword
        );
        return entity;
    }
     
    /**
     * Overwrites every column-backed field of an existing instance, in the same order as the
     * constructor path. lessonList and pageList are left as they were.
     */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPublisherId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGradeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setDownUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasVideo(cursor.getShort(offset + 7) != 0);
        entity.setGradeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubjectId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastOpenTimestamp(cursor.getLong(offset + 10));
        entity.setCourseId(cursor.getLong(offset + 11));
        entity.setCourseType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyword(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The key is the caller-supplied objectId, so SQLite's rowId is ignored and the entity's own
     * id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(Book entity, long rowId) {
        return entity.getObjectId();
    }
    
    @Override
    public String getKey(Book entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Book entity) {
        // A Book counts as keyed only once objectId is set; the row id can never stand in, because
        // the key column is TEXT.
        return entity.getObjectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh cached Book instances in place through the three-argument
        // readEntity.
        return true;
    }
}
