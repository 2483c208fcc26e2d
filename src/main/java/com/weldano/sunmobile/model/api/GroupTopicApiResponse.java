/*
 * The new topic comes back as one TopicListEntity; null if the response held none.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.TopicListEntity;

/**
 * 发布话题返回：新话题
 */
public class GroupTopicApiResponse extends ApiResponse {
    private TopicListEntity topicEntity;

    public TopicListEntity getTopicEntity() {
        return topicEntity;
    }
}
