/*
 * Fills each exam history row with its submit time, a two-style score text and a status label. The
 * score digits get a larger green style and the rest of the sentence a smaller dark style, split
 * at the score string's length. Submitted entries map their status code to a label, colour and
 * arrow visibility in initExamineState. Entries not submitted show a red not-submitted label and
 * the arrow.
 */
package com.weldano.sunmobile.examine.adapter;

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
import com.weldano.sunmobile.model.app.examine.ExamineResultHistoryEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.List;

/**
 * 测试结果
 *
 */
public class ExamineTestHistoryAdapter extends BaseListAdapter<ExamineResultHistoryEntity> {

    private ForegroundColorSpan mIntColorSpan;
    private ForegroundColorSpan mStringColorSpan;
    private TextAppearanceSpan mIntScoreSpan;
    private TextAppearanceSpan mStringScoreSpan;

    public ExamineTestHistoryAdapter(Context context, List<ExamineResultHistoryEntity> mList) {
        super(context, mList);
        // The four spans are created once in the constructor and reused on every row.
        mIntColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
        mStringColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_323232);
        mIntScoreSpan = new TextAppearanceSpan(context, R.style.style_text_size_20sp);
        mStringScoreSpan = new TextAppearanceSpan(context, R.style.style_text_size_14sp);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_test_history;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(ExamineResultHistoryEntity object, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String time = DateUtil.getStringByFormat(object.getSubmitDate(), "yyyy-MM-dd HH:mm");
        viewHolder.tvTestDate.setText(time);
        // The score is truncated toward zero before display, so 89.6 shows as 89. While the status
        // is ASSESSING it is replaced by "--".
        String score = Integer.toString((int) object.getHistoryFinalScore());

        if ("ASSESSING".equals(object.getHistoryStatus())) {
            score = "--";
        }
        String scoreResult = context.getResources().getString(R.string.examine_final_score, score);
        //利用SpannableString对TextView的部分文字进行样式的改变
        SpannableString ss = new SpannableString(scoreResult);
        //第二个参数和第三个参数分别表示提取要进行样式改变的字符串的开始和结束位置
        ss.setSpan(mIntScoreSpan, 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(mIntColorSpan, 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(mStringScoreSpan, score.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(mStringColorSpan, score.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvTestFinalScore.setText(ss, TextView.BufferType.SPANNABLE);

        // Only 1 counts as submitted; any other value shows the not-submitted label.
        int isSubmit = object.getIsSubmit();
        //已经交卷状态
        if (isSubmit == 1) {
            initExamineState(viewHolder.tvTestStatus, viewHolder.ivTestJump, object.getHistoryStatus());
        } else {
            viewHolder.ivTestJump.setVisibility(View.VISIBLE);
            viewHolder.tvTestStatus.setVisibility(View.VISIBLE);
            viewHolder.tvTestStatus.setText(context.getResources().getString(R.string.examine_state_not_submit));
            viewHolder.tvTestStatus.setTextColor(ColorArgbConstants.COLOR_EE524D);
        }
    }

    /**
     * 处理测试结果
     *
     * @param tvTestStatus
     */
    private void initExamineState(TextView tvTestStatus, ImageView ivTestJump, String status) {
        // The arrow is shown first and hidden again only for ASSESSING.
        ivTestJump.setVisibility(View.VISIBLE);
        // -1 marks "no match". A null status, NOTSTART or any unlisted code leaves both values at
        // -1, so the label is hidden below.
        int textResource = -1;
        int textColor = -1;
        if (status != null) {
            switch (status) {
                case "P"://通过
                    textResource = R.string.examine_state_pass;
                    textColor = ColorArgbConstants.COLOR_46BC62;
                    break;
                case "F"://未通过
                    textResource = R.string.examine_state_not_pass;
                    textColor = ColorArgbConstants.COLOR_EE524D;
                    break;
                case "ASSESSING":
                    //阅卷中
                    textResource = R.string.examine_state_assessing;
                    textColor = ColorArgbConstants.COLOR_EE524D;
                    ivTestJump.setVisibility(View.GONE);
                    break;
                case "NOTSTART":
                    break;
            }
        }
        if (textResource != -1 && textColor != -1) {
            tvTestStatus.setVisibility(View.VISIBLE);
            tvTestStatus.setTextColor(textColor);
            tvTestStatus.setText(textResource);
        } else {
            tvTestStatus.setVisibility(View.GONE);
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind from the history row view, through the history
     * view binder in this package.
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
