/*
 * Shows a paged feed of schoolmate posts under a user header, with replying, publishing and
 * header-background picking. initData creates the backing list and the action object, then calls
 * requestData, whose callbacks fill mDynamicList and, on the first usable page 1, build the
 * adapter and header views; notifyChanged then switches between the main list and the empty-state
 * list. A reply runs through three steps: the adapter calls updateUI, which stores the target
 * fields and opens the comment popup, and the popup's confirm calls saveCommentReply, which
 * appends a local reply when the server accepts it. Event-bus messages prepend a locally built
 * post, and images picked for the header are recorded so onDestroyView can delete them.
 */
package com.weldano.sunmobile.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.base.app.ListHeadView;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.SchoolmateListApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.schoolmate.adapter.SchoolmateListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.SchoolmateMsgEvent;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolmateFragment extends BaseFragmentWithList implements OnClickReplyCallback {

    /**
     * Request code used for both the detail screen and the publish screen; onActivityResult passes
     * it through to SelectPicUtil without checking it.
     */
    public static final int RESULT_STATE_CODE = 401;

    /**
     * Filled by the generated view binder and cleared again by ButterKnife.unbind in
     * onDestroyView.
     */
    ImageView mBtnSelector;

    private SchoolmateListAdapter mAdapter;
    /**
     * The adapter is built over this same list, so the clear, addAll and add calls here are
     * exactly what the adapter shows; it is created in initData before the first request.
     */
    private List<SchoolmateDynamicEntity> mDynamicList;

    /**
     * Stays null until a page-1 response carries a user id other than 0, so picture results that
     * arrive earlier are ignored.
     */
    private ListHeadView mHeadView;
    /**
     * Holds the page counter: onRefresh sets it to 1, onLoadMore increments it, and a failed
     * request rolls it back.
     */
    private ISchoolmateActionImpl mIActionImpl;

    /**
     * Reply target state written by updateUI and read by saveCommentReply; mTargetId holds the
     * share id of the post being answered.
     */
    private int mTargetId;
    private int parentId = 0;
    private int parentUserId = AppConstants.loginUserEntity.getUserId();
    /**
     * Index into mDynamicList of the post the pending reply belongs to; the popup listener reads
     * this field, so it always sees the value from the latest updateUI call.
     */
    private int position = 0;

    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;

    private AppPopupWindow mCommentPopupWindow;

    private AppPopupWindow mCameraPopup;
    private List<String> mFilePath;


    /**
     * Does nothing until the adapter exists; with zero items the adapter is still notified, and
     * the empty-state list, which shares it, is shown instead.
     */
    private void notifyChanged() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
                showLoading();
            }
        }
    }

    /**
     * Reads mIActionImpl.page when the call is made, so callers set the page before calling.
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mIActionImpl.getSchoolmateList(new IApiCallbackListener<SchoolmateListApiResponse>() {
            @Override
            public void onFailure(String errorCode, String error) {
                refreshComplete();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 sets the counter back to 2, while page
                // 1 is never lowered.
                if (mIActionImpl.page > 1) {
                    mIActionImpl.page--;
                }
                dismissDialog();
            }

            @Override
            public void onSuccess(SchoolmateListApiResponse response) {
                refreshComplete();
                // A nonzero code leaves the list untouched, but the refresh indicator and the
                // dialog are still closed.
                if (response.getCode() == 0) {

                    // Page 1 replaces the content, so the list is cleared first and a
                    // pull-to-refresh does not duplicate posts.
                    if (mIActionImpl.page == 1) {
                        mDynamicList.clear();
                        // The adapter and headers are built once; a page-1 response whose user id
                        // is 0 skips this, and a later page-1 response tries again.
                        if (mAdapter == null && response.getUserEntity().getUserId() != 0) {
                            mAdapter = new SchoolmateListAdapter(getActivity(), mDynamicList, mIActionImpl);
                            mAdapter.setReplyCallback(SchoolmateFragment.this);

                            mHeadView = new ListHeadView(getContext(), SchoolmateFragment.this, response.getUserEntity());
                            // The empty-state list gets its own ListHeadView instance because one
                            // view cannot sit in two lists, while mHeadView goes to the main list.
                            addHeadViewWithList(new ListHeadView(getContext(), SchoolmateFragment.this, response.getUserEntity()).getHeadView(), mAdapter);
                            // The header is added as not selectable and before setAdapter; its row
                            // still counts in getHeaderViewsCount, which the item-click handler
                            // subtracts.
                            mLoadMoreListView.addHeaderView(mHeadView.getHeadView(), null, false);
                            mLoadMoreListView.setAdapter(mAdapter);
                        }
                    }
                    List<SchoolmateDynamicEntity> dynamicList = response.getDynamicList();
                    // A null or empty page appends nothing, so an empty page 1 leaves the list
                    // empty and notifyChanged shows the empty state.
                    if (dynamicList != null && dynamicList.size() > 0) {
                        mDynamicList.addAll(dynamicList);
                    }
                    notifyChanged();
                }

                dismissDialog();
            }
        });
    }

    protected void addHeadViewWithList(View headView, BaseAdapter adapter) {
        // The empty-state list gets its own head view and the same adapter, so the user header still shows
        // when there are no items.
        if (mEmptyViewHolder != null) {
            mEmptyViewHolder.includeEmptyLv.setVisibility(View.VISIBLE);
            mEmptyViewHolder.includeEmptyLv.addHeaderView(headView);
            mEmptyViewHolder.includeEmptyLv.setAdapter(adapter);
        }
    }

    /**
     * On success with a nonzero comment id, builds the reply locally, appends it to the post at
     * position and bumps its comment total, so the post updates without reloading; failures are
     * silent.
     */
    private void saveCommentReply(final String replyContent, final int position) {
        // Blank content or an unset target returns before any request is sent.
        if (mTargetId == -1 || StrUtil.isEmpty(replyContent) || parentUserId == -1) {
            return;
        }
        new AppActionImpl(getContext()).saveCommentReply(mTargetId, 0, parentId, parentUserId, "D", replyContent, new IApiCallbackListener<CommentApiResponse>() {
            @Override
            public void onFailure(String errorCode, String error) {

            }

            @Override
            public void onSuccess(CommentApiResponse response) {
                if (response.getCode() == 0 && response.getCommentId() != 0) {
                    SchoolmateDynamicEntity dynamicEntity = mDynamicList.get(position);
                    List<CommentReplyEntity> replyList = dynamicEntity.getReplyList();
                    // A post with no replies yet gets a fresh list, which setReplyList attaches to
                    // it below.
                    if (replyList == null) {
                        replyList = new ArrayList<>();
                    }
                    CommentReplyEntity replyEntity = new CommentReplyEntity();
                    dynamicEntity.setCommentTotal(dynamicEntity.getCommentTotal() + 1);
                    replyEntity.setReplyUserName(AppConstants.loginUserEntity.getUserName());   //回复人|评论人
                    replyEntity.setReplyContent(replyContent); //回复内容
                    replyEntity.setIsAuthor(1);
                    // The reply date comes from the server response rather than the device clock.
                    replyEntity.setCreateDate(response.getCommentTime()); //回复日期

                    // The replied-to user is mBeiReplyUser from the latest updateUI call, which
                    // starts as the logged-in user.
                    replyEntity.setBeReplyUserName(mBeiReplyUser.getUserName());
                    replyEntity.setBeReplyUserId(mBeiReplyUser.getUserId());
                    replyEntity.setReplyId(response.getCommentId());
                    replyList.add(replyEntity);
                    dynamicEntity.setReplyList(replyList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list_selector;
    }

    /**
     * Wraps the inflated layout in a vertical LinearLayout that fills its parent, and returns null
     * if getLayoutId gives 0.
     */
    @Override
    protected View initContentView() {

        LinearLayout mLlRootView = null;
        if (getLayoutId() != 0) {
            mLlRootView = new LinearLayout(getContext());
            mLlRootView.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRootView = mInflater.inflate(getLayoutId(), null);
            // initEmptyView reads mRootView, so it must run after the inflate above.
            initEmptyView();
            mRootView.setLayoutParams(mLayoutParams);
            mLlRootView.addView(mRootView);
        }
        return mLlRootView;
    }

    @Override
    public void initData() {
        // The event bus is registered before the first request, and mDynamicList is created before
        // requestData because the callbacks write to it.
        registerEventBus();
        initEvent();
        mDynamicList = new ArrayList<>();
        mIActionImpl = new ISchoolmateActionImpl(getContext());

        requestData();
    }

    @Override
    protected void initEmptyView() {
        // The empty-state holder is built from mRootView, and its own pull-to-refresh layout is
        // set up the same way as the main one.
        mEmptyViewHolder = new BaseActivity.EmptyViewHolder(mRootView);
        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
        mEmptyViewHolder.mPtrFrameLayout.loadMoreFinish(false);
    }

    protected void initEvent() {
        mBtnSelector.setOnClickListener(this);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDynamicList.size() > 0) {
                    Intent mIntent = new Intent(getContext(), SchoolmateDetailActivity.class);
                    // List positions include header rows, so the header count is subtracted; with
                    // one header, tapping position 1 opens mDynamicList index 0.
                    SchoolmateDynamicEntity dynamicEntity = mDynamicList.get(position - mLoadMoreListView.getHeaderViewsCount());
                    mIntent.putExtra(AppConstants.ACTIVITY_CONTENT, dynamicEntity);
                    startActivityForResult(mIntent, RESULT_STATE_CODE);
                }
            }
        });
    }

    /**
     * Left empty because item clicks are handled by the listener set in initEvent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The head image opens the share screen for the logged-in user, the selector opens the publish
     * screen for a result, and the background image opens a camera popup that is created once and
     * reused.
     */
    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.civ_head_img:
                Intent intent = new Intent(getContext(), SchoolmateShareActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.schoolmate_share));
                intent.putExtra(AppConstants.ACTIVITY_ID, AppConstants.loginUserEntity.getUserId());
                startActivity(intent);
                break;
            case R.id.btn_selector:
                startActivityForResult(new Intent(getContext(), SchoolmatePublishDynamicActivity.class), RESULT_STATE_CODE);
                break;
            case R.id.iv_schoolmate_bj:
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result, including those from the detail and publish screens, goes to
            // SelectPicUtil; only a non-null bitmap with an existing header changes anything.
            Bitmap bitmap = SelectPicUtil.onActivityResult(getActivity(), requestCode, resultCode, data, "16:9");
            if (bitmap != null && mHeadView != null) {
                if (mFilePath == null) {
                    mFilePath = new ArrayList<>();
                }
                String filePath = SelectPicUtil.filePath;
                // The path is recorded so onDestroyView can delete the file later.
                mFilePath.add(filePath);
                ViewUtils.saveBackgroundImg(mHeadView.getHeadViewHolder().getIvSchoolmateBj(), filePath, bitmap);
                mHeadView.init(false);
            }
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes requestData clear the list before adding the response.
        mIActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure callback decrements it again.
        mIActionImpl.page++;
        requestData();
    }

    @Override
    public void showContent() {
        // Shows the main pull-to-refresh list and hides the empty-state one; mEmptyViewHolder must
        // already exist from initEmptyView.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The inverse of showContent: notifyChanged calls it when there are no items, so it shows
        // the empty-state list rather than a spinner.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.GONE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateUI(String hintContent, int position, int repliedId, UserEntity beRepliedUser, CommentType commentType) {
        // parentId is reset to 0 for a plain comment; COMMENT_REPLY and REPLY set it to repliedId,
        // and any other type keeps 0.
        parentId = 0;
        switch (commentType) {
            case COMMENT_REPLY:
                parentId = repliedId;
                break;
            case REPLY:
                parentId = repliedId;
                break;
        }
        int tempUserId = beRepliedUser.getUserId();
        // Replying to yourself sends a parent user id of 0: with login user 12, replying to user
        // 12 gives 0 and replying to user 30 gives 30.
        parentUserId = tempUserId == AppConstants.loginUserEntity.getUserId() ? 0 : tempUserId;
        mTargetId = mDynamicList.get(position).getShareId();
        this.position = position;
        mBeiReplyUser = beRepliedUser;

        // The popup and its listener are created only once; the listener reads the fields rather
        // than captured arguments, so the reused popup always targets the latest post.
        if (mCommentPopupWindow == null) {
            mCommentPopupWindow = new AppPopupWindow();
            mCommentPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onSureClick(View view, String... value) {
                    if (value != null && value.length > 0) {
                        // The first value is trimmed before saving, so surrounding whitespace is
                        // not stored.
                        saveCommentReply(value[0].trim(), SchoolmateFragment.this.position);
                        // The cast can fail if the confirmed view is not an EditText; the
                        // exception is swallowed so dismiss still runs.
                        try {
                            KeyBoardUtils.closeKeybord((EditText) view, getContext());
                        }catch (Exception e){

                        }
                    }
                    mCommentPopupWindow.dismiss();
                }
            });
        }

        // Dismissing first resets any popup that is already open before it is shown again with the
        // new hint.
        mCommentPopupWindow.dismiss();
        mCommentPopupWindow.showCommentOrReply(getActivity().getWindow(), hintContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Deletes each picked header image when the view is destroyed, then unbinding clears
        // mBtnSelector.
        if (mFilePath != null && mFilePath.size() > 0) {
            for (String filePath : mFilePath) {
                FileUtils.delFile(filePath, getContext());
            }
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData.
        unregisterEventBus();
    }

    /**
     * Runs on the main thread because it changes adapter data; it builds a local post dated with
     * the current time and puts it at index 0 so it shows first without reloading from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolmateMsgEventMain(SchoolmateMsgEvent event) {
        if (event != null) {
            SchoolmateDynamicEntity mSchoolmateDynamicEntity = new SchoolmateDynamicEntity();
            mSchoolmateDynamicEntity.setTargetType("D");
            mSchoolmateDynamicEntity.setIsAuthor(1);
            mSchoolmateDynamicEntity.setCreateDate(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            mSchoolmateDynamicEntity.setUserEntity(AppConstants.loginUserEntity);
            mDynamicList.add(0, mSchoolmateDynamicEntity);
            // Setting fields after insertion still works because the list holds this same object,
            // and notifyChanged runs only afterwards.
            mSchoolmateDynamicEntity.setContent(event.getContent());
            mSchoolmateDynamicEntity.setShareId(event.getShareId());
            mSchoolmateDynamicEntity.setShareImgList(event.getImageList());
            notifyChanged();
        }
    }
}
