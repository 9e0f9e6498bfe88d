/*
 * Immutable pair of a grade id and a display name, set only through the constructor.
 */
package com.lanrafen.bean;

/**
 * 年级
 */
public class Grade {
    private String gradeId;
    private String gradeName;

    public Grade(String gradeId, String gradeName) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }
}
