/*
 * Lists the goods the user follows, in pages, and opens a goods detail screen when an item is
 * tapped. The page number lives on the shared MallActionImpl. Refresh resets it to 1 and load-more
 * increments it, and each then calls requestData. The response callback clears the list on page 1,
 * appends results, and rolls the page back on failure.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.adapter.MallGoodsAdapter;
import com.weldano.sunmobile.model.api.MallGoodsApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城-关注
 */
public class MallAttentionActivity extends BaseActivityWithTopList {
    private MallActionImpl mActionImpl;
    private List<GoodsEntity> mGoodsList;
    private MallGoodsAdapter mAdapter;

    @Override
    public void onRefresh() {
        // Page 1 makes the success handler clear the old list, so a refresh replaces rather than
        // appends.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. If the request fails, the failure callback undoes this.
        mActionImpl.page++;
        requestData();
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mall_attention_title);
        mActionImpl = new MallActionImpl(this);
        mGoodsList = new ArrayList<>();
        mAdapter = new MallGoodsAdapter(this, mGoodsList);
        mAdapter.setShowNum(false);
        // Zero divider height removes the list's separator lines between items.
        mLoadMoreListView.setDividerHeight(0);
        // The adapter wraps mGoodsList itself, so changing that list and then calling
        // notifyDataSetChanged is how results reach the screen.
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        mActionImpl.getGoodsAttentionList(new IActionCallbackListener<MallGoodsApiResponse>() {
            @Override
            public void onFailure(String errorCode, String message) {
                refreshComplete();
                // Rolls back the load-more increment. For example, if page 3 fails the page
                // returns to 2, so the next load-more asks for 3 again. Page 1 is never lowered
                // below 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
            }

            @Override
            public void onSuccess(MallGoodsApiResponse response,
                    Object... obj) {
                refreshComplete();
                // A response for page 1 replaces the list; later pages append to it.
                if (mActionImpl.page == 1) {
                    mGoodsList.clear();
                }
                List<GoodsEntity> goodsEntities = response.getGoods();
                // A null or empty page adds nothing, but the list is still refreshed below.
                if (goodsEntities != null && goodsEntities.size() > 0) {
                    mGoodsList.addAll(goodsEntities);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Any exception here, such as a position outside mGoodsList, is caught, and the tap then
        // does nothing.
        try {
            Intent intent = new Intent(OkHttpUtils.getContext(), MallGoodsInfoActivity.class);
            // The goods id is passed under the key "goodsId" for the detail screen to read.
            intent.putExtra("goodsId", mGoodsList.get(position).getGoodsId());
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
