/*
 * Collected notes are MineNoteEntity objects in collectList; null when the response held none.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.MineNoteEntity;

import java.util.List;

/**
 * 我收藏的笔记
 */
public class MineCollectNoteApiResponse extends ApiResponse {
    private List<MineNoteEntity> collectList;

    public List<MineNoteEntity> getCollectList() {
        return collectList;
    }
}
