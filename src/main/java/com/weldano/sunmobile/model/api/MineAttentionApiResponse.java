/*
 * Extends ApiResponse with an int attentionStatus and a list of MineRelationEntity, both passed
 * through plain accessors.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.MineRelationEntity;

import java.util.List;

public class MineAttentionApiResponse extends ApiResponse {

    /**
     * Defaults to 0 when never set, so a zero here cannot be told apart from an unset value.
     */
    private int attentionStatus;
    private List<MineRelationEntity> relationList;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public List<MineRelationEntity> getRelationList() {
        return relationList;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setRelationList(List<MineRelationEntity> relationList) {
        this.relationList = relationList;
    }
}
