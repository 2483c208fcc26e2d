/*
 * Fills each topic row of a list with the poster's avatar, name, date, text, images and praise and
 * comment counts, and wires the row's clicks. The base adapter builds rows from getLayout and
 * getViewHolder and then calls initializeViews for each topic. initializeViews hands the praise
 * click to zanOperate. Praise and delete results change the shared TopicListEntity objects or the
 * adapter's list, so later redraws read the updated data. Delete is offered only on topics whose
 * user id equals the logged-in user's id.
 */
package com.weldano.sunmobile.group.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.group.TopicListEntity;
import com.weldano.sunmobile.schoolmate.adapter.OriginalImageAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailAdapter extends BaseListAdapter<TopicListEntity> {

    /**
     * Pixel width of one image cell: the screen width less a 24dp margin, shared by three columns.
     */
    private int imageWidth;
    private OriginalImageAdapter mGridAdapter;
    private Activity activity;
    private GroupActionImpl mActionImpl;


    /**
     * @param list        list数据
     * @摘要 构造函数
     */
    public GroupDetailAdapter(Activity activity, List<TopicListEntity> list, GroupActionImpl mActionImpl) {
        // The base adapter gets the application context, while the Activity itself is kept for
        // showing images.
        super(activity.getApplicationContext(), list);
        // Example: with a 1080px screen and 24dp resolving to 72px, (1080 - 72) / 3 = 336px.
        // Integer division drops any remainder.
        imageWidth = (DisplayUtil.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.common_measure_24dp)) / 3;
        this.mActionImpl = mActionImpl;
        this.activity = activity;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_detail_list;
    }

    @Override
    protected GroupDetailAdapter.ViewHolder getViewHolder(View convertView) {
        return new GroupDetailAdapter.ViewHolder(convertView);
    }

    /**
     * ButterKnife.bind fills these fields through the matching binder class, so field names and
     * types must agree with it.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        // 头像
        CircleImageView civHeadImg;
        // 姓名
        TextView tvNameTopic;
        // 日期
        TextView tvDateTopic;
        // 删除
        ImageView tvDeleteTopic;
        // 话题内容
        TextView tvContentTopic;
        // 图片
        NoScrollGridView gvImageTopic;
        // 点赞数
        TextView tvPraiseInclude;
        // 评论数
        TextView tvCommentInclude;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initializeViews(final TopicListEntity info, BaseListAdapter.ViewHolder mHolder, final int posInList) {
        // The cast holds because getViewHolder always builds this holder type for this adapter.
        GroupDetailAdapter.ViewHolder holder = (GroupDetailAdapter.ViewHolder) mHolder;
        // 获取用户头像
        final UserEntity user = info.getUserEntity();
        // 加载头像
        ViewUtils.setHeadImg(holder.civHeadImg, user.getUserImg());
        // 用户头像点击事件
        holder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(context, user.getUserId());
            }
        });
        // 设置用户名称
        holder.tvNameTopic.setText(user.getUserName());
        // Shows only the text before the first space, so "A B" becomes "A"; a value with no space
        // is shown whole.
        String date[] = info.getModifiedDate().split(" ");
        holder.tvDateTopic.setText(date[0]);
        // 设置话题内容
        holder.tvContentTopic.setText(info.getTopicContent());
        // 设置点赞数量
        String zanTotal = String.valueOf(info.getZanTotal());
        holder.tvPraiseInclude.setText(zanTotal);
        // 点赞操作
        zanOperate(info, holder.tvPraiseInclude);
        // Only the value 1 gives the praised style; any other value shows the unpraised style.
        if (info.getAlreadyZan() == 1) {
            // 已点赞
            ViewUtils.updateLeftPraiseUI(holder.tvPraiseInclude, true);
        } else {
            // 未点赞
            ViewUtils.updateLeftPraiseUI(holder.tvPraiseInclude, false);
        }
        // 设置评论数
        String commentTotal = String.valueOf(info.getCommentTotal());
        holder.tvCommentInclude.setText(commentTotal);
        // Both branches set the visibility because rows are reused and would otherwise keep a
        // previous topic's state.
        if (user.getUserId() == AppConstants.loginUserEntity.getUserId()) {
            holder.tvDeleteTopic.setVisibility(View.VISIBLE);
            holder.tvDeleteTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failed delete is ignored, so the row stays as it is.
                    mActionImpl.deleteTopic(info.getTopicId(), new IApiCallbackListener<ApiResponse>() {
                        @Override
                        public void onFailure(String errorEvent, String message) {

                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            // Only code 0 removes the entity, by object match, and redraws the
                            // list; any other code leaves the list unchanged.
                            if (response.getCode() == 0) {
                                mList.remove(info);
                                notifyDataSetChanged();
                            }

                        }
                    });
                }
            });
        } else {
            holder.tvDeleteTopic.setVisibility(View.GONE);
        }
        // 获取图片地址数组
        ArrayList<String> topicImgList = info.getTopicImgList();
        // A null or empty list hides the grid, so a reused row does not show the images of an
        // earlier topic.
        if (topicImgList != null && topicImgList.size() > 0) {
            holder.gvImageTopic.setVisibility(View.VISIBLE);
            ViewUtils.showImages(activity, holder.gvImageTopic, topicImgList, imageWidth);
        } else {
            holder.gvImageTopic.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the praise click to a request for this topic's id. On success, the topic and the
     * clicked view are updated directly, without notifyDataSetChanged.
     */
    private void zanOperate(final TopicListEntity topic, final TextView tvPraiseInclude) {
        tvPraiseInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.praiseOperate(tvPraiseInclude, topic.getTopicId(), 0, "T", new OnPraiseClickListener() {
                    @Override
                    public void zanSuccess(TextView praiseView, int zanId, int position) {
                        // The new state is flipped from the local entity; the callback's zanId and
                        // position are not used. A count of 5 not yet praised becomes 6 and praised.
                        int zanTotal = topic.getZanTotal();
                        if (topic.getAlreadyZan() == 1) {
                            topic.setZanTotal(zanTotal - 1);
                            topic.setAlreadyZan(0);
                        } else {
                            topic.setZanTotal(zanTotal + 1);
                            topic.setAlreadyZan(1);
                        }
                        ViewUtils.updateLeftPraiseUI(praiseView, topic.getAlreadyZan() == 1);
                        praiseView.setText(String.valueOf(topic.getZanTotal()));
                    }
                });
            }
        });
    }
}
