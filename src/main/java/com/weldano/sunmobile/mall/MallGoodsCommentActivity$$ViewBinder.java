/*
 * Connects the goods comment screen's eight widget fields to views in the inflated layout by
 * resource id, and clears them again. bind looks up each view with findRequiredView, which throws
 * when the id is not found, and then casts it to the field's declared type. unbind sets the same
 * eight fields back to null, so the activity no longer holds the views. The two methods must stay
 * in step: a field added to or removed from one has to be changed in the other as well.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * 商城：商品评论(晒单)界面
 */

public class MallGoodsCommentActivity$$ViewBinder<T extends MallGoodsCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only used in the error message when the view is not found. The
        // matching castView call assigns the result with the type inferred from the target field.
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        target.tvGoodsCredits = finder.castView(view, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        view = finder.findRequiredView(source, R.id.tv_goods_state, "field 'tvGoodsState'");
        target.tvGoodsState = finder.castView(view, R.id.tv_goods_state, "field 'tvGoodsState'");
        view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
        target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
        view = finder.findRequiredView(source, R.id.tv_cart_convert, "field 'tvCartConvert'");
        target.tvCartConvert = finder.castView(view, R.id.tv_cart_convert, "field 'tvCartConvert'");
        view = finder.findRequiredView(source, R.id.tv_anonymity_submit, "field 'tvAnonymitySubmit'");
        target.tvAnonymitySubmit = finder.castView(view, R.id.tv_anonymity_submit, "field 'tvAnonymitySubmit'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here. The order does not matter, but none may be left
        // out.
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvGoodsCredits = null;
        target.tvGoodsState = null;
        target.etCommentContent = null;
        target.tvCartConvert = null;
        target.tvAnonymitySubmit = null;
    }
}
