/*
 * Carries the list of favorite tags as TagEntity items, returned by reference.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.TagEntity;

import java.util.List;

/**
 * 收藏标签列表
 */
public class TagApiResponse extends ApiResponse {
    private List<TagEntity> tagList;

    public List<TagEntity> getTagList() {
        return tagList;
    }
}
