/*
 * Fills each row of a comment's reply list with styled text, an optional date and, for the user's
 * own replies, a delete button. initializeViews builds the line from a string resource and colors
 * spans at character offsets computed from the names' lengths. Tapping delete opens a confirmation
 * popup; confirming calls the delete API with the adapter's target type. A zero result code is
 * reported to the registered back listener with the row position. The adapter itself leaves the
 * list unchanged after a delete, so removing the row is up to that listener.
 */
package com.weldano.sunmobile.main.adapter;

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
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

public class publicReplyAdapter extends BaseListAdapter<CommentReplyEntity> {
    private Activity mActivity;
    /**
     * Sent with each delete request; the constructor argument replaces this default.
     */
    private String mTargetType = "";
    /**
     * Read on every bind; when false, the whole date-and-delete area is hidden.
     */
    private boolean isShowDate = true;
    /**
     * Created once and attached to every row's text, rather than a new span per row.
     */
    private ForegroundColorSpan mNameColorSpan;
    private ForegroundColorSpan mBeNameColorSpan;
    private ForegroundColorSpan mReplyColorSpan;

    public publicReplyAdapter(Activity activity, List<CommentReplyEntity> values, String targetType) {
        super(activity, values);
        mNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
        mBeNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
        mReplyColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_323232);
        mActivity = activity;
        mTargetType = targetType;
    }

    @Override
    protected int getLayout() {
        return R.layout.group_adp_topic_reply;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final CommentReplyEntity reply, BaseListAdapter.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = reply.getReplyUserName();
        String beReplyName = reply.getBeReplyUserName();
        // Stays 0 when the name is null, which makes the name spans empty ranges at offset 0.
        int strLengthName = 0;
        // Null becomes an empty string so the format call does not insert the word null.
        if (name == null) {
            name = "";
        } else {
            strLengthName = name.length();
        }
        //说明该回复是关于别人的回复
        if (!StrUtil.isEmpty(beReplyName) && !beReplyName.equals(name)) {
            // Reached only when a different, non-empty user was replied to; an empty or identical
            // target falls to the self branch below.
            String replyContent = context.getString(R.string.group_reply, name, beReplyName, reply.getReplyContent());
            SpannableString spannableString = new SpannableString(replyContent);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            };

            // This span does nothing on click; its updateDrawState turns off the underline a
            // clickable span would otherwise draw.
            spannableString.setSpan(clickableSpan, 0, strLengthName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableString.setSpan(mNameColorSpan, 0, strLengthName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }
            };

            // The connector is taken to be the four characters right after the replier's name, so
            // the group_reply text must keep that width. For name Tom and target Ann, the spans
            // are 0–3 for the name, 3–7 for the connector and 7–10 for the target.
            spannableString.setSpan(clickableSpan1, strLengthName, strLengthName + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(mReplyColorSpan, strLengthName, strLengthName + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableString.setSpan(mBeNameColorSpan, strLengthName + 4, strLengthName + 4 + beReplyName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            viewHolder.tvReplyContent.setText(spannableString);
        } else {
            //说明该回复是关于自己的回复
            String replyContent = context.getString(R.string.group_reply_self, name, reply.getReplyContent());
            SpannableString spannableString = new SpannableString(replyContent);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            };

            spannableString.setSpan(clickableSpan, 0, strLengthName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableString.setSpan(mNameColorSpan, 0, strLengthName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Everything after the name, including the reply content, gets the reply color.
            spannableString.setSpan(mReplyColorSpan, strLengthName, replyContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvReplyContent.setText(spannableString);
        }

        if (isShowDate) {
            viewHolder.rlReply.setVisibility(View.VISIBLE);
            String date = DateUtil.getStringByFormat(reply.getCreateDate(), "yyyy-MM-dd HH:mm");
            // If formatting gives null, the date view is cleared.
            if (null != date) {
                viewHolder.tvDateReply.setText(date);
            } else {
                viewHolder.tvDateReply.setText("");
            }
            // Only the value 1 shows the delete icon; every other value hides it.
            if (reply.isIsAuthor() == 1) {
                viewHolder.ivDeleteReply.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, so it captures this row's reply and
                // position.
                viewHolder.ivDeleteReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AppPopupWindow popupWindow = new AppPopupWindow();
                        popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {

                            @Override
                            public void onCancelClick(View v) {
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onSureClick(View v, String... args) {
                                deleteCommentReply(reply.getReplyId(), position);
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
     * Does nothing for id 0. Otherwise it sends the delete request and passes the row position to
     * backListener only when the response code is 0. A failure or a nonzero code produces no
     * callback.
     */
    private void deleteCommentReply(int id, final int position) {
        if (id != 0) {
            //调用接口删除回复
            AppActionImpl action = new AppActionImpl(context);
            action.deleteCommentReply(id, mTargetType, new IApiCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse result) {
                    if (result.getCode() == 0) {
                        if (backListener != null) {
                            backListener.resultBack(position);
                        }
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                }
            });
        }
    }

    private IResultBackListener backListener;

    /**
     * Must be set before a delete completes for the result to be delivered; without it, a
     * successful delete is silent.
     */
    public void setBackListener(IResultBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * The fields are package-private so the generated binder can assign them; the constructor
     * fills all four through ButterKnife.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvReplyContent;
        RelativeLayout rlReply;
        TextView tvDateReply;
        ImageView ivDeleteReply;

        ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes effect only on rows bound after the call, so the list must be refreshed for visible
     * rows to change.
     */
    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    /**
     * An underline span whose drawing turns underlining off.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


}
