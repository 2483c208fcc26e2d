/*
 * Extends ApiResponse with a list of DynamicDataListEntity, a UserEntity, a time string and two
 * ints, page and total; every accessor is a plain pass-through.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.DynamicDataListEntity;

import java.util.List;

public class SchoolmateApiResponse extends ApiResponse {

    /**
     * Held as a String; nothing here parses or checks its format.
     */
    private String currentTime;
    private UserEntity user;
    /**
     * page and total are stored on their own and not checked against dynamicDataList, so total
     * need not equal the list size.
     */
    private int total;
    private int page;
    private List<DynamicDataListEntity> dynamicDataList;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<DynamicDataListEntity> getDynamicDataList() {
        return dynamicDataList;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDynamicDataList(List<DynamicDataListEntity> dynamicDataList) {
        this.dynamicDataList = dynamicDataList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
