/*
 * Holds hot search words at two levels: the response keeps a ResultListBean, which in turn keeps
 * the list of HotListBean words.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.HotListBean;

import java.util.List;

/**
 * 热门搜索
 */
public class SearchHotApiResponse extends ApiResponse {
    private ResultListBean resultList;

    public ResultListBean getResultList() {
        return resultList;
    }

    /**
     * 热门搜索词
     */
    public static class ResultListBean {
        /**
         * Either level may be null, so code that reads hotList goes through getResultList first
         * and has to check both.
         */
        private List<HotListBean> hotList;

        public List<HotListBean> getHotList() {
            return hotList;
        }
    }
}
