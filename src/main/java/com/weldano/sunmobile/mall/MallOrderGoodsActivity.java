/*
 * Lists the goods of one order, passed in through the starting intent, and lets the user open the
 * comment screen for goods that have not been commented on yet. When an OrderStateMsgEvent arrives
 * on the main thread, the matching goods row is marked as commented and the list is redrawn, so
 * that row no longer opens the comment screen.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.mall.adapter.MallOrderGoodsAdapter;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.utils.eventbus.OrderStateMsgEvent;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单商品界面
 */
public class MallOrderGoodsActivity extends BaseActivityWithTopList {

	private int mOrderId;//订单id
	private ArrayList<GoodsEntity> mGoodsList;

	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_left;
	}

	@Override
	public void initData() {
		//当前页面禁用下拉刷新
		mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

		//设置标题
		setTopBarTitle(R.string.mall_order_goods_title);

		//获取参数
		mOrderId = getIntent().getIntExtra("orderId", -1);
		// The list is shown only when the extra is an ArrayList; otherwise no adapter is set and
		// showContent is not called.
		Serializable serializable = getIntent().getSerializableExtra("GoodsList");
		if (serializable instanceof ArrayList) {
			mGoodsList = (ArrayList<GoodsEntity>) serializable;
			MallOrderGoodsAdapter adapter = new MallOrderGoodsAdapter(this, mGoodsList);
			setAdapter(adapter);
			showContent();
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent = new Intent();
		GoodsEntity goodsEntity = mGoodsList.get(i);
		// Only goods with comment status 0 open the comment screen, which receives the goods, the
		// order id (-1 if absent) and isMoreGoods set to true.
		if (goodsEntity.getCommentStatus() == 0) {
			intent.setClass(OkHttpUtils.getContext(), MallGoodsCommentActivity.class);
			intent.putExtra("GoodsEntity", goodsEntity);
			intent.putExtra("orderId", mOrderId);
			intent.putExtra("isMoreGoods", true);
			startActivity(intent);
		}
	}

	@Override
	public void onWidgetClick(View view) {

	}

	/**
	 * 评论后更新订单状态
	 *
	 * @param event 事件数据
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateOrderState(OrderStateMsgEvent event){
		try {
			if (mGoodsList == null || mGoodsList.size() <= 0) {
				return;
			}

			for (GoodsEntity goodsEntity : mGoodsList) {
				// The event is matched by goods id, and only the first match is changed before
				// returning; any exception is ignored.
				if (goodsEntity.getGoodsId() == event.getGoodsId()) {
					goodsEntity.setCommentStatus(1);
					notifyDataSetChanged();
					return;
				}
			}
		}catch (Exception ex){
		}
	}
}
