/*
 * One entry in a pop-up filter list. Name and type are fixed by the constructor, while the
 * selected flag starts false and is the only field that can change.
 */
package com.weldano.sunmobile.model.app;

/**
 * 弹出筛选列表的一项：显示名、类型值和是否选中
 */
public class SelectorEntity {
    private String name;
    private String type;
    private boolean selected;

    public SelectorEntity(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
