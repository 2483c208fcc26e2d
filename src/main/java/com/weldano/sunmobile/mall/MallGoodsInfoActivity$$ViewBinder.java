/*
 * Connects the goods detail screen's thirteen widget fields to views in the inflated layout by
 * resource id, and releases them again. bind finds each view with findRequiredView, which throws
 * when the id is missing from the layout, then casts it to the field's declared type, such as the
 * banner, the amount picker, the comment list or the web view. unbind sets each of the same
 * thirteen fields to null. A field added to or removed from the activity must be changed in both
 * methods, or it will stay null or keep holding its view.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * 商城：商品详情界面
 */

public class MallGoodsInfoActivity$$ViewBinder<T extends MallGoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView infers its type from the assigned field. If the layout's view under this id is
        // not a ConvenientBanner, the cast fails at bind time.
        view = finder.findRequiredView(source, R.id.cb_goods_banner, "field 'mCbGoodsBanner'");
        target.mCbGoodsBanner = finder.castView(view, R.id.cb_goods_banner, "field 'mCbGoodsBanner'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_freight, "field 'mTvGoodsFreight'");
        target.mTvGoodsFreight = finder.castView(view, R.id.tv_goods_freight, "field 'mTvGoodsFreight'");
        view = finder.findRequiredView(source, R.id.tv_goods_credits, "field 'mTvGoodsCredits'");
        target.mTvGoodsCredits = finder.castView(view, R.id.tv_goods_credits, "field 'mTvGoodsCredits'");
        view = finder.findRequiredView(source, R.id.av_goods_num, "field 'mAvGoodsNum'");
        target.mAvGoodsNum = finder.castView(view, R.id.av_goods_num, "field 'mAvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
        view = finder.findRequiredView(source, R.id.tv_comment_more, "field 'mTvCommentMore'");
        target.mTvCommentMore = finder.castView(view, R.id.tv_comment_more, "field 'mTvCommentMore'");
        view = finder.findRequiredView(source, R.id.lv_goods_comment, "field 'mLvGoodsComment'");
        target.mLvGoodsComment = finder.castView(view, R.id.lv_goods_comment, "field 'mLvGoodsComment'");
        view = finder.findRequiredView(source, R.id.cwv_goods_info, "field 'mCwvGoodsInfo'");
        target.mCwvGoodsInfo = finder.castView(view, R.id.cwv_goods_info, "field 'mCwvGoodsInfo'");
        view = finder.findRequiredView(source, R.id.tv_goods_attention, "field 'mTvGoodsAttention'");
        target.mTvGoodsAttention = finder.castView(view, R.id.tv_goods_attention, "field 'mTvGoodsAttention'");
        // This view is later used as the shopping cart count badge.
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'mTvGoodsNum'");
        target.mTvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'mTvGoodsNum'");
        view = finder.findRequiredView(source, R.id.ll_goods_shopping, "field 'mLlGoodsShopping'");
        target.mLlGoodsShopping = finder.castView(view, R.id.ll_goods_shopping, "field 'mLlGoodsShopping'");
        // The add-to-cart button is the last lookup. If any required id above is missing, bind
        // stops at that line and the later fields stay unassigned.
        view = finder.findRequiredView(source, R.id.tv_goods_add, "field 'mTvGoodsAdd'");
        target.mTvGoodsAdd = finder.castView(view, R.id.tv_goods_add, "field 'mTvGoodsAdd'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind assigned, so the activity stops referencing the views
        // after unbinding.
        target.mCbGoodsBanner = null;
        target.mTvGoodsName = null;
        target.mTvGoodsFreight = null;
        target.mTvGoodsCredits = null;
        target.mAvGoodsNum = null;
        target.mTvCommentNum = null;
        target.mTvCommentMore = null;
        target.mLvGoodsComment = null;
        target.mCwvGoodsInfo = null;
        target.mTvGoodsAttention = null;
        target.mTvGoodsNum = null;
        target.mLlGoodsShopping = null;
        target.mTvGoodsAdd = null;
    }
}
