/*
 * Shows one exam question as a list: a web view header holding the question stem, the answer
 * options from an adapter, and optional footers for a text answer and the correct answer.
 * newInstance packs the question and two flags into the arguments, and initData unpacks them,
 * builds the adapter over an empty option list and adds the header. Once the header page finishes
 * loading, it posts message 1. The handler then adds the footers, attaches the adapter and fills
 * the options. getSaveUserAnswer reads the answers back from the adapter.
 */
package com.weldano.sunmobile.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.map.adp.MapExamTestAnswerAdapter;
import com.weldano.sunmobile.model.app.map.MapExamChopOptionEntity;
import com.weldano.sunmobile.model.app.map.MapExamQuestionEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @地图考试答案显示页面 // 考试单个页面
 */
public class MapExamTestAnswerFragment extends BaseFragment {
    private MapExamQuestionEntity mQuestionEntity;//题目
    ListView mLvContentExamine;

    private MapExamTestAnswerAdapter mAdapter;//适配器
    /**
     * This list is passed to the adapter, so appending to it and calling notifyDataSetChanged is
     * how the options appear.
     */
    ArrayList<MapExamChopOptionEntity> mChopOptionList;
    private boolean isShowAnswer;//是否显示答案
    /**
     * Selects between an editable answer (exam) and a read-only one (score review); it is also
     * passed on to the adapter.
     */
    private boolean isTest;//是否能编辑答案 true 可编辑

    /**
     * Runs on the main thread, which is where the list view must be changed after the web view's
     * finish callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check skips work when the view is no longer bound.
            if (msg.what == 1 && mLvContentExamine != null) {
                if ("Q".equals(mQuestionEntity.getQuestionType())) {
                    mLvContentExamine.addFooterView(getWordOption());//添加填空文字框
                }

                if (isShowAnswer) {//显示正确答案
                    mLvContentExamine.addFooterView(getShowTrueAnswer());
                }

                // Footers are added before setAdapter because older ListView versions reject
                // addFooterView once an adapter is set.
                mLvContentExamine.setAdapter(mAdapter);
                mChopOptionList.addAll(mQuestionEntity.getChopOptionList());
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 显示正确答案
     */
    private View getShowTrueAnswer() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_footer, null, false);
        TrueAnswerViewHolder mHolder = new TrueAnswerViewHolder(view);
        String trueAnswerText = mQuestionEntity.getTrueAnswer();
        String text = getResources().getString(R.string.examine_answer_true, trueAnswerText);
        SpannableString spannableString = new SpannableString(text);
        // The answer is taken to sit at the end of the formatted string; e.g. a 12-char text with
        // answer "AB" colours 0–10 dark and 10–12 grey.
        spannableString.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_323232), 0, text.length() - trueAnswerText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_666666), text.length() - trueAnswerText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mHolder.tvTestTrueAnswer.setText(spannableString);
        return view;
    }

    /**
     * 获取题干
     */
    private View getTestTitleView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_header, null, false);
        final TestTitleViewHolder mHolder = new TestTitleViewHolder(view);
        mHolder.csvTestTitle.setOnFinishListener(new MerchantWebView.OnFinishListener() {
            @Override
            public void onFinish() {
                // The options are delayed until the stem has loaded, so they do not show up before
                // the question.
                handler.sendEmptyMessage(1);
                if (isShowAnswer) {
                    mHolder.ivTestStatus.setVisibility(View.VISIBLE);
                    // The selected state of the status icon shows whether the user's answer was
                    // correct.
                    mHolder.ivTestStatus.setSelected(mQuestionEntity.isQuestionCorrect());
                }
            }
        });
        // Relative links in the question HTML resolve against the API base plus the question's
        // path.
        String url = ApiConstants.API_URL + mQuestionEntity.getQuestionUrl();
        String data = mQuestionEntity.getQuestionText();

        mHolder.csvTestTitle.loadDataWithBaseURL(url, data, "text/html", "UTF-8", "");
        return view;
    }

    /**
     * 获取文字选项 控件
     */
    private View getWordOption() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.examine_exam_word, null, false);
        final WordViewHolder mHolder = new WordViewHolder(view);
        if (isTest) {//如果是考试阶段
            // This is the entity's own list, so the watcher below writes the answer straight into
            // the question.
            final ArrayList<Object> userAnswer = mQuestionEntity.getUserAnswer();
            // An empty list leaves the field blank; only the first stored answer is shown.
            if (userAnswer.size() > 0)
                mHolder.etTestWord.setText((userAnswer.get(0).toString()));
            mHolder.etTestWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the list first keeps exactly one entry, the current text, after
                    // each edit.
                    userAnswer.clear();
                    userAnswer.add(s.toString());
                    MyLog.e("文字体的答案：" + s.toString());
                }

            });
        } else {//如果是成绩查看阶段
            mHolder.etTestWord.setText(mQuestionEntity.getUserAnswerText());
            // Making the field unfocusable blocks typing, so review mode shows the answer as
            // read-only.
            mHolder.etTestWord.setFocusable(false);//不可编辑
        }
        return view;
    }

    /**
     * 获取实例化对象
     *
     * @param questionEntity 题目的基本信息
     * @param isShowAnswer   正确答案
     */
    public static MapExamTestAnswerFragment newInstance(MapExamQuestionEntity questionEntity, boolean isShowAnswer, boolean isTest) {
        MapExamTestAnswerFragment mFragment = new MapExamTestAnswerFragment();

        Bundle mBundle = new Bundle();
        // The keys here must match those read in initData.
        mBundle.putSerializable("ExamineQuestionEntity", questionEntity);
        mBundle.putBoolean("isShowAnswer", isShowAnswer);
        mBundle.putBoolean("isTest", isTest);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_frag_test_answer;
    }

    @Override
    public void initData() {
        Bundle mBundle = getArguments();
        Serializable questionEntity = mBundle.getSerializable("ExamineQuestionEntity");
        // When a flag is missing, it defaults to true, meaning show the answer and allow editing.
        isShowAnswer = mBundle.getBoolean("isShowAnswer", true);
        isTest = mBundle.getBoolean("isTest", true);
        // If the argument is not a question entity, no adapter or header is made. The handler
        // never fires, and getSaveUserAnswer returns null.
        if (questionEntity instanceof MapExamQuestionEntity) {//判断是否正确实例
            mQuestionEntity = (MapExamQuestionEntity) questionEntity;
            mChopOptionList = new ArrayList<>();
            mAdapter = new MapExamTestAnswerAdapter(this, mChopOptionList, mQuestionEntity);
            mAdapter.setEditAnswer(isTest);
            // Adding the header starts the page load whose finish callback fills in the rest of
            // the list.
            mLvContentExamine.addHeaderView(getTestTitleView());
        }
    }

    @Override
    public void initWidget() {
        showContent();
        // A divider height of 0 removes the lines between the header, the options and the footers.
        mLvContentExamine.setDividerHeight(0);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    static class TestTitleViewHolder {
        MerchantWebView csvTestTitle;
        ImageView ivTestStatus;

        TestTitleViewHolder(View view) {
            // ButterKnife fills the holder's fields from the view through the matching binder
            // above.
            ButterKnife.bind(this, view);
        }
    }

    static class WordViewHolder {
        EditText etTestWord;

        WordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TrueAnswerViewHolder {
        TextView tvTestTrueAnswer;

        TrueAnswerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns null while no adapter exists, for example when the arguments held no question.
     */
    public ArrayList<Object> getSaveUserAnswer() {
        if (mAdapter != null) {
            return mAdapter.getSaveUserAnswerList();
        }
        return null;
    }

}
