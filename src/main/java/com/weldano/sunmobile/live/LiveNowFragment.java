/*
 * Shows the streams that are currently live in a two-column paged grid and opens the player for a
 * tapped one. requestData loads the page held in mLiveAction.page: page 1 replaces the list, any
 * other page appends to it. onRefresh and onLoadMore set or advance that page. A tap stores the
 * item and its position, disables the grid, and asks livEyes for viewer data; startLivePlay then
 * launches TCLivePlayerActivity, and the grid is re-enabled on either outcome. When the player
 * returns result code 100 with a position, that entry is dropped from the list.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithGrid;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LiveNowAdapter;
import com.weldano.sunmobile.model.api.LiveListApiResponse;
import com.weldano.sunmobile.model.api.liveEyesApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.login.TCLoginMgr;
import com.tencent.qcloud.xiaozhibo.mainui.list.TCLiveInfo;
import com.tencent.qcloud.xiaozhibo.play.TCLivePlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：正在直播界面
 */
public class LiveNowFragment extends BaseFragmentWithGrid {
    private LiveActionImpl mLiveAction;
    private List<LiveListApiResponse.DataBean> mLiveList;
    private LiveNowAdapter mLiveNowAdapter;
    private LiveListApiResponse.DataBean mDataBean;
    // 选中的position
    private int selPosition = -1;

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void initData() {
        // The list and adapter are created below, after the first request is sent. The response
        // callback clears and fills mLiveList and notifies mLiveNowAdapter, so both must exist by
        // the time it runs.
        initWidget();
        mLiveAction = new LiveActionImpl(this);
        requestData();

        mLoadMoreGridView.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        // The adapter shares the same list instance, so any change to mLiveList followed by
        // notifyDataSetChanged shows up in the grid.
        mLoadMoreGridView.setNumColumns(2);
        mLiveList = new ArrayList<>();
        mLiveNowAdapter = new LiveNowAdapter(getContext(), mLiveList);
        setAdapter(mLiveNowAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, and reads the same selPosition key that
        // startLivePlay passed to the player. For example, a result of 100 with selPosition 3
        // removes the fourth item. If the list is then empty, the loading state is shown.
        if (resultCode == 100) {
            selPosition = data.getIntExtra("selPosition", -1);
            if (selPosition != -1) {
                mLiveList.remove(selPosition);
                mLiveNowAdapter.notifyDataSetChanged();
                if (mLiveList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                mDataBean = null;
                selPosition = -1;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid stays disabled until the viewer request finishes, so a second tap cannot
        // overwrite mDataBean and selPosition while the first request is pending.
        mLoadMoreGridView.setEnabled(false);
        mDataBean = mLiveList.get(position);
        selPosition = position;
        liveEyes(mDataBean.getImVideoId());
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching. A failed request steps it back again.
        mLiveAction.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success callback clear the list before adding the fresh items.
        mLiveAction.page = 1;
        requestData();
    }

    private void liveEyes(int imVideoId) {
        mLiveAction.livEyes(imVideoId, new IActionCallbackListener<liveEyesApiResponse>() {
            @Override
            public void onSuccess(liveEyesApiResponse data, Object... extras) {
                startLivePlay(mDataBean, data.getCurrentOnline(), data.getForbidSendMsg());
                mLoadMoreGridView.setEnabled(true);
            }

            @Override
            public void onFailure(String code, String result) {
                // On failure the player still opens, with an online count of 0 and forbidSendMsg
                // set to 1.
                startLivePlay(mDataBean, 0, 1);
                mLoadMoreGridView.setEnabled(true);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        mLiveAction.getLiveList(new IActionCallbackListener<LiveListApiResponse>() {
            @Override
            public void onSuccess(LiveListApiResponse data, Object... extras) {
                if (mLiveAction.page == 1) {
                    mLiveList.clear();
                }
                mLiveList.addAll(data.getData());
                mLiveNowAdapter.notifyDataSetChanged();
                if (mLiveList.size() > 0) {
                    showContent();
                } else {
                    // An empty result shows the loading state rather than a separate empty view.
                    showLoading();
                }
                refreshComplete();
            }

            @Override
            public void onFailure(String code, String result) {
                // Only pages above 1 are undone, so after a failed load-more the next one requests
                // the same page again, and a failed refresh stays on page 1.
                if (mLiveAction.page > 1) {
                    mLiveAction.page--;
                }
                // 结束刷新
                refreshComplete();
            }
        });
    }

    // 启动直播
    private void startLivePlay(LiveListApiResponse.DataBean dataBean, int currentOnline, int forbidSendMsg) {
        // Nothing is launched if the logged-in user has no live data or TCLoginMgr has no last
        // user info. The caller still re-enables the grid after this returns.
        if (AppConstants.loginUserEntity.getLive() == null) {
            return;
        }
        if (TCLoginMgr.getInstance().getLastUserInfo() == null)
            return;
        // liveInfo contributes only its likecount, fileid and timestamp to the intent, and these
        // are read from the new instance without ever being set here.
        TCLiveInfo liveInfo = new TCLiveInfo();
        liveInfo.userinfo = new TCLiveInfo.TCLiveUserInfo();
        liveInfo.playurl = dataBean.getFlvPlayUrl();
        liveInfo.groupid = dataBean.getGroupId();
        Intent intent = new Intent(getActivity(), TCLivePlayerActivity.class);
        // Numeric ids and counts become strings by appending an empty string. The whole data bean
        // is also passed as liveData.
        intent.putExtra("pusher_id", dataBean.getUserId() + "");
        intent.putExtra("pusher_name", dataBean.getUserName());
        intent.putExtra("pusher_avatar", dataBean.getBackImg());
        intent.putExtra("play_url", dataBean.getFlvPlayUrl());
        intent.putExtra("member_count", dataBean.getEyes() + "");
        intent.putExtra("group_id", dataBean.getGroupId());
        intent.putExtra("cover_pic", dataBean.getCoverimg());
        intent.putExtra("room_title", dataBean.getTitle());
        intent.putExtra("play_type", 0);
        //点赞数
        intent.putExtra("heart_count", liveInfo.likecount + "");
        intent.putExtra("file_id", liveInfo.fileid);
        intent.putExtra("timestamp", liveInfo.timestamp);
        intent.putExtra("liveData", dataBean);

        intent.putExtra("currentOnline", currentOnline);
        intent.putExtra("forbidSendMsg", forbidSendMsg);
        // The position goes to the player so it can come back in the result handled by
        // onActivityResult, which checks the result code 100 rather than this request code.
        intent.putExtra("selPosition", selPosition);
        startActivityForResult(intent, 100);
    }
}
