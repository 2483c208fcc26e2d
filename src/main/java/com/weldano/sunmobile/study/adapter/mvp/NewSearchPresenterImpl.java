/*
 * Keeps a per-user search history in shared preferences as one Des3-encoded JSON
 * SearchHistoryBean, newest first and capped at SEARCH_HISTROY_MAX_SIZE. addHistroyBean, addList
 * and clearHistroyBean each build a fresh bean and pass it to addBeanToFile, which writes the
 * single stored value; getSearchHistory reads and decodes it back. The storage key comes from
 * AppConstants.loginUserEntity's user name, so that entity must be set before any of these calls.
 * Only clearHistroyBean calls back into the view.
 */
package com.weldano.sunmobile.study.adapter.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.model.app.study.SearchHotText;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.Des3;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewSearchPresenterImpl implements NewSearchPresenter {

    //========================== search cache data==========================
    public static final String SPFILENAME_FILENAME = "sample_client_prefs";
    private static final int SEARCH_HISTROY_MAX_SIZE = 5; //最多保存缓存数目
    public static final String SEARCH_HISTROY = "search_histroy";


    private INewSearchView mINewSearchView;
    private Activity mAct;

    public NewSearchPresenterImpl(INewSearchView iNewSearchView, Activity act) {
        mINewSearchView = iNewSearchView;
        mAct = act;
    }

    @Override
    public void requestSearch(String lastReq, List<SearchHotText> data) {
        if (TextUtils.isEmpty(lastReq)) {
        }
    }
    /**
     * Serialises the bean with Gson, encodes the JSON with Des3, and writes it through
     * SharedpreferencesUtil under a Des3-encoded per-user key. Exceptions are only printed, so a
     * failed write is silent to callers.
     */
    private void addBeanToFile(SearchHistoryBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            String desJson = Des3.encode(json);
            String keyTmp = AppConstants.loginUserEntity.getUserName() + SEARCH_HISTROY;
            String key = Des3.encode(keyTmp);
            SharedpreferencesUtil.write(mAct, SEARCH_HISTROY, key, desJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Prepends bean to the stored history and keeps at most four older entries, so the total stays
     * at five. For example, stored [a,b,c,d,e] plus new x gives size 4 and writes [x,a,b,c,d];
     * with 2 stored it writes 3. A null read is treated as an empty list.
     */
    public void addHistroyBean(SearchHistoryBean.SearchListBean bean) {

        List<SearchHistoryBean.SearchListBean> listTmp = getSearchHistory();
        if (listTmp == null) {
            listTmp = new ArrayList<>();
        }
        int size;

        if(listTmp.size() > SEARCH_HISTROY_MAX_SIZE - 1){
            size = SEARCH_HISTROY_MAX_SIZE - 1;
        }else {
            size = listTmp.size();
        }

        List<SearchHistoryBean.SearchListBean> endList = new ArrayList<>();
        endList.add(bean); //最新的放最前面
        for (int i = 0; i < size; i++) {
            endList.add(listTmp.get(i));
        }

        SearchHistoryBean endBean = new SearchHistoryBean();
        //实体类的地址指向换了,避免产生影响
        endBean.setSearchListBeanList(endList);
        addBeanToFile(endBean);
    }

    /**
     * Overwrites the history with the first SEARCH_HISTROY_MAX_SIZE entries in their given order
     * (the list already holds the newest first). For example, 6 given gives 5 stored.
     */
    public void addList(List<SearchHistoryBean.SearchListBean> searchList) {
        int size;

        if(searchList.size() > SEARCH_HISTROY_MAX_SIZE){
            size = SEARCH_HISTROY_MAX_SIZE;
        }else {
            size = searchList.size();
        }
        List<SearchHistoryBean.SearchListBean> endList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            endList.add(searchList.get(i));
        }
        SearchHistoryBean endBean = new SearchHistoryBean();
        //实体类的地址指向换了,避免产生影响
        endBean.setSearchListBeanList(endList);
        addBeanToFile(endBean);
    }

    /**
     * Stores an empty list rather than removing the key, then tells the view the clear succeeded.
     * The view is told this even when the write failed, because addBeanToFile swallows exceptions.
     */
    public void clearHistroyBean() {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setSearchListBeanList(new LinkedList<SearchHistoryBean.SearchListBean>());
        addBeanToFile(bean);
        mINewSearchView.onClearSearchHistorySuccess();
    }

    /**
     * Returns an empty LinkedList when nothing is stored, which is detected by the "NULL" default.
     * Otherwise it returns the list decoded with Des3 and then Gson. If any step throws, for
     * example when the user entity is missing or the data cannot be decoded, the exception is
     * printed and null is returned, which callers must handle.
     */
    public List<SearchHistoryBean.SearchListBean> getSearchHistory() {
        List<SearchHistoryBean.SearchListBean> listTmp = null;
        try {
            String keyTmp = AppConstants.loginUserEntity.getUserName() + SEARCH_HISTROY;
            String key = Des3.encode(keyTmp);
            String searchStr = SharedpreferencesUtil.readString(mAct, SEARCH_HISTROY, key, "NULL");
            if ("NULL".equals(searchStr)) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setSearchListBeanList(new LinkedList<SearchHistoryBean.SearchListBean>());
                listTmp = bean.getSearchListBeanList();
            } else {
                String json = Des3.decode(searchStr);
                Gson gson = new Gson();
                SearchHistoryBean historyBean = gson.fromJson(json, SearchHistoryBean.class);
                listTmp = historyBean.getSearchListBeanList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listTmp;
    }

}
