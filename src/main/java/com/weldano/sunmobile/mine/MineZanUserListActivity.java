/*
 * Shows a paged list of users fetched through getZanUserList. initData creates the list, the
 * action object and an adapter that shares the same list, then refreshes. Refresh sets the page
 * counter on the action object to 1 and load-more raises it; both then call requestData. On
 * success page 1 replaces the rows and later pages append. On failure a load-more step is undone.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineAttentionAdapter;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点赞用户列表
 */
public class MineZanUserListActivity extends BaseActivityWithTopList {

    /**
     * Holds the page counter that onRefresh and onLoadMore change; the same instance is also given
     * to the adapter.
     */
    private IMineActionImpl mIMineAction;
    private MineAttentionAdapter mAdapter;//关注
    /**
     * The same list object is passed to the adapter; it is changed in place and
     * notifyDataSetChanged follows.
     */
    private List<MineRelationEntity> mRelationList;//点赞用户

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_zan_list);
        // The loading state stays up until a success brings at least one row.
        showLoading();

        mRelationList = new ArrayList<>();
        mIMineAction = new IMineActionImpl(this);
        mAdapter = new MineAttentionAdapter(mIMineAction, this, mRelationList, "ALL");
        setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page. A failed request steps the counter back.
        mIMineAction.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Refresh always starts again at page 1, which also makes the next success clear the old
        // rows.
        mIMineAction.page = 1;
        requestData();
    }

    private void requestData() {
        // Both callbacks dismiss this dialog.
        showProgressDialog(R.string.alert_load_ing);
        mIMineAction.getZanUserList(new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onFailure(String status, String message) {
                // Steps back the load-more increment so the next attempt asks for the same page.
                // Page 1 is never lowered. Example: a failure on page 3 sets the counter to 2, and
                // the next load-more asks for 3 again.
                if (mIMineAction.page > 1) mIMineAction.page--;
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                refreshComplete();
                // On a non-zero code the rows are left as they are and the page counter stays
                // advanced.
                if (response.getCode() == 0) {
                    // Only the first page replaces the old rows; later pages are appended.
                    if (mIMineAction.page == 1) mRelationList.clear();
                    List<MineRelationEntity> dataList = response.getRelationList();
                    if (dataList != null && dataList.size() > 0) mRelationList.addAll(dataList);
                    // An empty result on an empty list keeps the loading view up instead of
                    // showing content.
                    if (mRelationList.size() > 0) showContent(); else showLoading();
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
