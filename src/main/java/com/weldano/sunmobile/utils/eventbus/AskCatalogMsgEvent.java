/*
 * Immutable pairing of a catalog id and its display name, set once in the constructor and exposed
 * through two getters.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：提问时选定的问答分类
 */
public class AskCatalogMsgEvent {
    private int catalogId;
    private String catalogName;

    public AskCatalogMsgEvent(int catalogId, String catalogName) {
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
