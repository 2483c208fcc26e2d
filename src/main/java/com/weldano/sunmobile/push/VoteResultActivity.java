/*
 * Shows the results of one vote. initData reads voteId and calls requestData, which asks
 * PushActionImpl for the result. On code 0 the callback fills mVoteList, sets the vote total on a
 * VoteResultAdapter and puts the title in a header view. Pull-to-refresh repeats the same request,
 * and load-more only ends the loading state.
 */
package com.weldano.sunmobile.push;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.push.PushActionImpl;
import com.weldano.sunmobile.model.api.PushVoteResultApiResponse;
import com.weldano.sunmobile.model.app.push.VoteEntity;
import com.weldano.sunmobile.push.adapter.VoteResultAdapter;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票结果页面
 */
public class VoteResultActivity extends BaseActivityWithTopList {

    private int voteId;

    private PushActionImpl mActionImpl;

    private VoteResultAdapter mAdapter;

    private List<VoteEntity> mVoteList;

    private TextView tvVoteTitle;


    private TextView getViewHeader() {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.include_tv, null);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        int padding = getResources().getDimensionPixelOffset(R.dimen.common_measure_10dp);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private void requestData() {
        mActionImpl.getVoteResult(voteId, new IApiCallbackListener<PushVoteResultApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                refreshComplete();
            }

            @Override
            public void onSuccess(PushVoteResultApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    // The header and adapter are built only on the first successful response.
                    // Later refreshes reuse them and just replace the total, title and items.
                    if (mAdapter == null) {
                        tvVoteTitle = getViewHeader();
                        mAdapter = new VoteResultAdapter(VoteResultActivity.this, mVoteList);
                        mLoadMoreListView.addHeaderView(tvVoteTitle);
                        setAdapter(mAdapter);
                    }
                    mAdapter.setVoteTotal(response.getVotetotal());
                    tvVoteTitle.setText(response.getTitle());
                    // Clearing before addAll makes each refresh replace the items instead of
                    // appending: a refresh returning 3 items after a load of 3 leaves 3 rows, not
                    // 6.
                    mVoteList.clear();
                    mVoteList.addAll(response.getItems());
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        // The default is 1, not 0, so the voteId 0 check below stops the load only when the extra
        // is explicitly 0. Having no logged-in user also stops it.
        voteId = getIntent().getIntExtra("voteId", 1);
        setTopBarTitle(R.string.push_vote_title);
        mActionImpl = new PushActionImpl(this);
        mLoadMoreListView.setDividerHeight(0);
        mVoteList = new ArrayList<>();

        if (voteId == 0 || AppConstants.loginUserEntity == null)
            return;

        requestData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Unlike initData, no login check is done here; getVoteResult takes only the vote id.
        requestData();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }
}
