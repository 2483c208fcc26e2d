package com.weldano.sunmobile.model.app.live;

import com.weldano.sunmobile.model.app.CommentReplyEntity;

/**
 * 直播回放评论的一条回复，字段同 CommentReplyEntity
 */
public class LiveCommentReplyEntity extends CommentReplyEntity {
}
