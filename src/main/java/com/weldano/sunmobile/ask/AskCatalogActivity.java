/*
 * Shows a list of question categories and lets the user pick one. initWidget creates the list and
 * adapter. initData marks the preselected id from the intent, creates the ask action and loads the
 * categories. A row tap records that row's id and name and moves the highlight. The confirm button
 * posts AskCatalogMsgEvent with the chosen id and name and closes, but only once an id is set.
 * initData uses the adapter that initWidget creates, so initWidget must have run first.
 */
package com.weldano.sunmobile.ask;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskCatalogAdapter;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.core.ask.IAskAction;
import com.weldano.sunmobile.model.api.AskCatalogApiResponse;
import com.weldano.sunmobile.model.app.ask.QuestionCatalogEntity;
import com.weldano.sunmobile.utils.eventbus.AskCatalogMsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题分类
 */
public class AskCatalogActivity extends BaseActivityWithTopList {
    private List<QuestionCatalogEntity> mList;
    private AskCatalogAdapter mAskCatalogAdapter;
    /**
     * A value of 0 means no category is chosen, and confirm does nothing while it holds.
     */
    private int catalogId = 0;
    /**
     * Filled in only by onItemClick, from the tapped row.
     */
    private String catalogName;
    private IAskAction mIAskAction;//问答动作执行器

    private void requestData() {
        // Called with 0 as the first argument. On success the returned child list is appended and
        // the activity's notifyDataSetChanged redraws it; on failure nothing happens and the list
        // stays as it was.
        mIAskAction.getQuestionCatalog(0, new IActionCallbackListener<AskCatalogApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
            }

            @Override
            public void onSuccess(AskCatalogApiResponse data, Object... t) {
                // addAll appends rather than replaces, which is why requestData is called only
                // once, from initData.
                mList.addAll(data.getChildCatalogList());
                notifyDataSetChanged();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (catalogId != 0) {
                    // Subscribers receive both the id and the name of the chosen category.
                    EventBus.getDefault().post(new AskCatalogMsgEvent(catalogId, catalogName));
                    finish();
                }
            }
        };
    }

    @Override
    public void initData() {
        catalogId = getIntent().getIntExtra("catalogId", 0);
        // Marks the incoming id before any data arrives, so the matching row shows as selected
        // once the list loads.
        mAskCatalogAdapter.setSelectId(catalogId);

        mIAskAction = new AskActionImpl(this);
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTopBarTitle(R.string.ask_catalog_title);
        setTopRight1Text(R.string.main_sure);
        mList = new ArrayList<>();
        mAskCatalogAdapter = new AskCatalogAdapter(this, mList);
        setAdapter(mAskCatalogAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's id and name are read from mList at index i, and the adapter is told the new id
        // and redrawn so the highlight moves to that row.
        catalogId = mList.get(i).getCatelogId();
        catalogName = mList.get(i).getCatelogName();
        mAskCatalogAdapter.setSelectId(catalogId);
        mAskCatalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; refreshComplete only ends the pull indicator, and onLoadMore does
        // the same.
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }
}
