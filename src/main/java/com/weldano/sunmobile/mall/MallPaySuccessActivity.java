/*
 * Shows the result of a successful exchange: a header line with the order code and a list of
 * recommended goods. Both come from the MallPayApiResponse that the order detail screen passes in
 * the intent. Tapping a recommended row opens that goods' info screen. If the extra is missing or
 * of another type, nothing is built.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.mall.adapter.MallGoodsAdapter;
import com.weldano.sunmobile.model.api.MallPayApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 支付成功界面
 */
public class MallPaySuccessActivity extends BaseActivityWithTopList {

    private MallGoodsAdapter mAdapter;
    private MallPayApiResponse mMallPayApiResponse;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        //当前页面禁用下拉刷新
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

        //设置标题
        setTopBarTitle(R.string.mall_sure_title);

        //获取参数
        Serializable serializable = getIntent().getSerializableExtra("MallPayApiResponse");
        if (serializable instanceof MallPayApiResponse) {
            mMallPayApiResponse = (MallPayApiResponse) serializable;
            //加载更多完成
            loadMoreFinish(false);
            initUI();
        }
    }

    private void initUI() {
        // The header is added before the adapter is set, and the rows hide their quantity through
        // setShowNum(false); the mAdapter check keeps a second call from adding another header.
        if (mAdapter == null) {
            View header = getLayoutInflater().inflate(R.layout.mall_item_success_header, null);
            TextView tvPayDesc = (TextView) header.findViewById(R.id.tv_pay_desc);
            tvPayDesc.setText(getResources().getString(R.string.mall_change_desc, mMallPayApiResponse.getOrderCode()));
            mLoadMoreListView.addHeaderView(header);
            mAdapter = new MallGoodsAdapter(this, mMallPayApiResponse.getRecommendGoods());
            mAdapter.setShowNum(false);
            setAdapter(mAdapter);
            showContent();//显示数据加载成功界面
        }
    }

    /**
     * Pull-to-refresh is turned off in initData, so these callbacks only stop the indicator.
     */
    @Override
    public void onRefresh() {
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            List<GoodsEntity> list = mMallPayApiResponse.getRecommendGoods();
            // Row positions include the header, so with one header a tap at position 1 opens
            // recommendation 0. Header taps and out-of-range positions return early, and any
            // exception is ignored.
            i -= mLoadMoreListView.getHeaderViewsCount();
            if (i < 0 || i >= list.size()) return;

            Intent intent = new Intent(getApplicationContext(), MallGoodsInfoActivity.class);
            intent.putExtra("goodsId", list.get(i).getGoodsId());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
