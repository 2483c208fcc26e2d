/*
 * Lists the user's exam history in pages and opens a test's detail screen by module id on tap.
 * mActionImpl.page is the paging cursor: onRefresh sets it to 1 and onLoadMore increments it, each
 * before calling requestData. The callback of requestData replaces the rows on page 1 and appends
 * on later pages. A failed request or a non-zero code steps a cursor above 1 back by one.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.examine.ExamineTestDetailActivity;
import com.weldano.sunmobile.examine.adapter.ExamineTestAdapter;
import com.weldano.sunmobile.model.api.MineTestApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineTestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-考试历史记录
 */
public class MineTestHistoryActivity extends BaseActivityWithTopList {

    /**
     * Backing list handed to ExamineTestAdapter; it is changed in place so notifyDataSetChanged
     * reflects every update.
     */
    private List<ExamineTestEntity> mTestEntityList;
    private ExamineTestAdapter mAdapter;
    private IMineActionImpl mActionImpl;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_test_title);
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mTestEntityList = new ArrayList<>();
        mAdapter = new ExamineTestAdapter(this, mTestEntityList);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Taps past the end of the data are ignored; only the module id is passed on, not the
        // whole entity.
        if (position < mTestEntityList.size()) {
            Intent intent = new Intent(getApplicationContext(), ExamineTestDetailActivity.class);
            intent.putExtra("moduleId", mTestEntityList.get(position).getModuleId());
            startActivity(intent);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /*加载数据*/
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getTestHistoryList(new IApiCallbackListener<MineTestApiResponse>() {
            @Override
            public void onSuccess(MineTestApiResponse apiResponse) {
                refreshComplete();
                if (apiResponse.getCode() == 0) {//返回码为0表示访问成功
                    // On page 1 the old rows are cleared first, so a refresh replaces rather than
                    // duplicates them.
                    if (mActionImpl.page == 1) {
                        mTestEntityList.clear();
                    }
                    List<ExamineTestEntity> list = apiResponse.getTestList();/*填充Adapter*/
                    if (list != null && list.size() > 0) {
                        mTestEntityList.addAll(list);
                    }
                    // Content is shown only when at least one test is held; an empty first page
                    // leaves the previous view state as it was.
                    if (mTestEntityList.size() > 0) {
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Page 1 is never decremented, so the cursor stays at 1 or above. For example, a
                // failed page 4 resets it to 3, and the next load-more requests 4 again.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The cursor is advanced before the request, so the callback sees the new page number.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }
}
