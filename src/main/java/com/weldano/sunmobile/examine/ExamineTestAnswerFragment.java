/*
 * Shows one exam question as a list. A header web view renders the question HTML, and only when it
 * has finished loading does a handler message add the optional footers, attach the adapter and
 * fill the option list from the question. The footers are a text field for questions of type "Q"
 * and a coloured correct-answer line when answers are shown. newInstance packs the question and
 * three flags into the arguments, and initData reads them back and builds the adapter over a list
 * that starts empty. getSaveUserAnswer hands back the answers the adapter collected.
 */
package com.weldano.sunmobile.examine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.weldano.sunmobile.examine.adapter.ExamineTestAnswerAdapter;
import com.weldano.sunmobile.model.app.examine.ExamineChopOptionEntity;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamineTestAnswerFragment extends BaseFragment {

    private ExamineQuestionEntity mQuestionEntity;
    private ExamineTestAnswerAdapter mAdapter;
    /**
     * isTest makes the adapter and the word field editable, isShowAnswer adds the answer footer
     * and status icon, and isSurvey is only passed on to the adapter.
     */
    private boolean isShowAnswer, isTest, isSurvey;
    ListView mLvContentExamine;
    /**
     * Shared with the adapter as its backing list; it stays empty until the header's load finishes
     * and the handler copies the options in.
     */
    ArrayList<ExamineChopOptionEntity> mChopOptionList;

    /**
     * The argument keys used here must match the keys initData reads.
     */
    public static ExamineTestAnswerFragment newInstance(ExamineQuestionEntity questionEntity, boolean showAnswer ,boolean test ,boolean survey) {
        ExamineTestAnswerFragment fragment = new ExamineTestAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("ExamineQuestionEntity", questionEntity);
        args.putBoolean("isShowAnswer", showAnswer);
        args.putBoolean("isTest",test);
        args.putBoolean("isSurvey",survey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_frag_test_answer;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        Serializable questionTmp = arguments.getSerializable("ExamineQuestionEntity");
        // Each flag falls back to true when its key is missing from the arguments.
        isShowAnswer = arguments.getBoolean("isShowAnswer", true);
        isTest = arguments.getBoolean("isTest",true);
        isSurvey = arguments.getBoolean("isSurvey", true);
        // If the argument is not a question entity, no adapter or header is created, so
        // getSaveUserAnswer later returns null.
        if (questionTmp instanceof ExamineQuestionEntity) {
            mQuestionEntity = (ExamineQuestionEntity) questionTmp;
            mChopOptionList = new ArrayList<>();
            mAdapter = new ExamineTestAnswerAdapter(this, mChopOptionList, mQuestionEntity, isSurvey);
            mAdapter.setEditAnswer(isTest);
            // The header's web view signals the handler once loaded; footers and adapter are set up then
            mLvContentExamine.addHeaderView(getTestTitleView());
        }
    }

    @Override
    public void initWidget() {
        showContent();
        // A divider height of 0 removes the gaps between the header, the option rows and the
        // footers.
        mLvContentExamine.setDividerHeight(0);
    }

    @Override
    public void onWidgetClick(View v) {
    }

    /**
     * Returns null when initData found no question and so built no adapter.
     */
    public ArrayList<Object> getSaveUserAnswer() {
        if (mAdapter != null) {
            return mAdapter.getSaveUserAnswerList();
        }
        return null;
    }

    static class TrueAnswerViewHolder {
        TextView tvTestTrueAnswer;

        TrueAnswerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View getShowTrueAnswer() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_footer, null, false);
        TrueAnswerViewHolder footerViewHolder = new TrueAnswerViewHolder(footerView);
        String trueAnswerText = mQuestionEntity.getTrueAnswer();
        String twoAnswerText = getResources().getString(R.string.examine_answer_true, trueAnswerText);
        SpannableString spanText = new SpannableString(twoAnswerText);
        // The last trueAnswerText.length() characters are taken to be the answer. For a
        // 10-character string ending in a 2-character answer, indices 0 to 8 get the darker colour
        // and 8 to 10 get the lighter one.
        spanText.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_323232), 0, twoAnswerText.length() - trueAnswerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_666666), twoAnswerText.length() - trueAnswerText.length(), twoAnswerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        footerViewHolder.tvTestTrueAnswer.setText(spanText);
        return footerView;
    }

    static class WordViewHolder {
        EditText etTestWord;

        WordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View getWordOption() {
        View word = LayoutInflater.from(getContext()).inflate(R.layout.examine_exam_word, null, false);
        WordViewHolder wordViewHolder = new WordViewHolder(word);
        if (isTest) {
            // Each edit clears the list returned by getUserAnswer and stores the whole current
            // text, so the list holds at most one entry.
            final ArrayList<Object> userAnswer = mQuestionEntity.getUserAnswer();
            // Only the first saved answer is prefilled; an empty list leaves the field blank.
            if (userAnswer.size() > 0) {
                wordViewHolder.etTestWord.setText(userAnswer.get(0).toString());
            }
            wordViewHolder.etTestWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    userAnswer.clear();
                    userAnswer.add(s.toString());
                    MyLog.e("文字体的答案：" + s.toString());
                }
            });
        } else {
            // In view mode the stored answer text is shown and focus is turned off, so the field
            // cannot be edited.
            wordViewHolder.etTestWord.setText(mQuestionEntity.getUserAnswerText());
            wordViewHolder.etTestWord.setFocusable(false);
        }
        return word;
    }

    static class TestTitleViewHolder {
        MerchantWebView csvTestTitle;
        ImageView ivTestStatus;

        TestTitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The no-argument Handler runs on the looper of the thread that creates the fragment. Message
     * 1 comes from the header's onFinish callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Skips the setup if the list view has already been released by unbind.
                if (mLvContentExamine != null) {
                    if ("Q".equals(mQuestionEntity.getQuestionType()))
                        mLvContentExamine.addFooterView(getWordOption());
                    if (isShowAnswer) {
                        mLvContentExamine.addFooterView(getShowTrueAnswer());
                    }
                    mLvContentExamine.setAdapter(mAdapter);
                    // Options are copied into the shared list only at this point, and
                    // notifyDataSetChanged makes the adapter draw them.
                    mChopOptionList.addAll(mQuestionEntity.getChopOptionList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private View getTestTitleView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_header, null, false);
        final TestTitleViewHolder headerViewHolder = new TestTitleViewHolder(headerView);
        headerViewHolder.csvTestTitle.setOnFinishListener(new MerchantWebView.OnFinishListener() {
            @Override
            public void onFinish() {
                // The handler is signalled before the status icon is updated. The icon is selected
                // when isQuestionCorrect returns true.
                handler.sendEmptyMessage(1);
                if (isShowAnswer) {
                    headerViewHolder.ivTestStatus.setVisibility(View.VISIBLE);
                    headerViewHolder.ivTestStatus.setSelected(mQuestionEntity.isQuestionCorrect());
                }
            }
        });
        // The base URL joins API_URL and the question's URL, so relative links in the question
        // HTML resolve against the API host.
        headerViewHolder.csvTestTitle.loadDataWithBaseURL(ApiConstants.API_URL + mQuestionEntity.getQuestionUrl(), mQuestionEntity.getQuestionText(), "text/html", "UTF-8", "");
        return headerView;
    }
}
