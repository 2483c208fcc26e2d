/*
 * Renders each survey entity as one row of the examine_adp_survey layout, through the layout and
 * holder hooks of the base list adapter. A row shows the name, the end date placed into a date
 * template, and a status label. The row's ViewHolder has its TextView fields filled by ButterKnife
 * when constructed, and initializeViews casts the base holder back to that type before writing
 * text.
 */
package com.weldano.sunmobile.examine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.examine.ExamineSurveyEntity;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

public class ExamineSurveyAdapter extends BaseListAdapter<ExamineSurveyEntity> {
    public ExamineSurveyAdapter(Context context, List<ExamineSurveyEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_survey;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(ExamineSurveyEntity examineSurveyEntity, BaseListAdapter.ViewHolder holder, int position) {

        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvSurveyName.setText(examineSurveyEntity.getQnName());
            String endDate = examineSurveyEntity.getEndDate();
            String date;
            // An empty end date shows "--" instead of being formatted as yyyy-MM-dd HH:mm.
            if (!StrUtil.isEmpty(endDate))
                date = DateUtil.getStringByFormat(endDate, "yyyy-MM-dd HH:mm");
            else
                date = "--";
            date = context.getString(R.string.examine_survey_date, date);
            viewHolder.tvSurveyDate.setText(date);
            String qnStatus = examineSurveyEntity.getQnStatus();
            // Calling equals on the literal makes a null status count as filled; only the exact
            // value NOTSTART gets the fill label, and any other value gets the submit label.
            boolean isNotFilled = "NOTSTART".equals(qnStatus);
            if (isNotFilled)
                viewHolder.tvSurveyStatus.setText(R.string.examine_survey_fill);
            else
                viewHolder.tvSurveyStatus.setText(R.string.examine_survey_submit);
            // The selected state follows the same flag, so it matches the text set above.
            viewHolder.tvSurveyStatus.setSelected(isNotFilled);
        } catch (Exception e) {
            // On any failure the row is blanked and deselected rather than left with only part of
            // the new values.
            Log.e("ExamineSurveyAdapter", "Failed to bind survey row at position " + position, e);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvSurveyName.setText("");
            viewHolder.tvSurveyDate.setText("");
            viewHolder.tvSurveyStatus.setText("");
            viewHolder.tvSurveyStatus.setSelected(false);
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvSurveyName;
        TextView tvSurveyDate;
        TextView tvSurveyStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
