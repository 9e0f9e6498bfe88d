/*
 * Read-only feedback message with its text, a flag for which side wrote it, and its creation time.
 */
package com.lanrafen.bean;

import java.util.Date;

/**
 * 一条反馈消息，reply 为 true 时是客服的回复
 */
public class Feedback {
    private String content;
    private boolean reply;
    private Date createTime;

    public String getContent() {
        return content;
    }

    public boolean isReply() {
        return reply;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
