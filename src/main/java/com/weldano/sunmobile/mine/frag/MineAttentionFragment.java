/*
 * Shows a paged list of MineRelationEntity rows, loading page 1 on creation and appending later
 * pages as the user scrolls. newInstance stores a search type and search text as arguments, and
 * initData reads them back, builds the adapter over mRelationList and makes the first request
 * through IMineActionImpl. Before each request, this fragment's own page counter is copied into
 * the action object. One shared callback applies every response: page 1 replaces the rows and
 * later pages append. If setSearch(true) was called, search events from the event bus replace the
 * search text and reload from page 1.
 */
package com.weldano.sunmobile.mine.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineAttentionAdapter;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAttentionFragment extends BaseFragmentWithList {

    /**
     * Page to request next. It starts at 1, onRefresh resets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Bus search events change the query only when this is true. It is set through setSearch and
     * is false by default.
     */
    private boolean isSearch = false;
    private String searchContent;
    private String searchType;

    private MineAttentionAdapter mAdapter;
    private List<MineRelationEntity> mRelationList;
    private IMineActionImpl mActionImpl;

    /**
     * The page is copied into mActionImpl first because the request reads its page from there.
     * Empty search text selects the plain list call; otherwise the search call runs with the same
     * type and the text.
     */
    private void getData() {
        mActionImpl.page = page;
        showProgressDialog(R.string.alert_load_ing);
        if (StrUtil.isEmpty(searchContent)) {
            mActionImpl.getAttentionList(searchType, mIApiCallbackListener);
        } else {
            mActionImpl.getAttentionListForSearch(searchType, searchContent, mIApiCallbackListener);
        }
    }

    public static MineAttentionFragment newInstance(String searchContent, String searchType) {
        MineAttentionFragment fragment = new MineAttentionFragment();

        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent.trim());
        bundle.putString("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        registerEventBus();

        // searchType is read before the adapter is constructed because the adapter takes it as a
        // parameter.
        searchType = getArguments().getString("searchType");
        mRelationList = new ArrayList<>();
        mActionImpl = new IMineActionImpl(getContext());
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, searchType);
        setAdapter(mAdapter);

        // Non-empty initial search text shows the content view at once. The first request runs in
        // both cases.
        searchContent = getArguments().getString("searchContent");
        if (!StrUtil.isEmpty(searchContent)) {
            showContent();
        }
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent msgEvent) {
        // Events are ignored unless this instance was marked with setSearch(true). When it was,
        // the new text goes through onRefresh, which restarts from page 1.
        if (isSearch) {
            searchContent = msgEvent.getSearchContent();
            onRefresh();
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private IApiCallbackListener mIApiCallbackListener = new IApiCallbackListener<MineAttentionApiResponse>() {
        @Override
        public void onFailure(String errorEvent, String message) {
            // Undoes the increment from onLoadMore so the next scroll asks for the same page
            // again. For example, if page 3 fails, page drops back to 2 and the next onLoadMore
            // requests 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshComplete();
            dismissDialog();
        }

        @Override
        public void onSuccess(MineAttentionApiResponse apiResponse) {
            refreshComplete();
            if (apiResponse.getCode() == 0) {
                List<MineRelationEntity> mLists = apiResponse.getRelationList();
                // On page 1, a null or empty result still clears the old rows and leaves an empty
                // list. On later pages, an empty result leaves the list as it was. Non-zero codes
                // change nothing except ending the refresh and closing the dialog.
                if (page == 1) {
                    mRelationList.clear();
                }
                if (mLists != null && mLists.size() > 0) {
                    mRelationList.addAll(mLists);
                }
                notifyDataSetChanged();
            }
            dismissDialog();
        }
    };

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public MineAttentionFragment setSearch(boolean search) {
        isSearch = search;
        return this;
    }
}
