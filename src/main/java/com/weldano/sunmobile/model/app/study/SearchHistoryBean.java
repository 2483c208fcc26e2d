/*
 * Holds a search history as a serializable list of entries, each a search term and an int type.
 * The nested SearchListBean is Serializable as well, which the outer class needs for its list
 * contents to serialize.
 */
package com.weldano.sunmobile.model.app.study;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryBean implements Serializable{
    /**
     * Null until set; the getter returns the list itself, so callers adding entries change this
     * history directly.
     */
    private List<SearchListBean> searchListBeanList;

    public List<SearchListBean> getSearchListBeanList() {
        return searchListBeanList;
    }

    public void setSearchListBeanList(List<SearchListBean> searchListBeanList) {
        this.searchListBeanList = searchListBeanList;
    }

    public static class SearchListBean implements Serializable{
        private String searchName;
        private int searchType;

        public String getSearchName() {
            return searchName;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }
    }
}
