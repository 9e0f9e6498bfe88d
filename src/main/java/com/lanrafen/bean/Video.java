/*
 * Plain record for a video row, with a full constructor, an empty one, and a getter and setter for
 * each field.
 */
package com.lanrafen.bean;

/**
 * Entity mapped to table "VIDEO".
 */
public class Video {
    /**
     * The id is a String, unlike Course's Long key. courseId below is a primitive long, so a video
     * with no course assigned still holds 0.
     */
    private String objectId;
    private String name;
    private String url;
    private int sort;
    private String bookId;
    private long courseId;
    private int duration;
    private boolean canPlay;
    private boolean isTry;
    private String thirdPartyId;

    public Video(String objectId, String name, String url, int sort, String bookId, long courseId,
                 int duration, boolean canPlay, boolean isTry, String thirdPartyId) {
        this.objectId = objectId;
        this.name = name;
        this.url = url;
        this.sort = sort;
        this.bookId = bookId;
        this.courseId = courseId;
        this.duration = duration;
        this.canPlay = canPlay;
        this.isTry = isTry;
        this.thirdPartyId = thirdPartyId;
    }

    /**
     * Leaves the strings null, the numbers 0 and the flags false until the setters fill them.
     */
    public Video() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * getCanPlay and isCanPlay both return the same field, so either accessor name gives the same
     * result.
     */
    public boolean getCanPlay() {
        return canPlay;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    /**
     * The accessors are named getIsTry and setIsTry after the field name isTry, rather than
     * following the usual is-prefix form for booleans.
     */
    public boolean getIsTry() {
        return isTry;
    }

    public void setIsTry(boolean isTry) {
        this.isTry = isTry;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }
}
