/*
 * Shows a paged list of MineRelationEntity rows fetched by getFindDepartList, which takes only a
 * callback. initData shows the loading view, builds a MineAttentionAdapter with the fixed type
 * "DEPART" and requests the first page. IMineActionImpl.page holds the paging state: onRefresh
 * sets it to 1 and onLoadMore raises it. Each request opens a progress dialog, which both
 * callbacks dismiss.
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

public class MineFindDepartFragment extends BaseFragmentWithList {

    private IMineActionImpl mActionImpl;
    private MineAttentionAdapter mAdapter;
    private List<MineRelationEntity> mRelationList;

    /**
     * This method depends on initData having created mActionImpl, mRelationList and mAdapter
     * first. The dialog shown here stays up until a callback dismisses it.
     */
    private void getData() {
        showProgressDialog(R.string.alert_register_ing);
        mActionImpl.getFindDepartList(new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // A failed load-more lowers the page again so the next scroll retries it. For
                // example, a failed page 3 returns to 2. Page 1 is kept.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineAttentionApiResponse apiResponse) {
                refreshComplete();
                // Only a zero code updates the rows, the content/loading view and the adapter.
                // Other codes only end the refresh and close the dialog.
                if (apiResponse.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> mGetLists = apiResponse.getRelationList();
                    if (mGetLists != null && mGetLists.size() > 0) {
                        mRelationList.addAll(mGetLists);
                    }

                    // If no rows are loaded after this page, the loading view shown by initData
                    // remains.
                    if (mRelationList.size() > 0) {
                        showContent();
                    } else {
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
        // The adapter type is the literal "DEPART" rather than a value from the arguments.
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, "DEPART");
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
