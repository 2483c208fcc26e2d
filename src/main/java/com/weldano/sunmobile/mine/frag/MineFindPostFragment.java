/*
 * Shows a paged list of relation entries fetched with IMineActionImpl.getFindPostList. initData
 * builds the action object, an empty list and an adapter over that list, then loads the first
 * page. Before each fetch, onRefresh sets the page counter on the action object to 1 and
 * onLoadMore increments it. A successful page 1 replaces the list and later pages append to it,
 * while a failed later page rolls the counter back so the same page is requested again.
 */
package com.weldano.sunmobile.mine.frag;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineAttentionAdapter;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;

import java.util.ArrayList;
import java.util.List;

public class MineFindPostFragment extends BaseFragmentWithList {

    private IMineActionImpl mActionImpl;

    private List<MineRelationEntity> mRelationList;
    private MineAttentionAdapter mAdapter;

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Runs one fetch under a progress dialog; both callbacks end the pull or load-more state and
     * close the dialog.
     */
    private void getData() {
        showProgressDialog(R.string.alert_register_ing);
        mActionImpl.getFindPostList(new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Undoes the increment from onLoadMore: if page 3 fails the counter returns to 2,
                // so the next load-more asks for 3 again. Page 1 is never decremented.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                refreshComplete();
                // A non-zero code leaves the list and view state unchanged; only the refresh state
                // and the dialog are reset.
                if (response.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> list = response.getRelationList();
                    if (list != null && list.size() > 0) {
                        mRelationList.addAll(list);
                    }
                    // If no rows remain after the merge, the loading state is shown instead of the
                    // content.
                    if (mRelationList.size() > 0) {
                        showContent();
                    }else{
                        showLoading();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        mActionImpl = new IMineActionImpl(getContext());
        mRelationList = new ArrayList<>();
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList,"DEPART");
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }
}
