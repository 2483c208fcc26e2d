/*
 * Shows the user's own comment list from ISchoolmateActionImpl.getSelfCommentList, one page per
 * request. The page counter on the action object drives paging: onRefresh sets it to 1 and
 * onLoadMore raises it, then both call requestData. requestData clears the list on page 1 and
 * appends otherwise. Tapping a row opens SchoolmateDetailActivity with the share id of that
 * comment's post.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.sunmobile.model.api.SchoolmateCommentApiResponse;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateCommentEntity;
import com.weldano.sunmobile.schoolmate.adapter.SchoolmateCommentAdapter;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论我的Activity
 */
public class SchoolmateCommentActivity extends BaseActivityWithTopList {

    private ISchoolmateActionImpl mIActionImpl;

    // 数据
    private List<SchoolmateCommentEntity> mCommentList;
    private SchoolmateCommentAdapter mAdapter;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.schoolmate_comment_title);

        mCommentList = new ArrayList<>();
        mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
        mAdapter = new SchoolmateCommentAdapter(this, mCommentList);
        mLoadMoreListView.setDividerHeight(0);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // 进入被评论动态的详情
                Intent intent = new Intent(getApplicationContext(), SchoolmateDetailActivity.class);
                // position indexes mCommentList directly, which assumes the list's rows line up
                // one-to-one with mCommentList entries.
                intent.putExtra(AppConstants.ACTIVITY_ID, mCommentList.get(position).getShareEntity().getShareId());
                startActivity(intent);
            }
        });

        requestData();
    }

    /**
     * A progress dialog is shown first, and both callbacks dismiss it. A non-zero code changes no
     * data but still ends the refresh and closes the dialog.
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mIActionImpl.getSelfCommentList(new IApiCallbackListener<SchoolmateCommentApiResponse>() {
            @Override
            public void onSuccess(SchoolmateCommentApiResponse apiResponse) {
                refreshComplete();
                if (apiResponse.getCode()==0) {
                    // Only page 1 clears the list; later pages append. A null or empty later
                    // page changes nothing on screen.
                    if (mIActionImpl.page==1) {
                        mCommentList.clear();
                        // The adapter is notified right after clearing, so the screen empties even
                        // when the first page brings no entries.
                        mAdapter.notifyDataSetChanged();
                    }
                    List<SchoolmateCommentEntity> commentList = apiResponse.getCommentList();
                    if (commentList!=null&&commentList.size()>0) {
                        mCommentList.addAll(commentList);
                        mAdapter.notifyDataSetChanged();
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    }
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // A failed load-more rolls the counter back, and page 1 is never lowered. Example:
                // page 3 fails, the counter returns to 2, and the next onLoadMore asks for page 3
                // again.
                if (mIActionImpl.page>1) {
                    mIActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request because getSelfCommentList reads it from the
        // action object.
        mIActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mIActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
