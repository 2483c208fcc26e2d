/*
 * Fills the teacher head image, name, tag and introduction fields of
 * LiveTrailerDetailTeacherAdapter.ViewHolder from a row view and nulls them in unbind. ButterKnife
 * finds this class by name when the holder's constructor binds.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * @see LiveTrailerDetailTeacherAdapter.ViewHolder.
 */
public class LiveTrailerDetailTeacherAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.live.adapter.LiveTrailerDetailTeacherAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The row layout must contain all four ids, each with a view of its field's type.
    // findRequiredView throws on a missing id and castView on a type mismatch, and each message
    // quotes the field name.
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
