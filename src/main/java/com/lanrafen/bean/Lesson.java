/*
 * Read-only contents entry; beginPage is the book page where the lesson starts.
 */
package com.lanrafen.bean;

/**
 * 课本目录中的一课
 */
public class Lesson {
    private String unit;
    private String title;
    private int beginPage;

    public String getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public int getBeginPage() {
        return beginPage;
    }
}
