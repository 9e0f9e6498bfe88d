/*
 * Describes one course for list display and for passing between Android components. It implements
 * MultiItemEntity so a multi-type list adapter can pick a layout from getItemType, which depends
 * only on whether a vertical cover URL is present. Parcelable support writes 13 scalar fields plus
 * favorite through writeToParcel and the Parcel constructor, in one fixed order, using a presence
 * byte before the nullable courseId. The video list and favorite are not set by the constructor,
 * and the video list is never parcelled.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程类
 */
public class Course implements MultiItemEntity, Parcelable {

    /**
     * A boxed Long so that "no id" can be represented. The parcel path encodes that case with a
     * leading 0 byte.
     */
    private Long courseId;
    private String name;
    private String coverImageUrl;
    private long seriesId;
    private String thirdPartyId;
    private String courseType;
    private String description;
    private long lastOpenTimestamp;
    private String coverImageUrlVertical;
    private String coverImageUrlHorizontal;
    private int readCount;
    private String gradeId;
    private String subjectId;
    /**
     * Not a constructor parameter, so it starts false unless set through setFavorite or read from
     * a parcel.
     */
    private boolean favorite;

    public List<Video> getVideoList() {
        return videoList;
    }

    /**
     * No constructor, setter or parcel step in this class assigns this list, so getVideoList
     * returns null unless something outside the class's own methods fills it.
     */
    private List<Video> videoList;

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Sets every scalar field except favorite, which stays false; videoList stays null.
     */
    public Course(Long courseId, String name, String coverImageUrl, long seriesId, String thirdPartyId, String courseType, String description, long lastOpenTimestamp, String coverImageUrlVertical, String coverImageUrlHorizontal, int readCount, String gradeId, String subjectId) {
        this.courseId = courseId;
        this.name = name;
        this.coverImageUrl = coverImageUrl;
        this.seriesId = seriesId;
        this.thirdPartyId = thirdPartyId;
        this.courseType = courseType;
        this.description = description;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.coverImageUrlVertical = coverImageUrlVertical;
        this.coverImageUrlHorizontal = coverImageUrlHorizontal;
        this.readCount = readCount;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
    }

    public Course() {
    }

    /**
     * Reads in the same order writeToParcel writes. The first byte says whether courseId follows:
     * for example, 0 yields a null id and the next value read is name, while 1 followed by 42
     * yields courseId 42.
     */
    protected Course(Parcel in) {
        if (in.readByte() == 0) {
            courseId = null;
        } else {
            courseId = in.readLong();
        }
        name = in.readString();
        coverImageUrl = in.readString();
        seriesId = in.readLong();
        thirdPartyId = in.readString();
        courseType = in.readString();
        description = in.readString();
        lastOpenTimestamp = in.readLong();
        coverImageUrlVertical = in.readString();
        coverImageUrlHorizontal = in.readString();
        readCount = in.readInt();
        gradeId = in.readString();
        subjectId = in.readString();
        // favorite is the last value in the parcel, matching the final writeByte in writeToParcel.
        favorite = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild Course objects, so it must remain public, static
     * and named CREATOR.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    public Long getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public long getLastOpenTimestamp() {
        return lastOpenTimestamp;
    }

    public void setLastOpenTimestamp(long lastOpenTimestamp) {
        this.lastOpenTimestamp = lastOpenTimestamp;
    }

    // 2: vertical cover layout, 1: horizontal cover layout
    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats null and "" alike, so a course whose vertical URL is "" gets
        // type 1, the same as one whose URL is null.
        if (!TextUtils.isEmpty(coverImageUrlVertical)) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImageUrlVertical() {
        return coverImageUrlVertical;
    }

    public String getCoverImageUrlHorizontal() {
        return coverImageUrlHorizontal;
    }

    public void setCoverImageUrlVertical(String coverImageUrlVertical) {
        this.coverImageUrlVertical = coverImageUrlVertical;
    }

    public void setCoverImageUrlHorizontal(String coverImageUrlHorizontal) {
        this.coverImageUrlHorizontal = coverImageUrlHorizontal;
    }


    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Any reordering here must be repeated in the Parcel constructor, or every later field is read
     * from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null long, so a presence byte goes first and the long is written
        // only when the id exists.
        if (courseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(courseId);
        }
        dest.writeString(name);
        dest.writeString(coverImageUrl);
        dest.writeLong(seriesId);
        dest.writeString(thirdPartyId);
        dest.writeString(courseType);
        dest.writeString(description);
        dest.writeLong(lastOpenTimestamp);
        dest.writeString(coverImageUrlVertical);
        dest.writeString(coverImageUrlHorizontal);
        dest.writeInt(readCount);
        dest.writeString(gradeId);
        dest.writeString(subjectId);
        // Written as one byte (1 or 0), matching the non-zero test used when reading.
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
