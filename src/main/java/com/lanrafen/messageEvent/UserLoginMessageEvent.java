/*
 * Bus message carrying the user after a login change; a null user means logged out.
 */
package com.lanrafen.messageEvent;

import com.lanrafen.bean.User;

/**
 * 登录状态变化，user 为 null 表示已退出
 */
public class UserLoginMessageEvent {
    private User user;

    public UserLoginMessageEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
