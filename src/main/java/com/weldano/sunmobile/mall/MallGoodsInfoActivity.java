/*
 * Shows one goods item's details, loaded from the server by the goods id passed in the launching
 * Intent. initData creates the request object and the banner URL list, then calls requestData. On
 * success, requestData stores the details, copies the cart count into the shared static
 * AppConstants.MALL_GOODS_CAR_NUM, binds the click listeners, builds the image banner and fills
 * the rest of the screen through updateUI. onWidgetClick ignores clicks until the details exist.
 * It then opens comments or the cart, toggles following of the goods, or adds the chosen amount to
 * the cart, updating local state after the server reports success. The lifecycle methods control
 * banner auto-turning, and onRestart refreshes the cart badge from the shared count.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.main.adapter.HomeBannerHolderView;
import com.weldano.sunmobile.mall.adapter.MallCommentAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MallGoodsInfoApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodDetailsEntity;
import com.weldano.sunmobile.model.app.mall.GoodsCommentsEntity;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.AmountView;
import com.weldano.sunmobile.utils.widget.MerchantWebView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;
import com.weldano.sunmobile.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.sunmobile.utils.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城：商品详情界面
 */

public class MallGoodsInfoActivity extends BaseActivityWithTop {

    //商品详情图片
    ConvenientBanner mCbGoodsBanner;

    //商品名称
    TextView mTvGoodsName;

    //配送
    TextView mTvGoodsFreight;

    //兑换积分
    TextView mTvGoodsCredits;

    //商品数量修改
    AmountView mAvGoodsNum;

    //商品评论总数
    TextView mTvCommentNum;

    //商品评论更多
    TextView mTvCommentMore;

    //商品评论列表
    NoScrollListView mLvGoodsComment;

    //商品详情信息
    MerchantWebView mCwvGoodsInfo;

    //关注商品
    TextView mTvGoodsAttention;

    //购物车商品数量
    TextView mTvGoodsNum;

    //购物车视图布局
    RelativeLayout mLlGoodsShopping;

    //加入购物车
    TextView mTvGoodsAdd;

    /**
     * 商品ID
     */
    private int mGoodsId;

    /**
     * 网络请求
     */
    private MallActionImpl mActionImpl;

    /**
     * 商品信息Entity
     */
    private GoodDetailsEntity mGoodDetailsEntity;

    /**
     * 商品评论适配器
     */
    private MallCommentAdapter mCommentAdapter;

    /**
     * 商品图片地址列表
     */
    private ArrayList<String> mBannerUrlList;

    /**
     * 添加商品到购物车
     */
    private void addGoodsCar(final int amount) {
        // An amount of zero or less does nothing: no dialog and no request.
        if (amount > 0) {
            // The progress dialog is dismissed in both callbacks, so every request that shows it
            // also closes it.
            showProgressDialog(R.string.loading);
            mActionImpl.addGoods(mGoodsId, amount, new IActionCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response, Object... obj) {
                    String message = response.getCodeDesc();
                    if (!StrUtil.isEmpty(message)) {
                        ToastUtil.showToast(getApplicationContext(), message);
                    }
                    dismissDialog();
                    // The shared count is increased locally instead of being reloaded. For
                    // example, 3 in the cart plus an amount of 2 gives 5, and initShoppingCar then
                    // shows "5".
                    AppConstants.MALL_GOODS_CAR_NUM = AppConstants.MALL_GOODS_CAR_NUM + amount;
                    initShoppingCar();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    // On failure no message is shown and the cart count is left unchanged.
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 关注商品
     */
    private void attentionGoods(final int attention) {
        // attention is the follow state at click time. The callback flips it only after the server
        // reports success.
        showProgressDialog(R.string.loading);
        mActionImpl.attentionGoods(mGoodsId, new IActionCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response, Object... obj) {
                dismissDialog();
                String message = response.getCodeDesc();
                if (!StrUtil.isEmpty(message)) {
                    ToastUtil.showToast(getApplicationContext(), message);
                }
                // If the details are not loaded, the server call still happened but no local state
                // or view changes.
                if (mGoodDetailsEntity != null) {
                    // 0 becomes 1 and any other value becomes 0, so a state of 1 turns into 0 (not
                    // followed).
                    if (attention == 0) {
                        mGoodDetailsEntity.setAttention(1);
                    } else {
                        mGoodDetailsEntity.setAttention(0);
                    }
                    initAttentionGoods();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                dismissDialog();
            }
        });
    }

    /**
     * 初始化商品关注视图
     */
    private void initAttentionGoods() {
        //商品关注状态
        if (mGoodDetailsEntity != null) {
            // Only the value 1 counts as followed. Any other value shows the follow label in grey
            // and not selected.
            if (mGoodDetailsEntity.getAttention() == 1) {
                mTvGoodsAttention.setText(R.string.mall_attention_cancel);
                mTvGoodsAttention.setTextColor(getResources().getColor(R.color.color_D93030));
                mTvGoodsAttention.setSelected(true);
            } else {
                mTvGoodsAttention.setText(R.string.mall_attention);
                mTvGoodsAttention.setTextColor(getResources().getColor(R.color.color_666666));
                mTvGoodsAttention.setSelected(false);
            }
        }
    }

    /**
     * 初始化商品图片的banner
     */
    private void initBannerView(List<GoodDetailsEntity.GoodsBannerEntity> entityList) {
        // A null or empty list leaves the banner without pages or auto-turning.
        if (entityList != null && entityList.size() > 0) {
            for (GoodDetailsEntity.GoodsBannerEntity banner : entityList) {
                // The same list is passed to the banner and to the photo preview, so a banner
                // position maps to the same image index.
                mBannerUrlList.add(banner.getImg());
            }
            mCbGoodsBanner.setPages(new CBViewHolderCreator<HomeBannerHolderView>() {
                @Override
                public HomeBannerHolderView createHolder() {
                    return new HomeBannerHolderView();
                }
            }, mBannerUrlList)
                    .setPageIndicator(new int[]{R.drawable.home_banner_indicator, R.drawable.home_banner_indicator_focused})
                    .startTurning(3 * 1000)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Opens the full-size preview at the tapped page, with the delete
                            // button hidden.
                            PhotoPreview
                                    .builder()
                                    .setShowDeleteButton(false)
                                    .setPhotos(mBannerUrlList)
                                    .setCurrentItem(position)
                                    .start(MallGoodsInfoActivity.this);
                        }
                    });
        }
    }

    /**
     * 初始化购物车
     */
    private void initShoppingCar() {
        // Guards against the badge view not being bound, since this also runs from onRestart and
        // after add-to-cart requests finish.
        if (mTvGoodsNum != null) {
            //购物车
            if (AppConstants.MALL_GOODS_CAR_NUM > 0) {
                mTvGoodsNum.setVisibility(View.VISIBLE);
                mTvGoodsNum.setText(String.valueOf(AppConstants.MALL_GOODS_CAR_NUM));
            } else {
                mTvGoodsNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定监听
     */
    private void onBindOnClick() {
        // Listeners are registered only once the details have loaded, and every one routes to
        // onWidgetClick.
        mTvCommentMore.setOnClickListener(this);
        mTvGoodsAttention.setOnClickListener(this);
        mLlGoodsShopping.setOnClickListener(this);
        mTvGoodsAdd.setOnClickListener(this);
        mTvCommentMore.setOnClickListener(this);
    }

    /**
     * 商品详情界面数据请求
     */
    private void requestData() {
        // 0 is the default when the Intent has no goodsId, so no request is made and the screen
        // stays unfilled.
        if (mGoodsId != 0) {
            mActionImpl.getGoodsInfo(mGoodsId, new IActionCallbackListener<MallGoodsInfoApiResponse>() {
                @Override
                public void onSuccess(MallGoodsInfoApiResponse response, Object... obj) {
                    mGoodDetailsEntity = response.getGoodDetailsEntity();
                    if (mGoodDetailsEntity != null) {
                        //购物车数量
                        AppConstants.MALL_GOODS_CAR_NUM = response.getGoodDetailsEntity().getCartGoodsNum();
                        //商品操作监听
                        onBindOnClick();
                        //初始化Banner视图
                        initBannerView(mGoodDetailsEntity.getGoodsBanner());
                        //界面UI的改变
                        updateUI();
                    }
                }

                // Failures are ignored: no message is shown and the screen stays empty.
                @Override
                public void onFailure(String errCode, String errMsg) {
                }
            });
        }
    }

    /**
     * 根据数据修改界面
     */
    private void updateUI() {
        if (mGoodDetailsEntity != null) {
            //商品名称
            mTvGoodsName.setText(mGoodDetailsEntity.getGoodsName());
            //兑换积分
            mTvGoodsCredits.setText(String.valueOf(mGoodDetailsEntity.getGoodsCredits()));
            //商品数量
            mAvGoodsNum.setGoodsStorage(mGoodDetailsEntity.getGoodsInventory(), 1);
            //商品评论总数
            if (mGoodDetailsEntity.getCommentsNumber() <= 0) {
                mTvCommentNum.setVisibility(View.INVISIBLE);
            } else {
                mTvCommentNum.setVisibility(View.VISIBLE);
            }
            mTvCommentNum.setText("(" + mGoodDetailsEntity.getCommentsNumber() + ")");
            //商品评论信息列表
            List<GoodsCommentsEntity> entityList = mGoodDetailsEntity.getGoodsComments();
            // The adapter is created only when there are comments; otherwise the list is hidden
            // and mCommentAdapter keeps its previous value.
            if (entityList != null && entityList.size() > 0) {
                mCommentAdapter = new MallCommentAdapter(this, entityList);
                mLvGoodsComment.setVisibility(View.VISIBLE);
                mLvGoodsComment.setAdapter(mCommentAdapter);
            } else {
                mLvGoodsComment.setVisibility(View.GONE);
            }
            //购物车信息
            initShoppingCar();
            //加载商品关注视图
            initAttentionGoods();
            //商品详细信息
            if (!StrUtil.isEmpty(mGoodDetailsEntity.getGoodsDetails())) {
                // The HTML is loaded with API_URL as the base, so relative links and image paths
                // in it resolve against that address. Empty details load nothing.
                mCwvGoodsInfo.loadDataWithBaseURL(ApiConstants.API_URL, mGoodDetailsEntity.getGoodsDetails(), "text/html", "UTF-8", "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_info;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * Setup happens here rather than in initWidget, which is empty.
     */
    @Override
    public void initData() {
        //设置顶部标题
        setTopBarTitle(R.string.mall_info_title);

        Intent intent = getIntent();
        // A missing extra gives 0, which requestData treats as "no goods" and skips the request.
        mGoodsId = intent.getIntExtra("goodsId", 0);

        //网络请求初始化
        mActionImpl = new MallActionImpl(this);
        //商品详细介绍Banner列表
        mBannerUrlList = new ArrayList<>();
        //商品详情界面数据请求
        requestData();
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View view) {
        // Until the details are loaded, every click is ignored.
        if (mGoodDetailsEntity != null) {
            switch (view.getId()) {
                case R.id.tv_comment_more:
                    Intent intent = new Intent(getApplicationContext(), MallCommentActivity.class);
                    intent.putExtra("goodsId", mGoodsId);
                    startActivity(intent);
                    break;
                case R.id.tv_goods_attention:
                    //关注商品
                    attentionGoods(mGoodDetailsEntity.getAttention());
                    break;
                case R.id.ll_goods_shopping:
                    //跳转购物车
                    startActivity(new Intent(getApplicationContext(), MallGoodsCartActivity.class));
                    break;
                case R.id.tv_goods_add:
                    //加入购物车
                    addGoodsCar(mAvGoodsNum.getGoodsAmount());
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner may have no pages yet if the details have not loaded.
        if (mCbGoodsBanner != null) {
            mCbGoodsBanner.startTurning(3 * 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCbGoodsBanner != null) {
            mCbGoodsBanner.startTurning(3 * 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCbGoodsBanner != null) {
            // Auto-turning stops while the screen is not visible.
            mCbGoodsBanner.stopTurning();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //初始化购物车
        initShoppingCar();
    }

}
