/*
 * Shows the course list rows. Each row gets the course image, the date part of the start time, the
 * address, the name, the like count and like state, and for role "LRN" an enrollment badge. The
 * adapter's role is written into every course as it is bound, so setTrainRole takes effect on the
 * next refresh. Tapping a row's like area sends a like request for that course; on success the
 * course's like flag and count are flipped locally and the list is redrawn without reloading.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.train.CourseListEntity;

import java.util.List;

public class TrainClassListAdapter extends BaseListAdapter<CourseListEntity> {
    private AppActionImpl mActionImpl;
    /**
     * Role stamped on each bound course; "LRN" is the default and is the only value that shows the
     * enrollment badge.
     */
    private String mTrainRole = "LRN";

    public TrainClassListAdapter(Context context, List<CourseListEntity> list) {
        super(context, list);
    }

    public TrainClassListAdapter(Context context, List<CourseListEntity> list, String role) {
        super(context, list);
        this.mTrainRole = role;
    }

    public String getTrainRole() {
        return mTrainRole;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_list;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final CourseListEntity course, BaseListAdapter.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The role is written before it is read back at the badge check, so every row follows the
        // adapter's current role.
        course.setRole(mTrainRole);
        ImageLoad.getInstance().displayImage(context, holder.ivTrainImg, course.getCourseImg(),
                R.drawable.include_course_default, R.drawable.include_course_default);
        // Only the text before the first space is shown; a start date made only of spaces splits
        // into an empty array, which the length check guards.
        String[] dateStr = course.getStartDate().split(" ");
        if (dateStr.length > 0) {
            holder.tvDateTrain.setText(dateStr[0]);
        }
        holder.tvAddressTrain.setText(course.getCourseAddress());
        holder.tvNameTrain.setText(course.getCourseName());
        holder.tvPraiseTrain.setText(String.valueOf(course.getZanTotal()));
        // A flag of 1 means already liked and shows the selected icon; any other value shows it
        // unselected.
        holder.ivPraiseTrain.setSelected(course.getAlreadyZan() == 1);
        String state = course.getEnrollStatus();
        if ("LRN".equals(course.getRole())) {
            holder.ivStateTrain.setVisibility(View.VISIBLE);
            if ("ENROLLED".equals(state)) { //报名状态 ENROLLED-已报名，APPROVING-审核中，REJECTED-已拒绝
                holder.ivStateTrain.setImageResource(R.drawable.train_enroll_pass);
            } else if ("APPROVING".equals(state)) {
                holder.ivStateTrain.setImageResource(R.drawable.train_enroll_reply);
            } else if ("REJECTED".equals(state)) {
                holder.ivStateTrain.setImageResource(R.drawable.train_enroll_refused);
            } else {
                // Any status other than the three listed, including null, gets the default badge.
                holder.ivStateTrain.setImageResource(R.drawable.train_enroll_fall);
            }
        } else {
            holder.ivStateTrain.setVisibility(View.GONE);
        }
        holder.llPraiseTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionImpl == null) {
                    // Created on the first like tap and then shared by every row.
                    mActionImpl = new AppActionImpl(context);
                }
                // Each bind sets a new listener that captures that row's course, so a tap always
                // targets the course currently shown.
                mActionImpl.zan("C", course.getCourseId(), new IActionCallbackListener<ZanApiResponse>() {
                    @Override
                    public void onSuccess(ZanApiResponse response, Object... data) {
                        switch (response.getCode()) {
                            case 0:
                                // The local state toggles to match: liked with 5 likes becomes
                                // unliked with 4, and unliked with 5 becomes liked with 6;
                                // notifyDataSetChanged then redraws the counter and icon.
                                if (course.getAlreadyZan() == 1) { //已赞-->取消赞
                                    course.setAlreadyZan(0);
                                    course.setZanTotal(course.getZanTotal() - 1);
                                } else { //未赞-->赞
                                    course.setAlreadyZan(1);
                                    course.setZanTotal(course.getZanTotal() + 1);
                                }
                                notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {

                    }
                });
            }
        });
    }

    public void setTrainRole(String mTrainRole) {
        this.mTrainRole = mTrainRole;
    }

    /**
     * Holds the row's eight views, filled by ButterKnife.bind from the row view passed in.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {

        ImageView ivPraiseTrain;
        TextView tvPraiseTrain;
        ImageView ivTrainImg;
        ImageView ivStateTrain;
        TextView tvNameTrain;
        LinearLayout llPraiseTrain;
        TextView tvDateTrain;
        TextView tvAddressTrain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
