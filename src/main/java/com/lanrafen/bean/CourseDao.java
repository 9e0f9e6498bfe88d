/*
 * Maps Course objects to rows of the COURSE table through greenDAO's AbstractDao. createTable and
 * dropTable issue the DDL. The two bindValues overloads copy the entity's thirteen fields into
 * statement parameters 1 to 13, and the readEntity methods copy cursor columns offset to offset+12
 * back in the same order. Property ordinals, DDL column order, bind indexes (ordinal plus one) and
 * cursor offsets must stay aligned, because changing one alone shifts every later column. The
 * nullable key courseId lives in _id and is filled from the SQLite row id after insert.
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
 * DAO for table "COURSE".
*/
public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * Same name as the one hard-coded in the DDL strings below, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; it maps the Long field to SQLite's _id column.
         */
        public final static Property CourseId = new Property(0, Long.class, "courseId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CoverImageUrl = new Property(2, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        /**
         * Primitive long and int properties such as this one map to NOT NULL columns and are bound
         * without a null check.
         */
        public final static Property SeriesId = new Property(3, long.class, "seriesId", false, "SERIES_ID");
        public final static Property ThirdPartyId = new Property(4, String.class, "thirdPartyId", false, "THIRD_PARTY_ID");
        public final static Property CourseType = new Property(5, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property LastOpenTimestamp = new Property(7, long.class, "lastOpenTimestamp", false, "LAST_OPEN_TIMESTAMP");
        public final static Property CoverImageUrlVertical = new Property(8, String.class, "coverImageUrlVertical", false, "COVER_IMAGE_URL_VERTICAL");
        public final static Property CoverImageUrlHorizontal = new Property(9, String.class, "coverImageUrlHorizontal", false, "COVER_IMAGE_URL_HORIZONTAL");
        public final static Property ReadCount = new Property(10, int.class, "readCount", false, "READ_COUNT");
        public final static Property GradeId = new Property(11, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SubjectId = new Property(12, String.class, "subjectId", false, "SUBJECT_ID");
    }


    public CourseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which ties the DAO to that session.
     */
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "COURSE", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions used in readEntity: _id is position 0 and
        // SUBJECT_ID is position 12.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: courseId
                "\"NAME\" TEXT," + // 1: name
                "\"COVER_IMAGE_URL\" TEXT," + // 2: coverImageUrl
                "\"SERIES_ID\" INTEGER NOT NULL ," + // 3: seriesId
                "\"THIRD_PARTY_ID\" TEXT," + // 4: thirdPartyId
                "\"COURSE_TYPE\" TEXT," + // 5: courseType
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"LAST_OPEN_TIMESTAMP\" INTEGER NOT NULL ," + // 7: lastOpenTimestamp
                "\"COVER_IMAGE_URL_VERTICAL\" TEXT," + // 8: coverImageUrlVertical
                "\"COVER_IMAGE_URL_HORIZONTAL\" TEXT," + // 9: coverImageUrlHorizontal
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 10: readCount
                "\"GRADE_ID\" TEXT," + // 11: gradeId
                "\"SUBJECT_ID\" TEXT);"); // 12: subjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "COURSE"; without it, SQLite
        // reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // Statements are reused, and a null field skips its bind. Clearing first turns every
        // skipped index into NULL, so a value left from the previous entity cannot be written
        // again.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns the row id itself.
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(1, courseId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }
        // seriesId is a primitive long, so it is always bound at index 4, matching its NOT NULL
        // column.
        stmt.bindLong(4, entity.getSeriesId());
 
        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(5, thirdPartyId);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(6, courseType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getLastOpenTimestamp());
 
        String coverImageUrlVertical = entity.getCoverImageUrlVertical();
        if (coverImageUrlVertical != null) {
            stmt.bindString(9, coverImageUrlVertical);
        }
 
        String coverImageUrlHorizontal = entity.getCoverImageUrlHorizontal();
        if (coverImageUrlHorizontal != null) {
            stmt.bindString(10, coverImageUrlHorizontal);
        }
        stmt.bindLong(11, entity.getReadCount());
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(12, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            // Index 13 is ordinal 12 plus one, because statement parameters count from 1 while
            // cursor offsets count from 0.
            stmt.bindString(13, subjectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        // Binds the same values as the DatabaseStatement overload, but onto the platform
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(1, courseId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }
        stmt.bindLong(4, entity.getSeriesId());
 
        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(5, thirdPartyId);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(6, courseType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getLastOpenTimestamp());
 
        String coverImageUrlVertical = entity.getCoverImageUrlVertical();
        if (coverImageUrlVertical != null) {
            stmt.bindString(9, coverImageUrlVertical);
        }
 
        String coverImageUrlHorizontal = entity.getCoverImageUrlHorizontal();
        if (coverImageUrlHorizontal != null) {
            stmt.bindString(10, coverImageUrlHorizontal);
        }
        stmt.bindLong(11, entity.getReadCount());
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(12, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(13, subjectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns. offset lets the entity's columns start
        // partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null for the Long and String fields. The NOT
        // NULL columns are read straight into primitives.
        Course entity = new Course( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // courseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImageUrl
            cursor.getLong(offset + 3), // seriesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thirdPartyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getLong(offset + 7), // lastOpenTimestamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // coverImageUrlVertical
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverImageUrlHorizontal
            cursor.getInt(offset + 10), // readCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gradeId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // subjectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Refills an existing instance in place, using the same layout. For example, with offset 0
        // it reads _id at 0 and SUBJECT_ID at 12.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeriesId(cursor.getLong(offset + 3));
        entity.setThirdPartyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastOpenTimestamp(cursor.getLong(offset + 7));
        entity.setCoverImageUrlVertical(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoverImageUrlHorizontal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadCount(cursor.getInt(offset + 10));
        entity.setGradeId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubjectId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // Writes the SQLite row id back into the entity so it carries its key after insert. For
        // example, row id 42 sets courseId to 42 and returns 42 as the key.
        entity.setCourseId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Course entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Course entity) {
        // Unlike getKey, this calls a method on entity directly, so the caller must pass a
        // non-null entity.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing instances can be refilled in place
        // through the three-argument readEntity.
        return true;
    }
    
}
