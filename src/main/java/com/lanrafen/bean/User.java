/*
 * Read-only signed-in user record: an id and token, phone and profile data, membership start and
 * end dates, a phone flag, and cibn date, uid and access token.
 */
package com.lanrafen.bean;

import java.util.Date;

/**
 * 登录用户
 */
public class User {
    private long userId;
    private String token;
    private String phoneNumber;
    private String nickName;
    private String avatarUrl;
    private Date vipDateBegin;
    private Date vipDate;
    private Date cibnDate;
    private boolean phoneLimit;
    /**
     * A boxed Integer, so an absent uid stays null instead of becoming 0.
     */
    private Integer cibnUid;
    private String cibnAccessToken;

    public String getToken() {
        return token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Date getVipDateBegin() {
        return vipDateBegin;
    }

    public Date getVipDate() {
        return vipDate;
    }

    public Date getCibnDate() {
        return cibnDate;
    }

    public boolean isPhoneLimit() {
        return phoneLimit;
    }

    public Integer getCibnUid() {
        return cibnUid;
    }

    public String getCibnAccessToken() {
        return cibnAccessToken;
    }
}
