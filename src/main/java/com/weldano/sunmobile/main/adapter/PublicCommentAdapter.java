/*
 * Renders the comments under one target, given by an id and a one-letter type, and handles the
 * actions on each comment. initializeViews fills a row, wires the avatar, reply, delete and praise
 * taps, and calls initCommentReply to show a nested reply list. Praise goes through ViewUtils and,
 * once it succeeds, flips the liked state and count on the entity. Delete and load-more go through
 * AppActionImpl and change mList or a comment's reply list before refreshing. Reply taps are
 * passed to the OnClickReplyCallback that the host sets.
 */
package com.weldano.sunmobile.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ReplyApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.home.CommentEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

import java.util.List;

public class PublicCommentAdapter extends BaseListAdapter<CommentEntity> {
    private AppActionImpl mAppActionImpl;
    private Activity mActivity;
    /**
     * Id of the object the comments belong to. It is sent only with the load-more request.
     */
    private int mTargetId;
    protected String mTargetType = "";
    protected OnClickReplyCallback mCallback;
    /**
     * Count of successful deletes for the host to read. It grows by one per confirmed delete and
     * can be reset through the setter.
     */
    private int deleteCommentTotal;

    public PublicCommentAdapter(Activity activity, List<CommentEntity> list, AppActionImpl appActionImpl, int targetId, String targetType) {
        super(activity, list);
        mAppActionImpl = appActionImpl;
        mActivity = activity;
        mTargetId = targetId;
        mTargetType = targetType;
    }


    @Override
    protected int getLayout() {
        return R.layout.group_adp_topic_detaillist;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Maps the target type to a praise action, for example T to T_M, and lets ViewUtils send it.
     * The count only changes in zanSuccessUpdate, once ViewUtils calls back zanSuccess.
     */
    protected void praiseOperate(TextView tvPraiseCount, int commentId, final int position) {
        String action = "";
        switch (mTargetType) {
            case "C":
                action = "C_M";
                break;
            case "T":
                action = "T_M";
                break;
            case "I":
                action = "I_M";
                break;
            default:
                return;
        }
        ViewUtils.praiseOperate(tvPraiseCount, commentId, position, action, new OnPraiseClickListener() {
            @Override
            public void zanSuccess(TextView tvPraiseCount, int commentId, int position) {
                zanSuccessUpdate(tvPraiseCount, position);
            }
        });
    }

    /**
     * Toggles the liked flag on the entity and moves the total with it. A comment with 5 praises
     * and alreadyZan 1 becomes 0 and 4; one with 5 and any other flag becomes 1 and 6. The entity
     * is changed in place, so a later rebind shows the same state.
     */
    protected void zanSuccessUpdate(TextView tvPraiseCount, int position) {
        CommentEntity commentEntity = mList.get(position);
        int praiseTotal = commentEntity.getZanTotal();
        if (commentEntity.getAlreadyZan() == 1) {
            commentEntity.setAlreadyZan(0);
            praiseTotal = praiseTotal - 1;
            commentEntity.setZanTotal(praiseTotal);
        } else {
            commentEntity.setAlreadyZan(1);
            praiseTotal = praiseTotal + 1;
            commentEntity.setZanTotal(praiseTotal);
        }
        tvPraiseCount.setText(String.valueOf(commentEntity.getZanTotal()));
        ViewUtils.updateLeftPraiseUI(tvPraiseCount, commentEntity.getAlreadyZan() == 1);
    }

    @Override
    protected void initializeViews(final CommentEntity object, BaseListAdapter.ViewHolder viewholder, final int position) {
        // The cast assumes getViewHolder built this holder. user must be non-null, because every
        // field set below reads from it.
        final ViewHolder holder = (ViewHolder) viewholder;
        final UserEntity user = object.getUserEntity();
        ViewUtils.setHeadImg(holder.civHeadImg, user.getUserImg());

        holder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(context, user.getUserId());
            }
        });
        holder.tvNameComment.setText(user.getUserName());
        String date = object.getCreateDate();
        // Shows the creation date as year-month-day hours:minutes; DateUtil parses the stored
        // string.
        holder.tvDateComment.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm"));

        holder.tvContentComment.setText(object.getContent());

        holder.tvPraiseInclude.setText(String.valueOf(object.getZanTotal()));
        holder.tvCommentInclude.setText(String.valueOf(object.getReplyTotal()));

        ViewUtils.updateLeftPraiseUI(holder.tvPraiseInclude, object.getAlreadyZan() == 1);
        initCommentReply(object, position, holder);


        // Asks the host to start a reply to this comment, passing a hint with the author's name,
        // the row index, the comment id and the logged-in user.
        holder.tvCommentInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    String commentTip = context.getString(R.string.hint_comment_reply_input, user.getUserName());
                    mCallback.updateUI(commentTip, position, object.getCommentId(), AppConstants.loginUserEntity, CommentType.COMMENT_REPLY);
                }
            }
        });
        // Only the author of a comment gets the delete icon, and this check reads
        // AppConstants.loginUserEntity, so that user must be set before rows are bound. Rows are
        // recycled, so the else branch must hide the icon again.
        if (user.getUserId() == AppConstants.loginUserEntity.getUserId()) {
            holder.ivDeleteComment.setVisibility(View.VISIBLE);
            holder.ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new confirmation popup is made for each tap. Cancel closes it, and only
                    // Sure sends the delete request.
                    final AppPopupWindow popupWindow = new AppPopupWindow();
                    popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View view) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String... params) {
                            // The delete request identifies the comment by its id.
                            deleteComment(object.getCommentId(), position);
                        }
                    });
                    popupWindow.showJudgePopupContent(mActivity.getWindow(), R.string.hint_delete_comment);
                }
            });
        } else {
            holder.ivDeleteComment.setVisibility(View.GONE);
        }

        holder.tvPraiseInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseOperate(holder.tvPraiseInclude, object.getCommentId(), position);
            }
        });

    }

    /**
     * Shows the reply list only when the comment has at least one reply. Otherwise the divider,
     * list and more link are all hidden, so a recycled row keeps none of them. Each bind builds a
     * new reply adapter over the comment's own list object, so removals there change the entity
     * too.
     */
    protected void initCommentReply(final CommentEntity object, final int position, final ViewHolder holder) {
        final List<CommentReplyEntity> replyList = object.getReplyList();
        if (replyList != null && replyList.size() > 0) {
            holder.vLineComment.setVisibility(View.VISIBLE);
            holder.lvReplyComment.setVisibility(View.VISIBLE);
            final publicReplyAdapter adapter = new publicReplyAdapter(mActivity, replyList, mTargetType);
            adapter.setBackListener(new IResultBackListener() {
                // Here position is the removed reply's index in replyList, not the comment row.
                // The reply total drops by one, the row counter is updated and the reply is taken
                // out of the shared list. Once no replies remain, the divider is hidden.
                @Override
                public void resultBack(int position) {
                    object.setReplyTotal(object.getReplyTotal() - 1);
                    holder.tvCommentInclude.setText(String.valueOf(object.getReplyTotal()));
                    replyList.remove(position);
                    adapter.notifyDataSetChanged();
                    if (replyList.size() <= 0) {
                        holder.vLineComment.setVisibility(View.GONE);
                    }
                }
            });
            holder.lvReplyComment.setAdapter(adapter);

            holder.lvReplyComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int subPostion, long id) {
                    if (mCallback != null) {
                        CommentReplyEntity replyEntity = replyList.get(subPostion);
                        // Taps on the current user's own replies are ignored. For other replies, a
                        // UserEntity built from the reply's name and id tells the host who the
                        // reply is addressed to.
                        if (replyEntity.getReplyUserId() != AppConstants.loginUserEntity.getUserId()) {
                            String commentTip = context.getString(R.string.hint_comment_reply_input, replyEntity.getReplyUserName());

                            UserEntity userEntity = new UserEntity();
                            userEntity.setUserName(replyEntity.getReplyUserName());
                            userEntity.setUserId(replyEntity.getReplyUserId());

                            // Passes the comment row's position together with the reply's id,
                            // marked with CommentType.REPLY.
                            mCallback.updateUI(commentTip, position, replyEntity.getReplyId(), userEntity, CommentType.REPLY);
                            holder.lvReplyComment.clearFocus();
                        }
                    }
                }
            });


            // The link shows how many replies are not loaded yet: with a total of 8 and 3 in the
            // list it reads 5, and when the counts are equal it is hidden.
            if (object.getReplyTotal() > replyList.size()) {
                holder.tvSelectMore.setVisibility(View.VISIBLE);
                String selectContent = context.getString(R.string.group_select_more_reply, "" + (object.getReplyTotal() - replyList.size()));
                holder.tvSelectMore.setText(selectContent);
                holder.tvSelectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMoreReplyList(object);
                    }
                });
            } else {
                holder.tvSelectMore.setVisibility(View.GONE);
            }
        } else {
            holder.vLineComment.setVisibility(View.GONE);
            holder.lvReplyComment.setVisibility(View.GONE);
            holder.tvSelectMore.setVisibility(View.GONE);
        }
    }

    /**
     * 获取更多回复列表信息
     */
    protected void getMoreReplyList(final CommentEntity object) {

        // Requests the comment's replies with 0 and the reply total as the last two arguments. On
        // code 0 with a non-empty result, the comment's reply list is cleared and refilled in
        // place and the whole list is refreshed, so the next bind shows the new replies and
        // recounts the more link. Failures, non-zero codes and empty results change nothing.
        mAppActionImpl.getRestReplyList(object.getCommentId(), mTargetId, mTargetType, 0, object.getReplyTotal(), new IApiCallbackListener<ReplyApiResponse>() {
            @Override
            public void onSuccess(ReplyApiResponse replyListResult) {
                if (replyListResult.getCode() == 0) {
                    List<CommentReplyEntity> list = replyListResult.getReplyList();
                    if (list != null && list.size() > 0) {
                        List<CommentReplyEntity> tempList = object.getReplyList();
                        tempList.clear();
                        tempList.addAll(list);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });

    }

    /**
     * Sends the delete request for this id. The row is found again by id once the reply arrives,
     * because mList may have changed while the request was pending.
     */
    protected void deleteComment(final int commentId, final int position) {
        /**
         * 删除评论或回复
         */
        mAppActionImpl.deleteCommentReply(commentId, mTargetType, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    deleteCommentTotal++;
                    // Removes only the first row with a matching id and then stops. If no row
                    // matches, only the counter changes.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getCommentId() == commentId) {
                            mList.remove(i);
                            break;
                        }
                    }
                    // Tells the list view its data is no longer valid, so it rebuilds from the
                    // shortened mList.
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    public int getDeleteCommentTotal() {
        return deleteCommentTotal;
    }

    public void setDeleteCommentTotal(int deleteCommentTotal) {
        this.deleteCommentTotal = deleteCommentTotal;
    }

    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        public RelativeLayout llItemComment;
        public TextView tvPraiseInclude;
        public TextView tvCommentInclude;
        public CircleImageView civHeadImg;
        public TextView tvNameComment;
        public TextView tvDateComment;
        public ImageView ivDeleteComment;
        public TextView tvContentComment;
        public View vLineComment;
        public NoScrollListView lvReplyComment;
        public TextView tvSelectMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Registers the host that handles reply taps; both reply paths check for it, so taps do
     * nothing until this is called.
     */
    public void setCallback(OnClickReplyCallback callback) {
        this.mCallback = callback;
    }
}
