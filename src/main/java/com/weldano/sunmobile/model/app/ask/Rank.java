/*
 * A sort or filter option for the Q&A list, holding an id, a name and a selected flag that only
 * the constructor sets.
 */
package com.weldano.sunmobile.model.app.ask;

/**
 * 问答列表的一种排序/筛选项
 */
public class Rank {
    private int id;
    private String name;
    private boolean selected;

    public Rank(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
