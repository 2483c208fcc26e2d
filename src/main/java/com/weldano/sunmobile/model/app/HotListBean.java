/*
 * One hot search word, exposing only its display name.
 */
package com.weldano.sunmobile.model.app;

/**
 * 一条热门搜索词
 */
public class HotListBean {
    private String name;

    public String getName() {
        return name;
    }
}
