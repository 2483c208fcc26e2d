/*
 * Runs a paged question screen for tests, surveys and training sessions: the intent supplies
 * flags, a start entity and a serialized answer response whose categories are flattened into one
 * numbered question list. initData must call initIntentParam first, then builds a pager adapter
 * over that list and keeps the 1-based mIndex, the pager page, the top-bar category title and the
 * bottom counter in step through updateCurrentItem. The counter button opens a result list, built
 * locally for tests or fetched from the server otherwise, and the index it returns moves the
 * pager. The top-right button asks for confirmation, then submits test or survey answers, posts an
 * EventBus update and finishes, with isStartSubmit and isTwiceRequest guarding against duplicate
 * submits and requests.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.examine.adapter.ExamineTestAnswerPagerAdapter;
import com.weldano.sunmobile.model.api.ExamineQuestionResultApiResponse;
import com.weldano.sunmobile.model.api.ExamineSaveTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineSurveySaveApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineCategoryEntity;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionEntity;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionResultEntity;
import com.weldano.sunmobile.model.app.examine.ExamineResultEntity;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.model.app.examine.ExamineSurveyEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.eventbus.ExamineUpdateData;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.AnticlockwiseChronometer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试答题界面
 */
public class ExamineTestAnswerActivity extends BaseActivityWithTop {
    public static final String TAG = "ExamineTestAnswerActivity";

    /**
     * Used both as the request code when opening the result list and as the result code that
     * onActivityResult waits for.
     */
    public static final int RESULT_STATE_CODE = 2001;

    /**
     * 是否为考试
     */
    private boolean isTest;
    /**
     * 是否为调查问卷
     */
    private boolean isSurvey;

    /**
     * 是否为培训
     */
    private boolean isTrain;

    /**
     * Stays -1 unless the intent carries "position"; it is only sent back in the survey submission
     * event.
     */
    private int position = -1;
    /**
     * 历史考试ID
     */
    private int mActTestHistoryId;

    private ExamineStartTestEntity mStartTestEntity;

    private ExamineSurveyEntity mStartSurveyEntity;

    AnticlockwiseChronometer mChronometerExamineTime;

    /**
     * 用于内容填充
     */
    ViewPager mVpContentTest;

    TextView mBtnExamineLast;
    TextView mBtnExamineCurrentItem;
    TextView mBtnExamineNext;

    private ExamineQuestionResultApiResponse mTestCountQuestion;
    private ArrayList<ExamineQuestionEntity> mExamineQuestionList;
    private ExamineTestAnswerApiResponse mTestAnswerEntity;

    /**
     * 1-based index of the question on screen, while the pager uses 0-based pages: mIndex 1 is
     * page 0.
     */
    private int mIndex = 1;

    /**
     * Zero until an answer response is flattened; with zero, updateCurrentItem returns at once and
     * no counter or title is shown.
     */
    private int mTestTotalCount = 0;

    private ForegroundColorSpan mCurrentColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
    private ForegroundColorSpan mTotalColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999);
    private ForegroundColorSpan mNotlColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D);

    private ExamineTestAnswerPagerAdapter mAdapter;

    /**
     * Set while a result-list request is in flight and cleared in both callbacks, so a second tap
     * on the counter does not start a parallel request.
     */
    private boolean isTwiceRequest;

    /**
     * Set once a submit has started and cleared when the server answers, so a repeated confirm or
     * a timer completion cannot send the answers twice.
     */
    private boolean isStartSubmit;

    /**
     * Builds one result per question in the flattened order, setting isCorrect to 1 only for
     * correct questions and leaving the entity's own default for the rest. The list is non-null
     * whenever this runs, because the counter's click listener is only registered when an answer
     * response was present.
     */
    private ArrayList<ExamineQuestionResultEntity> getQuestionResultList() {
        ArrayList<ExamineQuestionResultEntity> list = new ArrayList<>();
        for (ExamineQuestionEntity examineQuestionEntity : mExamineQuestionList) {

            ExamineQuestionResultEntity questionResultEntity = new ExamineQuestionResultEntity();
            if (examineQuestionEntity.isQuestionCorrect()) {
                questionResultEntity.setIsCorrect(1);
            }

            questionResultEntity.setQuestionId(examineQuestionEntity.getQuestionId());
            list.add(questionResultEntity);
        }

        return list;
    }

    /**
     * Reads all launch parameters; isTest defaults to true, the other two flags to false and the
     * history id to 0, which later disables the server result request.
     */
    private void initIntentParam() {
        Intent intent = getIntent();
        isTest = intent.getBooleanExtra("isTest",true);
        isSurvey = intent.getBooleanExtra("isSurvey", false);
        isTrain =  intent.getBooleanExtra("isTrain",false);
        position = intent.getIntExtra("position",-1);
        mActTestHistoryId = intent.getIntExtra("actTestHistoryId",0);


        // The same extra holds either a test start entity or a survey start entity; the type of
        // the object decides which field is set, and the other stays null.
        Serializable serializableExtra = intent.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        if(serializableExtra != null && serializableExtra instanceof ExamineStartTestEntity) {
            mStartTestEntity = (ExamineStartTestEntity) serializableExtra;
        } else if(serializableExtra != null && serializableExtra instanceof ExamineSurveyEntity) {
            mStartSurveyEntity = (ExamineSurveyEntity) serializableExtra;
        }


        Serializable testAnswer = intent.getSerializableExtra("testAnswer");
        if(testAnswer != null && testAnswer instanceof ExamineTestAnswerApiResponse) {
            mTestAnswerEntity = (ExamineTestAnswerApiResponse) testAnswer;


            // Flattens every category's questions into one list, giving each question a zero-based
            // running number and its category's title. Example: categories with 3 and 2 questions
            // yield numbers 0 to 2 and 3 to 4, and a total of 5. Null categories and null question
            // lists are skipped.
            mExamineQuestionList = new ArrayList<>();

            int number = 0;
            List<ExamineCategoryEntity> categoryList = mTestAnswerEntity.getCategoryList();
            if(categoryList != null) {
                for (ExamineCategoryEntity examineCategoryEntity : categoryList) {
                    if(examineCategoryEntity != null && examineCategoryEntity.getQuestionList() != null) {
                        String title = examineCategoryEntity.getCategoryTitle();
                        for (ExamineQuestionEntity examineQuestionEntity : examineCategoryEntity.getQuestionList()) {
                            examineQuestionEntity.setNumberTest(number);
                            examineQuestionEntity.setCategoryTitle(title);
                            mExamineQuestionList.add(examineQuestionEntity);
                            number++;
                        }
                    }
                }
            }
            mTestTotalCount = mExamineQuestionList.size();
            MyLog.i("试卷一共有"+mTestTotalCount+"题");
        }


        // Starting question, 1-based; if it exceeds the question count, updateCurrentItem does
        // nothing on the first display.
        mIndex = intent.getIntExtra("testIndex", 1);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_test_answer;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * Because this returns false in every case, the countdown branch in initData, the chronometer
     * calls in onResume and onDestroy, and the timer-driven submit are never reached, and the
     * chronometer stays hidden.
     */
    private boolean isAnticlockwise() {
        // 倒计时未启用，始终返回false
        if(isTest && mStartTestEntity != null && mStartTestEntity.getAnswerTime() > 0) {
        }

        return false;
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        // Must run before anything below, since every later step reads the fields it fills.
        initIntentParam();

        // Without an answer response nothing is set up: no adapter, no page listener and no button
        // listeners.
        if(mTestAnswerEntity != null) {
            setTopRight1Visible(true);
            setTopRight1Text(R.string.ask_quesiton_submit);
            // Overrides the line two above, so the submit button ends up visible only for tests.
            setTopRight1Visible(isTest);
            if(isAnticlockwise()) {
                mChronometerExamineTime.setVisibility(View.VISIBLE);
                // The start entity's answer time is multiplied by 60 before it is handed to the
                // chronometer, and 60 * 5, that is 300, is passed along with the colour.
                mChronometerExamineTime.initTime(mStartTestEntity.getAnswerTime() * 60);
                mChronometerExamineTime.setTimerColor(R.color.color_E73119, 60 * 5);
                mChronometerExamineTime.setOnTimeCompleteListener(new AnticlockwiseChronometer.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        MyLog.i(TAG, "倒计时已完成");

                        // When the timer completes, the test is submitted once; the flag stops a
                        // later confirm from submitting again.
                        if(!isStartSubmit) { //防止重复提交
                            submitAnswer();
                            isStartSubmit = true;
                        }
                    }
                });
            } else {
                mChronometerExamineTime.setVisibility(View.GONE);
            }


            // Answers are shown only if the history entity exists and allows it, and never during
            // training.
            boolean displayAnswer = mTestAnswerEntity.getTestHistoryEntity() != null ? mTestAnswerEntity.getTestHistoryEntity().isDisplayAnswer() : false;
            if(isTrain) {
                displayAnswer = false;
            }

            mAdapter = new ExamineTestAnswerPagerAdapter(getSupportFragmentManager(),
                    mExamineQuestionList, displayAnswer, isTest, isSurvey);
            mVpContentTest.setAdapter(mAdapter);
            // A limit equal to the question count keeps every question page alive instead of
            // recreating it while swiping, so each page remains available to the adapter when
            // answers are collected.
            mVpContentTest.setOffscreenPageLimit(mExamineQuestionList.size());
            // Passing true moves the pager to the starting mIndex as well as updating the title
            // and counter.
            updateCurrentItem(true);


            //设置页面变化监听
            mVpContentTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Converts the 0-based page to the 1-based index; false is passed because the
                    // pager is already on this page.
                    mIndex = position + 1;
                    updateCurrentItem(false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            // Clicks on the three bottom buttons are handled by onWidgetClick through this
            // activity.
            mBtnExamineLast.setOnClickListener(this);
            mBtnExamineNext.setOnClickListener(this);
            mBtnExamineCurrentItem.setOnClickListener(this);
        }

    }


    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // The adapter's returned count of answered questions is compared with the total to
                // pick the confirmation text.
                int answeredCount = mAdapter.getUserAnswerParam();
                // Both popups are created together on the first tap and share one listener;
                // mSubmitPopup1 only serves as the check for whether that has happened, and only
                // mSubmitPopup2 is shown.
                if(mSubmitPopup1 == null) {
                    AppPopupWindow.OnClickPopupListener listener = new AppPopupWindow.OnClickPopupListener(){

                        @Override
                        public void onCancelClick(View view) {
                            mSubmitPopup2.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String... strings) {
                            // Surveys and tests go to different submit calls; the flag blocks a
                            // second confirm until the server responds.
                            if(!isStartSubmit) {
                                if(isSurvey) {
                                    submitSurveyAnswer();
                                } else {
                                    submitAnswer();
                                }

                                isStartSubmit = true;
                            }

                        }
                    };
                    mSubmitPopup1 = new AppPopupWindow();
                    mSubmitPopup1.setListener(listener);

                    mSubmitPopup2 = new AppPopupWindow();
                    mSubmitPopup2.setListener(listener);
                }
                if (answeredCount == mTestTotalCount) {
                    mSubmitPopup2.showJudgeTextPopupContent(getWindow(),R.string.dialog_examine_submit);
                } else {
                    // The unanswered count is formatted into the dialog text, and the span colours
                    // characters from offset 3 onward, as many as the count has digits: with 12
                    // unanswered, offsets 3 to 5.
                    int noSubmit = mTestTotalCount - answeredCount;
                    final String dialogContent = getString(R.string.dialog_examine_no_submit, noSubmit);
                    String currentString = String.valueOf(noSubmit);
                    SpannableString spannableString = new SpannableString(dialogContent);
                    spannableString.setSpan(mNotlColorSpan,3,currentString.length()+ 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    mSubmitPopup2.showJudgeTextPopupContent(getWindow(),spannableString);
                }

            }
        };
    }

    private AppPopupWindow mSubmitPopup1;
    private AppPopupWindow mSubmitPopup2;


    /**
     * 跳转测试题答案结果列表
     */
    private void jumpIntentTestResult() {
        // Does nothing until a result response exists, either built locally or fetched.
        if (mTestCountQuestion != null) {
            Intent intent = new Intent(this.getApplicationContext(), ExamineTestSearchActivity.class);
            intent.putExtra("ExamineQuestionResultApiResponse", mTestCountQuestion);
            startActivityForResult(intent, RESULT_STATE_CODE);
        }
    }

    /**
     * 跳转试题搜索
     */
    private void jumpTestSearch() {
        // For tests the result list is rebuilt from the local questions on every tap, so it
        // reflects the current answers.
        if(isTest) {
            //如果是考试
            if(mTestCountQuestion == null) {
                mTestCountQuestion = new ExamineQuestionResultApiResponse();
            }
            // Called for its effect before correctness is read; its return value is not used here.
            mAdapter.getUserAnswerParam();
            ArrayList<ExamineQuestionResultEntity> questionResultList = getQuestionResultList();
            mTestCountQuestion.setQuestionResultList(questionResultList);
            jumpIntentTestResult();
        } else {
            // For surveys and training the first tap fetches from the server, and later taps reuse
            // the cached response.
            if (mTestCountQuestion == null) {
                requestQuestionResultList();
            } else {
                jumpIntentTestResult();
            }
        }



    }

    /**
     * 请求试卷题的正确结果
     */
    private void requestQuestionResultList() {
        //防止重复请求
        if (mActTestHistoryId != 0 && !isTwiceRequest) {
            // Skipped when no history id was passed, since it is 0 by default.
            isTwiceRequest = true;
            showProgressDialog(R.string.alert_load_ing);
            ExamineActionImpl examineAction = new ExamineActionImpl(this.getApplicationContext());
            examineAction.getTestResultList(isTrain,mActTestHistoryId,new IApiCallbackListener<ExamineQuestionResultApiResponse>() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // Clearing the flag on failure lets the next tap retry.
                    isTwiceRequest = false;
                    dismissDialog();
                }

                @Override
                public void onSuccess(ExamineQuestionResultApiResponse response) {
                    isTwiceRequest = false;
                    // A non-zero response code caches nothing, so the next tap requests again.
                    if (response.getCode() == 0) {
                        mTestCountQuestion = response;
                        jumpIntentTestResult();
                    }
                    dismissDialog();
                }
            });
        }

    }

    private void setBottomBtnStatus() {
        // Selected state marks the first and last question: on question 1 of 10, "last" is
        // selected and "next" is not.
        mBtnExamineLast.setSelected(mIndex == 1);
        mBtnExamineNext.setSelected(mIndex == mTestTotalCount);

        String currentIndex = Integer.toString(mIndex);
        // Colours the first characters, as many as the index has digits, with the current-index
        // span and the rest with the total span; for index 12 of 40 the first span covers offsets
        // 0 to 2.
        String btnTextValue = getString(R.string.examine_btn_current_item, currentIndex, Integer.toString(mTestTotalCount));
        SpannableString spannableString = new SpannableString(btnTextValue);
        spannableString.setSpan(mCurrentColorSpan, 0, currentIndex.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(mTotalColorSpan, currentIndex.length(), btnTextValue.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mBtnExamineCurrentItem.setText(spannableString);
    }

    /**
     * 更新标题
     * @param currentPage
     */
    private void setTopTitle(int currentPage) {
        if(currentPage > 0 || currentPage <= mTestTotalCount) {
            // The argument is 0-based; a null category title is shown as an empty string.
            String categoryTitle = mExamineQuestionList.get(currentPage).getCategoryTitle();
            setTopBarTitle(categoryTitle != null ? categoryTitle : "");
        }
    }

    /**
     * 更新当前项
     * @param isCurrentIndex
     */
    private void updateCurrentItem(boolean isCurrentIndex) {
        //如果是true按照当前设置的mIndex 显示
        //否者显示position位置

        if(mTestTotalCount <= 0 || mTestTotalCount < mIndex) {
            return;
        }
        setTopTitle(mIndex - 1);
        if(isCurrentIndex) {
            // Only explicit moves set the pager; swipes already changed it themselves.
            mVpContentTest.setCurrentItem(mIndex - 1);
        }
        setBottomBtnStatus();

    }


    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_examine_last:
                // Both arrows keep mIndex within 1 to mTestTotalCount; taps at either end do
                // nothing.
                if(mIndex - 1 >= 1) {
                    mIndex--;
                    updateCurrentItem(true);
                }
                break;
            case R.id.btn_examine_current_item:
                // The counter text doubles as the button that opens the result list.
                jumpTestSearch();
                break;
            case R.id.btn_examine_next:
                if(mIndex + 1 <= mTestTotalCount) {
                    mIndex++;
                    updateCurrentItem(true);
                }
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the result code, not the request code; the returned "testIndex" defaults
        // to 1 and is 1-based, so it is moved to page testIndex - 1 before mIndex is stored.
        switch (resultCode) {
            case RESULT_STATE_CODE:
                if(data != null) {
                    int testIndex = data.getIntExtra("testIndex", 1);
                    if(testIndex >= 1 && mIndex <= mTestTotalCount) {
                        mVpContentTest.setCurrentItem(testIndex - 1);
                        mIndex = testIndex;
                    }
                }
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only runs with an active countdown, which isAnticlockwise never reports.
        if(isAnticlockwise()) {
            mChronometerExamineTime.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the key; handling is left to the base class.
        MyLog.e("keyCode = " + keyCode + "  event" + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        if(isAnticlockwise()) {
            mChronometerExamineTime.onPause();
        }

        super.onDestroy();
    }

    private void submitAnswer() {


        // Called for its effect before the submit parameters are read from the answer response.
        mAdapter.getUserAnswerParam();
        Map<String, String> submitParams = mTestAnswerEntity.getSubmitParams();
        // The request is only sent for tests started from a test start entity; otherwise nothing
        // is sent and isStartSubmit stays set.
        if(mTestAnswerEntity != null && mStartTestEntity != null) {
            int examActivityId = mStartTestEntity.getExamActivityId();
            int moduleId = mStartTestEntity.getModuleId();
            int originActTestAttId = mStartTestEntity.getActTestAttId();
            int actTestHistoryId = mStartTestEntity.getActTestHistoryId();
            long startTimestamp = mStartTestEntity.getStartTimestamp();

            showProgressDialog(R.string.alert_save_answer);
            ExamineActionImpl examineAction = new ExamineActionImpl(getApplicationContext());
            examineAction.saveSubmit(examActivityId, moduleId,
                    originActTestAttId, actTestHistoryId, startTimestamp,
                    submitParams, new IApiCallbackListener<ExamineSaveTestApiResponse>() {
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            dismissDialog();
                            // Reset on failure so the user can confirm again.
                            isStartSubmit = false;

                        }
                        @Override
                        public void onSuccess(ExamineSaveTestApiResponse response) {
                            dismissDialog();
                            if(response.getCode() == 0) {
                                ExamineResultEntity examResultEntity = response.getExamResultEntity();
                                if(examResultEntity != null) {
                                    // Training only posts an update with the history id and
                                    // status; other tests also open the history screen for the
                                    // returned module and attempt. Both paths show a toast and
                                    // close this screen.
                                    if(isTrain) {
                                        int actTestHistoryId = examResultEntity.getActTestHistoryId();
                                        String examStatus = examResultEntity.getExamStatus();
                                        EventBus.getDefault().post(new ExamineUpdateData(actTestHistoryId,examStatus));
                                    } else {
                                        int moduleId = examResultEntity.getModuleId();
                                        int actTestAttId = examResultEntity.getActTestAttId();
                                        Intent resultIntent = new Intent(getApplicationContext(), ExamineTestHistoryActivity.class);
                                        resultIntent.putExtra("moduleId", moduleId);
                                        resultIntent.putExtra("actTestAttId", actTestAttId);
                                        startActivity(resultIntent);
                                        EventBus.getDefault().post(new ExamineUpdateData());
                                    }

                                    ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
                                    finish();
                                }
                            }

                            // Also reached when the code is non-zero or the result entity is null,
                            // in which case the screen stays open and submitting can be retried.
                            isStartSubmit = false;
                        }
                    });
        }
    }


    private void submitSurveyAnswer() {
        Map<String, String> submitParams = mTestAnswerEntity.getSubmitParams();
        // Requires a survey start entity; the start time comes from the answer response, not from
        // the start entity.
        if(mTestAnswerEntity != null && mStartSurveyEntity != null) {
            int testId = mStartSurveyEntity.getTestId();
            int qnId = mStartSurveyEntity.getQnId();
            long startTimestamp = mTestAnswerEntity.getStartTimestamp();

            showProgressDialog(R.string.alert_save_answer);
            ExamineActionImpl examineAction = new ExamineActionImpl(getApplicationContext());
            examineAction.saveSurveySubmit(testId, qnId, startTimestamp, submitParams, new IApiCallbackListener<ExamineSurveySaveApiResponse>() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    dismissDialog();
                    isStartSubmit = false;
                }

                @Override
                public void onSuccess(ExamineSurveySaveApiResponse response) {
                    dismissDialog();
                    if(response.getCode() == 0) {
                        // Sends back the list position received at launch together with the new
                        // history id, so the caller can update that entry.
                        EventBus.getDefault().post(new ExamineUpdateData(position,response.getActTestHistoryId(),"C"));

                        ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
                        finish();
                    }

                    // Cleared on every response; after a success the activity is already
                    // finishing.
                    isStartSubmit = false;
                }
            });
        }


    }
}
