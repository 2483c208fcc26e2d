/*
 * Runs an exam answering screen. It reads a question paper and start-of-test info from the
 * launching Intent and flattens the categories into one numbered list. A ViewPager pages through
 * that list, and its adapter holds the user's answers. mIndex, the 1-based current question, is
 * kept in step with the pager by the Last/Next buttons, swipes and the result-card return. Each
 * move refreshes the title, the submit button and the progress text through updateCurrentItem.
 * Submitting and fetching results are each guarded by a flag so only one request runs at a time.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapExamTestAnswerPagerAdapter;
import com.weldano.sunmobile.model.api.MapExamQuestionResultApiResponse;
import com.weldano.sunmobile.model.api.MapExamSaveTestApiResponse;
import com.weldano.sunmobile.model.api.MapExamTestAnswerApiresponse;
import com.weldano.sunmobile.model.app.map.MapExamCategoryEntity;
import com.weldano.sunmobile.model.app.map.MapExamQuestionEntity;
import com.weldano.sunmobile.model.app.map.MapExamQuestionResultEntity;
import com.weldano.sunmobile.model.app.map.MapExamResultEntity;
import com.weldano.sunmobile.model.app.map.MapExamStartTestEntity;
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
 * 试卷答题界面
 */
public class MapExamTestAnswerActivity extends BaseActivityWithTop {

    public static final String TAG = "MapExamTestAnswerActivity";

    /**
     * Used as the request code when opening the result card, and also as the result code
     * onActivityResult requires before it reads the chosen question.
     */
    public static final int RESULT_STATE_CODE = 2001; //选择答题结果卡片的返回码

    /**
     * Pager positions are 0-based, so question 3 is shown on page 2; every pager call subtracts
     * one.
     */
    private int mIndex = 1; //记录Index从1开始，因为客户端是从1显示到TotalCount

    //答题结果卡片跳转前需要请求的参数
    private int categoryId;
    private int checkpointid;

    /**
     * Set after submitAnswer is called and cleared in both save callbacks, so the confirm popup
     * and the countdown share one lock.
     */
    private boolean isStartSubmit;//记录是否已开始提交，防止重复提交

    /**
     * A value of 0 makes requestQuestionResultList return without sending anything.
     */
    private int mActTestHistoryId; //试卷答题活动信息ID
    /**
     * Defaults to true when the extra is missing. When false, the submit button stays hidden, no
     * countdown runs, and the result card is fetched from the server instead of being built
     * locally.
     */
    private boolean isTest;
    AnticlockwiseChronometer mChronometerExamineTime;  //计时器

    ViewPager mVpContentTest;

    TextView mBtnExamineLast; //查看上一题
    TextView mBtnExamineCurrentItem; //当前题目，非答题卡
    TextView mBtnExamineNext; //查看下一题

    private MapExamTestAnswerPagerAdapter mAdapter;

    private ArrayList<MapExamQuestionEntity> mExamineQuestionList; //试卷列表
    private MapExamTestAnswerApiresponse mTestAnswerEntity; //试题列表
    /**
     * Stays 0 when no paper was passed, and updateCurrentItem then returns without touching the
     * views.
     */
    private int mTestTotalCount = 0; //试题内的统计总数，默认为0

    /**
     * The same span instances are attached to a fresh SpannableString on every progress update.
     */
    private ForegroundColorSpan mCurrentColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62); //当前的文字颜色
    private ForegroundColorSpan mTotalColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999); //所有的文字颜色
    private ForegroundColorSpan mNotlColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D); //未完成的文字颜色

    /**
     * In non-test mode, once this holds a response, later taps reuse it and send no new request;
     * test mode replaces its list on each tap.
     */
    private MapExamQuestionResultApiResponse mTestCountQuestion; //答题结果数据
    /**
     * True while the result request is in flight; both callbacks reset it so a failed request can
     * be retried.
     */
    private boolean isTwiceRequest;
    private int position = -1;
    private MapExamStartTestEntity mStartTestEntity; //当前试卷开始答题的信息实体

    /**
     * Both popups are created on the first submit tap and share one listener; only mSubmitPopup2
     * is shown by this class.
     */
    private AppPopupWindow mSubmitPopup1;
    private AppPopupWindow mSubmitPopup2;

    /**
     * 初始化活动传递过来的参数
     */
    private void initIntentParam() {
        Intent intent = getIntent();
        isTest = intent.getBooleanExtra("isTest", true);
        position = intent.getIntExtra("position", -1);
        mActTestHistoryId = intent.getIntExtra("actTestHistoryId", 0);
        // The default is the field's current value, which is 0 on a fresh activity.
        categoryId = intent.getIntExtra("categoryId", categoryId);
        checkpointid = intent.getIntExtra("checkpointid", 0);
        //获取开始答题的信息
        Serializable entityContent = intent.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        // Any other or missing extra leaves mStartTestEntity null, which turns off the countdown
        // and makes submitAnswer return before sending.
        if(entityContent != null && entityContent instanceof MapExamStartTestEntity) {
            mStartTestEntity = (MapExamStartTestEntity) entityContent;
        }
        //获取试卷列表对象
        Serializable testEntity = intent.getSerializableExtra("testAnswer");
        if(testEntity != null && testEntity instanceof MapExamTestAnswerApiresponse) {
            mTestAnswerEntity = (MapExamTestAnswerApiresponse) testEntity;
            //重新计算题目
            mExamineQuestionList = new ArrayList<>();
            List<MapExamCategoryEntity> list = mTestAnswerEntity.getCategoryList();
            if(list != null) {
                int questionNumber = 0;
                for(MapExamCategoryEntity result:list) {
                    // A null category or question list is skipped without using up a number.
                    if(result != null && result.getQuestionList() != null) {
                        String categoryTitle = result.getCategoryTitle();
                        for (MapExamQuestionEntity info : result.getQuestionList()) {
                            info.setNumberTest(questionNumber);
                            info.setCategoryTitle(categoryTitle);
                            mExamineQuestionList.add(info);
                            questionNumber ++;
                        }
                    }
                }
            }
            mTestTotalCount = mExamineQuestionList.size();
            MyLog.i("试卷一共有" + mTestTotalCount + "题");
        }
        //获取当前的位置
        mIndex = intent.getIntExtra("testIndex", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapexam_act_test_answer;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        // Submit handler: it asks the adapter how many questions are answered and only offers the
        // confirm popup when that equals the total. Otherwise it toasts the remainder; for
        // example, 10 questions with 7 answered shows 3.
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                final int answeredCount = mAdapter.getUserAnswerParam(); //计算一下实际上有多少已经答了题
                // The popups are built once and reused on later taps.
                if(mSubmitPopup1 == null) {
                    AppPopupWindow.OnClickPopupListener listener = new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View view) {
                            mSubmitPopup2.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String...args) {
                            //点击确定
                            if(!isStartSubmit) { //防止重复点击
                                submitAnswer();
                                isStartSubmit = true;
                            }
                        }
                    }; //取得监听
                    //初始化弹窗
                    mSubmitPopup1 = new AppPopupWindow();
                    mSubmitPopup1.setListener(listener);
                    mSubmitPopup2 = new AppPopupWindow();
                    mSubmitPopup2.setListener(listener);
                }
                if(answeredCount == mTestTotalCount) { //做完了，显示弹窗，让用户选择
                    mSubmitPopup2.showJudgeTextPopupContent(getWindow(),
                            R.string.dialog_examine_submit); //谨慎操作,再次确认是否提交
                }else { //没做完，显示吐司，给与友好提示
                    int surplus = mTestTotalCount-answeredCount;
                    String message = getString(R.string.dialog_examine_no_submit1, surplus);
                    ToastUtil.showToast(MapExamTestAnswerActivity.this, message);
                }
            }
        };
    }

    @Override
    public void initData() {
        initIntentParam();
        // Without a paper nothing is set up: the adapter, countdown and click listeners all stay
        // unset.
        if(mTestAnswerEntity == null) {
            return;
        }
        setTopRight1Visible(isTest);

        // A countdown runs only in test mode with a positive answer time; otherwise the timer view
        // is hidden.
        if(isAnticlockwise()) {
            mChronometerExamineTime.setVisibility(View.VISIBLE);
            // The answer time is multiplied by 60 before it is passed, so 30 becomes 1800.
            mChronometerExamineTime.initTime(mStartTestEntity.getAnswerTime() * 60);
            mChronometerExamineTime.setTimerColor(R.color.color_E73119, 300L);
            mChronometerExamineTime.setOnTimeCompleteListener(new AnticlockwiseChronometer.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    MyLog.i(TAG, "倒计时已完成");
                    //倒计时完之后，我们默认开启申请提交
                    if(!isStartSubmit) { //防止重复提交
                        submitAnswer();
                        isStartSubmit = true;
                    }
                }
            });
        }else {
            mChronometerExamineTime.setVisibility(View.GONE);
        }
        
        // Answers stay hidden when the paper has no history entity.
        boolean isDisplay = false;
        if(mTestAnswerEntity.getTestHistoryEntity() != null) {
            isDisplay = mTestAnswerEntity.getTestHistoryEntity().isDisplayAnswer(); //是否公开答案
        }
        mAdapter = new MapExamTestAnswerPagerAdapter(getSupportFragmentManager(),
                mExamineQuestionList, isDisplay, isTest);
        mVpContentTest.setAdapter(mAdapter);
        // The offscreen limit equals the question count, so no question page is destroyed when the
        // user swipes away from it.
        mVpContentTest.setOffscreenPageLimit(mExamineQuestionList.size());

        // Moves to the Intent's start question before the page listener is added, so this first
        // jump does not go through onPageSelected.
        updateCurrentItem(true);

        mVpContentTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe has already moved the pager, so only mIndex and the labels are updated;
                // passing false avoids a second setCurrentItem.
                mIndex = position+1;
                updateCurrentItem(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBtnExamineLast.setOnClickListener(this);
        mBtnExamineNext.setOnClickListener(this);
        mBtnExamineCurrentItem.setOnClickListener(this);
    }

    @Override
    public void initWidget() {
        mBtnExamineLast.setText("< "+mBtnExamineLast.getText());
        mBtnExamineNext.setText(mBtnExamineNext.getText()+" >");

    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_examine_last: //上一题
                // Stops at question 1: on the first question the Last button does nothing.
                int indexLast = mIndex-1;
                if(indexLast >= 1) {
                    mIndex = indexLast;
                    updateCurrentItem(true);
                }
                break;
            case R.id.btn_examine_current_item:  //答题页完全进度界面
                jumpTestSearch();
                break;
            case R.id.btn_examine_next: //下一题按钮
                int indexNext = mIndex+1;
                // Stops at the total: on the last question the Next button does nothing.
                if(indexNext <= mTestTotalCount) {
                    mIndex = indexNext;
                    updateCurrentItem(true);
                }
                break;
        }
    }

    /**
     * 界面切换某一个小题的时候
     *
     * @param isViewPagerScroll 是否需要让ViewPager切换到当前题目
     */
    private void updateCurrentItem(boolean isViewPagerScroll) {
        int countQustion = mTestTotalCount;
        // Returns when the paper is empty or the index is past the end; for example, mIndex 6 of 5
        // leaves every view unchanged.
        if((countQustion <= 0) || countQustion < mIndex) { //没有题目或位置超出范围
            return;
        }
        //设置顶部的标题
        setTopTitle(mIndex-1);

        if(isViewPagerScroll) {
            mVpContentTest.setCurrentItem(mIndex-1);
        }
        //底部按钮的状态是可点击的还是不可以点击的
        setBottomBtnStatus();
    }
    
    private void jumpTestSearch() {
        // Test mode rebuilds the card from the current answers on every tap. Other modes fetch it
        // from the server once and then reuse the cached response.
        if(isTest) {
            if(mTestCountQuestion == null) {
                mTestCountQuestion = new MapExamQuestionResultApiResponse();
            }
            // The returned count is discarded; the call runs before getQuestionResultList reads
            // the question entities.
            mAdapter.getUserAnswerParam();
            mTestCountQuestion.setQuestionResultList(getQuestionResultList());
            jumpIntentTestResult();
        }else {
            if(mTestCountQuestion == null) {
                requestQuestionResultList();
            }else {
                jumpIntentTestResult();//还是跳转过去
            }
        }
    }

    /**
     * 请求答题结果列表
     */
    private void requestQuestionResultList() {
        if(mActTestHistoryId == 0) {
            return;
        }
        if(isTwiceRequest) { //请求中，不能重复请求
            return;
        }
        isTwiceRequest = true;
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog(R.string.alert_load_ing);
        new MapActionImpl(getApplicationContext()).getTestResultList(categoryId,
                checkpointid, mActTestHistoryId, new IApiCallbackListener<MapExamQuestionResultApiResponse>() {
            @Override
            public void onSuccess(MapExamQuestionResultApiResponse result) {
                isTwiceRequest = false;
                // A non-zero code leaves mTestCountQuestion null, so the next tap sends the
                // request again.
                if(result.getCode() == 0) {
                    mTestCountQuestion = result;
                    jumpIntentTestResult();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                isTwiceRequest = false;
                dismissDialog();
            }
        });
    }

    /**
     * 跳转到答题结果的界面
     */
    private void jumpIntentTestResult() {
        if(mTestCountQuestion != null) {
            // The chosen question comes back through onActivityResult, matched by
            // RESULT_STATE_CODE.
            Intent intent = new Intent(getApplicationContext(), MapExamTestSearchActivity.class);
            intent.putExtra("ExamineQuestionResultApiResponse", mTestCountQuestion);
            startActivityForResult(intent, RESULT_STATE_CODE);
        }
    }

    /**
     * 从答题结果界面返回，切换到选中的题目
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_STATE_CODE && data != null) { //回来的类型正确
            // testIndex is 1-based, so choosing question 4 shows page 3. When the page actually
            // changes, the page listener also refreshes the title and the buttons.
            int position = data.getIntExtra("testIndex", 1);
            if(position >= 1 && mIndex <= mTestTotalCount) {
                mVpContentTest.setCurrentItem(position-1);
                mIndex = position;
            }
        }
    }

    /**
     * 在顶部显示当前题目所属的分类标题
     *
     * @param index
     */
    private void setTopTitle(int index) {
        if(index <= 0 && index > mTestTotalCount) {
            return;
        }
        // The index is mIndex-1, and a null category title is shown as an empty string.
        String title = mExamineQuestionList.get(index).getCategoryTitle();
        setTopBarTitle(title == null ? "" : title);
    }

    /**
     * 设置底部按钮的状态
     */
    private void setBottomBtnStatus() {
        //最后一题时显示提交按钮
        if(mIndex == mTestTotalCount) {
            setTopRight1Text(R.string.ask_quesiton_submit);
            setTopRight1Visible(isTest);
        }else {
            setTopRight1Visible(false);
        }
        // Selected state marks the ends of the paper: Last on question 1, Next on the final
        // question.
        mBtnExamineLast.setSelected(mIndex == 1);
        mBtnExamineNext.setSelected(mIndex == mTestTotalCount);
        //区分mBtnExamineLast与mBtnExamineNext背景
        if(mIndex == 1) { //表示这是第一题
            //一个设置选中状态，一个设置不可选中状态,与其它区分开
            mBtnExamineLast.setBackgroundResource(R.drawable.shape_corners_d930302_eb);
            mBtnExamineNext.setBackgroundResource(R.drawable.shape_corners_d930302);
        }else if(mIndex == mTestTotalCount) {
            mBtnExamineLast.setBackgroundResource(R.drawable.shape_corners_d930302);
            mBtnExamineNext.setBackgroundResource(R.drawable.shape_corners_d930302_eb);
        }else {
            mBtnExamineLast.setBackgroundResource(R.drawable.shape_corners_d930302);
            mBtnExamineNext.setBackgroundResource(R.drawable.shape_corners_d930302);
        }

        //当前进度
        String current = Integer.toString(mIndex);
        // Green covers as many leading characters as the current number has digits, and grey
        // covers the rest. For example, "3" of 10 colours one character green. This matches the
        // number only while the string resource begins with it.
        String showContent = getString(R.string.examine_btn_current_item, current,
                Integer.toString(mTestTotalCount));
        SpannableString mExamineSpanCurrentItem = new SpannableString(showContent);
        mExamineSpanCurrentItem.setSpan(mCurrentColorSpan, 0, current.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mExamineSpanCurrentItem.setSpan(mTotalColorSpan, current.length(),
                showContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBtnExamineCurrentItem.setText(mExamineSpanCurrentItem);
    }

    /**
     * 根据答题情况生成答题结果列表
     */
    private ArrayList<MapExamQuestionResultEntity> getQuestionResultList() {
        ArrayList<MapExamQuestionResultEntity> mList = new ArrayList<>();
        for(MapExamQuestionEntity data: mExamineQuestionList) {
            MapExamQuestionResultEntity resultEntity = new MapExamQuestionResultEntity();
            // isCorrect is set to 1 only for correct answers; other entries keep the entity's
            // default. One entry is made per question, in paper order.
            if(data.isQuestionCorrect()) {
                resultEntity.setIsCorrect(1);
            }
            resultEntity.setQuestionId(data.getQuestionId());
            mList.add(resultEntity);
        }
        return mList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isAnticlockwise()) {
            // Uses the same test gate as initData, so the timer is only resumed if it was set up.
            mChronometerExamineTime.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if(isAnticlockwise()) {
            // The countdown is paused here before destruction; there is no onPause override, so
            // leaving the foreground does not pause it from this class.
            mChronometerExamineTime.onPause();
        }
        super.onDestroy();
    }

    /**
     * 按键按下时记录日志
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyLog.e("keyCode = "+keyCode+"  event"+event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否倒计时
     *
     * @return
     */
    private boolean isAnticlockwise() {
        // A countdown needs test mode, a start entity and a positive answer time; initData,
        // onResume and onDestroy all use this one check.
        return (isTest && mStartTestEntity != null && (mStartTestEntity.getAnswerTime() > 0L));
    }

    /**
     * 申请提交
     */
    private void submitAnswer() {
        // The adapter is asked for its count before the paper's submit parameters are read.
        mAdapter.getUserAnswerParam();
        Map<String, String> submitParams = mTestAnswerEntity.getSubmitParams();
        if(mTestAnswerEntity == null || mStartTestEntity == null) { //其中一个为空，则代表没开始答题过
            return;
        }
        // The dialog is dismissed in both callbacks.
        showProgressDialog(R.string.alert_save_answer);
        //这时申请回调
        new MapActionImpl(getApplicationContext()).saveSubmit(mStartTestEntity.getExamActivityId(),
                categoryId, mStartTestEntity.getCheckpointId(), mStartTestEntity.getActTestAttId(),
                mStartTestEntity.getActTestHistoryId(), mStartTestEntity.getStartTimestamp(),
                submitParams, new IApiCallbackListener<MapExamSaveTestApiResponse>() {
            @Override
            public void onSuccess(MapExamSaveTestApiResponse result) {
                dismissDialog();
                // On success with a result entity, the history screen is opened and
                // ExamineUpdateData is posted so listening screens refresh; then this screen
                // finishes. A non-zero code or a missing entity keeps the screen open.
                if(result.getCode() == 0) {
                    MapExamResultEntity mInfo = result.getExamResultEntity();
                    if(mInfo != null) {
                        //启动历史列表页面
                        Intent intent = new Intent(getApplicationContext(), 
                                MapExamTestHistoryActivity.class);
                        intent.putExtra("categoryId", categoryId);
                        intent.putExtra("checkpointId", mInfo.getCheckpointId());
                        intent.putExtra("actTestAttId", mInfo.getActTestAttId());
                        startActivity(intent);

                        //更新列表信息
                        EventBus.getDefault().post(new ExamineUpdateData());
                        ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
                        finish();
                    }
                }
                //解锁
                isStartSubmit = false;
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
                isStartSubmit = false;
            }
        });
    }

}
