/*
 * Supplies one answer fragment per question to a ViewPager and gathers the answers back. Fragments
 * are created once per position and cached in a map, and instantiateItem keeps the map in step
 * with the instance the pager actually shows. getUserAnswerParam walks only cached pages, copying
 * each page's answer list into its question. Questions whose page was never created keep their old
 * answer.
 */
package com.weldano.sunmobile.map.adp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weldano.sunmobile.map.MapExamTestAnswerFragment;
import com.weldano.sunmobile.model.app.map.MapExamQuestionEntity;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapExamTestAnswerPagerAdapter extends FragmentPagerAdapter {

    private List<MapExamQuestionEntity> mExamineTestAnswer;
    private Map<Integer, MapExamTestAnswerFragment> mFragmentMap = new HashMap<>();
    private boolean isShowAnswer = false;
    private int mTestTotalCount;
    private List<Fragment> fragments;
    private boolean isTest;

    public MapExamTestAnswerPagerAdapter(FragmentManager fm, List<MapExamQuestionEntity> testAnswerDTOList, boolean isShowAnswer,boolean isTest) {
        super(fm);
        this.mExamineTestAnswer = testAnswerDTOList;
        this.isShowAnswer = isShowAnswer;
        this.isTest = isTest;
    }

    @Override
    public int getCount() {
        return mExamineTestAnswer.size();
    }

    /**
     * Reuses the cached fragment for a position; otherwise it builds one from the question and the
     * show-answer and test flags.
     */
    @Override
    public Fragment getItem(int position) {
        MapExamTestAnswerFragment answerFragment;
        if (mFragmentMap.containsKey(position)) {
            answerFragment = mFragmentMap.get(position);
        } else {
            answerFragment = MapExamTestAnswerFragment.newInstance(mExamineTestAnswer.get(position), isShowAnswer,isTest);
            mFragmentMap.put(position, answerFragment);
        }
        return answerFragment;
    }

    /**
     * The fragment manager can hand back an existing fragment without calling getItem, for example
     * after state restore. Storing that instance makes answer collection read the fragment on
     * screen.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof MapExamTestAnswerFragment) {
            mFragmentMap.put(position, (MapExamTestAnswerFragment) item);
        }
        return item;
    }


    /**
     * Copies the answers of all created pages into their questions and returns how many were answered.
     */
    public int getUserAnswerParam() {
        int count = 0;
        Iterator<Integer> iterator = mFragmentMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            MapExamTestAnswerFragment fragment = mFragmentMap.get(key);
            ArrayList<Object> mSaveUserAnswerList = fragment.getSaveUserAnswer();
            MapExamQuestionEntity testAnswerDTO = mExamineTestAnswer.get(key.intValue());
            // A page with no answer list only gets its number set. Example: answers ["", "b"] stop
            // at "b", mark the question and add 1; ["", ""] add nothing, but the list is still
            // stored.
            if (null != mSaveUserAnswerList) {
                for (Object item : mSaveUserAnswerList) {
                    if (!StrUtil.isEmpty(item.toString())) {
                        testAnswerDTO.setQuestionCorrect(true);
                        count++;
                        break;
                    }
                }
                testAnswerDTO.setUserAnswer(mSaveUserAnswerList);
            }
            testAnswerDTO.setNumberTest(key.intValue());
        }

        return count;
    }
}
