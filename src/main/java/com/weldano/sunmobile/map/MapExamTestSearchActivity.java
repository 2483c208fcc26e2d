/*
 * Shows a grid of question results handed over by the answer screen and lets the user pick one to
 * jump back to. initData reads the response from the intent and copies its question list into the
 * adapter's list. Only then does it install the click handler, which returns the chosen question's
 * 1-based index as "testIndex" with MapExamTestAnswerActivity.RESULT_STATE_CODE and closes the
 * screen.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.map.adp.MapExamTestSearchAdapter;
import com.weldano.sunmobile.model.api.MapExamQuestionResultApiResponse;
import com.weldano.sunmobile.model.app.map.MapExamQuestionResultEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapExamTestSearchActivity extends BaseActivityWithTop {
    GridView mGvTestSearch;

    private MapExamTestSearchAdapter mAdapter;
    private List<MapExamQuestionResultEntity> mResultList;
    private MapExamQuestionResultApiResponse mTestCountQuestion;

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
        // The adapter shares mResultList, so addAll followed by notifyDataSetChanged is enough to
        // fill the grid.
        mAdapter = new MapExamTestSearchAdapter(this, mResultList);
        mGvTestSearch.setAdapter(mAdapter);
        Serializable serializableExtra = getIntent().getSerializableExtra("ExamineQuestionResultApiResponse");
        // The instanceof check also rejects null; a missing or other-typed extra leaves the grid
        // empty and without a click handler.
        if (serializableExtra != null && serializableExtra instanceof MapExamQuestionResultApiResponse) {
            mTestCountQuestion = (MapExamQuestionResultApiResponse) serializableExtra;
            mResultList.addAll(mTestCountQuestion.getQuestionResultList());
            mAdapter.notifyDataSetChanged();
            mGvTestSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mTestCountQuestion != null) {
                        //返回页面
                        Intent intent = new Intent();
                        // Grid positions are 0-based, so tapping the first cell returns testIndex
                        // 1.
                        intent.putExtra("testIndex", position + 1);
                        setResult(MapExamTestAnswerActivity.RESULT_STATE_CODE, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initWidget() {

    }
}
