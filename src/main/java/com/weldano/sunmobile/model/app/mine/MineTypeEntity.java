/*
 * One people-finder category: a numeric type id and a display name, both read-only.
 */
package com.weldano.sunmobile.model.app.mine;

/**
 * 找人页的一种分类
 */
public class MineTypeEntity {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
