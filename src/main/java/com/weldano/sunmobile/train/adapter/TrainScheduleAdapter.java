/*
 * Shows a training class's schedule in a RecyclerView, using the same row fields as
 * TrainIntroAdapter plus two sign controls. onBindViewHolder hands each entry to initializeViews,
 * which fills the texts and, only when the class detail reports the role "MSTR", shows sign-in and
 * sign-out controls. Tapping one opens a confirm popup; confirming asks TrainActionImpl for a sign
 * QR code for that training and direction, and a reply with code 0 opens another popup with the
 * course name and the code image. The two confirm popups are created on first use and reused
 * across rows.
 */
package com.weldano.sunmobile.train.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.api.TrainRQCodeApiResponse;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;

import java.util.List;

public class TrainScheduleAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as is; getItemCount and binding read it directly.
     */
    private List<TrainingListEntity> list;
    private Activity context;
    private TrainActionImpl mActionImpl;
    /**
     * Detail of the whole class: supplies the role that decides whether sign controls show, plus
     * the course id and name used for the QR code.
     */
    private TrainClassDetailApiResponse mDetailApiResponse;
    /**
     * One popup per direction, created on the first tap and shared by all rows.
     */
    private AppPopupWindow mInPopupWindow;
    private AppPopupWindow mOutPopupWindow;

    public TrainScheduleAdapter(Activity context, List<TrainingListEntity> data, TrainClassDetailApiResponse detailApiResponse) {
        this.context = context;
        this.list = data;
        this.mDetailApiResponse = detailApiResponse;
        // Created once per adapter and reused for every QR code request.
        this.mActionImpl = new TrainActionImpl(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity's inflater is used, with parent passed for layout params but not attached,
        // as RecyclerView expects.
        return new TrainViewHolder(context.getLayoutInflater().inflate(R.layout.train_adp_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainingListEntity entity = list.get(position);
        // The cast holds because onCreateViewHolder only creates TrainViewHolder.
        TrainViewHolder viewHolder = (TrainViewHolder) holder;
        initializeViews(entity, viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * item is final so the popup callbacks below can read this row's training id.
     */
    protected void initializeViews(final TrainingListEntity item, TrainViewHolder viewHolder, int position) {
        if (item != null) {
            String theme = context.getString(R.string.train_schedule_theme, item.getTraningTopic());
            viewHolder.tvThemeSchedule.setText(theme);
            String startTime = context.getString(R.string.train_schedule_start_time, item.getTraningStartTime());
            viewHolder.tvStartTimeSchedule.setText(startTime);
            String endTime = context.getString(R.string.train_schedule_end_time, item.getTraningEndTime());
            viewHolder.tvEndTimeSchedule.setText(endTime);
            String teacher = context.getString(R.string.train_schedule_teacher, item.getTeacher());
            viewHolder.tvTeacherSchedule.setText(teacher);
            String address = context.getString(R.string.train_schedule_address, item.getTraningPlace());
            viewHolder.tvAddressSchedule.setText(address);

            // Only 1 shows the signed marker; other values hide it so recycled rows are reset.
            if (item.getAlreadySign() == 1) {
                viewHolder.ivSignSchedule.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSignSchedule.setVisibility(View.GONE);
            }

            // Role is read on every bind from the detail given to the constructor; the comparison
            // is case-sensitive, and a null role hides the controls.
            if ("MSTR".equals(mDetailApiResponse.getRole())) {
                viewHolder.ivSignIn.setVisibility(View.VISIBLE);
                viewHolder.ivSignOut.setVisibility(View.VISIBLE);
                // A new click listener is set on each bind, capturing this row's item.
                viewHolder.ivSignIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInPopupWindow == null) {
                            mInPopupWindow = new AppPopupWindow();
                        }
                        // the listener refers to the clicked row, so it is set on every click
                        mInPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                            @Override public void onCancelClick(View view) {
                                mInPopupWindow.dismiss();
                            }

                            // Confirm requests the code with direction "in" for this row's
                            // training; the reply is handled in getTrainRQCode.
                            @Override public void onSureClick(View view, String... params) {
                                int trainingid = item.getTraningId();
                                String signType = "in";
                                getTrainRQCode(trainingid, signType);
                            }
                        });
                        // The hint string states which direction is being confirmed, and the popup
                        // is shown over the activity's window.
                        mInPopupWindow.showJudgePopupContent(context.getWindow(), R.string.hint_train_in);
                    }
                });
                viewHolder.ivSignOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as sign-in, with its own popup, the "out" direction and the
                        // sign-out hint.
                        if (mOutPopupWindow == null) {
                            mOutPopupWindow = new AppPopupWindow();
                        }
                        mOutPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                            @Override public void onCancelClick(View view) {
                                mOutPopupWindow.dismiss();
                            }

                            @Override public void onSureClick(View view, String... params) {
                                int trainingid = item.getTraningId();
                                String signType = "out";
                                getTrainRQCode(trainingid, signType);
                            }
                        });
                        mOutPopupWindow.showJudgePopupContent(context.getWindow(), R.string.hint_train_out);
                    }
                });
            } else {
                // Hidden for any other role; listeners left from an earlier bind stay on the
                // views, but views that are gone receive no taps.
                viewHolder.ivSignIn.setVisibility(View.GONE);
                viewHolder.ivSignOut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filled by ButterKnife.bind in the constructor; ivSignIn and ivSignOut are text views.
     */
    static class TrainViewHolder extends RecyclerView.ViewHolder {
        TextView tvThemeSchedule;
        TextView tvStartTimeSchedule;
        TextView tvEndTimeSchedule;
        TextView tvTeacherSchedule;
        TextView tvAddressSchedule;
        ImageView ivSignSchedule;
        TextView ivSignIn;
        TextView ivSignOut;

        public TrainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获得培训班二维码
     */
    private void getTrainRQCode(int trainingid, String signType) {
        // The request carries the class's course id, the training id and "in" or "out". A reply
        // with code 0 gets a new popup each time, showing the course name and the code image path;
        // other codes and failures show nothing.
        mActionImpl.getTrainRQCode(mDetailApiResponse.getCourseId(), trainingid, signType, new IApiCallbackListener<TrainRQCodeApiResponse>() {
            @Override public void onSuccess(TrainRQCodeApiResponse res) {
                if (res.getCode() == 0) {
                    AppPopupWindow popupWindow = new AppPopupWindow();
                    popupWindow.showSignRQCode(context.getWindow(), mDetailApiResponse.getCourseName(), res.getTwodimensiionimg().getImgPath());
                }
            }

            @Override public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }
}
