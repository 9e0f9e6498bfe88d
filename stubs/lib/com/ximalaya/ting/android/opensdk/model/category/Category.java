package com.ximalaya.ting.android.opensdk.model.category;

/**
 * Stand-in for the Ximalaya open SDK's Category: a category's id and name.
 */
public class Category {
    private long id;
    private String categoryName;

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
