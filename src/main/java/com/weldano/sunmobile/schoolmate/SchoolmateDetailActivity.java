/*
 * Shows one schoolmate post and its replies, and lets the user comment on it or reply. initData
 * either shows the post entity passed in the intent or loads it by id with getDynamicDetail. When
 * a reply target is picked, the adapter calls updateUI, which opens the reply bar and stores
 * parentId, parentUserId, position and the replied-to user. Publishing hides the bar and sends the
 * text with those values through AppActionImpl.saveCommentReply. On success it appends a local
 * reply entry to the first post in the list.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.SchoolmateDetailApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.schoolmate.adapter.SchoolmateListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 同学圈详情
 */
public class SchoolmateDetailActivity extends BaseActivityWithTopList implements OnClickReplyCallback {
    /**
     * The reply bar and its line start hidden in initData. updateUI shows them, and a successful
     * send hides them again.
     */
    LinearLayout mLlReply;
    EditText mEtContentReply;
    TextView mTvPublishReply;
    View mVLineReply;

    // API
    private ISchoolmateActionImpl mActionImpl;

    private SchoolmateListAdapter mAdapter;
    private List<SchoolmateDynamicEntity> mDynamicDataList;

    // 数据
    private int mShareId = -1;

    // 评论回复
    private int parentId = 0;
    /**
     * Starts as the logged-in user's id, so AppConstants.loginUserEntity must be set before this
     * activity is created. updateUI replaces it with 0 or the target's id.
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();
    private int position = 0;

    /** 被回复的用户 */
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.group_act_topic_detail;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.schoolmate_detail_title);
        mLlReply.setVisibility(View.GONE);
        mVLineReply.setVisibility(View.GONE);
        mLoadMoreListView.setCacheColorHint(Color.TRANSPARENT);
        mLoadMoreListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mLoadMoreListView.setBackgroundResource(R.color.color_FFFFFF);
        mLoadMoreListView.setDividerHeight(0);

        mDynamicDataList = new ArrayList<>();
        mAdapter = new SchoolmateListAdapter(this, mDynamicDataList, mActionImpl);
        mAdapter.setReplyCallback(this);
        mLoadMoreListView.setAdapter(mAdapter);


        Intent intent = getIntent();
        Serializable content = intent.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        // The intent id is the fallback. A SchoolmateDynamicEntity in the intent overrides it with
        // that entity's share id.
        mShareId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        // This local position shadows the field and goes only to the adapter. It is -1 when the
        // intent has no "position".
        int position = intent.getIntExtra("position", -1);
        mAdapter.setPosition(position);

        mActionImpl = new ISchoolmateActionImpl(getApplicationContext());

        // A passed entity is shown at once with no network call. Otherwise requestData loads the
        // post, or just ends the refresh when there is no id.
        if (content!=null&&content instanceof SchoolmateDynamicEntity) {
            SchoolmateDynamicEntity shareEntity = (SchoolmateDynamicEntity) content;
            mShareId = shareEntity.getShareId();
            showContent();
            mLoadMoreListView.setDividerHeight(0);
            mDynamicDataList.add(shareEntity);
        } else {
            requestData();
        }

        // 初始化发布按钮
        mTvPublishReply.setOnClickListener(this);

        // 初始化输入框
        StringTextWatcher stringTextWatcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        stringTextWatcher.setHint(getResources().getString(R.string.hint_comment_reply_beyond));
        mEtContentReply.addTextChangedListener(stringTextWatcher);
    }

    private void requestData() {
        // Without an id there is nothing to fetch, but refreshComplete still ends any running
        // pull.
        if (mShareId==-1) {
            refreshComplete();
            return;
        }

        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getDynamicDetail(mShareId, new IApiCallbackListener<SchoolmateDetailApiResponse>() {
            @Override
            public void onSuccess(SchoolmateDetailApiResponse apiResponse) {
                if (apiResponse.getCode()==0) {
                    // The list is cleared before the entity is checked. A code-0 response with no
                    // entity, or an entity with no user, therefore leaves the list empty, and the
                    // notify below shows that.
                    mDynamicDataList.clear();
                    SchoolmateDynamicEntity shareEntity = apiResponse.getShareEntity();
                    if (shareEntity!=null&&shareEntity.getUserEntity()!=null) {
                        mDynamicDataList.add(shareEntity);
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both success paths and failure end the refresh and close the dialog.
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_ALWAYS_HIDDEN keeps
        // the keyboard closed when the screen first appears. Both are set before super.onCreate
        // runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.include_title_back:
                finish();
                break;
            case R.id.tv_publish_reply:
                // The text is trimmed, so input that is only whitespace sends nothing.
                String commentContent = mEtContentReply.getText().toString().trim();

                if (!StrUtil.isEmpty(commentContent)) {
                    saveCommentReply(commentContent, position);
                }
                break;
        }
    }

    private void saveCommentReply(final String commentContent, int position) {
        if (mShareId==-1||StrUtil.isEmpty(commentContent)) {
            return;
        }
        // Rejects a target user id of -1. updateUI stores the target's id as is unless it is the
        // logged-in user's.
        if (parentUserId==-1) {
            return;
        }
        // The bar is hidden and emptied before the request; a failed request shows it again with
        // the typed text.
        mLlReply.setVisibility(View.GONE);
        mVLineReply.setVisibility(View.GONE);
        mEtContentReply.setText("");
        mEtContentReply.clearFocus();
        // 关闭键盘
        KeyBoardUtils.closeKeybord(mEtContentReply, getApplication());

        AppActionImpl actionImpl = new AppActionImpl(getApplicationContext());
        // Sends the share id, 0, the stored parentId and parentUserId, the type string "D" and the
        // text. The stored position is not part of the request.
        actionImpl.saveCommentReply(mShareId, 0, parentId, parentUserId, "D", commentContent, new IApiCallbackListener<CommentApiResponse>() {
            @Override
            public void onSuccess(CommentApiResponse apiResponse) {
                // The reply is attached to the entry at index 0, which requires the post to have
                // been loaded or passed in.
                SchoolmateDynamicEntity schoolmateDynamicEntity = mDynamicDataList.get(0);
                List<CommentReplyEntity> replyList = schoolmateDynamicEntity.getReplyList();
                // A post with no reply list gets a new one, which is set back on the entity below.
                if (replyList==null) {
                    replyList = new ArrayList<>();
                }
                CommentReplyEntity commentReplyEntity = new CommentReplyEntity();
                // The comment count and reply list are changed locally, with no refetch. The time
                // comes from the server response, and isAuthor is always 1.
                schoolmateDynamicEntity.setCommentTotal(schoolmateDynamicEntity.getCommentTotal() + 1);
                commentReplyEntity.setReplyUserName(AppConstants.loginUserEntity.getUserName());
                commentReplyEntity.setReplyContent(commentContent);
                commentReplyEntity.setIsAuthor(1);
                commentReplyEntity.setCreateDate(apiResponse.getCommentTime());
                commentReplyEntity.setBeReplyUserName(mBeiReplyUser.getUserName());
                commentReplyEntity.setBeReplyUserId(mBeiReplyUser.getUserId());

                replyList.add(commentReplyEntity);
                schoolmateDynamicEntity.setReplyList(replyList);

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // On failure the bar and line reappear and the typed text is restored, so the user
                // can retry. The hint set by updateUI stays.
                mLlReply.setVisibility(View.VISIBLE);
                mVLineReply.setVisibility(View.VISIBLE);
                mEtContentReply.setText(commentContent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // requestData refetches the single post by id. The page value is not passed to
        // getDynamicDetail, so refreshing reloads the same post.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onLoadMore() {
        // Like refresh, this reloads the same post. Raising the page has no effect on
        // getDynamicDetail's arguments.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void updateUI(String commentTitleHint, int position, int parentId, UserEntity beReplyUser, CommentType replyType) {
        mLlReply.setVisibility(View.VISIBLE);
        mVLineReply.setVisibility(View.VISIBLE);
        mEtContentReply.setHint(commentTitleHint);
        mEtContentReply.requestFocus();
        KeyBoardUtils.openKeybord(mEtContentReply, getApplication());
        // Reset to 0 and set to the parameter for both COMMENT_REPLY and REPLY; other types keep 0.
        this.parentId = 0;
        switch (replyType) {
            case COMMENT_REPLY:
                this.parentId = parentId;
                break;
            case REPLY:
                this.parentId = parentId;
                break;
            default:
                break;
        }
        // The logged-in user is sent as 0. Example: with login id 7, a target of 7 gives
        // parentUserId 0, and a target of 12 gives 12.
        int userId = beReplyUser.getUserId();
        parentUserId = userId == AppConstants.loginUserEntity.getUserId() ? 0 : userId;
        this.position = position;
        // Kept so the local reply entry built after a successful send shows this user as the one
        // replied to.
        mBeiReplyUser = beReplyUser;
    }
}
