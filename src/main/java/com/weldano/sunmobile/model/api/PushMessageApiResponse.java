/*
 * Extends ApiResponse with a list of PushMessageEntity plus one more PushMessageEntity, a title
 * and an int open type, all behind plain accessors.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.push.PushMessageEntity;

import java.util.List;

public class PushMessageApiResponse extends ApiResponse {

    private List<PushMessageEntity> messageList;

    private PushMessageEntity custom_content;
    private String title;
    private int open_type;

    /**
     * Returns the custom_content field; the matching setter is named setCustom_content, so code
     * looking for a setCustomContent or getCustom_content pair will not find one.
     */
    public PushMessageEntity getCustomContent() {
        return custom_content;
    }

    public List<PushMessageEntity> getMessageList() {
        return messageList;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getTitle() {
        return title;
    }

    public void setCustom_content(PushMessageEntity custom_content) {
        this.custom_content = custom_content;
    }

    public void setMessageList(List<PushMessageEntity> messageList) {
        this.messageList = messageList;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
