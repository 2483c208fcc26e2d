/*
 * Fills four view fields declared directly on LiveTrailerDetailTeacherAdapter from a source view,
 * and nulls them in unbind. The fields are the head image, name, tag and introduction. It uses the
 * same ids as LiveTrailerDetailTeacherAdapter$ViewHolder$$ViewBinder, but it targets the adapter
 * object rather than its holder.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * @see LiveTrailerDetailTeacherAdapter.
 */
public class LiveTrailerDetailTeacherAdapter$$ViewBinder<T extends com.weldano.sunmobile.live.adapter.LiveTrailerDetailTeacherAdapter> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // An absent id makes findRequiredView throw. castView throws, citing the field, when the
    // view's type does not fit.
    view = finder.findRequiredView(source, R.id.img_teacherHead, "field 'imgTeacherHead'");
    target.imgTeacherHead = finder.castView(view, R.id.img_teacherHead, "field 'imgTeacherHead'");
    view = finder.findRequiredView(source, R.id.tv_teacherName, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacherName, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_teacherTag, "field 'tvTeacherTag'");
    target.tvTeacherTag = finder.castView(view, R.id.tv_teacherTag, "field 'tvTeacherTag'");
    view = finder.findRequiredView(source, R.id.tv_teacherIntroduction, "field 'tvTeacherIntroduction'");
    target.tvTeacherIntroduction = finder.castView(view, R.id.tv_teacherIntroduction, "field 'tvTeacherIntroduction'");
  }

  @Override public void unbind(T target) {
    target.imgTeacherHead = null;
    target.tvTeacherName = null;
    target.tvTeacherTag = null;
    target.tvTeacherIntroduction = null;
  }
}
