package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Fills the holder's three notice-header fields by their resource ids from the given source.
 */
public class GroupDetailActivity$HeaderViewHolder$$ViewBinder<T extends GroupDetailActivity.HeaderViewHolder> implements a_2.b_2<T> {
    @Override
    public void bind(a_2.a_3 finder, T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.ll_root_notice, "field 'llRootNotice'");
        target.llRootNotice = (LinearLayout) finder.a(view, R.id.ll_root_notice, "field 'llRootNotice'");
        view = (View) finder.a(source, R.id.tv_date_notice, "field 'tvDateNotice'");
        target.tvDateNotice = (TextView) finder.a(view, R.id.tv_date_notice, "field 'tvDateNotice'");
        view = (View) finder.a(source, R.id.tv_content_notice, "field 'tvContentNotice'");
        target.tvContentNotice = (TextView) finder.a(view, R.id.tv_content_notice, "field 'tvContentNotice'");
    }

    @Override
    public void unbind(T target) {
        // Clears all three fields so the holder keeps no views after unbinding.
        target.llRootNotice = null;
        target.tvDateNotice = null;
        target.tvContentNotice = null;
    }
}
