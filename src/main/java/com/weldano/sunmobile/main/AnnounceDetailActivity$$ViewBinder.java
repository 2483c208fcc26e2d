/*
 * Binds the six view fields of the announcement detail screen by resource id and clears them
 * again. bind looks up each view as required and casts it to the field's type, naming the field so
 * a missing or mistyped view reports which field failed. unbind nulls the same six fields, so the
 * target must not use them after it.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/** 
 * 通告列表详情 ViewBinder
 */
public class AnnounceDetailActivity$$ViewBinder<T extends AnnounceDetailActivity> implements ViewBinder<T> {

	/**
	 * The fields are package-private in the activity, which lets this class in the same package
	 * assign them directly.
	 */
	@Override
	public void bind(Finder finder, T target, Object source) {
		target.mCwvContentAnnounce = finder.castView((View) finder.findRequiredView(source, R.id.cwv_content_announce, "field 'mCwvContentAnnounce'"), R.id.cwv_content_announce, "field 'mCwvContentAnnounce'");
		target.mTvPraiseInclude = finder.castView((View) finder.findRequiredView(source, R.id.tv_praise_include, "field 'mTvPraiseInclude'"), R.id.tv_praise_include, "field 'mTvPraiseInclude'");
		target.mTvCommentInclude = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_include, "field 'mTvCommentInclude'"), R.id.tv_comment_include, "field 'mTvCommentInclude'");
		target.mPdfView = finder.castView((View) finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'"), R.id.pdfView, "field 'mPdfView'");
		target.mIvStudyLoading = finder.castView((View) finder.findRequiredView(source, R.id.iv_study_loading, "field 'mIvStudyLoading'"), R.id.iv_study_loading, "field 'mIvStudyLoading'");
		target.mLLStudyLoading = finder.castView((View) finder.findRequiredView(source, R.id.ll_study_loading, "field 'mLLStudyLoading'"), R.id.ll_study_loading, "field 'mLLStudyLoading'");
	}

	/**
	 * Nulls exactly the fields that bind set, in the same order.
	 */
	@Override
	public void unbind(T target) {
		target.mCwvContentAnnounce = null;
		target.mTvPraiseInclude = null;
		target.mTvCommentInclude = null;
		target.mPdfView = null;
		target.mIvStudyLoading = null;
		target.mLLStudyLoading = null;
	}
}
