/*
 * Read-only category id and name; nothing in this class assigns either field.
 */
package com.lanrafen.bean;

/**
 * 课程分类
 */
public class Classify {
    private long classifyId;
    private String name;

    public long getClassifyId() {
        return classifyId;
    }

    public String getName() {
        return name;
    }
}
