/*
 * Connects the eight views of a schedule row with sign-in and sign-out controls to the fields of
 * TrainScheduleAdapter.TrainViewHolder, and clears them on unbind.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class TrainScheduleAdapter$TrainViewHolder$$ViewBinder<T extends TrainScheduleAdapter.TrainViewHolder> implements ViewBinder<T> {
    public TrainScheduleAdapter$TrainViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        // Every lookup is required: a missing id or a wrong view type makes binding fail with the
        // quoted field name.
        target.tvThemeSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_theme_schedule, "field 'tvThemeSchedule'"), R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
        target.tvStartTimeSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'"), R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
        target.tvEndTimeSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'"), R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'");
        target.tvTeacherSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'"), R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'");
        target.tvAddressSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_schedule, "field 'tvAddressSchedule'"), R.id.tv_address_schedule, "field 'tvAddressSchedule'");
        target.ivSignSchedule = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sign_schedule, "field 'ivSignSchedule'"), R.id.iv_sign_schedule, "field 'ivSignSchedule'");
        // ivSignIn and ivSignOut hold TextView instances found under the tv_sign_in and
        // tv_sign_out ids; castView fails if those views are not text views.
        target.ivSignIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_in, "field 'ivSignIn'"), R.id.tv_sign_in, "field 'ivSignIn'");
        target.ivSignOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_out, "field 'ivSignOut'"), R.id.tv_sign_out, "field 'ivSignOut'");
    }

    @Override
    public void unbind(T target) {
        // Releases all eight view references, the two sign controls included.
        target.tvThemeSchedule = null;
        target.tvStartTimeSchedule = null;
        target.tvEndTimeSchedule = null;
        target.tvTeacherSchedule = null;
        target.tvAddressSchedule = null;
        target.ivSignSchedule = null;
        target.ivSignIn = null;
        target.ivSignOut = null;
    }
}
