/*
 * Adds one friend list to ApiResponse; the getter returns null when the response never filled it.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.MemberListEntity;

import java.util.List;

/**
 * 群组可添加成员(好友)列表
 */
public class AddMemberApiResponse extends ApiResponse {
    private List<MemberListEntity> friendList;

    public List<MemberListEntity> getFriendList() {
        return friendList;
    }
}
