/*
 * One tab of the answerer picker, which shows the relation users for a single search type.
 * newInstance stores the type in the arguments, and initData reads it, builds the adapter over
 * mRelationList and loads the first page. Pull-to-refresh resets the page counter to 1, and
 * load-more raises it, before getData is called. The "ALREADY" type never goes to the server; its
 * list is filled from outside through setRelationList.
 */
package com.weldano.sunmobile.ask;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskUserAdapter;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.AskWhoUserApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class AskUserFragment extends BaseFragmentWithList {

    private AskUserAdapter mAdapter;
    private AskActionImpl mActionImpl;
    /**
     * The adapter was given this list and is told to redraw after each change, so it is changed in
     * place and never replaced.
     */
    private List<MineRelationEntity> mRelationList = new ArrayList<>();
    private String mSearchType;

    /**
     * @return void
     * @Description 获取列表数据
     */
    private void getData() {
        // Network loading is skipped for an empty type and for "ALREADY", but the refresh is still
        // ended so the loading indicator stops.
        if (StrUtil.isEmpty(mSearchType) || "ALREADY".equals(mSearchType)) {
            MyLog.i("mSearchType == null: mSearchType is not null");
            refreshComplete();
            return;
        }
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getAskWhoList(mSearchType, new IActionCallbackListener<AskWhoUserApiResponse>() {

            @Override
            public void onSuccess(AskWhoUserApiResponse response, Object... args) {
                dismissDialog();
                if (response.getCode() == 0) {
                    // Page 1 replaces the list and later pages are appended to it.
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> dataList = response.getRelationList();
                    if (dataList != null && dataList.size() > 0) {
                        mRelationList.addAll(dataList);
                    }
                    // An empty result keeps the loading or empty state that initData set with
                    // showLoading.
                    if (mRelationList.size() > 0) {
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Undoes the increment from onLoadMore so the same page is asked for again; for
                // example, if page 3 fails, page goes back to 2 and the next load-more asks for 3
                // again.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
                refreshComplete();
            }

        });
    }

    /**
     * The search type travels in the arguments bundle, so it survives when the fragment is
     * recreated.
     */
    public static AskUserFragment newInstance(String searchType) {
        AskUserFragment fragment = new AskUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the shown users in place; a null list is ignored, and the view is refreshed only
     * when the new list has entries.
     */
    public void setRelationList(List<MineRelationEntity> list) {
        if(list != null && mRelationList != null){
            mRelationList.clear();
            mRelationList.addAll(list);
            if (mRelationList.size() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {
        showLoading();
        // The type has to be read before the adapter and getData use it.
        mSearchType = getArguments().getString("searchType");
        mActionImpl = new AskActionImpl(getContext());
        mAdapter = new AskUserAdapter(getActivity(), mRelationList, mSearchType);
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; onFailure moves back if that request fails.
        mActionImpl.page += 1;
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the old rows before adding new ones.
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }


}
