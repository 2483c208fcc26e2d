/*
 * Shows a paged list of schoolmate dynamics under a header view and lets the user comment on or
 * reply to any of them from an input bar at the bottom. requestData loads the page held in
 * mIActionImpl.page into mDynamicList, which the adapter shares, so any change to that list is
 * shown after notifyChanged. When the adapter reports a reply click it calls updateUI, which
 * records the target dynamic, parent and replied-to user. Pressing publish then runs
 * saveCommentReply, which reads that state and on success adds the new reply to the dynamic
 * locally. EventBus handlers insert or remove dynamics, and header background images picked here
 * are deleted in onDestroy.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.weldano.sunmobile.base.app.AppPopupWindow;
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
import com.weldano.sunmobile.utils.eventbus.SchoolPositionMsgEvent;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolmateListActivity extends BaseRelativeListActivity implements OnClickReplyCallback {


    /**
     * Shared with the adapter, which gets this same instance. It is null until initData runs,
     * which is why the event handlers check it.
     */
    private List<SchoolmateDynamicEntity> mDynamicList;

    private SchoolmateListAdapter mAdapter;

    /**
     * Also holds the page counter: onRefresh sets it to 1, onLoadMore raises it and a failed load
     * lowers it again.
     */
    private ISchoolmateActionImpl mIActionImpl;

    private ListHeadView mHeadView;

    private AppPopupWindow mCameraPopup;

    /**
     * Created lazily and filled only with header background images saved in onActivityResult, so
     * onDestroy can delete them.
     */
    private List<String> mFilePath;

    /**
     * Parent id for the next comment or reply; updateUI sets it and saveCommentReply sends it.
     */
    private int parentId =0;

    /**
     * Replied-to user id sent with the comment; updateUI sets it to 0 when the user replies to
     * their own content.
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();

    /**
     * Index into mDynamicList of the dynamic the open reply bar targets.
     */
    private int position = 0;

    /**
     * Gives the name and id written into the locally added reply entity.
     */
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;

    /**
     * Share id of the targeted dynamic, taken from mDynamicList in updateUI.
     */
    private int mTargetId;

    /**
     * Request code used both for opening a dynamic's detail screen and for opening the publish
     * screen.
     */
    public static final int RESULT_STATE_CODE = 401;

    /**
     * 请求数据
     */
    private void requestData() {
        // Both callbacks dismiss this dialog, so it never stays up after a request ends.
        showProgressDialog(R.string.alert_load_ing);
        mIActionImpl.getSchoolmateList(new IApiCallbackListener<SchoolmateListApiResponse>() {
            @Override
            public void onSuccess(SchoolmateListApiResponse response) {
                refreshComplete();
                // A non-zero code leaves the list unchanged; only the dialog and the refresh
                // indicator are reset.
                if (response.getCode() == 0) {
                    // Page 1 means a refresh, so old entries are cleared before the new ones are
                    // appended, or they would appear twice.
                    if (mIActionImpl.page == 1) {
                        mDynamicList.clear();
                        // The adapter and header are built only once, on the first page 1 response
                        // whose user id is non-zero; later refreshes reuse them.
                        if (mAdapter == null && response.getUserEntity().getUserId() != 0) {
                            mAdapter = new SchoolmateListAdapter(SchoolmateListActivity.this, mDynamicList, mIActionImpl);
                            mAdapter.setReplyCallback(SchoolmateListActivity.this);
                            // mHeadView is the header whose background image view onActivityResult
                            // later updates.
                            mHeadView = new ListHeadView(SchoolmateListActivity.this, SchoolmateListActivity.this, response.getUserEntity());
                            addHeadViewWithList(new ListHeadView(SchoolmateListActivity.this, SchoolmateListActivity.this, response.getUserEntity()).getHeadView(), mAdapter);
                            mLoadMoreListView.addHeaderView(mHeadView.getHeadView(), null, false);
                            mLoadMoreListView.setAdapter(mAdapter);
                        }
                    }
                    List<SchoolmateDynamicEntity> dynamics = response.getDynamicList();
                    // A null or empty page adds nothing, but notifyChanged still runs so the
                    // content or loading state is updated.
                    if (dynamics != null && dynamics.size() > 0) {
                        mDynamicList.addAll(dynamics);
                    }

                    notifyChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again, e.g. failing on page 3 leaves page 2 and the retry requests 3; page
                // 1 is never lowered.
                if (mIActionImpl.page > 1) {
                    mIActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    /**
     * Does nothing until the adapter exists; with no rows it shows the loading state instead of
     * the content.
     */
    private void notifyChanged() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            } else {
                showLoading();
            }
        }
    }

    /**
     * 点击评论后弹出的输入框布局
     */
    LinearLayout mLlReply;
    /**
     * 回复文本框
     */
    EditText mEtContentReply;
    /**
     * 发布按钮
     */
    TextView mTvPublishReply;
    /**
     * 竖线
     */
    View mVLineReply;

    @Override
    public void initData() {
        // The list and action object must exist before requestData, whose callbacks use both.
        mDynamicList = new ArrayList<>();
        mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
        requestData();

        // Limits reply text to the length in input_length_200 and shows the beyond-limit hint;
        // mEtContentReply must already be bound here.
        StringTextWatcher textWatcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        textWatcher.setHint(getResources().getString(R.string.hint_comment_reply_beyond));
        mEtContentReply.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initEvent() {
        // The activity itself is the click listener; the ids involved are handled in
        // onWidgetClick.
        mTVTitleBack.setOnClickListener(this);
        mIVTitleImg.setOnClickListener(this);
        mTvPublishReply.setOnClickListener(this);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDynamicList.size() > 0) {
                    // ListView positions count header rows, so they are subtracted to index the
                    // data, e.g. with one header a tap on position 1 opens entry 0.
                    int pos = position - mLoadMoreListView.getHeaderViewsCount();
                    Intent intent = new Intent(SchoolmateListActivity.this, SchoolmateDetailActivity.class);
                    SchoolmateDynamicEntity dynamic = mDynamicList.get(pos);
                    intent.putExtra(AppConstants.ACTIVITY_CONTENT, dynamic);
                    // The data index, not the ListView position, is passed on.
                    intent.putExtra("position", pos);
                    startActivityForResult(intent, RESULT_STATE_CODE);
                }
            }
        });
    }

    /**
     * 注册EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDynamic(SchoolmateDynamicEntity dynamic) {
        // New dynamics go to index 0 so they appear first; an event arriving before initData is
        // ignored.
        if (mDynamicList != null) {
            mDynamicList.add(0, dynamic);
            notifyChanged();
        }
    }

    /**
     * 注册EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeDynamic(SchoolPositionMsgEvent event) {
        if (mDynamicList != null && mDynamicList.size() > 0) {
            // An index at or past the end is ignored, e.g. size 3 and position 3 removes nothing,
            // which keeps remove from throwing.
            if (mDynamicList.size() > event.getPosition()) {
                mDynamicList.remove(event.getPosition());
                notifyChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes requestData clear the list before adding the fresh page.
        mIActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFailure lowers it again if the load fails.
        mIActionImpl.page++;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results are decoded, with a 16:9 shape; the saved file's path is read
            // from the static SelectPicUtil.filePath.
            Bitmap bitmap = SelectPicUtil.onActivityResult(this, requestCode, resultCode, data, "16:9");
            // The image is shown only when a bitmap came back and the header exists, and only then
            // is its path kept for deletion.
            if (bitmap != null && mHeadView != null) {
                if (mFilePath == null) mFilePath = new ArrayList<>();
                String path = SelectPicUtil.filePath;
                mFilePath.add(path);
                ViewUtils.saveBackgroundImg(mHeadView.getHeadViewHolder().getIvSchoolmateBj(), path, bitmap);
            }
        }
    }


    @Override
    protected void setTitleView() {
        mTVTitleBack.setText(getResources().getString(R.string.main_back));
        mTVTitleName.setText(getResources().getString(R.string.schoolmate));
        mIVTitleImg.setVisibility(View.VISIBLE);
        mIVTitleImg.setImageResource(R.drawable.schoolmate_add_pic);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //默认隐藏软键盘，键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_back:
                finish();
                break;
            // The publish screen is opened for a result with the same request code as the detail
            // screen.
            case R.id.include_title_iv:
                Intent intent = new Intent(getApplicationContext(), SchoolmatePublishDynamicActivity.class);
                startActivityForResult(intent, RESULT_STATE_CODE);
                break;
            case R.id.iv_schoolmate_bj:
                // The popup is created once and reused on later clicks.
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(this);
                break;
            case R.id.civ_head_img:
                //查看我发布的动态
                Intent shareIntent = new Intent(getApplicationContext(), SchoolmateShareActivity.class);
                shareIntent.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.schoolmate_share));
                // Opens the share list for the logged-in user's own id.
                shareIntent.putExtra(AppConstants.ACTIVITY_ID, AppConstants.loginUserEntity.getUserId());
                startActivity(shareIntent);
                break;
            case R.id.tv_publish_reply:
                String content = mEtContentReply.getText().toString().trim();
                // Text that is empty after trimming is ignored; position is the index updateUI
                // recorded.
                if (!StrUtil.isEmpty(content)) {
                    saveCommentReply(content, position);
                }
                break;
        }
    }

    /**
     * 发布评论或者回复
     */
    private void saveCommentReply(final String content, final int position) {
        // The box is hidden and the text cleared before the request. A failed request shows the
        // box again with the text restored.
        if (mTargetId != -1 && !StrUtil.isEmpty(content) && parentUserId != -1) {
            // Besides content, a -1 target id or replied-to user id stops the request and leaves
            // the bar as it is.
            mLlReply.setVisibility(View.GONE);
            mVLineReply.setVisibility(View.GONE);
            mEtContentReply.setText("");
            mEtContentReply.clearFocus();
            //隐藏软键盘
            KeyBoardUtils.closeKeybord(mEtContentReply, getApplication());
            AppActionImpl iAppActionImpl = new AppActionImpl(getApplicationContext());
            // Sends the target share id, a fixed 0, the parent id and the replied-to user id
            // recorded by updateUI.
            iAppActionImpl.saveCommentReply(mTargetId, 0, parentId, parentUserId, "D", content, new IApiCallbackListener<CommentApiResponse>() {
                @Override
                public void onSuccess(CommentApiResponse response) {
                    if (response.getCode() == 0) {
                        // Only a response carrying a non-zero comment id adds the reply locally.
                        if (response.getCommentId() != 0) {
                            // position is the value captured when publish was pressed, not the
                            // field, so a later updateUI does not redirect this reply.
                            SchoolmateDynamicEntity dynamicEntity = mDynamicList.get(position);
                            List<CommentReplyEntity> replyList = dynamicEntity.getReplyList();
                            // A dynamic with no replies gets a new list, stored back on it below.
                            if (replyList == null) {
                                replyList = new ArrayList<>();
                            }
                            CommentReplyEntity replyEntity = new CommentReplyEntity();
                            // Raising the count locally keeps the shown total right without
                            // reloading the page.
                            dynamicEntity.setCommentTotal(dynamicEntity.getCommentTotal() + 1);
                            replyEntity.setReplyUserName(AppConstants.loginUserEntity.getUserName());
                            replyEntity.setReplyContent(content);
                            replyEntity.setIsAuthor(1);
                            replyEntity.setCreateDate(response.getCommentTime());
                            replyEntity.setBeReplyUserName(mBeiReplyUser.getUserName());
                            replyEntity.setBeReplyUserId(mBeiReplyUser.getUserId());
                            replyEntity.setReplyId(response.getCommentId());
                            replyList.add(replyEntity);
                            dynamicEntity.setReplyList(replyList);
                            // mAdapter is used directly here; it has to exist because reply clicks
                            // come from it.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    mLlReply.setVisibility(View.VISIBLE);
                    mVLineReply.setVisibility(View.VISIBLE);
                    mEtContentReply.setText(content);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes each header image file saved while this screen was open.
        if (mFilePath != null) {
            for (String path : mFilePath) {
                FileUtils.delFile(path, getApplicationContext());
            }
        }
    }

    @Override
    public void updateUI(String hint,int position, final int parentId, final UserEntity beReplyUser, CommentType commentType) {
        //显示回复布局
        mLlReply.setVisibility(View.VISIBLE);
        mVLineReply.setVisibility(View.VISIBLE);
        mEtContentReply.setHint(hint);
        //Edittext添加焦点
        mEtContentReply.requestFocus();
        //弹出软键盘
        KeyBoardUtils.openKeybord(mEtContentReply, getApplication());

        // Reset first so a plain comment, the default case, sends 0 rather than the parent id left
        // by an earlier reply.
        this.parentId = 0;
        int beReplyUserId = 0;
        switch (commentType){
            case COMMENT_REPLY:
                this.parentId =parentId;
                break;
            case REPLY:
                this.parentId =parentId;
                break;
            default:
                break;
        }

        beReplyUserId = beReplyUser.getUserId();
        // Replying to oneself sends 0, e.g. with login id 12 a reply to user 12 sends 0 and a
        // reply to user 30 sends 30.
        if (beReplyUserId !=AppConstants.loginUserEntity.getUserId()) {
            parentUserId = beReplyUserId;
        } else {
            parentUserId =0;
        }

        // position must be a valid index in mDynamicList, or get throws before the state is saved.
        mTargetId = mDynamicList.get(position).getShareId();
        this.position = position;
        mBeiReplyUser = beReplyUser;
    }
}
