/*
 * Lists the goods of one mall category, optionally narrowed by search text, and pages through them
 * with MallActionImpl's page counter. newInstance stores the type and search text as arguments,
 * and initData reads them, builds the list and adapter, and requests the first page. Refresh
 * resets to page 1 and load-more raises the page by one. The callback then clears the list on page
 * 1 or appends, and a tapped row opens that goods item's detail screen by goodsId.
 */
package com.weldano.sunmobile.mall.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.MallGoodsInfoActivity;
import com.weldano.sunmobile.mall.adapter.MallTabAdapter;
import com.weldano.sunmobile.model.api.MallGoodsApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城 -> 每个fragment中对应每个列表数据
 */

public class MallTabFragment extends BaseFragmentWithList {

    private MallActionImpl mActionImpl;
    private MallTabAdapter mAdapter;
    private List<GoodsEntity> mGoodsList;
    private String mType;
    /**
     * Search text passed with every request along with the category type.
     */
    private String mSearchContent;

    private void requestData() {
        mActionImpl.getGoodsList(mType, mSearchContent, new IActionCallbackListener<MallGoodsApiResponse>() {

            @Override
            public void onFailure(String code, String message) {
                refreshComplete();
                // A failed later page steps back so the next load requests it again.
                if (mActionImpl.page > 1) {
                    mActionImpl.page = mActionImpl.page - 1;
                }
            }

            @Override
            public void onSuccess(MallGoodsApiResponse result, Object... params) {
                refreshComplete();

                // Page 1 replaces the previous goods, so a refresh never duplicates rows.
                if (mActionImpl.page == 1) {
                    mGoodsList.clear();
                }

                List<GoodsEntity> goodsEntities = result.getGoods();

                // A null or empty page leaves the list as it was. The refresh still completes and
                // the list is still redrawn.
                if (goodsEntities != null && goodsEntities.size() > 0) {
                    mGoodsList.addAll(goodsEntities);
                }

                notifyDataSetChanged();
            }
        });
    }

    public static MallTabFragment newInstance(String type, String searchContent) {
        MallTabFragment fragment = new MallTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        mType = getArguments().getString("type");
        mSearchContent = getArguments().getString("searchContent");

        mActionImpl = new MallActionImpl(this);
        mGoodsList = new ArrayList<>();
        mAdapter = new MallTabAdapter(getContext(), mGoodsList);
        // Divider height 0 removes the lines between goods rows.
        mLoadMoreListView.setDividerHeight(0);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Intent intent = new Intent(getContext(), MallGoodsInfoActivity.class);
            // The row position indexes mGoodsList directly, and any exception during lookup or
            // launch is swallowed.
            intent.putExtra("goodsId", mGoodsList.get(position).getGoodsId());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so the callback sees the new page. A failure
        // lowers it again.
        mActionImpl.page = mActionImpl.page + 1;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
