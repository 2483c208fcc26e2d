/*
 * Pairs an int row type with a raw data list and the RecyclerView adapter for that row, so one
 * home-list item carries its own data and adapter.
 */
package com.weldano.sunmobile.model.app.home;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class MainHomeListEntity {
    private int type;
    /**
     * Raw List: element types are not checked, so readers must cast each element to the type that
     * matches type.
     */
    private List dataList;
    /**
     * The constructor always overwrites this null default, so it stays null only if null is
     * passed.
     */
    private RecyclerView.Adapter adapter = null ;

    public MainHomeListEntity(int type, List dataList,RecyclerView.Adapter adapter) {
        this.type = type;
        this.dataList = dataList;
        this.adapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public List getDataList() {
        return dataList;
    }

    public int getType() {
        return type;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
