package com.weldano.sunmobile.utils.widget.swipemenu;

/**
 * Fills the swipe menu of one row. Called each time the row is shown, with the row's item and
 * position, so the menu may differ from row to row; a menu left empty gives the row no swipe.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu, Object data, int position);
}
