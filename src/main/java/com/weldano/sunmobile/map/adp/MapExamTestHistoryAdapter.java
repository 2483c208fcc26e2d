/*
 * Lists past exam attempts, one row each with submit time, a two-part styled score line and a
 * status label with an arrow. initializeViews formats the time, builds the score text and hands
 * the status to initExamineState, which decides the label text, label color and arrow visibility.
 * The span objects are made once per adapter and applied on every row bind.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapExamResultHistoryEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.List;

public class MapExamTestHistoryAdapter extends BaseListAdapter<MapExamResultHistoryEntity> {

    private ForegroundColorSpan mIntColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_46BC62));
    private ForegroundColorSpan mIntColorSpan1 = new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D);
    private ForegroundColorSpan mStringColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_323232);
    private TextAppearanceSpan mIntScoreSpan;
    private TextAppearanceSpan mStringScoreSpan;

    public MapExamTestHistoryAdapter(Context context, List<MapExamResultHistoryEntity> items) {
        super(context, items);
        mIntScoreSpan = new TextAppearanceSpan(context, R.style.style_text_size_20sp);
        mStringScoreSpan = new TextAppearanceSpan(context, R.style.style_text_size_14sp);

    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_test_history;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(MapExamResultHistoryEntity object, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String time = DateUtil.getStringByFormat(object.getSubmitDate(), "yyyy-MM-dd HH:mm");
        viewHolder.tvTestDate.setText(time);
        // The score is truncated, not rounded: 87.9 shows as "87". While the status is ASSESSING
        // it shows "--" instead.
        String intScore = Integer.toString((int) (object.getHistoryFinalScore()));
        if ("ASSESSING".equals(object.getHistoryStatus())) {
            intScore = "--";
        }
        // The spans treat the first intScore.length() characters as the score, so the
        // examine_final_score string must begin with the score argument.
        String completeScore = context.getResources().getString(R.string.examine_final_score, intScore);
        SpannableString spannableString = new SpannableString(completeScore);
        // the score itself is styled larger and coloured by status, the rest of the text normally
        spannableString.setSpan(mIntScoreSpan, 0, intScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Green is the default score color, and null or unlisted statuses keep only that.
        // NOTSTART, ASSESSING and F add red over the same range, and P adds green again.
        spannableString.setSpan(mIntColorSpan, 0, intScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (object.getHistoryStatus() != null) {
            switch (object.getHistoryStatus()) {
                case "NOTSTART":
                case "ASSESSING":
                case "F":
                    spannableString.setSpan(mIntColorSpan1, 0, intScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "P":
                    spannableString.setSpan(mIntColorSpan, 0, intScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        }
        // The remaining characters, from the end of the score to the end of the string, get the
        // small size and dark color.
        spannableString.setSpan(mStringScoreSpan, intScore.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(mStringColorSpan, intScore.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvTestFinalScore.setText(spannableString, TextView.BufferType.SPANNABLE);
        initExamineState(viewHolder.tvTestStatus, viewHolder.ivTestJump, object.getHistoryStatus());
    }


    /**
     * The arrow is shown unless the status is ASSESSING. The label is hidden when either value
     * stays -1, which happens for NOTSTART, null and unknown statuses. stateColorRes holds a color
     * value, not a resource id, so a color whose int is -1 (opaque white) would hide the label as
     * well.
     */
    private void initExamineState(TextView statusView, ImageView jumpView, String historyStatus) {
        jumpView.setVisibility(View.VISIBLE);
        int stateColorRes = -1;
        int stateStringRes = -1;
        if (historyStatus != null) {
            switch (historyStatus) {
                case "NOTSTART":
                    break;
                case "ASSESSING":
                    stateStringRes = R.string.examine_state_assessing;
                    stateColorRes = ColorArgbConstants.COLOR_EE524D;
                    jumpView.setVisibility(View.GONE);
                    break;
                case "F":
                    stateStringRes = R.string.examine_state_not_pass;
                    stateColorRes = ColorArgbConstants.COLOR_EE524D;
                    break;
                case "P":
                    stateStringRes = R.string.examine_state_pass;
                    stateColorRes = context.getResources().getColor(R.color.color_46BC62);
                    break;
            }
        }

        if (stateStringRes == -1 || stateColorRes == -1) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(stateColorRes);
            statusView.setText(stateStringRes);

        }
    }

    /**
     * ButterKnife fills this holder's four views from the row layout.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {

        TextView tvTestDate;
        TextView tvTestFinalScore;
        TextView tvTestStatus;
        ImageView ivTestJump;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
