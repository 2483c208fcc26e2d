/*
 * Passed in OnClickReplyCallback.updateUI to tell the page which input kind the reply bar takes.
 */
package com.weldano.sunmobile.base;

/**
 * 评论输入类型：评论、回复评论、回复回复
 */
public enum CommentType {
    COMMENT, COMMENT_REPLY, REPLY
}
