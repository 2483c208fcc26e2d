/*
 * Pages exam questions as fragments, one per question, and counts how many were answered. Each
 * fragment is cached by position, both when the pager creates it and when it returns an existing
 * one. That cache lets getUserAnswerParam collect the answers from every page created so far and
 * write them back into the matching question.
 */
package com.weldano.sunmobile.examine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weldano.sunmobile.examine.ExamineTestAnswerFragment;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionEntity;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题界面 适配器
 *
 */
public class ExamineTestAnswerPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    //总的测试题目数
    private int mTestTotalCount;
    //考试题目结果内容
    private List<ExamineQuestionEntity> mExamineTestAnswer;

    //缓存已创建的Fragment
    private Map<Integer, ExamineTestAnswerFragment> mFragmentMap = new HashMap<Integer, ExamineTestAnswerFragment>();
    //是否显示结果页面
    private boolean isShowAnswer;
    //是否是测试
    private boolean isTest;

    //判断是否为問卷
    private boolean isSurvey;

    public ExamineTestAnswerPagerAdapter(FragmentManager fm,List<ExamineQuestionEntity> examineTestAnswer, boolean isShowAnswer,
                                         boolean isTest,boolean isSurvey) {
        super(fm);
        this.mExamineTestAnswer = examineTestAnswer;
        this.isShowAnswer = isShowAnswer;
        this.isTest = isTest;
        this.isSurvey = isSurvey;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Reuses the cached fragment for this position, or else creates one for the question at
        // the same index.
        if (mFragmentMap.containsKey(position)) {
            fragment = mFragmentMap.get(position);
        } else {
            fragment = ExamineTestAnswerFragment.newInstance(mExamineTestAnswer.get(position), isShowAnswer, isTest,isSurvey);
            mFragmentMap.put(position, (ExamineTestAnswerFragment) fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return an existing fragment from the fragment manager without calling
        // getItem, so the map is refreshed here to point at the instance actually shown.
        Object fragment = super.instantiateItem(container, position);
        mFragmentMap.put(position, (ExamineTestAnswerFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mExamineTestAnswer.size();
    }

    /**
     * 手动设置数据集合，返回已作答题目数
     */
    public int getUserAnswerParam() {
        // A question counts once as soon as any answer has non-empty text: answers ["", "5"] count
        // it, and ["", ""] do not. Pages never created are neither counted nor updated.
        int userAnswerCount = 0;
        //遍历已经创建过的fragment
        for (int key : mFragmentMap.keySet()) {
            // 根据位置得到对应的Fragment
            ExamineTestAnswerFragment fragment = mFragmentMap.get(key);
            //测试问题的结果
            ArrayList<Object> userAnswerList = fragment.getSaveUserAnswer();
            ExamineQuestionEntity examineQuestion = mExamineTestAnswer.get(key);
            //只要存在一个答案，就说明该题答了
            if (userAnswerList != null) {
                for (Object answer : userAnswerList) {
                    if (!StrUtil.isEmpty(answer.toString())) {
                        examineQuestion.setQuestionCorrect(true);
                        userAnswerCount++;
                        break;
                    }
                }
                //将每一个fragment对应的答案设置到题目中(即使没有答案，也set集合)
                examineQuestion.setUserAnswer(userAnswerList);
            }

            // Every cached page writes its position as the question's number, whether or not it
            // had answers.
            examineQuestion.setNumberTest(key);
        }
        return userAnswerCount;
    }
}
