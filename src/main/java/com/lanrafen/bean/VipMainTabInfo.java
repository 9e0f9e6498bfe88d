/*
 * Member tab payload that Gson fills from the server: three display strings, one production and
 * book and course lists. No setters exist, so fields come only from deserialization and stay null
 * when the response omits them.
 */
package com.lanrafen.bean;

import java.util.List;

/**
 * 会员tab的数据
 */
public class VipMainTabInfo {
    private String carView;
    private String rightView;
    private String payBtnText;
    private Production production;
    private List<Book> bookList;
    private List<Course> courseList;

    public String getCarView() {
        return carView;
    }

    public String getRightView() {
        return rightView;
    }

    public String getPayBtnText() {
        return payBtnText;
    }

    public Production getProduction() {
        return production;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }
}
