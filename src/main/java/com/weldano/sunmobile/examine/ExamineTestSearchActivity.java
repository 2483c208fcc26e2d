/*
 * Shows a grid of question results passed in through the intent and returns the tapped question's
 * one-based index to the screen that started it. initData attaches an adapter that shares
 * mResultList, reads the serializable extra, copies its question list into the grid and only then
 * sets the click listener. A tap sets the result with ExamineTestAnswerActivity.RESULT_STATE_CODE
 * and a testIndex extra, then closes the screen.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.examine.adapter.ExamineTestSearchAdapter;
import com.weldano.sunmobile.model.api.ExamineQuestionResultApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionResultEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamineTestSearchActivity extends BaseActivityWithTop {

    GridView mGvTestSearch;

    /**
     * 搜索试题的JavaBean
     */
    private ExamineQuestionResultApiResponse mTestCountQuestion;

    private ExamineTestSearchAdapter mAdapter;
    private List<ExamineQuestionResultEntity> mResultList;

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_search;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.examine_search_title);

        mResultList = new ArrayList<>();
        mAdapter = new ExamineTestSearchAdapter(this, mResultList);
        mGvTestSearch.setAdapter(mAdapter);

        Serializable serializable = getIntent().getSerializableExtra("ExamineQuestionResultApiResponse");
        // Without an extra of this type the grid stays empty and no click listener is set, so taps
        // do nothing.
        if (serializable != null && serializable instanceof ExamineQuestionResultApiResponse) {
            mTestCountQuestion = (ExamineQuestionResultApiResponse) serializable;

            mResultList.addAll(mTestCountQuestion.getQuestionResultList());
            mAdapter.notifyDataSetChanged();

            mGvTestSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mTestCountQuestion != null) {

                        Intent intent = new Intent();

                        // Grid positions start at 0 but the returned index starts at 1: the first
                        // cell returns 1.
                        intent.putExtra("testIndex", position + 1);
                        // The caller tells this result apart by the answer activity's own result
                        // code.
                        setResult(ExamineTestAnswerActivity.RESULT_STATE_CODE, intent);

                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

}
