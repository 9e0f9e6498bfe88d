/*
 * Immutable pair of an action code and a position, both fixed by the constructor, with no
 * validation of the code.
 */
package com.lanrafen.bean;

/**
 * BookReadService 发出的播放事件：1 准备，2 完成，3 下一页
 */
public class BookReadAction {
    private int action;
    private int position;

    public BookReadAction(int action, int position) {
        this.action = action;
        this.position = position;
    }

    public int getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }
}
