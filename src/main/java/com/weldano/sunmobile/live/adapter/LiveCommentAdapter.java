/*
 * Shows the comments on a live item, one row each, with avatar, name, formatted date, content,
 * praise and reply counts, a nested reply list, and a delete icon only on the logged-in user's own
 * comments. initializeViews fills a row from its LiveCommentEntity and attaches click handlers.
 * The praise, delete and more-replies handlers go through the shared LiveActionImpl, and their
 * success callbacks change the entities in mList or the item's reply list before refreshing the
 * views. Taps that start a reply are handed to the OnClickReplyCallback given to setCallback;
 * until one is set, those taps do nothing.
 */
package com.weldano.sunmobile.live.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.LiveReplyApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.live.LiveCommentEntity;
import com.weldano.sunmobile.model.app.live.LiveCommentReplyEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

import java.util.List;

/**
 * 直播评论的adapter
 *
 */
public class LiveCommentAdapter extends BaseListAdapter<LiveCommentEntity> {
  /**
   * Null until setCallback is called; every use checks for null first.
   */
  protected OnClickReplyCallback mCallback;
  /**
   * Shared by deleteComment, getMoreReplyList and praiseOperate; getMoreReplyList writes its rp
   * field before each request.
   */
  private LiveActionImpl mLiveActionImpl;
  private Activity mActivity;
  /**
   * Sent with every more-replies request as the target the comments belong to.
   */
  private int mTargetId;

  public LiveCommentAdapter(Activity activity, List<LiveCommentEntity> list,
      LiveActionImpl action, int targetId) {
    super(activity, list);
    this.mLiveActionImpl = action;
    this.mActivity = activity;
    this.mTargetId = targetId;
  }

  /**
   * Fields are public and named to match the ids that LiveCommentAdapter$ViewHolder$$ViewBinder
   * fills.
   */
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

    ViewHolder(View view){
      ButterKnife.bind(this, view);
    }
  }

  @Override protected int getLayout() {
    return R.layout.group_adp_topic_detaillist;
  }

  @Override protected ViewHolder getViewHolder(View convertView) {
    return new ViewHolder(convertView);
  }

  /**
   * Dereferences item.getUserEntity() and AppConstants.loginUserEntity without checks, so both
   * must be non-null when a row is bound. Every visibility and listener is set on each call so
   * that a reused row keeps nothing from its previous item.
   */
  @Override
  protected void initializeViews(final LiveCommentEntity item, BaseListAdapter.ViewHolder holder,
      final int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // 评论人头像和名字
    final UserEntity user = item.getUserEntity();
    // 评论人头像
    ViewUtils.setHeadImg(viewHolder.civHeadImg, user.getUserImg());
    viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        IntentJumpUtil.jumpPersonInfoIntent(context, user.getUserId());
      }
    });
    // 评论人昵称
    viewHolder.tvNameComment.setText(user.getNickName());
    // 评论时间
    String createDate = item.getCreateDate();
    // The stored create date is shown reformatted as, for example, 2020-05-01 14:30.
    viewHolder.tvDateComment.setText(DateUtil.getStringByFormat(createDate, "yyyy-MM-dd HH:mm"));
    // 评论内容
    viewHolder.tvContentComment.setText(item.getContent());
    // 点赞
    viewHolder.tvPraiseInclude.setText(String.valueOf(item.getZanTotal()));
    // 评论
    viewHolder.tvCommentInclude.setText(String.valueOf(item.getReplyTotal()));
    // 点赞UI
    ViewUtils.updateLeftPraiseUI(viewHolder.tvPraiseInclude, item.getAlreadyZan() == 1);
    // 评论回复
    initCommentReply(item, position, viewHolder);
    // 添加回复
    viewHolder.tvCommentInclude.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mCallback != null) {
          // The hint names the commenter, and updateUI receives the row position, the comment id,
          // the logged-in user and COMMENT_REPLY.
          String hint = context.getString(R.string.hint_comment_reply_input, user.getNickName());
          mCallback.updateUI(hint, position, item.getCommentId(),
              AppConstants.loginUserEntity, CommentType.COMMENT_REPLY);
        }
      }
    });
    // 判断是否是自己的评论，是否可以删除
    int userId = user.getUserId();
    // The delete icon is offered only when the comment's author id equals the logged-in user's id;
    // the else branch hides it again for reused rows.
    if (userId == AppConstants.loginUserEntity.getUserId()) {
      viewHolder.ivDeleteComment.setVisibility(View.VISIBLE);
      viewHolder.ivDeleteComment.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          final AppPopupWindow popupWindow = new AppPopupWindow();
          popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override public void onCancelClick(View v) {
              popupWindow.dismiss();
            }

            @Override public void onSureClick(View v, String... args) {
              // Confirming deletes by comment id; the captured position is passed along too.
              deleteComment(item.getCommentId(), position);
            }
          });
          popupWindow.showJudgePopupContent(mActivity.getWindow(), R.string.hint_delete_comment);
        }
      });
    } else {
      viewHolder.ivDeleteComment.setVisibility(View.GONE);
    }

    // 点赞
    viewHolder.tvPraiseInclude.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        praiseOperate(viewHolder.tvPraiseInclude, item.getCommentId(), position);
      }
    });
  }

  /**
   * 删除评论
   * @param commentId
   */
  protected void deleteComment(final int commentId, final int position) {
    // On success, the row is found by searching mList for the matching comment id rather than by
    // position, and only the first match is removed before the list is redrawn. On failure,
    // nothing changes.
    mLiveActionImpl.deleteComment(commentId, new IActionCallbackListener<ApiResponse>() {
      @Override public void onSuccess(ApiResponse apiResponse, Object... args) {
        // Removes the row with this comment id.
        for (int i = 0; i < mList.size(); i++) {
          if (mList.get(i).getCommentId() == commentId) {
            mList.remove(i);
            break;
          }
        }
        notifyDataSetInvalidated();
      }

      @Override public void onFailure(String errorEvent, String message) {
      }
    });
  }

  /**
   * 获取更多回复列表
   * @param item
   */
  protected void getMoreReplyList(final LiveCommentEntity item) {
    // rp is set to the item's current reply total before the request; for example, with 12
    // replies, rp becomes 12.
    mLiveActionImpl.rp = item.getReplyTotal();
    mLiveActionImpl.getMoreReplyList(mTargetId, item.getCommentId(),
        new IActionCallbackListener<LiveReplyApiResponse>() {
      @Override public void onSuccess(LiveReplyApiResponse liveReplyApiResponse, Object... args) {
        // A non-empty result replaces the item's replies in place with clear and addAll, so the
        // entity keeps the same list object. A null or empty result leaves the existing replies
        // shown.
        List<LiveCommentReplyEntity> replyList = liveReplyApiResponse.getReplyList();
        if (replyList != null && replyList.size() > 0) {
          // This list is non-null here because the more button that triggers the request is only
          // shown when initCommentReply found a non-empty list.
          List<LiveCommentReplyEntity> list = item.getReplyList();
          list.clear();
          list.addAll(replyList);
          // Redrawing rebinds the row, so initCommentReply runs again and hides the more button
          // once the total no longer exceeds the list size.
          notifyDataSetChanged();
        }
      }

      @Override public void onFailure(String errorEvent, String message) {
      }
    });
  }

  /**
   * 初始化回复消息
   * @param item
   * @param position
   * @param viewHolder
   */
  protected void initCommentReply(final LiveCommentEntity item, final int position,
      final ViewHolder viewHolder) {
    // The nested adapter uses this same list object, so removals through it also change the
    // entity's replies.
    final List<LiveCommentReplyEntity> replyList = item.getReplyList();
    if (replyList != null && replyList.size() > 0) {
      viewHolder.vLineComment.setVisibility(View.VISIBLE);
      viewHolder.lvReplyComment.setVisibility(View.VISIBLE);
      // A fresh reply adapter is built on every bind, with a null target type.
      final LiveCommentReplyAdapter adapter =
          new LiveCommentReplyAdapter(mActivity, replyList, null);
      // Runs after a reply is deleted: it lowers the stored reply total and the shown count by
      // one, removes the reply at its row position, and hides the divider once no replies remain.
      adapter.setBackListener(new IResultBackListener() {
        @Override public void resultBack(int replyPosition) {
          // 回复条数减少
          item.setReplyTotal(item.getReplyTotal() - 1);
          viewHolder.tvCommentInclude.setText(String.valueOf(item.getReplyTotal()));

          replyList.remove(replyPosition);
          adapter.notifyDataSetChanged();
          if (replyList.size() <= 0) {
            viewHolder.vLineComment.setVisibility(View.GONE);
          }
        }
      });
      viewHolder.lvReplyComment.setAdapter(adapter);
      viewHolder.lvReplyComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        // Tapping someone else's reply starts a reply to that reply, passing a temporary
        // UserEntity carrying only that person's name and id. Taps on the user's own replies do
        // nothing.
        @Override public void onItemClick(AdapterView<?> parent, View view, int replyPosition, long id) {
          if (mCallback != null) {
            LiveCommentReplyEntity entity = replyList.get(replyPosition);
            if (entity.getReplyUserId() != AppConstants.loginUserEntity.getUserId()) {
              String hint = context.getString(R.string.hint_comment_reply_input, entity.getReplyUserName());
              UserEntity userEntity = new UserEntity();
              userEntity.setUserName(entity.getReplyUserName());
              userEntity.setUserId(entity.getReplyUserId());
              mCallback.updateUI(hint, position, entity.getReplyId(),
                  userEntity, CommentType.REPLY);
              // clearFocus is called on the nested list after handing the reply to the callback.
              viewHolder.lvReplyComment.clearFocus();
            }
          }
        }
      });
      // 判断是否有更多，评论条数
      if (item.getReplyTotal() > replyList.size()) {
        // For example, a total of 5 with 2 loaded shows the text formatted with "3"; the
        // difference is concatenated with "" to pass it as a string argument.
        viewHolder.tvSelectMore.setVisibility(View.VISIBLE);
        String moreReplyFormat = context
            .getString(R.string.group_select_more_reply, item.getReplyTotal() - replyList.size() + "");
        viewHolder.tvSelectMore.setText(moreReplyFormat);
        viewHolder.tvSelectMore.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // 获取更多回复列表
            getMoreReplyList(item);
          }
        });
      } else {
        // Hidden when all replies are loaded, including when the total is below the list size.
        viewHolder.tvSelectMore.setVisibility(View.GONE);
      }
    } else {
      // A null or empty reply list hides the divider, the nested list and the more button.
      viewHolder.vLineComment.setVisibility(View.GONE);
      viewHolder.lvReplyComment.setVisibility(View.GONE);
      viewHolder.tvSelectMore.setVisibility(View.GONE);
    }
  }

  /**
   * 点赞操作
   * @param tvPraise
   */
  protected void praiseOperate(final TextView tvPraise, int commentId, final int position) {
    // Only a successful response toggles the praise state locally; on failure, the count and icon
    // stay as they were.
    mLiveActionImpl.LiveCommentZan(commentId, new IActionCallbackListener() {
      @Override public void onSuccess(Object o, Object... args) {
        zanSuccessUpdate(tvPraise, position);
      }

      @Override public void onFailure(String errorEvent, String message) {
      }
    });
  }

  /**
   * 点赞成功后更改
   * @param tvPraise
   */
  protected void zanSuccessUpdate(final TextView tvPraise, final int position) {
    // Reads the entity at the row index captured when the row was bound. A praised item (1)
    // becomes unpraised and loses one from its count; otherwise it gains one, for example 7
    // becomes 8 with the flag set to 1. Only the given TextView is updated, without a list
    // refresh.
    LiveCommentEntity item = mList.get(position);
    int zanCount = item.getZanTotal();
    if (item.getAlreadyZan() == 1) {
      item.setAlreadyZan(0);
      zanCount--;
      item.setZanTotal(zanCount);
    } else {
      item.setAlreadyZan(1);
      zanCount++;
      item.setZanTotal(zanCount);
    }
    tvPraise.setText(String.valueOf(item.getZanTotal()));
    ViewUtils.updateLeftPraiseUI(tvPraise, item.getAlreadyZan() == 1);
  }

  /**
   * 设置回复回调
   * @param callback
   */
  public void setCallback(OnClickReplyCallback callback) {
    // The callback is read at click time, so setting it after rows are bound still takes effect.
    this.mCallback = callback;
  }
}
