/*
 * Immutable pair of a category id and name, fixed by the constructor and read back through
 * getters.
 */
package com.lanrafen.bean;

/**
 * 喜马拉雅分类
 */
public class XimalayaCategroy {
    private long categroyId;
    private String categroyName;

    public XimalayaCategroy(long categroyId, String categroyName) {
        this.categroyId = categroyId;
        this.categroyName = categroyName;
    }

    public long getCategroyId() {
        return categroyId;
    }

    public String getCategroyName() {
        return categroyName;
    }
}
