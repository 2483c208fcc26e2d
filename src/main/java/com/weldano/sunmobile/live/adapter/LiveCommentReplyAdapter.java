/*
 * Renders the replies to one comment, one row each. Every row shows a styled line made of the
 * replier's name, an optional reply-to name and the content, optionally followed by a date and a
 * delete icon. initializeViews chooses a two-party or a self template and colors parts of the text
 * with spans. Deleting a reply sends a request through a new LiveActionImpl; on response code 0,
 * the row position is passed to the IResultBackListener, which takes care of removing the item.
 * setShowDate and setBackListener configure the adapter.
 */
package com.weldano.sunmobile.live.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.live.LiveCommentReplyEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

/**
 * 评论回复列表的adapter
 *
 */
public class LiveCommentReplyAdapter extends BaseListAdapter<LiveCommentReplyEntity> {
  private String mTargetType = "";
  private boolean isShowDate = true;
  /**
   * These color spans are created once per adapter and reused for every row's text.
   */
  private ForegroundColorSpan mNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
  private ForegroundColorSpan mBeNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
  private ForegroundColorSpan mReplyColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_323232);
  /**
   * When this is null, a successful delete has no visible effect.
   */
  private IResultBackListener backListener;
  private Activity mActivity;

  public LiveCommentReplyAdapter(Activity activity, List<LiveCommentReplyEntity> list, String targetType) {
    super(activity, list);
    this.mActivity = activity;
    this.mTargetType = targetType;
  }

  static class ViewHolder extends BaseListAdapter.ViewHolder {
    TextView tvReplyContent;
    RelativeLayout rlReply;
    TextView tvDateReply;
    ImageView ivDeleteReply;

    ViewHolder(View view){
      ButterKnife.bind(this, view);
    }
  }

  @Override protected int getLayout() {
    return R.layout.group_adp_topic_reply;
  }

  @Override protected ViewHolder getViewHolder(View convertView) {
    return new ViewHolder(convertView);
  }

  @Override protected void initializeViews(final LiveCommentReplyEntity item, BaseListAdapter.ViewHolder holder,
      final int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // 获取回复名、被回复人的名字
    final String replyUserName = item.getReplyUserName();
    String beReplyUserName = item.getBeReplyUserName();
    // A null replier name leaves nameText empty and nameLen 0, so the name spans cover an empty
    // range.
    int nameLen = 0;
    String nameText = "";
    if (replyUserName != null) {
      nameText = replyUserName;
      nameLen = replyUserName.length();
    }
    // 判断是否显示回复过程
    if (!StrUtil.isEmpty(beReplyUserName) && !beReplyUserName.equals(nameText)) {
      // 组装文案
      String replyString =
          context.getString(R.string.group_reply, nameText, beReplyUserName, item.getReplyContent());
      SpannableString replySpannable = new SpannableString(replyString);
      // This span has an empty click handler and turns off underlining, so the name is marked
      // without looking like a link.
      replySpannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
        }

        @Override public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, 0, nameLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      replySpannable.setSpan(mNameColorSpan, 0, nameText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      // The offsets assume the text starts with the replier's name, followed by a 4-character
      // connector and then the reply-to name. For example, "Tom" puts the connector at 3..7, and
      // "Ann" after it at 7..10.
      int start = nameText.length();
      replySpannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
        }

        @Override public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, start, start + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      replySpannable.setSpan(mReplyColorSpan, start, start + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      replySpannable.setSpan(mBeNameColorSpan, start + 4, start + 4 + beReplyUserName.length(),
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      viewHolder.tvReplyContent.setText(replySpannable);
    } else {
      // 组装文案
      String replyString =
          context.getString(R.string.group_reply_self, nameText, item.getReplyContent());
      SpannableString replySpannable = new SpannableString(replyString);
      replySpannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
        }

        @Override public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, 0, nameLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      replySpannable.setSpan(mNameColorSpan, 0, nameText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      // In the self template, everything after the name, up to the end, takes the reply color.
      replySpannable.setSpan(mReplyColorSpan, nameText.length(), replyString.length(),
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      viewHolder.tvReplyContent.setText(replySpannable);
    }

    // isShowDate starts true; when false, the whole date row, delete icon included, is hidden.
    if (isShowDate) {
      viewHolder.rlReply.setVisibility(View.VISIBLE);
      String format = "yyyy-MM-dd HH:mm";
      // 时间
      String date = DateUtil.getStringByFormat(item.getCreateDate(), format);
      // A date that DateUtil cannot produce is shown as empty text.
      viewHolder.tvDateReply.setText(date != null ? date : "");
      // The delete icon appears only when isIsAuthor() returns 1; both branches set visibility so
      // reused rows stay correct.
      if (item.isIsAuthor() == 1) {// 发布人
        viewHolder.ivDeleteReply.setVisibility(View.VISIBLE);
        // 删除操作
        viewHolder.ivDeleteReply.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            final AppPopupWindow popupWindow = new AppPopupWindow();
            popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
              @Override
              public void onCancelClick(View v) {
                popupWindow.dismiss();
              }

              @Override
              public void onSureClick(View v, String... args) {
                // The position captured at bind time is what later reaches resultBack.
                deleteCommentReply(item.getReplyId(), position);
              }
            });
            popupWindow.showJudgePopupContent(mActivity.getWindow(), R.string.hint_delete_reply);
          }
        });
      } else {
        viewHolder.ivDeleteReply.setVisibility(View.GONE);
      }
    } else {
      viewHolder.rlReply.setVisibility(View.GONE);
    }
  }

  /**
   * 删除回复
   * @param replyId
   */
  private void deleteCommentReply(int replyId, final int position){
    // A reply id of 0 sends no request.
    if (replyId != 0) {
      // Replies are deleted through the same deleteComment call used for comments, on a
      // LiveActionImpl created for each delete.
      LiveActionImpl actionImpl = new LiveActionImpl(context);
      actionImpl.deleteComment(replyId, new IActionCallbackListener<ApiResponse>() {
        @Override public void onSuccess(ApiResponse response, Object... args) {
          // The row is reported only when the response code is 0 and a listener is set; other
          // codes and failures leave the list unchanged.
          if(response.getCode() == 0 && backListener != null){
            backListener.resultBack(position);
          }
        }

        @Override public void onFailure(String errorEvent, String message) {
        }
      });
    }
  }

  /**
   * Applies to rows bound after the call, since initializeViews reads the flag each time.
   */
  public void setShowDate(boolean isShowDate) {
    this.isShowDate = isShowDate;
  }

  /**
   * An UnderlineSpan whose drawing turns underlining off.
   */
  public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint paint) {
      paint.setUnderlineText(false);
    }
  }

  /**
   * 删除回复成功后的回调
   * @param backListener
   */
  public void setBackListener(IResultBackListener backListener) {
    // The listener receives the row position of each successfully deleted reply.
    this.backListener = backListener;
  }
}
