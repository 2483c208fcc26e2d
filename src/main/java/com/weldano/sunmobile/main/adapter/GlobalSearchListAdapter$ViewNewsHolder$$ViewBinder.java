/*
 * Binds the five widget fields of GlobalSearchListAdapter.ViewNewsHolder to the views of a NEWS
 * row, and nulls them on unbind. bind is reached through ButterKnife.bind in the holder's
 * constructor, and it casts each found view to the field's type.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewNewsHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewNewsHolder> implements ViewBinder<T> {
    /**
     * Ids are looked up in main_adp_announce, the layout chosen for NEWS. A missing id makes
     * findRequiredView throw with the quoted field name, and a view of another type makes castView
     * throw. initNews later fills these five fields.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo'");
        target.ivHeadInfo = (ImageView) finder.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'");
        view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
        target.tvTitleInfo = (TextView) finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
        view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
        target.tvDateInfo = (TextView) finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
        view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        target.tvPraiseInclude = (TextView) finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
        target.tvCommentInclude = (TextView) finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    }

    @Override public void unbind(T target) {
        target.ivHeadInfo = null;
        target.tvTitleInfo = null;
        target.tvDateInfo = null;
        target.tvPraiseInclude = null;
        target.tvCommentInclude = null;
    }
}
