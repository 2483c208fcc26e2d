/*
 * Lists candidate users as MineRelationEntity objects; the getter hands back the stored list, null
 * when none was filled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.MineRelationEntity;

import java.util.List;

/**
 * 可邀请回答的人员列表
 */
public class AskWhoUserApiResponse extends ApiResponse {
    private List<MineRelationEntity> relationList;

    public List<MineRelationEntity> getRelationList() {
        return relationList;
    }
}
