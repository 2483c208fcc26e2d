/*
 * Operations a search presenter offers: start a search, and read, clear, prepend to or overwrite
 * the stored search history list.
 */
package com.weldano.sunmobile.study.adapter.mvp;

import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.model.app.study.SearchHotText;

import java.util.List;

public interface NewSearchPresenter {

    void requestSearch(String lastReq, List<SearchHotText> dataList);

    List<SearchHistoryBean.SearchListBean> getSearchHistory();

    void clearHistroyBean();

    void addHistroyBean(SearchHistoryBean.SearchListBean bean);

    void addList(List<SearchHistoryBean.SearchListBean> searchList);

}
