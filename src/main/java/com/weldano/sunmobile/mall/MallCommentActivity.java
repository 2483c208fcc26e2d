/*
 * Shows the paged list of comments for one goods item, whose id arrives as the intent extra
 * "goodsId". Paging follows the same scheme as the other mall lists: refresh sets the shared page
 * to 1 and load-more increments it. Success clears on page 1 and appends, and failure rolls the
 * page back.
 */
package com.weldano.sunmobile.mall;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.adapter.MallCommentAdapter;
import com.weldano.sunmobile.model.api.MallGoodsCommentApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsCommentsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表
 */
public class MallCommentActivity extends BaseActivityWithTopList {
    private MallActionImpl mActionImpl;
    private List<GoodsCommentsEntity> mCommentList;
    private MallCommentAdapter mAdapter;

    /**
     * Zero means no id was supplied; see requestData.
     */
    private int mGoodsId;

    @Override
    public void onRefresh() {
        // Page 1 makes the success handler clear the old comments before adding the new ones.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before requesting. A failed request decrements it again.
        mActionImpl.page++;
        requestData();
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, which turns off all requests.
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        setTopBarTitle(R.string.mall_comment_title);
        mActionImpl = new MallActionImpl(this);
        mCommentList = new ArrayList<>();
        mAdapter = new MallCommentAdapter(this, mCommentList);
        // The adapter is put in its show-all mode for this full comment list.
        mAdapter.setShowAll(true);
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // With no goods id, no request is sent and the list stays empty.
        if (mGoodsId != 0)
            mActionImpl.getGoodsCommentList(mGoodsId, new IActionCallbackListener<MallGoodsCommentApiResponse>() {
                @Override
                public void onFailure(String errorCode, String message) {
                    refreshComplete();
                    // Undoes a failed load-more. For example, a failure on page 2 returns to page
                    // 1, so the next load-more retries page 2.
                    if (mActionImpl.page > 1) {
                        mActionImpl.page--;
                    }
                }

                @Override
                public void onSuccess(MallGoodsCommentApiResponse response,
                        Object... obj) {
                    refreshComplete();
                    if (mActionImpl.page == 1) {
                        mCommentList.clear();
                    }
                    // A null or empty result adds nothing, but notifyDataSetChanged still runs so
                    // the view matches the list.
                    List<GoodsCommentsEntity> entities = response.getGoodsComments();
                    if (entities != null && entities.size() > 0) {
                        mCommentList.addAll(entities);
                    }
                    notifyDataSetChanged();
                }
            });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
