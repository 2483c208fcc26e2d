/*
 * Carries one search string, fixed at construction and passed on as given.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：搜索关键字变化
 */
public class MainSearchMsgEvent {
    private String searchContent;

    public MainSearchMsgEvent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
