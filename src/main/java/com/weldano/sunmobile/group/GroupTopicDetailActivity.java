/*
 * Shows one group topic with its comments. initData reads the group id, topic id and list position
 * from the intent, then getData fetches the detail, fills the shared mList, builds the header and
 * attaches a PublicCommentAdapter on the first success. The adapter gets this activity as its
 * OnClickReplyCallback; updateUI, like a header click, records rootId, parentId, parentUserId, the
 * target user and whether the next post is a top-level comment. The publish button sends
 * saveCommentReply with that state, and success edits mList and the header count locally. The
 * author may delete the topic, which returns the position and finishes.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.main.adapter.PublicCommentAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.TopicDetailApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.home.CommentEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupTopicDetailActivity extends BaseActivityWithTopList implements OnClickReplyCallback {

    private GroupActionImpl mActionImpl;

    /**
     * -1 means the intent carried no id; getData then sends no request.
     */
    private int mGroupId = -1; // groupID
    private int mTopicId = -1;

    private List<CommentEntity> mList;
    private View mHeadView;
    /**
     * isComment and position decide whether the next publish appends a new comment to mList or
     * adds a reply under mList.get(position); updateUI sets both.
     */
    private boolean isComment = true;
    private int position = 0;
    private AppActionImpl mAppActionImpl;
    private PublicCommentAdapter mAdapter;
    private TopicDetailApiResponse mTopicDetail;
    /**
     * rootId, parentId and parentUserId go with saveCommentReply; rootId and parentId stay 0 for a
     * top-level comment, and parentUserId -1 stops sending.
     */
    private int rootId = 0;
    private int parentId = 0;
    private int parentUserId = -1;
    /**
     * Target user of the next post; for a new top-level comment it is stored as that comment's
     * user, which is why header clicks pass the logged-in user.
     */
    private UserEntity mBeiReplyUser;
    /**
     * Index of this topic in the caller's list, handed back when the topic is deleted.
     */
    private int mPosition = -1;

    /**
     * These four are filled by the activity's ViewBinder and set to null by its unbind.
     */
    EditText mEtContentReply;

    TextView mTvPublishReply;

    PtrClassicFrameLayout mPtrFrameLayout;

    ListView mLoadMoreListView;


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
        // Needs the bound views, and must create both action objects and mList before getData,
        // whose callback writes mList and passes mAppActionImpl to the adapter.
        Intent intent = getIntent();
        mGroupId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        // The topic id is read from the ACTIVITY_TYPE key, so callers must put it under that key.
        mTopicId = intent.getIntExtra(AppConstants.ACTIVITY_TYPE, -1);
        mPosition = intent.getIntExtra("position", -1);

        mTvPublishReply.setOnClickListener(this);

        setTopBarTitle(R.string.group_topic_detail);
        mActionImpl = new GroupActionImpl(this.getApplicationContext());
        mAppActionImpl = new AppActionImpl(this.getApplicationContext());
        mList = new ArrayList<>();
        getData();

        StringTextWatcher replyWatcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        replyWatcher.setHint(getResources().getString(R.string.hint_comment_reply_beyond));
        mEtContentReply.addTextChangedListener(replyWatcher);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //软键盘默认隐藏，弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The soft input mode is set before super.onCreate so it is already in effect during the
        // base class's setup.
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the whole topic and its comments in one request. mList is replaced only when the
     * response has a non-empty list, so an empty result keeps the old comments. The adapter and
     * showContent happen once, on the first code 0 response; later loads just notify. Both
     * callbacks end the refresh and dismiss the dialog, also when the code is non-zero.
     */
    private void getData() {
        // Without both ids there is nothing to ask for, so only the pull state is ended.
        if (mTopicId == -1 || mGroupId == -1) {
            mPtrFrameLayout.refreshComplete();
            return;
        }
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getTopicDetail(mGroupId, mTopicId, new IApiCallbackListener<TopicDetailApiResponse>() {
            @Override
            public void onSuccess(TopicDetailApiResponse response) {
                if (response.getCode() == 0) {
                    mTopicDetail = response;
                    List<CommentEntity> list = response.getCommentList();
                    if (list != null && list.size() > 0) {
                        mList.clear();
                        mList.addAll(list);
                    }
                    //初始化头部
                    initHeadView(response);
                    if (mAdapter == null) {
                        mAdapter = new PublicCommentAdapter(GroupTopicDetailActivity.this, mList, mAppActionImpl, mTopicId, "T");
                        mAdapter.setCallback(GroupTopicDetailActivity.this);
                        mLoadMoreListView.setAdapter(mAdapter);
                        //首次获取到数据后显示内容
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }

                //刷新完成， 并且得到数据并且更新界面完毕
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
    public void onLoadMore() {
        // Load-more refetches the full detail instead of a next page, so comments are replaced
        // rather than appended.
        getData();
    }

    @Override
    public void onRefresh() {
        // 不做刷新，直接结束刷新状态
        refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Inflates and adds the header only on the first call; later calls reuse the holder kept in
     * the view's tag and rebind the texts. A click on rlTopicHead goes to onWidgetClick to start a
     * top-level comment.
     */
    private void initHeadView(final TopicDetailApiResponse topic) {
        HeadViewHolder viewHolder = null;
        if (mHeadView == null) {
            mHeadView = getLayoutInflater().inflate(R.layout.group_topic_head, null);
            viewHolder = new HeadViewHolder(mHeadView);
            mHeadView.setTag(viewHolder);
            mLoadMoreListView.addHeaderView(mHeadView);
            viewHolder.rlTopicHead.setOnClickListener(this);
        }
        // Reading from the tag lets first and later calls share one path.
        viewHolder = (HeadViewHolder) mHeadView.getTag();
        if (topic != null) {
            // user is used without a null check, so the response must carry a user.
            final UserEntity user = topic.getUserEntity();

            ViewUtils.setHeadImg(viewHolder.civHeadImg, user.getUserImg());
            viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentJumpUtil.jumpPersonInfoIntent(getApplication(), user.getUserId());
                }
            });
            viewHolder.tvNameTopic.setText(user.getUserName());
            viewHolder.tvDateTopic.setText(topic.getModifiedDate());
            viewHolder.tvContentTopic.setText(topic.getTopicContent());

            viewHolder.tvCommentInclude.setText(String.valueOf(topic.getCommentTotal()));

            viewHolder.tvPraiseInclude.setText(String.valueOf(topic.getZanTotal()));
            ViewUtils.updateLeftPraiseUI(viewHolder.tvPraiseInclude, topic.getAlreadyZan() == 1);
            // Bound on every load, so the praise listener keeps the response object now shown.
            zanOperate(topic, viewHolder.tvPraiseInclude);
            // Only while no target is chosen yet, that is on first load, the topic author becomes
            // the reply target and the logged-in user the author of new comments.
            if (parentUserId == -1) {
                parentUserId = user.getUserId();
                mBeiReplyUser = AppConstants.loginUserEntity;
            }

            ArrayList<String> topicImgList = topic.getTopicImgList();
            // With no images the grid keeps whatever it showed before.
            if (topicImgList != null && topicImgList.size() > 0) {
                int mColSpacing = getResources().getDimensionPixelSize(R.dimen.common_measure_24dp);
                // Three columns share the width left after the spacing; a 1080px screen with 72px
                // spacing gives (1080 - 72) / 3 = 336px per image.
                int mWidth = (DisplayUtil.getScreenWidth(this) - mColSpacing) / 3;
                ViewUtils.showImages(this, viewHolder.gvImageTopic, topicImgList, mWidth);
            }
            // Only the author sees the delete icon, and only then is its click routed to
            // onWidgetClick.
            if (topic.getIsAuthor() == 1) {
                viewHolder.ivDeleteTopic.setVisibility(View.VISIBLE);
                viewHolder.ivDeleteTopic.setOnClickListener(this);
            } else {
                viewHolder.ivDeleteTopic.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Header views for one topic; the constructor binds them, and the holder is stored as the
     * header view's tag.
     */
    static class HeadViewHolder {
        RelativeLayout rlTopicHead;
        CircleImageView civHeadImg;
        TextView tvNameTopic;
        TextView tvDateTopic;
        ImageView ivDeleteTopic;
        TextView tvContentTopic;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;
        NoScrollGridView gvImageTopic;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onWidgetClick(View v) {
        // Handles the clicks registered with this activity: publish, topic header and delete.
        switch (v.getId()) {
            case R.id.tv_publish_reply:
                // Trimmed so whitespace-only input counts as empty and saveCommentReply sends
                // nothing.
                String content = mEtContentReply.getText().toString().trim();
                saveCommentReply(content, isComment, position);
                KeyBoardUtils.closeKeybord(mEtContentReply, getApplication());
                break;
            case R.id.rl_topic_head:
                // The header exists only after a successful load, so mTopicDetail is set. COMMENT
                // resets rootId and parentId to 0, making the next post a top-level comment.
                updateUI(getString(R.string.hint_group_reply_content), 0, mTopicDetail.getTopicId(), AppConstants.loginUserEntity, CommentType.COMMENT);
                parentUserId = mTopicDetail.getUserEntity().getUserId();
                break;
            case R.id.iv_delete_topic:
                deleteTopic();
                break;
            default:
                break;
        }
    }

    private void deleteTopic () {
        // On code 0 passes mPosition back under GroupDetailActivity.RESULT_STATE_CODE and closes;
        // a non-zero code or a failure leaves the page open with no message.
        mActionImpl.deleteTopic(mTopicDetail.getTopicId(), new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if(response.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("position", mPosition);
                    setResult(GroupDetailActivity.RESULT_STATE_CODE, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * 保存批注回复
     *
     * @param replyContent 回复内容
     * @param isComment    是否为评论
     * @param position     被回复评论的位置
     */
    private void saveCommentReply(String replyContent, final boolean isComment, final int position) {
        // Sends nothing for an unknown topic, empty text, or when no target user is set.
        if (mTopicId == -1 || StrUtil.isEmpty(replyContent) || parentUserId == -1) {
            return;
        }
        final String content = replyContent;
        // The input is cleared before the request is sent. A failed save puts the text back.
        mEtContentReply.setText("");
        mEtContentReply.clearFocus();
        KeyBoardUtils.closeKeybord(mEtContentReply, this.getApplicationContext());
        // Uses the rootId, parentId and parentUserId from the last updateUI or the first load; "T"
        // is the same type string the adapter and the praise call use.
        mAppActionImpl.saveCommentReply(mTopicId, rootId, parentId, parentUserId, "T", replyContent, new IApiCallbackListener<CommentApiResponse>() {
            @Override
            public void onSuccess(CommentApiResponse response) {
                if (response.getCode() == 0) {
                    CommentEntity mCommentEntity;
                    // isComment and position are the values passed in when publish was pressed, so
                    // later updateUI calls do not change where the result goes.
                    if (isComment) {
                        mCommentEntity = new CommentEntity();
                        HeadViewHolder holder = (HeadViewHolder) mHeadView.getTag();
                        // The count is raised locally, e.g. 5 becomes 6, instead of reloading the
                        // topic.
                        int commentTotal = mTopicDetail.getCommentTotal();
                        commentTotal++;
                        mTopicDetail.setCommentTotal(commentTotal);
                        holder.tvCommentInclude.setText(String.valueOf(commentTotal));
                        mCommentEntity.setUserEntity(mBeiReplyUser);
                        mCommentEntity.setContent(content);
                        mCommentEntity.setAlreadyZan(0);
                        mCommentEntity.setCreateDate(response.getCommentTime());
                        mCommentEntity.setCommentId(response.getCommentId());
                        // New comments are appended at the end of mList.
                        mList.add(mCommentEntity);
                    } else {
                        // position is the index updateUI recorded for the comment being replied
                        // to.
                        mCommentEntity = mList.get(position);
                        mCommentEntity.setReplyTotal(mCommentEntity.getReplyTotal() + 1);
                        List<CommentReplyEntity> replyList = mCommentEntity.getReplyList();
                        // A comment with no replies yet gets a new list attached before the reply
                        // is added.
                        if (replyList == null) {
                            replyList = new ArrayList<>();
                            mList.get(position).setReplyList(replyList);
                        }
                        CommentReplyEntity entity = new CommentReplyEntity();
                        entity.setReplyUserName(AppConstants.loginUserEntity.getUserName());
                        entity.setReplyContent(content);
                        entity.setIsAuthor(1);
                        entity.setReplyId(response.getCommentId());
                        entity.setCreateDate(response.getCommentTime());
                        entity.setBeReplyUserName(mBeiReplyUser.getUserName());
                        entity.setBeReplyUserId(mBeiReplyUser.getUserId());
                        replyList.add(entity);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                mEtContentReply.setText(content);
            }
        });
    }

    /**
     * 点赞处理
     *
     * @param topic           话题详情
     * @param tvPraiseInclude 点赞控件
     */
    private void zanOperate(final TopicDetailApiResponse topic, final TextView tvPraiseInclude) {
        // The listener keeps the topic object it was given. On each success the count moves one
        // step against the current flag: with 3 praises and alreadyZan 1 it becomes 2 and 0, with
        // alreadyZan 0 it becomes 4 and 1; text and icon are then redrawn from the object.
        tvPraiseInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.praiseOperate(tvPraiseInclude, topic.getTopicId(), 0, "T", new OnPraiseClickListener() {
                    @Override
                    public void zanSuccess(TextView tvPraise, int zanId, int position) {
                        int zan = topic.getZanTotal();
                        if (topic.getAlreadyZan() == 1) {
                            zan--;
                            topic.setZanTotal(zan);
                            topic.setAlreadyZan(0);
                        } else {
                            zan++;
                            topic.setZanTotal(zan);
                            topic.setAlreadyZan(1);
                        }
                        ViewUtils.updateLeftPraiseUI(tvPraise, topic.getAlreadyZan() == 1);
                        tvPraise.setText(String.valueOf(topic.getZanTotal()));
                    }
                });
            }
        });
    }

    @Override
    public void updateUI(String hint, int position, int parentId, UserEntity beReplyUserEntity, CommentType commentType) {
        mEtContentReply.setHint(hint);
        this.rootId = 0;
        this.parentId = 0;
        parentUserId = -1;
        switch (commentType) {
            case COMMENT:
                isComment = true;
                parentUserId = beReplyUserEntity.getUserId();
                break;
            case COMMENT_REPLY:
                isComment = false;
                this.rootId = parentId;
                this.parentId = parentId;
                break;
            case REPLY:
                isComment = false;
                // The root comes from the comment at position. parentId takes the parameter.
                this.rootId = mList.get(position).getCommentId();
                this.parentId = parentId;
                parentUserId = beReplyUserEntity.getUserId();
                break;
            default:
                break;
        }
        // Whichever case ran, parentUserId ends as the given user's id, for COMMENT_REPLY too.
        parentUserId = beReplyUserEntity.getUserId();
        this.position = position;
        this.mBeiReplyUser = beReplyUserEntity;
    }


}
