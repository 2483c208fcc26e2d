/*
 * Renders each answer on a question's detail page as one list row: author avatar and name, time,
 * like count and icon, text, attached images, and the users who liked it. Rows are recycled
 * through a ViewHolder stored as the view's tag. Each conditional view has its visibility set on
 * every bind, so a reused row does not keep state from its previous answer. Like, delete and
 * set-best taps are passed by row position to three listeners supplied by the caller. The isAuthur
 * and isQuestionSolved flags, together with the logged-in user, decide whether the delete and
 * set-best controls appear.
 */
package com.weldano.sunmobile.ask.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.ZanlistActivity;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.model.app.ask.KnowAnswerEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答详情中底部回答adapter
 */
public class AskInfoAdapter extends BaseAdapter {

    private Activity mContext;
    private List<KnowAnswerEntity> knowAnswerList;
    private LayoutInflater mInflater;
    /**
     * Reassigned at the start of every getView and only meaningful during that call; the click
     * listeners capture the final position and entity instead of this field.
     */
    private ViewHolder mViewHolder;
    //赞、删除、设置最佳的回调接口
    private IResultBackListener mIZanResultBackListener;
    private IResultBackListener mIDeleteResultBackListener;
    private IResultBackListener mIBestResultBackListener;
    //是否是作者、问题是否解决
    private boolean isAuthur = false;
    private boolean isQuestionSolved = false;
    private boolean needSetDecorate = true;

    public AskInfoAdapter(Activity context,
                          List<KnowAnswerEntity> list,
                          IResultBackListener iZanResultBackListener,
                          IResultBackListener iDeleteResultBackListener,
                          IResultBackListener iBestResultBackListener) {
        mContext = context;
        this.knowAnswerList = list;
        mIZanResultBackListener = iZanResultBackListener;
        mIDeleteResultBackListener = iDeleteResultBackListener;
        mIBestResultBackListener = iBestResultBackListener;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The constructor stores the caller's list by reference, so a caller that edits it has to
        // notify this adapter.
        return knowAnswerList.size();
    }

    @Override
    public Object getItem(int position) {
        return knowAnswerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A new row gets a holder filled by ButterKnife and stored as the tag; a recycled row
        // takes its holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ask_adp_info, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the top divider; the else branch hides it again on recycled
        // rows.
        if (position == 0) {
            mViewHolder.askViewLine.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askViewLine.setVisibility(View.GONE);
        }

        final KnowAnswerEntity knowAnswerEntity = (KnowAnswerEntity) getItem(position);
        // A new like-avatar adapter is built for this answer's zan list on every bind; the like
        // tap below notifies it after the listener runs.
        final AskZanListAdapter mAskZanListAdapter =
                new AskZanListAdapter(mContext, knowAnswerEntity.getZanList());
        // getUserEntity() is dereferenced for the avatar, name, profile jump and owner check, so
        // each answer needs a user.
        ViewUtils.setHeadImg(mViewHolder.askCivHead, knowAnswerEntity.getUserEntity().getUserImg());
        mViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(mContext, knowAnswerEntity.getUserEntity().getUserId());
            }
        });
        mViewHolder.askTvName.setText(
                knowAnswerEntity.getUserEntity().getUserName());
        String time = DateUtil.getStringByFormat(knowAnswerEntity.getCreateDate(),
                "yyyy-MM-dd HH:mm");
        mViewHolder.askTvTime.setText(time);
        mViewHolder.askTvZannum.setText(
                String.valueOf(knowAnswerEntity.getZanTotal()));
        mViewHolder.askTvContext.setText(
                knowAnswerEntity.getAnswerText());
        // Hides the best badge first so a recycled row never keeps it; it is shown again further
        // down for best answers.
        mViewHolder.askIvBest.setVisibility(View.GONE);
        // A positive zan id selects the green like icon, and zero or less the gray one.
        if (knowAnswerEntity.getZanId() > 0) {
            mViewHolder.askIvZan.setBackgroundResource(
                    R.drawable.include_zan_green);
        } else {
            mViewHolder.askIvZan.setBackgroundResource(
                    R.drawable.include_zan_gray);
        }
        mViewHolder.askLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the row position, and then the avatar adapter is
                // notified; with no listener the tap does nothing.
                if (mIZanResultBackListener != null) {
                    mIZanResultBackListener.resultBack(position);
                    mAskZanListAdapter.notifyDataSetChanged();
                }
            }
        });
        // Set-best appears only for the question's author while the question is unsolved;
        // otherwise INVISIBLE rather than GONE keeps its space in the row.
        if (isAuthur && !isQuestionSolved) {
            mViewHolder.askBtSetbest.setVisibility(View.VISIBLE);
            mViewHolder.askBtSetbest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIBestResultBackListener != null) {
                        mIBestResultBackListener.resultBack(position);
                    }
                }
            });
        } else {
            mViewHolder.askBtSetbest.setVisibility(View.INVISIBLE);
        }

        // The delete icon shows only on the logged-in user's own answers while the question is
        // unsolved, e.g. when both user ids are 12 the icon is visible.
        if (knowAnswerEntity.getUserEntity().getUserId() == AppConstants.loginUserEntity.getUserId()
                && !isQuestionSolved) {
            mViewHolder.askIvDel.setVisibility(View.VISIBLE);
            mViewHolder.askIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIDeleteResultBackListener != null) {
                        mIDeleteResultBackListener.resultBack(position);
                    }
                }
            });
        } else {
            mViewHolder.askIvDel.setVisibility(View.GONE);
        }

        // A best answer overrides the checks above: the badge is shown and delete is hidden even
        // on the user's own answer.
        if (knowAnswerEntity.isBestAnswer()) {
            mViewHolder.askIvBest.setVisibility(View.VISIBLE);
            mViewHolder.askIvDel.setVisibility(View.GONE);
        }

        //赞了本回答的人
        if (knowAnswerEntity.getZanList() != null
                && knowAnswerEntity.getZanList().size() > 0) {
            mViewHolder.askLlZanlist.setVisibility(View.GONE);
            StringBuffer buffer = new StringBuffer();
            // Names are joined with a full-width comma and no trailing separator, e.g. three
            // likers A, B, C give "A，B，C".
            for (int i = 0; i < knowAnswerEntity.getZanList().size(); i++) {
                buffer.append(knowAnswerEntity.getZanList().get(i).getUserName());
                if (i < knowAnswerEntity.getZanList().size() - 1)
                    buffer.append("，");
            }
            mViewHolder.askTvZanlist.setText(buffer.toString());
        } else {
            mViewHolder.askLlZanlist.setVisibility(View.GONE);
        }
        // The avatar strip and the "N人赞过" label appear only when the zan list has entries; N comes
        // from getZanTotal, not from the list size.
        if (knowAnswerEntity.getZanList() != null && knowAnswerEntity.getZanList().size() > 0) {
            mViewHolder.rlZanImg.setVisibility(View.VISIBLE);
            mViewHolder.tvZanTotal.setText(knowAnswerEntity.getZanTotal()+"人赞过");
            // A new horizontal layout manager and this row's avatar adapter are attached to the
            // RecyclerView on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mViewHolder.ryImgZanlist.setLayoutManager(layoutManager);
            mViewHolder.ryImgZanlist.setAdapter(mAskZanListAdapter);
            mViewHolder.rlZanImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full liker list for this answer, passing its id under "id" and the
                    // type "Q", the two extras ZanlistActivity reads.
                    Intent intent = new Intent(mContext, ZanlistActivity.class);
                    intent.putExtra("id", knowAnswerEntity.getKnowAnswerId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "Q");
                    mContext.startActivity(intent);
                }
            });
            // Returning true consumes every touch, so the RecyclerView's own touch handling never
            // runs; only ACTION_UP does anything, opening the same liker list as the surrounding
            // area.
            mViewHolder.ryImgZanlist.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_UP:
                            {
                                Intent intent = new Intent(mContext, ZanlistActivity.class);
                                intent.putExtra("id", knowAnswerEntity.getKnowAnswerId());
                                intent.putExtra(AppConstants.ACTIVITY_TYPE, "Q");
                                mContext.startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        } else {
            mViewHolder.rlZanImg.setVisibility(View.GONE);
        }

        //显示图片-回答的图片
        if (knowAnswerEntity.getAnswerImgList() != null
                && knowAnswerEntity.getAnswerImgList().size() > 0) {
            // Images go into the grid only when the answer has some; otherwise the grid is hidden
            // so a recycled row shows none.
            ViewUtils.showImages(mContext, mViewHolder.askNsgvImg,
                    (ArrayList) knowAnswerEntity.getAnswerImgList(),
                    AutoUtils.getPercentWidthSize(180));
            mViewHolder.askNsgvImg.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askNsgvImg.setVisibility(View.GONE);
        }

        return convertView;
    }

    public boolean isAuthur() {
        return isAuthur;
    }

    public boolean isQuestionSolved() {
        return isQuestionSolved;
    }

    public void setAuthur(boolean authur) {
        isAuthur = authur;
    }

    public void setQuestionSolved(boolean questionSolved) {
        isQuestionSolved = questionSolved;
    }

    /**
     * Holds one row's views; the constructor fills every field through ButterKnife, which fails if
     * the row layout lacks any of them.
     */
    static class ViewHolder {
        View askViewLine;//顶部的分割线
        CircleImageView askCivHead;//头像
        TextView askTvName;//姓名
        TextView askTvTime;//时间
        TextView askTvZannum;//赞的数量
        LinearLayout askLlZan;//赞的点击区域
        ImageView askIvBest;//选为最佳图片
        Button askBtSetbest;//设为最佳按钮
        TextView askTvContext;//回答的内容
        NoScrollGridView askNsgvImg;//回答的图片
        LinearLayout askLlContent;//content的区域
        TextView askTvZanlist;//显示赞列表
        LinearLayout askLlZanlist;//赞过的人列表
        ImageView askIvDel;//删除的小图片
        ImageView askIvZan;
        RelativeLayout rlZanImg;
        TextView tvZanTotal;
        RecyclerView ryImgZanlist;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
