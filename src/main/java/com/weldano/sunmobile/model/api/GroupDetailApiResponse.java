/*
 * Adds an announcement's content, its creation date string and a topic list to the shared header
 * fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.TopicListEntity;

import java.util.List;

public class GroupDetailApiResponse extends ApiResponse {

    private String announceContent;
    private String announceCreateDate;
    private List<TopicListEntity> topicList;


    public String getAnnounceContent() {
        return announceContent;
    }

    /**
     * Reads announceCreateDate even though its name drops "Create"; setAnnounceDate below writes
     * the same field.
     */
    public String getAnnounceDate() {
        return announceCreateDate;
    }

    public List<TopicListEntity> getTopicList() {
        return topicList;
    }

    public void setAnnounceContent(String announceContent) {
        this.announceContent = announceContent;
    }

    /**
     * Writes announceCreateDate, so its value is the one returned by getAnnounceDate.
     */
    public void setAnnounceDate(String announceCreateDate) {
        this.announceCreateDate = announceCreateDate;
    }

    public void setTopicList(List<TopicListEntity> topicList) {
        this.topicList = topicList;
    }
}
