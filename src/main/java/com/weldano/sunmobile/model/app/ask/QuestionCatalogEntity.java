/*
 * Pairs catelogId with catelogName through plain accessors. Unlike most entities here, it does not
 * implement Serializable.
 */
package com.weldano.sunmobile.model.app.ask;

public class QuestionCatalogEntity {
    private int catelogId;
    private String catelogName;

    public int getCatelogId() {
        return catelogId;
    }

    public String getCatelogName() {
        return catelogName;
    }

    public void setCatelogId(int catelogId) {
        this.catelogId = catelogId;
    }

    public void setCatelogName(String catelogName) {
        this.catelogName = catelogName;
    }
}
