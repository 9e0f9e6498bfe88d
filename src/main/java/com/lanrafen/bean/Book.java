/*
 * Carries one book's catalogue data between the database, the UI and Android components. BookDao
 * builds it through the 14-argument constructor and refreshes it through the setters. Parcelable
 * support sends it across process or activity boundaries through the Parcel constructor and
 * writeToParcel, which must handle the same fields in the same order. Identity rests on objectId
 * alone: equals and hashCode use it, and BookDao uses it as the primary key. The lesson and page
 * lists sit outside the table, and only the page list survives parcelling.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Entity mapped to table "BOOK".
 */
public class Book implements Parcelable {

    private String objectId;
    private String publisherId;
    private String name;
    private String coverImageUrl;
    private String gradeName;
    private int sort;
    private String downUrl;
    private boolean hasVideo;
    private String gradeId;
    private String subjectId;
    private long lastOpenTimestamp;
    private long courseId;
    private String courseType;
    private String keyword;
    /**
     * Neither the constructor nor the Parcel path fills this list, so it is null after parcelling
     * and after loading through BookDao.
     */
    private List<Lesson> lessonList;
    /**
     * Written to and read from the parcel as a typed list, but never stored in the BOOK table, so
     * rows loaded by BookDao leave it null.
     */
    private List<Page> pageList;

    /**
     * Takes arguments in the same order as BookDao's columns 0 to 13, which is how readEntity
     * fills it. Both lists are left null.
     */
    public Book(String objectId, String publisherId, String name, String coverImageUrl,
                String gradeName, int sort, String downUrl, boolean hasVideo, String gradeId,
                String subjectId, long lastOpenTimestamp, long courseId, String courseType,
                String keyword) {
        this.objectId = objectId;
        this.publisherId = publisherId;
        this.name = name;
        this.coverImageUrl = coverImageUrl;
        this.gradeName = gradeName;
        this.sort = sort;
        this.downUrl = downUrl;
        this.hasVideo = hasVideo;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.courseId = courseId;
        this.courseType = courseType;
        this.keyword = keyword;
    }

    public Book() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If a field is added, moved or
     * dropped on one side only, every later value is read from the wrong position.
     */
    protected Book(Parcel in) {
        objectId = in.readString();
        publisherId = in.readString();
        name = in.readString();
        coverImageUrl = in.readString();
        gradeName = in.readString();
        sort = in.readInt();
        downUrl = in.readString();
        // hasVideo travels as one byte, and any non-zero value reads back as true.
        hasVideo = in.readByte() != 0;
        gradeId = in.readString();
        subjectId = in.readString();
        lastOpenTimestamp = in.readLong();
        courseId = in.readLong();
        courseType = in.readString();
        keyword = in.readString();
        // Page must provide its own CREATOR. A list written as null by writeTypedList comes back
        // as null rather than as an empty list.
        pageList = in.createTypedArrayList(Page.CREATOR);
    }

    /**
     * The write order here is the contract the Parcel constructor reads back: 13 scalar fields,
     * then pageList; lessonList is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(publisherId);
        dest.writeString(name);
        dest.writeString(coverImageUrl);
        dest.writeString(gradeName);
        dest.writeInt(sort);
        dest.writeString(downUrl);
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeString(gradeId);
        dest.writeString(subjectId);
        dest.writeLong(lastOpenTimestamp);
        dest.writeLong(courseId);
        dest.writeString(courseType);
        dest.writeString(keyword);
        dest.writeTypedList(pageList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Books from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    /**
     * The primary key in BOOK and the only input to equals and hashCode. Changing it on a Book
     * already held in a HashSet or used as a HashMap key strands that entry.
     */
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }


    public List<Lesson> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<Lesson> lessonList) {
        this.lessonList = lessonList;
    }

    public List<Page> getPageList() {
        return pageList;
    }

    public void setPageList(List<Page> pageList) {
        this.pageList = pageList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    /**
     * Duplicate of isHasVideo; BookDao's bindValues calls this form, so removing it breaks the
     * DAO.
     */
    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public long getLastOpenTimestamp() {
        return lastOpenTimestamp;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setLastOpenTimestamp(long lastOpenTimestamp) {
        this.lastOpenTimestamp = lastOpenTimestamp;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Books are the same book when their objectId matches, whether loaded from the database, the
     * server or a parcel.
     */
    @Override
    public boolean equals(Object o) {
        // A Book whose objectId is null equals no Book, not even itself, so unsaved books never
        // collapse together in sets.
        return o instanceof Book && objectId != null && objectId.equals(((Book) o).objectId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null objectId hashes to 0 and equal ids give equal hashes.
        return objectId == null ? 0 : objectId.hashCode();
    }
}
