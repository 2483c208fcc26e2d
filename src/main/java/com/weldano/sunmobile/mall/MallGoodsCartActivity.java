/*
 * Shows the points-mall cart as a list with a footer that works in two modes. In exchange mode the
 * footer shows the credit total of the selected goods and the usable credits, and the convert
 * button starts an exchange. In edit mode, toggled from the top bar, the same buttons mark goods
 * and delete them after a confirmation popup. Flags live on each GoodsEntity and are changed by
 * the adapter, which calls resultBack so updateUI recomputes the footer. The id-collecting helpers
 * also fill mSelectedGoodsList and mChangeNum, which the delete and finish-event handlers use
 * afterwards.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.adapter.MallGoodsCartAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MallCartApiResponse;
import com.weldano.sunmobile.model.api.MallOrderDetailApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsCartEntity;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ActFinishMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的积分cart
 */

public class MallGoodsCartActivity extends BaseActivityWithTopList implements IResultBackListener {
    // 是否编辑删除商品
    private boolean isEditDelete = false;
    // 是否全部选择
    private boolean isAllChoice = true;
    /**
     * Edit-mode counterpart of isAllChoice. updateUI recomputes it from each item's delete flag,
     * and a successful delete uses it to choose between clearing the whole list and removing only
     * the marked goods.
     */
    private boolean isAllDelete = false;
    // 价格计算器
    TextView mTvCartAllChoice;
    TextView mTvCartConvert;
    TextView mTvCartSum;
    TextView mTvCartUsable;
    // 适配器
    private MallGoodsCartAdapter mAdapter;
    // 商品列表
    private List<GoodsEntity> mGoodsList;
    /**
     * Last cart payload from the server; while it is null, the usable-credit label is left
     * unchanged.
     */
    private GoodsCartEntity mCartEntity;
    /**
     * Goods gathered by the last call to getExchangeGoodsIds or getDeleteGoodsIds;
     * removeSelectedGoods drops exactly these when it is not removing everything.
     */
    private List<GoodsEntity> mSelectedGoodsList;
    // 数据
    private MallActionImpl mActionImpl;
    // 弹出窗
    private AppPopupWindow mPopupWindow;
    // 兑换商品数量
    private int mChangeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_goods_cart;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected com.weldano.sunmobile.base.ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Flips between exchange mode and edit mode; the adapter is told first, then
                // updateUI rewrites the footer and the top-bar text.
                isEditDelete = !isEditDelete;
                mAdapter.setDelete(isEditDelete);
                updateUI();
            }
        };
    }

    @Override
    public void initData() {
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        setTopBarTitle(R.string.mall_cart_title);
        setTopRight1Text(R.string.mall_edit_info);
        setTopRight1Visible(true);
        loadMoreFinish(false);
        mTvCartAllChoice.setOnClickListener(this);
        mTvCartConvert.setOnClickListener(this);

        // The list object is created once and handed to the adapter; later loads clear and refill
        // this same list, so the adapter always sees the current goods.
        mGoodsList = new ArrayList<>();
        mSelectedGoodsList = new ArrayList<>();
        mActionImpl = new MallActionImpl(this);
        mAdapter = new MallGoodsCartAdapter(this, mGoodsList, mActionImpl);
        mAdapter.setIResultBackListener(this);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception while reading the tapped item or starting the detail screen is caught and
        // ignored, so the tap simply does nothing.
        try {
            Intent intent = new Intent(getApplicationContext(), MallGoodsInfoActivity.class);
            intent.putExtra("goodsId", mGoodsList.get(position).getGoodsId());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_all_choice:
                // The new state is the opposite of the toggle's current look. In edit mode it goes
                // to the delete flags, otherwise to the selection flags; updateUI then re-reads
                // the items to set the toggle.
                boolean selectAll = !mTvCartAllChoice.isSelected();
                if (isEditDelete) {
                    isAllDelete = selectAll;
                    mAdapter.setAllDelete(isAllDelete);
                } else {
                    isAllChoice = selectAll;
                    mAdapter.setAllChoice(isAllChoice);
                }
                updateUI();
                break;
            case R.id.tv_cart_convert:
                if (isEditDelete) {
                    // Ids are captured now, so the popup's confirm deletes exactly what was marked
                    // when the button was pressed; with nothing marked, a toast shows and no popup
                    // opens.
                    final String goodsIds = getDeleteGoodsIds();
                    if (StrUtil.isEmpty(goodsIds)) {
                        ToastUtil.showToast(getApplication(), R.string.hint_delete_goods);
                        return;
                    }
                    mPopupWindow = new AppPopupWindow();
                    mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View view) {
                            mPopupWindow.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String... content) {
                            mPopupWindow.dismiss();
                            requestDeleteGoods(goodsIds);
                        }

                    });
                    mPopupWindow.showDeleteGoodsPopup(getWindow());
                } else {
                    exchangeGoods();
                }
                break;
        }
    }

    /**
     * 兑换商品ids
     */
    private void exchangeGoods() {
        // getExchangeGoodsIds also resets and refills mSelectedGoodsList and mChangeNum, which the
        // order screen's goodsNum extra and the finish event depend on.
        final String goodsIds = getExchangeGoodsIds();
        final int totalCredits = getTotalCredits();
        if (StrUtil.isEmpty(goodsIds)) {
            ToastUtil.showToast(getApplication(), R.string.hint_choice_goods);
            return;
        }

        mActionImpl.exchangeGoods(goodsIds, totalCredits, new IActionCallbackListener<MallOrderDetailApiResponse>() {
            @Override
            public void onSuccess(MallOrderDetailApiResponse apiResponse, Object... args) {
                int isExchange = apiResponse.getIsExchange();
                // Only an isExchange of 1 opens the order confirmation, carrying the response, the
                // total, the id list and the item count; any other value only shows a toast.
                if (isExchange == 1) {
                    Intent intent = new Intent(getApplicationContext(), MallSureOrderActivity.class);
                    intent.putExtra("MallContactApiResponse", apiResponse);
                    intent.putExtra("totalCredits", totalCredits);
                    intent.putExtra("goodsIds", goodsIds);
                    intent.putExtra("goodsNum", mChangeNum);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getApplication(), R.string.hint_exchange_not);
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {

            }
        });

    }

    /**
     * 更新UI
     */
    private void updateUI() {
        if (isEditDelete) {
            // Edit mode hides both credit labels and turns the convert button into a delete
            // button; the toggle then shows whether every item is marked for deletion.
            setTopRight1Text(R.string.__picker_done);
            mTvCartSum.setVisibility(View.GONE);
            mTvCartUsable.setVisibility(View.GONE);
            mTvCartConvert.setText(R.string.popup_comment_delete);
            isAllDelete = isAllDelete();
            mTvCartAllChoice.setSelected(isAllDelete);
        } else {
            setTopRight1Text(R.string.mall_edit_info);
            mTvCartSum.setVisibility(View.VISIBLE);
            mTvCartUsable.setVisibility(View.VISIBLE);
            mTvCartConvert.setText(R.string.mall_sure_order);
            // Exchange mode refreshes the usable credits only once a cart has loaded, while the
            // selected total is recomputed on every call.
            if (mCartEntity != null) {
                mTvCartUsable.setText(getTextStr(R.string.mall_cart_usable, mCartEntity.getMyCredits()));
            }
            mTvCartSum.setText(getTextStr(R.string.mall_cart_sum, getTotalCredits()));
            isAllChoice = isAllChoice();
            mTvCartAllChoice.setSelected(isAllChoice);
        }
    }

    private String getTextStr(@StringRes int id, Object... obj) {
        String result = "";
        try {
            // A varargs call with no arguments passes an empty array, not null, so the plain
            // getString branch runs only for an explicit null array; a missing resource yields an
            // empty string.
            if (obj == null) {
                result = getResources().getString(id);
            } else {
                result = getResources().getString(id, obj);
            }
        } catch (Resources.NotFoundException e) {
        }
        return result;
    }

    /**
     * 获取要兑换的商品ids
     *
     * @return
     */
    private String getExchangeGoodsIds() {
        // Joins the ids of the selected goods with commas and sums their quantities: goods 3
        // (quantity 2) and 7 (quantity 1) give "3,7" and mChangeNum 3. The list and count are
        // reset first, and the result is null when the cart is empty or nothing is selected.
        String goodsIds = "";
        mSelectedGoodsList.clear();
        mChangeNum = 0;
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            return null;
        }
        for (GoodsEntity entity : mGoodsList) {
            if (entity.isSelected()) {
                mSelectedGoodsList.add(entity);
                goodsIds = goodsIds + entity.getGoodsId() + ",";
                mChangeNum += entity.getGoodsNumber();
            }
        }
        return StrUtil.isEmpty(goodsIds) ? null : goodsIds.substring(0, goodsIds.length() - 1);
    }

    /**
     * 获取要删除的商品ids
     *
     * @return
     */
    private String getDeleteGoodsIds() {
        // Works like getExchangeGoodsIds, but it is driven by each item's delete flag instead of
        // its selection flag.
        String goodsIds = "";
        mSelectedGoodsList.clear();
        mChangeNum = 0;
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            return null;
        }
        for (GoodsEntity entity : mGoodsList) {
            if (entity.isDelete()) {
                mSelectedGoodsList.add(entity);
                goodsIds = goodsIds + entity.getGoodsId() + ",";
                mChangeNum += entity.getGoodsNumber();
            }
        }
        return StrUtil.isEmpty(goodsIds) ? null : goodsIds.substring(0, goodsIds.length() - 1);
    }

    private void requestData() {
        mActionImpl.getGoodsCartList(new IActionCallbackListener<MallCartApiResponse>() {
            @Override
            public void onSuccess(MallCartApiResponse apiResponse, Object... args) {
                refreshComplete();
                // Clearing before refilling keeps repeated refreshes from duplicating goods; a
                // null cart or a null goods list leaves the list empty.
                mGoodsList.clear();
                mCartEntity = apiResponse.getCartEntity();
                if (mCartEntity != null) {
                    ArrayList<GoodsEntity> list = mCartEntity.getGoods();
                    if (list != null) {
                        mGoodsList.addAll(list);
                    }
                }
                updateUI();
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // On failure only the refresh indicator ends, and the current list stays as it
                // was.
                refreshComplete();
            }
        });
    }

    private void requestDeleteGoods(final String goodsIds) {
        if (StrUtil.isEmpty(goodsIds)) {
            return;
        }
        showProgressDialog(R.string.alert_delete_upLoading);
        // editType 0 is passed as is to editGoods, together with the ids and the mChangeNum from
        // the last getDeleteGoodsIds call.
        int editType = 0;
        mActionImpl.editGoods(goodsIds, mChangeNum, editType, new IActionCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse, Object... args) {
                dismissDialog();
                // After the server confirms, isAllDelete decides whether the whole list or only
                // mSelectedGoodsList is dropped, and the global cart count falls by the deleted
                // quantity.
                removeSelectedGoods(isAllDelete);
                AppConstants.MALL_GOODS_CAR_NUM = AppConstants.MALL_GOODS_CAR_NUM - mChangeNum;
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
            }
        });
    }

    /**
     * 删除选择的商品
     */
    private void removeSelectedGoods(boolean removeAll) {
        // Removing everything also empties the selection list; otherwise removeAll drops the goods
        // gathered by the last id collection, matched by equals.
        if (removeAll) {
            mSelectedGoodsList.clear();
            mGoodsList.clear();
        } else {
            mGoodsList.removeAll(mSelectedGoodsList);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取商品总积分
     *
     * @return
     */
    private int getTotalCredits() {
        // Sums credits times quantity over the selected goods only: 100 × 2 plus 50 × 1 gives 250,
        // and an empty cart gives 0.
        int totalCredits = 0;
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            return totalCredits;
        }
        for (GoodsEntity entity : mGoodsList) {
            if (entity.isSelected()) {
                int price = entity.getGoodsCredits();
                int num = entity.getGoodsNumber();
                totalCredits += price * num;
            }
        }
        return totalCredits;
    }

    /**
     * 是否全选
     *
     * @return
     */
    private boolean isAllChoice() {
        boolean allChoice = true;
        // An empty cart counts as fully selected, so the toggle shows as selected when the list
        // has nothing in it.
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            return allChoice;
        }
        for (GoodsEntity entity : mGoodsList) {
            if (!entity.isSelected()) {
                allChoice = false;
                break;
            }
        }
        return allChoice;
    }

    /**
     * 是否全部删除
     *
     * @return
     */
    private boolean isAllDelete() {
        // The same rule applies to delete flags: an empty cart counts as all marked.
        boolean allChoice = true;
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            return allChoice;
        }
        for (GoodsEntity entity : mGoodsList) {
            if (!entity.isDelete()) {
                allChoice = false;
                break;
            }
        }
        return allChoice;
    }

    @Override
    public void onLoadMore() {
        // Nothing more is loaded; this only ends the loading indicator.
        refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Resets the shared action object's page counter to 1 before reloading the cart.
        mActionImpl.page = 1;
        requestData();
    }

    /**
     * 刷新界面
     *
     * @param position 未使用
     */
    @Override
    public void resultBack(int position) {
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishMsgEventMain(ActFinishMsgEvent event) {
        // On this event, the goods from the last exchange collection are removed, or the whole
        // list if isAllChoice is set; the global count then drops by mChangeNum and the screen
        // closes.
        removeSelectedGoods(isAllChoice);
        AppConstants.MALL_GOODS_CAR_NUM = AppConstants.MALL_GOODS_CAR_NUM - mChangeNum;
        finish();
    }

}
