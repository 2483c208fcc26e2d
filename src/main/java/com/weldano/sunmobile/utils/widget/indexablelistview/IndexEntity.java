package com.weldano.sunmobile.utils.widget.indexablelistview;

/**
 * An entry of an indexed list; the index is built from its name.
 */
public abstract class IndexEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
