/*
 * Carries the hint text, item position, parent comment id, replied-to user and CommentType to the
 * page.
 */
package com.weldano.sunmobile.base;

import com.weldano.sunmobile.model.app.UserEntity;

/**
 * 点击评论或回复时，通知页面显示回复输入栏
 */
public interface OnClickReplyCallback {

    void updateUI(String hint, int position, int parentId, UserEntity beReplyUser, CommentType commentType);
}
