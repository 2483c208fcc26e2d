/*
 * Fills the answer rows of one exam question and writes the user's answers straight into the
 * question's answer list. The question type code picks the row layout, the view holder and the
 * fill routine, so getLayout, getViewHolder and initializeViews must agree on the same codes. In
 * edit mode, click, touch and text listeners change the options' selected flags and the shared
 * answer list. Otherwise rows show the stored choices or stored text, and survey choice rows also
 * show a ratio bar. setEditAnswer only affects rows drawn after it is called, and
 * getSaveUserAnswerList returns the list the listeners edit.
 */
package com.weldano.sunmobile.examine.adapter;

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
import com.weldano.sunmobile.model.app.examine.ExamineChopOptionEntity;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试问题选项适配器
 *
 */
public class ExamineTestAnswerAdapter extends BaseListAdapter<ExamineChopOptionEntity> {
    //所属的Fragment
    private Fragment mFragment;
    //当前是否编辑状态
    private boolean isEditAnswer = true;
    //题目类型
    private String categoryType;
    //判断是否为问卷
    private boolean isSurvey;


    //存放数据的集合，即ExamineQuestionEntity的userAnswer集合
    private ArrayList<Object> mSaveUserAnswerList;
    //记录填空题当前焦点的填空位置
    private int mTouchedPosition = 0;

    public ExamineTestAnswerAdapter(Fragment fragment, List<ExamineChopOptionEntity> mList, ExamineQuestionEntity examineQuestion, boolean isSurvey) {
        // The fragment's context is read here, and fragment.getContext() returns null until the
        // fragment is attached.
        super(fragment.getContext(), mList);
        //题目类型
        categoryType = examineQuestion.getQuestionType();
        this.mFragment = fragment;

        // Stores the list that getUserAnswer returns; the listeners below edit this list object
        // directly, and getSaveUserAnswerList hands back the same one.
        this.mSaveUserAnswerList = examineQuestion.getUserAnswer();
        this.isSurvey = isSurvey;
    }

    /**
     * F uses the fill-in layout and S, M, N and J share the option layout; any other code returns
     * 0. categoryType must not be null, because switching on a null String throws
     * NullPointerException.
     */
    @Override
    protected int getLayout() {
        int layoutId = 0;
        switch (categoryType) {
            case "F"://填空题
                layoutId = R.layout.examine_exam_f;
                break;
            case "S"://单选题
                layoutId = R.layout.examine_exam_option;
                break;
            case "M"://多选题
            case "N"://模糊题
                layoutId = R.layout.examine_exam_option;
                break;
            case "J"://判断题
                layoutId = R.layout.examine_exam_option;
        }
        return layoutId;
    }

    /**
     * Must match getLayout: F gets the fill-in holder and S, M, N and J get the option holder,
     * while any other code returns null.
     */
    @Override
    protected ViewHolder getViewHolder(View view) {
        ViewHolder viewHolder = null;
        switch (categoryType) {
            case "F":
                viewHolder = new FillBlankViewHolder(view);
                break;
            case "S":
            case "M":
            case "N":
            case "J":
                viewHolder = new OptionViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * The cast in each branch holds only because getViewHolder built the holder for the same type
     * code. Choice types also refresh the survey bar, and F rows have none.
     */
    @Override
    protected void initializeViews(final ExamineChopOptionEntity data, ViewHolder holder, int position) {
        switch (categoryType) {
            case "S":
                initSingleOption((OptionViewHolder) holder, position, data);
                showProgress((OptionViewHolder) holder, data);
                break;
            case "M":
            case "N":
                initMultiOption((OptionViewHolder) holder, position, data);
                showProgress((OptionViewHolder) holder, data);
                break;
            case "J":
                initJudgeOption((OptionViewHolder) holder, position, data);
                showProgress((OptionViewHolder) holder, data);
                break;
            case "F":
                initFillBlankOption((FillBlankViewHolder) holder, position, data);
                break;
        }
    }

    /**
     * The bar is shown only for surveys outside edit mode. The ratio is parsed as a double and
     * truncated toward zero, so "37.8" shows 37% with a bar weight of 37. An empty or unparsable
     * ratio falls back to 0.
     */
    private void showProgress(OptionViewHolder holder, ExamineChopOptionEntity data) {
        if (data == null)
            return;

        //问卷题目且非编辑状态，显示百分比进度条
        if (!isEditAnswer & isSurvey) {
            int progress = 0;
            try {
                String ratio = data.getChopRatio();
                if (!StrUtil.isEmpty(ratio)) {
                    //按Double解析后取整
                    progress = (int) Double.parseDouble(ratio.trim());
                }
            } catch (Exception e) {
            }

            holder.examineLlProgress.setVisibility(View.VISIBLE);
            //进度条宽度按progress作为权重
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(context, 7f), progress);
            // The new params give zero width and a weight equal to progress, so the bar is sized
            // by weight within the progress row and stands 7 dp tall.
            holder.examineIvProgress.setLayoutParams(layoutParams);

            holder.examineTvProgress.setText(progress + "%");
        } else {
            // The else branch resets the bar, so a holder that showed it on an earlier binding
            // does not keep it.
            holder.examineLlProgress.setVisibility(View.GONE);
        }

    }

    /**
     * 单选处理
     *
     * @param holder
     * @param position
     * @param data
     */
    private void initSingleOption(final OptionViewHolder holder, int position, final ExamineChopOptionEntity data) {
        //选项内容 格式为 A.小明早上8:00从家出发，9:15到达单位，则小明上班所用时间为1小时15分钟"

        String optionItem = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        holder.examineTvOption.setText(optionItem);
        holder.examineIvOption.setImageResource(R.drawable.examine_selector_single);
        // In edit mode the icon mirrors the option's local selected flag. In view mode both icon
        // and text mirror the stored chopChecked value instead.
        if (isEditAnswer) {
            holder.examineIvOption.setSelected(data.isSelected());
            holder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a single choice, every option's flag is cleared and then the answer list
                    // is cleared before this id is added, so the list ends with one id.
                    // notifyDataSetChanged redraws all rows so the other icons turn off.
                    for (ExamineChopOptionEntity option : mList) {
                        if (option.isSelected()) {
                            option.setSelected(false);
                        }
                    }
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(data.getChopId());
                    notifyDataSetChanged();

                }
            });
        } else {
            //显示用户选中情况
            holder.examineIvOption.setSelected(data.isChopChecked());
            holder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * Only stores the flag; rows already drawn keep their old listeners and look until the adapter
     * redraws them.
     */
    public void setEditAnswer(boolean editAnswer) {
        isEditAnswer = editAnswer;
    }

    /**
     * 多选处理
     *
     * @param holder
     * @param position
     * @param data
     */
    private void initMultiOption(final OptionViewHolder holder, int position, final ExamineChopOptionEntity data) {
        //选项内容 格式为 A.小明早上8:00从家出发，9:15到达单位，则小明上班所用时间为1小时15分钟"

        String optionItem = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        holder.examineTvOption.setText(optionItem);

        holder.examineIvOption.setImageResource(R.drawable.examine_selector_multi);
        if (isEditAnswer) {
            holder.examineIvOption.setSelected(data.isSelected());
            holder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断当前选这个答案对应的ID在集合中，则取消
                    int choId = data.getChopId();
                    // The list holds boxed ids, so contains(choId) compares by value. Removing
                    // Integer.valueOf(choId) calls the object overload of remove, whereas an int
                    // argument would remove by index. For example, with ids [12, 15], clicking 15
                    // removes the id 15 and not index 15.
                    if (mSaveUserAnswerList.contains(choId)) {
                        data.setSelected(false);
                        mSaveUserAnswerList.remove(Integer.valueOf(choId));
                    } else {
                        data.setSelected(true);
                        mSaveUserAnswerList.add(data.getChopId());
                    }
                    // Only this row's icon is updated, since a multiple choice leaves the other
                    // options untouched and needs no full redraw.
                    holder.examineIvOption.setSelected(data.isSelected());
                }
            });
        } else {
            //显示用户选中情况
            holder.examineIvOption.setSelected(data.isChopChecked());
            holder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * 判断题处理
     *
     * @param holder
     * @param position
     * @param data
     */
    private void initJudgeOption(final OptionViewHolder holder, int position, final ExamineChopOptionEntity data) {
        // Judge options show only their text, without the label prefix. Otherwise they follow the
        // single-choice flow, including clearing the shared list.
        holder.examineTvOption.setText(data.getChopText());
        holder.examineIvOption.setImageResource(R.drawable.examine_selector_single);
        if (isEditAnswer) {
            holder.examineIvOption.setSelected(data.isSelected());
            holder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ExamineChopOptionEntity option : mList) {
                        if (option.isSelected()) {
                            option.setSelected(false);
                        }
                    }
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(data.getChopId());
                    notifyDataSetChanged();
                }
            });
        } else {
            //显示用户选中情况
            holder.examineIvOption.setSelected(data.isChopChecked());
            holder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * 填空题处理
     *
     * @param fillBlankHolder
     * @param position
     * @param data
     */
    private void initFillBlankOption(final FillBlankViewHolder fillBlankHolder, final int position, final ExamineChopOptionEntity data) {
        fillBlankHolder.examineTvF.setText(data.getChopText());
        // The blank's label serves as the input hint.
        fillBlankHolder.examineEtF.setHint(data.getChopLabel());
        if (isEditAnswer) {
            // Listeners and text are set up only while the owning fragment is visible to the user.
            if (mFragment.getUserVisibleHint()) {
                // The watcher from the previous binding is kept in the tag and removed first.
                // Otherwise setText below would fire it and write this row's text into the old
                // row's index, and watchers would pile up on a reused input.
                if (fillBlankHolder.examineEtF.getTag() instanceof TextWatcher) {
                    fillBlankHolder.examineEtF.removeTextChangedListener((TextWatcher) fillBlankHolder.examineEtF.getTag());
                }
                //初始化应该隐藏光标
                fillBlankHolder.examineEtF.setCursorVisible(false);
                fillBlankHolder.examineEtF.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        boolean isShowCursor;//需要显示光标
                        if (hasFocus) {//获取焦点，可以输入
                            isShowCursor = true;
                        } else {//取消焦点，不可以输入
                            isShowCursor = false;
                        }
                        fillBlankHolder.examineEtF.setCursorVisible(isShowCursor);

                    }
                });
                // Each blank's answer sits at the same index as its row, so the answer list must
                // hold at least as many entries as there are blanks, or get throws
                // IndexOutOfBoundsException.
                String result = mSaveUserAnswerList.get(position).toString();
                //已保存的题目，回填填空题答案
                if (TextUtils.isEmpty(result)) {
                    //答案为空时清空输入框
                    fillBlankHolder.examineEtF.setText("");
                } else {
                    //有答案，设置答案
                    fillBlankHolder.examineEtF.setText(result);
                }

                // Only the blank touched last keeps focus, and its cursor goes to the end of the
                // text: a restored answer of length 4 puts the selection at 4. Other rows drop
                // focus and hide the cursor. This runs after setText, so the selection uses the
                // restored text.
                if (mTouchedPosition == position) {
                    if (!fillBlankHolder.examineEtF.isFocused()) {
                        fillBlankHolder.examineEtF.requestFocus();
                    }
                    Editable etext = fillBlankHolder.examineEtF.getText();
                    //光标放到位置 有edittext长度决定
                    int selection = TextUtils.isEmpty(etext) ? 0 : etext.length();
                    //光标移动最后
                    fillBlankHolder.examineEtF.setSelection(selection);
                    //显示光标
                    fillBlankHolder.examineEtF.setCursorVisible(true);
                } else {
                    //非当前位置，取消焦点并隐藏光标
                    if (fillBlankHolder.examineEtF.isFocused()) {
                        fillBlankHolder.examineEtF.clearFocus();
                    }
                    fillBlankHolder.examineEtF.setCursorVisible(false);
                }
                //处理点击填空题事件，请求焦点并记录点击的位置
                fillBlankHolder.examineEtF.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // On finger release the touched row becomes the focus target, so later
                        // redraws keep focus on it. Returning false lets the EditText handle the
                        // touch as usual.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //判断当前事件 当前点位置 与上一次 不是同一个 就请求焦点
                            if (mTouchedPosition != position) {
                                if (!fillBlankHolder.examineEtF.isFocused()) {
                                    fillBlankHolder.examineEtF.requestFocus();
                                }
                            }
                            mTouchedPosition = position;
                        }
                        return false;
                    }
                });
                //处理填空题输入监听，编辑内容改变，保存到集合中，直接修改该位置的内容
                // (填空题位置等于集合下标)
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // This writes at this row's position. Remove-then-add replaces the entry
                        // in place, so the list size and indices stay aligned with the blanks.
                        mSaveUserAnswerList.remove(position);
                        mSaveUserAnswerList.add(position, s.toString());
                        MyLog.e("填空题" + position + "的答案：" + s.toString());
                    }
                };
                // The watcher is added after setText, so restoring the saved answer does not write
                // back. The tag records it for removal on the next binding.
                fillBlankHolder.examineEtF.addTextChangedListener(textWatcher);
                fillBlankHolder.examineEtF.setTag(textWatcher);
            }
        } else {
            //非编辑状态下，直接显示用户作答，且不可编辑
            if (fillBlankHolder.examineEtF.getTag() instanceof TextWatcher) {
                fillBlankHolder.examineEtF.removeTextChangedListener((TextWatcher) fillBlankHolder.examineEtF.getTag());
            }
            fillBlankHolder.examineEtF.setText(data.getChopUserAnswer());
            fillBlankHolder.examineEtF.setFocusable(false);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind at construction from the option row view, so the
     * field names must match those the option view binder assigns.
     */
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
     * Its fields are filled by ButterKnife.bind from the fill-in row view, through the fill-in
     * view binder in this package.
     */
    static class FillBlankViewHolder extends ViewHolder {
        LinearLayout examineLlF;
        TextView examineTvF;
        EditText examineEtF;

        FillBlankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns the same list object the listeners edit, so it reflects every change made so far.
     */
    public ArrayList<Object> getSaveUserAnswerList() {
        return mSaveUserAnswerList;
    }
}
