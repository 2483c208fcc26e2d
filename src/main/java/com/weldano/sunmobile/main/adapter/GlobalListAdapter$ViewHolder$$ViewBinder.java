/*
 * Fills a GlobalListAdapter.ViewHolder, the holder for announcement rows in the mixed list, with
 * the row's icon, title, date, praise and comment views. Each view is found by id in the source
 * and cast to its field type, and a missing or wrongly typed view fails with the quoted field
 * name. The ids are the same ones AnnounceListAdapter's holder uses.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalListAdapter$ViewHolder$$ViewBinder<T extends GlobalListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo'");
        target.ivHeadInfo = finder.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'");
        view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
        target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
        view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
        target.tvDateInfo = finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
        view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
        target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    }

    /**
     * unbind drops all five view references by setting them to null.
     */
    @Override public void unbind(T target) {
        target.ivHeadInfo = null;
        target.tvTitleInfo = null;
        target.tvDateInfo = null;
        target.tvPraiseInclude = null;
        target.tvCommentInclude = null;
    }
}
