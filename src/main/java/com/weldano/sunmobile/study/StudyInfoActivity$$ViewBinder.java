/*
 * Connects StudyInfoActivity's view fields to the views of its layout, and clears them again. bind
 * looks up each id in source through the Finder, casts the view it finds to the field's type and
 * stores it on the target. unbind sets the same sixteen fields back to null. The fields are
 * written directly from this class, so they must stay visible within the package.
 */
package com.weldano.sunmobile.study;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.BlurView;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * T is bounded by StudyInfoActivity rather than fixed to it, so the same binder also works for a
 * subclass of the activity.
 */
public class StudyInfoActivity$$ViewBinder<T extends StudyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description naming the target field, and the Finder reports that
        // description if the id is missing from source or the view has the wrong type. Every id
        // here is required, so a layout without any one of them stops binding with that error.
        target.studyIvImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'"), R.id.study_iv_img, "field 'studyIvImg'");
        target.studyBvImg = (BlurView) finder.castView((View) finder.findRequiredView(source, R.id.study_bv_img, "field 'studyBvImg'"), R.id.study_bv_img, "field 'studyBvImg'");
        target.pagerTabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'"), R.id.pager_tabs, "field 'pagerTabs'");
        target.appbarlayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'"), R.id.appbarlayout, "field 'appbarlayout'");
        target.vpContext = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'"), R.id.vp_context, "field 'vpContext'");
        target.coordinatorlayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'"), R.id.coordinatorlayout, "field 'coordinatorlayout'");
        target.studyBtZan = (Button) finder.castView((View) finder.findRequiredView(source, R.id.study_bt_zan, "field 'studyBtZan'"), R.id.study_bt_zan, "field 'studyBtZan'");
        target.studyBtComment = (Button) finder.castView((View) finder.findRequiredView(source, R.id.study_bt_comment, "field 'studyBtComment'"), R.id.study_bt_comment, "field 'studyBtComment'");
        target.studyBtNote = (Button) finder.castView((View) finder.findRequiredView(source, R.id.study_bt_note, "field 'studyBtNote'"), R.id.study_bt_note, "field 'studyBtNote'");
        target.studyLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.study_ll_bottom, "field 'studyLlBottom'"), R.id.study_ll_bottom, "field 'studyLlBottom'");
        target.studyTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'"), R.id.study_tv_title, "field 'studyTvTitle'");
        target.studyTvAuthor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_author, "field 'studyTvAuthor'"), R.id.study_tv_author, "field 'studyTvAuthor'");
        target.tvCompTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_compTotal, "field 'tvCompTotal'"), R.id.tv_compTotal, "field 'tvCompTotal'");
        target.tvZanTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan_total, "field 'tvZanTotal'"), R.id.tv_zan_total, "field 'tvZanTotal'");
        target.ryImgZanlist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ry_img_zanlist, "field 'ryImgZanlist'"), R.id.ry_img_zanlist, "field 'ryImgZanlist'");
        target.rlZanImg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zan_img, "field 'rlZanImg'"), R.id.rl_zan_img, "field 'rlZanImg'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here so the activity no longer holds its views
        // after unbinding. A new binding above needs a matching null assignment in this method.
        target.studyIvImg = null;
        target.studyBvImg = null;
        target.pagerTabs = null;
        target.appbarlayout = null;
        target.vpContext = null;
        target.coordinatorlayout = null;
        target.studyBtZan = null;
        target.studyBtComment = null;
        target.studyBtNote = null;
        target.studyLlBottom = null;
        target.studyTvTitle = null;
        target.studyTvAuthor = null;
        target.tvCompTotal = null;
        target.tvZanTotal = null;
        target.ryImgZanlist = null;
        target.rlZanImg = null;
    }
}
