/*
 * Shows a vote either as selectable options or as results, and submits the user's choice. initData
 * reads the intent extras and calls requestData, which loads a course vote or a single vote; the
 * shared listener then rebuilds the list under one header and picks the adapter by hasresult.
 * Clicking btn_vote runs submitVote, which sends the selected ids under the vote id from the last
 * load and reloads through requestData when the server answers code 0.
 */
package com.weldano.sunmobile.push;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.push.PushActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.PushVoteApiResponse;
import com.weldano.sunmobile.model.app.push.VoteEntity;
import com.weldano.sunmobile.push.adapter.VoteAdapter;
import com.weldano.sunmobile.push.adapter.VoteResultAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票页面。
 */
public class VoteActivity extends BaseActivityWithTopList {

    TextView btnVote;

    private PushActionImpl mActionImpl;

    private boolean courseVote;

    /**
     * Blocks repeat submits. It is set before the request and cleared only on failure or rejection, so after a
     * successful vote the button stops submitting.
     */
    private boolean isSubmitting = false;

    private VoteAdapter mAdapter;

    private VoteResultAdapter mResultAdapter;

    private List<VoteEntity> mVoteList;

    private TextView tvVoteTitle;

    /**
     * Id from the intent, used only to load the vote. voteSubmitId is taken from each loaded
     * response and is the id sent when voting.
     */
    private int voteId;

    private int publishObj;

    private int voteSubmitId;

    private IApiCallbackListener listener = new IApiCallbackListener<PushVoteApiResponse>() {
        @Override
        public void onFailure(String code, String message) {
            refreshComplete();
        }

        @Override
        public void onSuccess(PushVoteApiResponse response) {
            refreshComplete();
            if (response.getCode() == 0) { // 获取数据成功。
                // mVoteList is the list handed to whichever adapter is built below. It is emptied
                // first and refilled after the adapter is set, followed by notifyDataSetChanged.
                mVoteList.clear();
                voteSubmitId = response.getVoteId();
                // The header is created and added only on the first successful load. Later
                // reloads, such as the one after a vote, reuse it and only change its text.
                if (tvVoteTitle == null) {
                    tvVoteTitle = getViewHeader();
                    mLoadMoreListView.addHeaderView(tvVoteTitle);
                }

                // hasresult为1时显示投票结果，否则显示投票选项
                if (response.getHasresult() == 1) {
                    mResultAdapter = new VoteResultAdapter(VoteActivity.this,
                            mVoteList);
                    mResultAdapter.setVoteTotal(response.getVotetotal());
                    setAdapter(mResultAdapter);
                } else {
                    mAdapter = new VoteAdapter(VoteActivity.this, mVoteList);
                    mAdapter.setVoteType(response.getChecktype());
                    mAdapter.setChecks(response.getChecks());
                    setAdapter(mAdapter);
                }

                // The vote button shows only while options are listed; in result mode it is
                // hidden.
                btnVote.setVisibility(response.getHasresult() == 1 ? View.GONE
                        : View.VISIBLE);

                tvVoteTitle.setText(response.getTitle());
                mVoteList.addAll(response.getItems());
                notifyDataSetChanged();
            }
        }
    };

    private TextView getViewHeader() {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.include_tv, null);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        int padding = getResources().getDimensionPixelOffset(R.dimen.common_measure_10dp);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private void requestData() {
        // Course votes are looked up by user id and vote id; single votes also pass publishObj.
        if (courseVote) {
            mActionImpl.getCourseVote(AppConstants.loginUserEntity.getUserId(), voteId, listener);
        } else {
            mActionImpl.getSingleVote(AppConstants.loginUserEntity.getUserId(), voteId, publishObj, listener);
        }

    }

    private void submitVote() {
        // Nothing is sent unless the options adapter exists and returns a non-empty id string. On
        // such an early return isSubmitting stays false, so the button can be pressed again.
        if (mAdapter == null)
            return;
        String ids = mAdapter.getStringId();
        if (StrUtil.isEmpty(ids))
            return;

        // 提交
        isSubmitting = true;
        showProgressDialog(R.string.alert_submit_ing);
        mActionImpl.vote(AppConstants.loginUserEntity.getUserId(), voteSubmitId, ids,
                new IApiCallbackListener<ApiResponse>() {

                    @Override
                    public void onFailure(String code, String message) {
                        isSubmitting = false;
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        dismissDialog();
                        // Code 0 reloads the vote so the screen reflects the submitted choice. Any
                        // other code clears isSubmitting to allow another try.
                        if (response.getCode() == 0) {
                            requestData();
                        } else {
                            isSubmitting = false;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.push_act_vote;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        btnVote.setOnClickListener(this);
        courseVote = getIntent().getBooleanExtra("courseVote", false);
        // Missing extras default to false, 0 and 0. With voteId 0 or no logged-in user nothing is
        // requested and the list stays empty. The list and PushActionImpl are created before that
        // check so that refresh can still use them.
        voteId = getIntent().getIntExtra("voteId", 0);
        publishObj = getIntent().getIntExtra("publishObj", 0);
        setTopBarTitle(R.string.push_vote_title);
        // Only pull-to-refresh is enabled; onLoadMore below just ends the loading state.
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        mLoadMoreListView.setDividerHeight(0);
        mVoteList = new ArrayList<>();
        mActionImpl = new PushActionImpl(this);

        if (voteId == 0 || AppConstants.loginUserEntity == null)
            return;

        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_vote:
                if (!isSubmitting) {
                    submitVote();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onRefresh() {
        // Without a logged-in user, the refresh indicator is stopped at once and no request is
        // made.
        if (AppConstants.loginUserEntity == null) {
            refreshComplete();
            return;
        }
        requestData();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }
}
