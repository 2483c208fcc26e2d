package com.weldano.sunmobile.utils.widget.indexablelistview;

import java.util.List;

/**
 * A fixed section shown above the indexed entries: its title row, then its entries in the
 * list's own order. The index is the short mark shown for it in the letter bar ("" for none).
 * The list is read each time the view binds, so changes to it show on the next bind.
 */
public class IndexHeaderEntity<T extends IndexEntity> {
    private final String index;
    private final String title;
    private final List<T> datas;

    public IndexHeaderEntity(String index, String title, List<T> datas) {
        this.index = index;
        this.title = title;
        this.datas = datas;
    }

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getDatas() {
        return datas;
    }
}
