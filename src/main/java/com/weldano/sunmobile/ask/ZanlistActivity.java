/*
 * Lists the users who liked a question or answer, chosen by an id and a type read from the
 * starting intent. initData reads both extras, binds the adapter to zanList and loads the first
 * page. Pull-to-refresh sets the action's page counter to 1, and load-more increments it before
 * asking again. A successful first page replaces the list and later pages append to it, while a
 * failure rolls the counter back. Tapping a row opens that user's profile.
 */
package com.weldano.sunmobile.ask;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskZanPageListAdapter;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.AskZanListApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞过的人列表
 */
public class ZanlistActivity extends BaseActivityWithTopList {
    private AskZanPageListAdapter mAdapter;
    private List<UserEntity> zanList = new ArrayList<>();
    private int id;//问题或回答的id
    private String type;//赞列表类型
    private AskActionImpl askActionImpl;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_zan_list);
        // A missing extra gives -1; the type comes from the AppConstants.ACTIVITY_TYPE extra,
        // which AskInfoAdapter sets to "Q".
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getStringExtra(AppConstants.ACTIVITY_TYPE);
        askActionImpl = new AskActionImpl(this);
        mAdapter = new AskZanPageListAdapter(this, zanList);
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        askActionImpl.getAskZanList(id, type, new IActionCallbackListener<AskZanListApiResponse>() {
            @Override
            public void onFailure(String code, String msg) {
                // Steps back after a failed load-more so the same page is requested next time;
                // page 1 stays where it is.
                if (askActionImpl.page > 1) {
                    askActionImpl.page--;
                }
                refreshComplete();
            }

            @Override
            public void onSuccess(AskZanListApiResponse response, Object... param) {
                refreshComplete();
                if (askActionImpl.page == 1) {
                    zanList.clear();
                }
                List<UserEntity> list = response.getZanList();
                // A null or empty page adds nothing, but the list is still notified so that
                // clearing on page 1 shows up.
                if (list != null && list.size() != 0) {
                    zanList.addAll(list);
                }
                notifyDataSetChanged();
                dismissDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到人员详情
        IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), zanList.get(position).getUserId());
    }

    @Override
    public void onLoadMore() {
        askActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        askActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View v) {
    }
}
