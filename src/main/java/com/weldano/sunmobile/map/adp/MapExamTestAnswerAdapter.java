/*
 * Renders the choices of one exam question as list rows and records the user's answer in an answer
 * list. The question type picks the layout, the holder and the binding. S and J rows keep a single
 * selected choice id, M and N rows toggle ids in and out, and F rows are text fields whose typed
 * text replaces the entry at the blank's index. The list obtained from the question at
 * construction is edited in place and is the one getSaveUserAnswerList returns.
 * setEditAnswer(false) makes rows read-only, showing checked choices, submitted text and, with
 * isSurvey set, result percentages.
 */
package com.weldano.sunmobile.map.adp;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapExamChopOptionEntity;
import com.weldano.sunmobile.model.app.map.MapExamQuestionEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MapExamTestAnswerAdapter extends BaseListAdapter<MapExamChopOptionEntity> {
    /**
     * Holds choice ids for option questions and one text entry per blank for fill-in questions;
     * every click and keystroke handler edits it in place.
     */
    private ArrayList<Object> mSaveUserAnswerList;
    /**
     * Must be one of S, M, N, J or F: for any other value getLayout returns 0 and getViewHolder
     * returns null.
     */
    private String categoryType;
    /**
     * True while the user may answer; false makes every row read-only on its next bind.
     */
    private boolean isEditAnswer = true;
    private Fragment mFragment;
    private boolean isSurvey;

    public MapExamTestAnswerAdapter(Fragment fragment, List<MapExamChopOptionEntity> examineOptions, MapExamQuestionEntity questionDataDTO) {
        super(fragment.getContext(), examineOptions);
        this.categoryType = questionDataDTO.getQuestionType();
        this.mFragment = fragment;
        this.mSaveUserAnswerList = questionDataDTO.getUserAnswer();
    }

    /**
     * The fill-in blank that last got a tap or focus. It starts at 0, so the first blank takes focus on the
     * first bind, and typed text is stored at this index.
     */
    private int mTouchedPosition = 0;



    @Override
    protected int getLayout() {
        int layoutId = 0;
        switch (categoryType) {
            case "S":
            case "M":
            case "N":
            case "J":
                layoutId = R.layout.examine_exam_option;
                break;
            case "F":
                layoutId = R.layout.examine_exam_f;
                break;
        }
        return layoutId;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        BaseListAdapter.ViewHolder viewHolder = null;
        switch (categoryType) {
            case "S":
            case "M":
            case "N":
            case "J":
                viewHolder = new OptionViewHolder(convertView);
                break;
            case "F":
                viewHolder = new FillBlankViewHolder(convertView);
                break;
        }
        return viewHolder;
    }

    /**
     * The casts match the holder getViewHolder built, because the same categoryType decides both;
     * this holds only while the type does not change after rows exist.
     */
    @Override
    protected void initializeViews(final MapExamChopOptionEntity data, BaseListAdapter.ViewHolder holder, final int position) {
        switch (categoryType) {
            case "S":
                initSingleOption(((OptionViewHolder) holder), position, data);
                showProgress(((OptionViewHolder) holder), data);
                break;
            case "M":
            case "N":
                initMultiOption(((OptionViewHolder) holder), position, data);
                showProgress(((OptionViewHolder) holder), data);
                break;
            case "F":
                initFillBlankOption(((FillBlankViewHolder) holder), position, data);
                break;
            // Judge rows show only the choice text, without the label prefix that single- and
            // multiple-choice rows get.
            case "J":
                initJudgeOption(((OptionViewHolder) holder), position, data);
                showProgress(((OptionViewHolder) holder), data);
                break;
        }
    }

    /**
     * Shows the result bar only when answers are read-only and isSurvey is set, otherwise hides
     * it. A null option leaves the row untouched.
     */
    private void showProgress(OptionViewHolder holder, MapExamChopOptionEntity examineOptionsDTO) {
        if (null != examineOptionsDTO) {
            if (!isEditAnswer & isSurvey) {
                int chopShow = 0;
                try {
                    String ratio = examineOptionsDTO.getChopRatio();
                    if (!StrUtil.isEmpty(ratio)) {
                        // The ratio is truncated to a whole number, e.g. " 33.7 " gives 33 and
                        // shows "33%". Empty text or a parse failure leaves 0, shown as "0%" with
                        // a zero-weight bar.
                        chopShow = (int) Double.parseDouble(ratio.trim());
                    }
                } catch (Exception e) {
                }

                holder.examineLlProgress.setVisibility(View.VISIBLE);
                // the ratio is used as layout weight of the progress bar
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(context, 7), chopShow);
                holder.examineIvProgress.setLayoutParams(params);
                String progressText = chopShow + "%";
                holder.examineTvProgress.setText(progressText);
            } else {
                holder.examineLlProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A click allows only one choice: it clears every selected flag, replaces the whole answer
     * list with this id and redraws the list. In read-only mode the icon and text show the stored
     * checked state instead of the local selection.
     */
    private void initJudgeOption(OptionViewHolder holder, int position, final MapExamChopOptionEntity data) {
        holder.examineTvOption.setText(data.getChopText());
        holder.examineIvOption.setImageResource(R.drawable.mapexam_selector_multi);

        if (isEditAnswer) {
            holder.examineIvOption.setSelected(data.isSelected());
            holder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (MapExamChopOptionEntity item : mList) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                        }
                    }
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(data.getChopId());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.examineIvOption.setSelected(data.isChopChecked());
            holder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * Binds one blank: prompt text and label as hint, plus, in edit mode, the saved text and the
     * listeners that tie focus and answers to mTouchedPosition. While the fragment is not visible
     * to the user, only the text and hint are set.
     */
    private void initFillBlankOption(final FillBlankViewHolder viewHolder, final int position, MapExamChopOptionEntity examineOptionsDTO) {
        viewHolder.examineTvF.setText(examineOptionsDTO.getChopText());
        viewHolder.examineEtF.setHint(examineOptionsDTO.getChopLabel());
        if (isEditAnswer) {
            if (mFragment.getUserVisibleHint()) {
                // the previous watcher is kept in the tag so a recycled view does not keep writing answers
                if (viewHolder.examineEtF.getTag() instanceof TextWatcher) {
                    viewHolder.examineEtF.removeTextChangedListener((TextWatcher) viewHolder.examineEtF.getTag());
                }
                viewHolder.examineEtF.setCursorVisible(false);
                viewHolder.examineEtF.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            mTouchedPosition = position;
                            viewHolder.examineEtF.setCursorVisible(true);
                        } else {
                            viewHolder.examineEtF.setCursorVisible(false);
                        }
                    }
                });
                // The answer list is indexed by option position, so it must already hold one entry
                // per blank before the first bind.
                Object answer = mSaveUserAnswerList.get(position);
                if (TextUtils.isEmpty(answer.toString())) {
                    // The text is set before the new watcher is attached, so restoring a saved
                    // answer does not write back into the list. The previous watcher has already
                    // been removed above.
                    viewHolder.examineEtF.setText("");
                } else {
                    viewHolder.examineEtF.setText(answer.toString());
                }
                // Only the blank at mTouchedPosition regains focus, with the cursor at the end:
                // after "abc" the selection is 3. Other rows drop focus so a recycled view does
                // not keep it.
                if (mTouchedPosition == position) {
                    if (!viewHolder.examineEtF.isFocused()) {
                        viewHolder.examineEtF.requestFocus();
                    }
                    CharSequence text = viewHolder.examineEtF.getText();
                    viewHolder.examineEtF.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                    viewHolder.examineEtF.setCursorVisible(true);
                } else {
                    if (viewHolder.examineEtF.isFocused()) {
                        viewHolder.examineEtF.clearFocus();
                    }
                    viewHolder.examineEtF.setCursorVisible(false);
                }
                // On finger up the tapped blank becomes mTouchedPosition, first asking for focus
                // if another blank held it. Returning false lets the field still handle the touch
                // itself.
                viewHolder.examineEtF.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_UP:
                                if (mTouchedPosition != position) {
                                    if (!viewHolder.examineEtF.isFocused()) {
                                        viewHolder.examineEtF.requestFocus();
                                    }
                                }
                                mTouchedPosition = position;
                                break;
                        }
                        return false;
                    }
                });
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Writes at mTouchedPosition, not this row's position, relying on the
                        // focus and touch listeners having moved it to the blank being edited.
                        // Removing and then adding at the same index replaces the entry without
                        // shifting the others.
                        mSaveUserAnswerList.remove(mTouchedPosition);
                        mSaveUserAnswerList.add(mTouchedPosition, editable.toString());
                        MyLog.e("填空题" + mTouchedPosition + "的答案：" + editable.toString());
                    }
                };
                viewHolder.examineEtF.addTextChangedListener(watcher);
                viewHolder.examineEtF.setTag(watcher);
            }
        } else {
            viewHolder.examineEtF.setText(examineOptionsDTO.getChopUserAnswer());
            viewHolder.examineEtF.setFocusable(false);
        }
    }

    /**
     * A click toggles this choice: it removes the id if the list has it, else appends it, so list
     * order follows click order. Only this row's icon is updated, with no full redraw.
     */
    private void initMultiOption(final OptionViewHolder viewHolder, int position, final MapExamChopOptionEntity data) {
        String optionItem = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        viewHolder.examineTvOption.setText(optionItem);
        viewHolder.examineIvOption.setImageResource(R.drawable.mapexam_selector_multi);

        if (isEditAnswer) {
            viewHolder.examineIvOption.setSelected(data.isSelected());
            viewHolder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curId = data.getChopId();
                    if (mSaveUserAnswerList.contains(curId)) {
                        data.setSelected(false);
                        // Integer.valueOf makes remove match by value; passing the int would
                        // remove by index.
                        mSaveUserAnswerList.remove(Integer.valueOf(curId));
                    } else {
                        data.setSelected(true);
                        mSaveUserAnswerList.add(data.getChopId());
                    }

                    viewHolder.examineIvOption.setSelected(data.isSelected());
                }
            });
        } else {
            viewHolder.examineIvOption.setSelected(data.isChopChecked());
            viewHolder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * The row text is the label and choice text joined by the examine_option_item format. A click
     * deselects every option, leaves the list holding only this id and calls notifyDataSetChanged
     * so the other rows redraw their icons.
     */
    private void initSingleOption(final OptionViewHolder holder, int position, final MapExamChopOptionEntity data) {
        String optionItem = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        holder.examineTvOption.setText(optionItem);
        holder.examineIvOption.setImageResource(R.drawable.mapexam_selector_multi);

        if (isEditAnswer) {
            holder.examineIvOption.setSelected(data.isSelected());
            holder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (MapExamChopOptionEntity item : mList) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                        }
                    }
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(data.getChopId());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.examineIvOption.setSelected(data.isChopChecked());
            holder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * Returns the same list object that the click and text handlers edit.
     */
    public ArrayList<Object> getSaveUserAnswerList() {
        return mSaveUserAnswerList;
    }

    /**
     * Takes effect on the next bind; nothing here redraws the rows.
     */
    public void setEditAnswer(boolean editAnswer) {
        isEditAnswer = editAnswer;
    }

    static class OptionViewHolder extends ViewHolder {

        LinearLayout examineLlOption;
        ImageView examineIvOption;
        TextView examineTvOption;
        LinearLayout examineLlProgress;
        ImageView examineIvProgress;
        TextView examineTvProgress;

        public OptionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The EditText's tag keeps its current TextWatcher between binds.
     */
    static class FillBlankViewHolder extends ViewHolder {

        LinearLayout examineLlF;
        TextView examineTvF;
        EditText examineEtF;

        FillBlankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
