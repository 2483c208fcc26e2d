/*
 * Shows a paged list of comments for one target, whose id, type and title come from the launching
 * Intent, and lets the user post a comment or reply to one. requestData loads pages through
 * AppActionImpl, whose page counter onRefresh resets and onLoadMore advances. The fields rootId,
 * parentId, parentUserId, mBeiReplyUser, mIsComment and mPosition hold the current reply target.
 * updateUI sets them, saveCommentReply reads them when send is tapped, and a successful send
 * resets them. finish reports the net comment count back to the caller.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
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
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.adapter.PublicCommentAdapter;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.CommentListApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.home.CommentEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class PublicCommentActivity extends BaseActivityWithTopList implements OnClickReplyCallback {

    private AppActionImpl mActionImpl;
    private PublicCommentAdapter mAdapter;
    private List<CommentEntity> mCommentList;
    /**
     * A value of -1 means no id was passed; isParamsPass and saveCommentReply both reject it.
     */
    private int mTargetId = -1;
    private String mTargetType;
    /**
     * Root and parent comment ids for the next send; both are 0 for a top-level comment.
     */
    private int rootId = 0;
    private int parentId = 0;
    /**
     * Id of the user being answered. updateUI stores 0 when that user is the logged-in user, and a
     * value of -1 makes saveCommentReply return without sending.
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();
    /**
     * Index in mCommentList of the comment being replied to; onWidgetClick passes it to
     * saveCommentReply.
     */
    private int mPosition = 0;
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;
    /**
     * True sends a top-level comment; false sends a reply to the comment at mPosition.
     */
    private boolean mIsComment = true;
    /**
     * Counts top-level comments posted on this screen. finish subtracts the adapter's deleted
     * count before returning it.
     */
    public int commentTotal;

    /**
     * Passed to setResult in finish as the result code.
     */
    public static final int REQUEST_COMMENT_CODE = 109;


    RelativeLayout rlContent;
    EditText mEtContentReply;
    TextView mTvPublishReply;
   
    /**
     * Set by the first successful page-1 load; finish returns a result only after that.
     */
    private boolean isRequestSuccess = false;
    @Override
    protected int getLayoutId() {
        return R.layout.group_act_topic_detail;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * Builds the screen by hand. It adds the top bar first, then the root layout with the empty
     * view inserted at index 0, then adds the root under the top content view.
     */
    @Override
    protected void initContentView() {
        initTopBar();
        if (getLayoutId() != 0) {
            initRootView();
            initEmptyView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Height 0 with weight 1 makes the empty view take the space the root layout leaves
            // over.
            mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            ((ViewGroup) mRootView).addView(mEmptyView, 0);
            mRootView.setLayoutParams(params);
            mTopContentView.addView(mRootView);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The default of -1 marks a missing id, which isParamsPass then rejects.
        mTargetId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mTargetType = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);

        String activityTitle = intent.getStringExtra(AppConstants.ACTIVITY_TITLE);
        if (!StrUtil.isEmpty(activityTitle)) setTopBarTitle(activityTitle);
        // onWidgetClick below handles the tv_publish_reply id.
        mTvPublishReply.setOnClickListener(this);
        mActionImpl = new AppActionImpl(getApplicationContext());
        mCommentList = new ArrayList<>();
        mAdapter = new PublicCommentAdapter(this, mCommentList, mActionImpl, mTargetId, mTargetType);
        mAdapter.setCallback(this);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setSelector(new ColorDrawable(Color.WHITE));

        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row makes the next send a reply to that comment. The hint names the
                // comment's author, and updateUI gets COMMENT_REPLY with the comment id as both
                // root and parent. Passing the logged-in user makes parentUserId 0.
                UserEntity userEntity = mCommentList.get(position).getUserEntity();
                String activityContent = getString(R.string.hint_comment_reply_input, userEntity.getUserName());
                updateUI(activityContent, position, mCommentList.get(position).getCommentId(), AppConstants.loginUserEntity, CommentType.COMMENT_REPLY);
                view.clearFocus();
            }
        });

        // A single watcher built from the input_length_200 resource limits the reply box.
        StringTextWatcher mWatcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        mWatcher.setHint(getResources().getString(R.string.hint_comment_reply_beyond));
        mEtContentReply.addTextChangedListener(mWatcher);

        // The reply fields are reset to a top-level comment by the logged-in user after the first
        // load has been started.
        requestData();
        initCommentParams();
    }

    private void initCommentParams() {
        rootId = 0;
        parentId = 0;
        parentUserId = AppConstants.loginUserEntity.getUserId();
        mBeiReplyUser = AppConstants.loginUserEntity;
    }

    private boolean isParamsPass() {
        boolean isPublicType = "C".equals(mTargetType) || "T".equals(mTargetType) || "I".equals(mTargetType) || "D".equals(mTargetType);
        return !(mTargetId < 0 || !isPublicType);
    }

    private void requestData() {
        if (!isParamsPass()) {
            // With invalid parameters the refresh state is still ended, so the list does not stay
            // in a loading state.
            refreshComplete();
            return;
        }

        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getCommentReplyList(mTargetId, mTargetType, new IApiCallbackListener<CommentListApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Undoes the onLoadMore increment so the next load-more asks for the same page
                // again. The page never drops below 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(CommentListApiResponse data) {
                if (data.getCode() == 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (mActionImpl.page == 1) {
                        isRequestSuccess=true;
                        mCommentList.clear();
                    }

                    List<CommentEntity> commentEntityList = data.getCommentList();
                    // An empty or missing page leaves the empty view as it was; showContent runs
                    // only when rows arrive. A non-zero code skips the list update but still
                    // notifies the adapter and closes the dialog.
                    if (commentEntityList != null && commentEntityList.size() > 0) {
                        mCommentList.addAll(commentEntityList);
                        showContent();
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshComplete();
                dismissDialog();
            }
        });

    }


    /**
     * Sends the typed text as either a new top-level comment or a reply to the comment at
     * position. On success it patches the local list instead of reloading.
     */
    private void saveCommentReply(final String content, final boolean isComment, final int position) {
        // Returns without sending when there is no target, the trimmed text is empty, or
        // parentUserId is -1.
        if (mTargetId == -1 || StrUtil.isEmpty(content) || parentUserId == -1){
            return;
        }

        // The box is cleared before the request; onFailure puts the text back so it is not lost.
        mEtContentReply.setText("");
        mEtContentReply.clearFocus();
        KeyBoardUtils.closeKeybord(mEtContentReply, getApplication());
        // Captured now because the callback can run after mBeiReplyUser has been changed by
        // another tap.
        final UserEntity userEntity = mBeiReplyUser;
        final CommentEntity replyTarget = isComment ? null : mCommentList.get(position);
        // rootId, parentId and parentUserId are the values updateUI or initCommentParams last set.
        // rootId 0 and parentId 0 mean a top-level comment.
        mActionImpl.saveCommentReply(mTargetId, rootId, parentId, parentUserId, mTargetType, content, new IApiCallbackListener<CommentApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                mEtContentReply.setText(content);
            }

            @Override
            public void onSuccess(CommentApiResponse data) {
                if (isComment) {
                    // Only top-level comments raise commentTotal; a reply raises the replyTotal of
                    // its comment instead.
                    commentTotal = commentTotal + 1;
                    CommentEntity commentEntity = new CommentEntity();
                    commentEntity.setUserEntity(userEntity);
                    commentEntity.setContent(content);
                    commentEntity.setAlreadyZan(0);
                    commentEntity.setCreateDate(data.getCommentTime());
                    commentEntity.setCommentId(data.getCommentId());
                    // Inserted at index 0 so the new comment appears first.
                    mCommentList.add(0, commentEntity);
                } else {
                    // Uses the comment taken when send was tapped.
                    CommentEntity commentEntity = replyTarget;
                    commentEntity.setReplyTotal(commentEntity.getReplyTotal() + 1);
                    List<CommentReplyEntity> replyEntityList = commentEntity.getReplyList();
                    // A comment with no replies may hold a null list, so a new list is created and
                    // attached before the reply is added.
                    if (replyEntityList == null) {
                        replyEntityList = new ArrayList<>();
                        commentEntity.setReplyList(replyEntityList);
                    }
                    CommentReplyEntity entity = new CommentReplyEntity();
                    entity.setReplyUserName(AppConstants.loginUserEntity.getUserName());
                    entity.setReplyContent(content);
                    entity.setIsAuthor(1);
                    entity.setCreateDate(data.getCommentTime());
                    entity.setReplyId(data.getCommentId());
                    entity.setBeReplyUserName(userEntity.getUserName());
                    entity.setBeReplyUserId(userEntity.getUserId());
                    replyEntityList.add(entity);
                }
                // After any successful send, the screen returns to top-level comment mode with the
                // default hint.
                mIsComment = true;
                mBeiReplyUser = AppConstants.loginUserEntity;
                // Resets the reply target once the send has succeeded.
                initCommentParams();
                String hint = getString(R.string.hint_group_reply_content);
                updateUI(hint, 0, 0, AppConstants.loginUserEntity, CommentType.COMMENT);
                if (mCommentList.size() > 0) showContent();
                mAdapter.notifyDataSetChanged();
            }
        });
        KeyBoardUtils.closeKeybord(mEtContentReply, this);
    }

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
    public void updateUI(String hint, int pos, int replyId, UserEntity replyUserEntity, CommentType commentType) {
        mEtContentReply.setHint(hint);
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
                rootId = replyId;
                parentId = replyId;
                break;
            case REPLY:
                showInputMethod();
                mIsComment = false;
                rootId = mCommentList.get(pos).getCommentId();
                parentId = replyId;
                break;
        }

        int userId = replyUserEntity.getUserId();
        // Answering oneself sends 0 as the parent user id.
        if (userId == AppConstants.loginUserEntity.getUserId()) userId = 0;
        parentUserId = userId;
        mPosition = pos;
        mBeiReplyUser = replyUserEntity;
    }

    private void showInputMethod() {
        mEtContentReply.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // showSoftInput opens the keyboard for the reply box.
        imm.showSoftInput(mEtContentReply, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, which requestData treats as replacing the list.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; onFailure steps it back.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_reply:
                // Sends the trimmed text to whatever target updateUI last set.
                saveCommentReply(mEtContentReply.getText().toString().trim(), mIsComment, mPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Returns a result only after page 1 has loaded and the adapter exists. The total is
        // comments added here minus those the adapter reports deleted; for example, 3 added and 1
        // deleted gives 2.
        if(isRequestSuccess&&mAdapter!=null){
             Intent mIntent=new Intent();
            int total=commentTotal-mAdapter.getDeleteCommentTotal();
            mIntent.putExtra("commentTotal",total);
            setResult(REQUEST_COMMENT_CODE,mIntent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the window resizes when the keyboard opens and starts with
        // the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }
}
