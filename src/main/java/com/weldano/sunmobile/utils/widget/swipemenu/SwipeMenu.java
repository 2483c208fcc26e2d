package com.weldano.sunmobile.utils.widget.swipemenu;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row shows when it is swiped left, in order from left to right.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    /**
     * Adds a button; the given drawable becomes its background.
     */
    public void addMenuItem(SwipeMenuItem item, Drawable background) {
        if (background != null) {
            item.setBackground(background);
        }
        mItems.add(item);
    }

    public SwipeMenuItem getMenuItem(int index) {
        return mItems.get(index);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
