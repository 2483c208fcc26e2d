/*
 * Renders each test entity as one row of the examine_adp_test layout: the activity name, a
 * start–end date range built from two formatted dates, and an optional status label.
 * initializeViews formats the dates and passes the raw status to initExamineState, which picks a
 * string resource and a colour for it or hides the label. The ViewHolder's fields are filled by
 * ButterKnife when it is constructed.
 */
package com.weldano.sunmobile.examine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.examine.ExamineTestEntity;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

public class ExamineTestAdapter extends BaseListAdapter<ExamineTestEntity> {
    public ExamineTestAdapter(Context context, List<ExamineTestEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_test;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(ExamineTestEntity examineTestEntity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvExamineName.setText(examineTestEntity.getExamActivityName());
        String examStartDate = examineTestEntity.getExamStartDate();
        String startDate;
        // Either date that is empty shows as "--"; otherwise it is formatted as yyyy-MM-dd HH:mm
        // before both go into the train_detail_date template.
        if (!StrUtil.isEmpty(examStartDate))
            startDate = DateUtil.getStringByFormat(examStartDate, "yyyy-MM-dd HH:mm");
        else
            startDate = "--";

        String examEndDate = examineTestEntity.getExamEndDate();
        String endDate;
        if (!StrUtil.isEmpty(examEndDate))
            endDate = DateUtil.getStringByFormat(examEndDate, "yyyy-MM-dd HH:mm");
        else
            endDate = "--";

        String date = context.getString(R.string.train_detail_date, startDate, endDate);
        viewHolder.tvExamineDate.setText(date);
        String examStatus = examineTestEntity.getExamStatus();
        initExamineState(viewHolder.tvExamineState, examStatus);
    }

    private void initExamineState(TextView tv_examine_state, String examState) {
        // -1 marks "no label" for both the string id and the colour; the colours used here never
        // equal it, e.g. Color.rgb(70, 188, 98) gives 0xFF46BC62.
        int stateColor = -1;
        int stateDisInt = -1;
        if (examState != null) {
            switch (examState) {
                // NOTSTART hides the label just like a null or unrecognised status.
                case "NOTSTART":
                    stateDisInt = -1;
                    stateColor = -1;
                    break;
                case "ASSESSING":
                    stateDisInt = R.string.examine_state_assessing;
                    // ASSESSING and F share the same red, while P below is green.
                    stateColor = Color.rgb(
                            238, 82, 77);
                    break;
                case "P":
                    stateDisInt = R.string.examine_state_pass;
                    stateColor = Color.rgb(
                            70, 188, 98);
                    break;
                case "F":
                    stateDisInt = R.string.examine_state_not_pass;
                    stateColor = Color.rgb(
                            238, 82, 77);
                    break;
                default:
                    stateDisInt = -1;
                    stateColor = -1;
                    break;
            }
        } else {
            stateDisInt = -1;
            stateColor = -1;
        }
        // Visibility is set on both branches, so the result doesn't depend on what the view showed
        // before.
        if (stateDisInt == -1 || stateColor == -1) {
            tv_examine_state.setVisibility(View.GONE);
        } else {
            tv_examine_state.setVisibility(View.VISIBLE);
            tv_examine_state.setTextColor(stateColor);
            tv_examine_state.setText(stateDisInt);
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvExamineName;
        TextView tvExamineState;
        TextView tvExamineDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
