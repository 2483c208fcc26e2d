/*
 * Adapts a list of expert entries to list items that show an avatar, a name and an accepted-answer
 * count. It fills in three hooks of BaseListAdapter: the item layout id, a factory for the holder,
 * and the binding for each item.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.api.AskStudyDrListApiResponse;

import java.util.List;

public class AskStudyExpertsListAdapter extends BaseListAdapter<AskStudyDrListApiResponse.DarenListBean> {

    public AskStudyExpertsListAdapter(Context context, final List<AskStudyDrListApiResponse.DarenListBean> darenListBeanList) {
        super(context, darenListBeanList);
    }


    @Override
    protected int getLayout() {
        return R.layout.item_knowledge_dr;
    }

    @Override
    protected AskStudyExpertsListAdapter.ViewHolder getViewHolder(View view) {
        return new AskStudyExpertsListAdapter.ViewHolder(view);
    }

    @Override
    protected void initializeViews(AskStudyDrListApiResponse.DarenListBean darenListBean, BaseListAdapter.ViewHolder holder, int position) {
        // The holder arrives as the base type and is cast back to this adapter's holder, which
        // getViewHolder creates.
        AskStudyExpertsListAdapter.ViewHolder viewHolder = (AskStudyExpertsListAdapter.ViewHolder) holder;

        // The head_img drawable is passed for both image arguments, so the same default avatar
        // serves in both of those roles.
        ImageLoad.getInstance().displayImage(context, viewHolder.ivUserHead, darenListBean.getUserHeadUrl(), R.drawable.head_img, R.drawable.head_img);
        viewHolder.tvUserName.setText(darenListBean.getUserName());
        // The count is appended to a fixed label; for example, a total of 7 shows as 被采纳数：7.
        viewHolder.tvUserArgeeCount.setText("被采纳数：" + darenListBean.getCainaTotal());
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivUserHead;
        TextView tvUserName;
        TextView tvUserArgeeCount;
        TextView tvUserJfCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
