/*
 * Groups a date with a message list and exposes both as one indexed sequence. messageList must be
 * set first, because both indexed methods call size() on it.
 */
package com.weldano.sunmobile.model.app.push;

import java.util.List;

public class PushMessageGroupEntity {

    private String createDate;
    private List<MessageGroupEntity> messageList;

    public String getCreateDate() {
        return createDate;
    }

    public Object getItem(int position) {
        if (position < 0 || position >= messageList.size())
            return createDate;
        else
            return messageList.get(position);
    }

    /**
     * Counts one slot beyond the list, so three messages give 4. getItem(3) then returns
     * createDate, because any out-of-range index falls back to the date.
     */
    public int getItemCount() {
        return messageList.size() + 1;
    }

    public List<MessageGroupEntity> getMessageList() {
        return messageList;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMessageList(List<MessageGroupEntity> messageList) {
        this.messageList = messageList;
    }

}
