/*
 * Shows the comments of one live activity, chosen by the ACTIVITY_ID intent extra, in a paged list
 * with a reply bar below it, and posts new top-level comments or replies. A tap on a comment row,
 * or an adapter callback through updateUI, records the reply target in mIsComment, rootId,
 * parentId, parentUserId, mBeiReplyUser and mPosition. The publish button then sends the text with
 * those values through saveCommentReply. On success the new comment or reply is added to the
 * in-memory list without a reload, and the fields return to top-level comment mode. Paging state
 * lives in LiveActionImpl.page, which onRefresh and onLoadMore change before calling requestData.
 */
package com.weldano.sunmobile.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LiveCommentAdapter;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.LiveCommentListApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.live.LiveCommentEntity;
import com.weldano.sunmobile.model.app.live.LiveCommentReplyEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentActivity extends BaseActivityWithTopList implements OnClickReplyCallback {

    EditText mEtContentReply;
    TextView mTvPublishReply;
    RelativeLayout rlContent;

    // 回复和评论需要准备的参数
    private boolean mIsComment = true;
    /**
     * Live activity id from the intent; it stays -1 when the extra is missing, and then
     * saveCommentReply sends nothing.
     */
    private int mTargetId = -1;
    private int rootId = 0;    // 跟节点ID
    private int parentId = 0;  // 父节点ID
    /**
     * Reads the static logged-in user while the activity is constructed, so
     * AppConstants.loginUserEntity must already be set by then; a value of -1 here blocks
     * publishing.
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();   // 被评论人ID

    private LiveActionImpl mLiveActionImpl;
    private List<LiveCommentEntity> mCommentList;
    private LiveCommentAdapter mAdapter;

    /**
     * User being answered; it becomes the author of a new top-level comment and the addressee of a
     * new reply.
     */
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity; // 被评论人
    /**
     * Index in mCommentList of the comment that a reply belongs to; it is read only when
     * mIsComment is false.
     */
    private int mPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.group_act_topic_detail;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * 重写其初始化，将空视图放入根布局中
     */
    @Override
    protected void initContentView() {
        initTopBar();
        if (getLayoutId() != 0) {
            //必须实例化
            initRootView();
            initEmptyView();

            LinearLayout.LayoutParams rootViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Height 0 with weight 1 lets the empty view take the height left over in the root
            // view. It is inserted at index 0, so it sits above the layout's own content.
            mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            ((ViewGroup) mRootView).addView(mEmptyView, 0);
            //將其內容填充到Activity的ContentView中
            mRootView.setLayoutParams(rootViewParams);
            mTopContentView.addView(mRootView);
        }
    }

    @Override
    public void initData() {
        setTopBarTitle(getResources().getString(R.string.live_comment_detail));
        mTargetId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);

        mTvPublishReply.setOnClickListener(this);
        mLiveActionImpl = new LiveActionImpl(getApplicationContext());

        mCommentList = new ArrayList<>();
        mCommentList = new ArrayList<>();
        mAdapter = new LiveCommentAdapter(this, mCommentList, mLiveActionImpl, mTargetId);
        // The adapter gets this activity as its reply callback, so taps inside a row come back
        // through updateUI.
        mAdapter.setCallback(this);

        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setSelector(new ColorDrawable(Color.WHITE));
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserEntity beReplyedUser = mCommentList.get(position).getUserEntity();
                String hintText = getString(R.string.hint_comment_reply_input, beReplyedUser.getNickName());
                // A row tap sets up a reply to that top-level comment: root and parent become its
                // comment id. Because the logged-in user is passed as the addressee, updateUI
                // stores parentUserId 0.
                updateUI(hintText, position, mCommentList.get(position).getCommentId(), AppConstants.loginUserEntity, CommentType.COMMENT_REPLY);/*点击一级评论条目的接口*/
                view.clearFocus();
            }
        });

        // requestData uses mTargetId, mLiveActionImpl and mAdapter, so it must come after they are
        // set.
        requestData();
        initCommentParams();
    }

    /**
     * 初始化回复参数，将其一一恢复至初始值
     */
    private void initCommentParams() {
        rootId = 0;
        parentId = 0;
        parentUserId = AppConstants.loginUserEntity.getUserId();
        mBeiReplyUser = AppConstants.loginUserEntity;
    }

    /**
     * Sets the window's soft input mode before super.onCreate, so it is already in place when the
     * base class builds the content and initData runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置软键盘显示在最上方，根据activity内容的高度自动调整
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取直播评论数据
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mLiveActionImpl.getLiveCommentList(mTargetId, new IActionCallbackListener<LiveCommentListApiResponse>() {
            @Override
            public void onSuccess(LiveCommentListApiResponse apiResponse, Object... objects) {
                // Page 1 means a first load or a refresh, so the old rows are dropped before the
                // new page is appended.
                if (mLiveActionImpl.page == 1) {
                    mCommentList.clear();
                }
                List<LiveCommentEntity> tempList = apiResponse.getCommentList();
                // showContent runs only when this page brought rows. An empty page leaves the
                // current view as it is, but the adapter is still refreshed.
                if (tempList != null && tempList.size() > 0) {
                    mCommentList.addAll(tempList);
                    showContent();
                }
                mAdapter.notifyDataSetChanged();
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed load-more steps the page back, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (mLiveActionImpl.page > 1) {
                    mLiveActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    /**
     * 保存回复内容
     *
     * @param content   评论内容
     * @param isComment 是否是评论内容
     * @param position  该条评论在集合中的位置
     */
    private void saveCommentReply(final String content, final boolean isComment, final int position) {
        // Sends nothing when there is no activity id, the trimmed text is empty, or parentUserId
        // is -1; the input keeps its text in that case.
        if (mTargetId == -1 || StrUtil.isEmpty(content) || parentUserId == -1) {
            return;
        }
        mEtContentReply.setText("");
        mEtContentReply.clearFocus();
        KeyBoardUtils.closeKeybord(mEtContentReply, getApplication());
        // The target fields are copied here because initCommentParams below resets them straight
        // after the request is made; the callbacks use these copies.
        final UserEntity userEntity = mBeiReplyUser; /*暂存被评论的用户的信息*/
        final int sentRootId = rootId;
        final int sentParentId = parentId;
        final int sentParentUserId = parentUserId;
        // The comment being answered is taken now, because a successful top-level comment inserts
        // at index 0 and would shift positions.
        final LiveCommentEntity replyTarget = isComment ? null : mCommentList.get(position);
        mLiveActionImpl.LivePlaybackComment(mTargetId, content, rootId, parentId, parentUserId, new IActionCallbackListener<CommentApiResponse>() {
            @Override
            public void onSuccess(CommentApiResponse apiResponse, Object... objects) {
                if (isComment) {
                    LiveCommentEntity mEntity = new LiveCommentEntity();
                    mEntity.setUserEntity(userEntity);
                    mEntity.setContent(content);
                    mEntity.setAlreadyZan(0);
                    mEntity.setCreateDate(apiResponse.getCommentTime());
                    mEntity.setCommentId(apiResponse.getCommentId());
                    // New top-level comments go to the front of the list, with the id and time
                    // returned in the response.
                    mCommentList.add(0, mEntity);
                } else {
                    //构造回复实体
                    //如果不是一级评论，则是楼中楼回复
                    replyTarget.setReplyTotal(replyTarget.getReplyTotal() + 1);
                    // Both the reply counter and the reply list are updated, and the list is
                    // created when the comment had no replies yet.
                    List<LiveCommentReplyEntity> replyList = replyTarget.getReplyList();
                    if (replyList == null) {
                        replyList = new ArrayList<>();
                        replyTarget.setReplyList(replyList);
                    }
                    LiveCommentReplyEntity liveCommentReplyEntity = new LiveCommentReplyEntity();
                    liveCommentReplyEntity.setReplyUserName(AppConstants.loginUserEntity.getUserName());
                    liveCommentReplyEntity.setReplyContent(content);
                    liveCommentReplyEntity.setIsAuthor(1);
                    liveCommentReplyEntity.setCreateDate(apiResponse.getCommentTime());
                    liveCommentReplyEntity.setReplyId(apiResponse.getCommentId());
                    // The addressee is the user saved at send time, not the current mBeiReplyUser.
                    liveCommentReplyEntity.setBeReplyUserName(userEntity.getUserName());
                    liveCommentReplyEntity.setBeReplyUserId(userEntity.getUserId());
                    replyList.add(liveCommentReplyEntity);
                }

                // After success the bar returns to top-level comment mode. updateUI with COMMENT
                // sets root and parent to 0, and sets parentUserId to 0 for the logged-in user.
                mIsComment = true;
                mBeiReplyUser = AppConstants.loginUserEntity;
                String hintText = getString(R.string.hint_group_reply_content);
                updateUI(hintText, 0, 0, AppConstants.loginUserEntity, CommentType.COMMENT);
                if (mCommentList.size() > 0) {
                    showContent();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the text and the whole reply target are put back, so tapping publish
                // again retries the same post.
                mEtContentReply.setText(content);
                mIsComment = isComment;
                rootId = sentRootId;
                parentId = sentParentId;
                parentUserId = sentParentUserId;
                mBeiReplyUser = userEntity;
                mPosition = position;
            }
        });
        // Runs as soon as the request is issued: the bar drops back to top-level comment mode, and
        // onFailure later restores the saved target if needed.
        KeyBoardUtils.closeKeybord(mEtContentReply, this);
        mIsComment = true;
        initCommentParams();
    }

    @Override
    public void updateUI(String hintText, int position, int targetId, UserEntity beReplyUserEntity, CommentType commentType) {
        // Sets the reply target for the next post. COMMENT: root and parent are 0. COMMENT_REPLY:
        // both are targetId. REPLY: root is the id of the comment at position, and parent is
        // targetId. Example: a REPLY at position 2 whose comment id is 7, answering reply 15,
        // gives root 7 and parent 15.
        mEtContentReply.setHint(hintText);
        rootId = 0;
        parentId = 0;
        parentUserId = -1;
        switch (commentType) {
            case COMMENT:
                mIsComment = true;
                break;
            case COMMENT_REPLY:
                showInputMethod();
                mIsComment = false;
                rootId = targetId;
                parentId = targetId;/*回复一级评论时 说明底层数据的评论Id就是rootId和parentId*/
                break;
            case REPLY:
                showInputMethod();
                mIsComment = false;
                rootId = mCommentList.get(position).getCommentId();/*一级评论对应的评论Id为rootId*/
                parentId = targetId;/*此处传入的所回复的评论的的id 评论评论Id为parentId*/
                break;
            default:
                break;
        }
        // The logged-in user maps to 0 and any other user keeps their id; for example, 58 stays 58
        // while the user's own id becomes 0.
        int tempUserId = beReplyUserEntity.getUserId();
        tempUserId = tempUserId == AppConstants.loginUserEntity.getUserId() ? 0 : tempUserId;
        parentUserId = tempUserId;
        mPosition = position;
        mBeiReplyUser = beReplyUserEntity;
    }

    /**
     * 显示软键盘
     */
    private void showInputMethod() {
        //软键盘显示
        mEtContentReply.requestFocus();
        // The requestFocus call above is needed because the input method is shown for the focused
        // view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContentReply, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The empty view and the comment area take turns: showLoading shows the empty view and
     * showContent shows the comments.
     */
    @Override
    public void showLoading() {
        mEmptyView.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mEmptyView.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onWidgetClick(View view) {
        // Publishing uses the mode and position left by the last updateUI or reset, with the text
        // trimmed of surrounding spaces.
        switch (view.getId()) {
            case R.id.tv_publish_reply:
                //发布评论或者回复后处理
                saveCommentReply(mEtContentReply.getText().toString().trim(), mIsComment, mPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success callback in requestData clear the list before adding the first
        // page.
        mLiveActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onFailure rolls it back.
        mLiveActionImpl.page++;
        requestData();
    }
}
