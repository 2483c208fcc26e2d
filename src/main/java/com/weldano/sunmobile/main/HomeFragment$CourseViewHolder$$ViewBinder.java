/*
 * Binds the eleven view fields of HomeFragment.CourseViewHolder by id and nulls them on unbind.
 * The row is one container plus two matching sets of five views, suffixed 1 and 2: a block, a
 * name, an image, a praise view and a comment view.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class HomeFragment$CourseViewHolder$$ViewBinder<T extends HomeFragment.CourseViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * There is no parent binder, so binding starts here. Each pair of lines looks up a required
     * view and casts it to the field's type. If the id is missing or the type differs, it throws
     * and the quoted field name appears in the error.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // The field linearLayout is bound to R.id.tv_course_root. The description string carries
        // the field name, not the id, so errors point at the Java field.
        view = finder.findRequiredView(source, R.id.tv_course_root, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.tv_course_root, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.rl_course1, "field 'rlCourse1'");
        target.rlCourse1 = finder.castView(view, R.id.rl_course1, "field 'rlCourse1'");
        view = finder.findRequiredView(source, R.id.tv_course_name1, "field 'tvCourseName1'");
        target.tvCourseName1 = finder.castView(view, R.id.tv_course_name1, "field 'tvCourseName1'");
        view = finder.findRequiredView(source, R.id.iv_course_img1, "field 'ivCourseImg1'");
        target.ivCourseImg1 = finder.castView(view, R.id.iv_course_img1, "field 'ivCourseImg1'");
        view = finder.findRequiredView(source, R.id.tv_praise_include1, "field 'tvPraiseInclude1'");
        target.tvPraiseInclude1 = finder.castView(view, R.id.tv_praise_include1, "field 'tvPraiseInclude1'");
        view = finder.findRequiredView(source, R.id.tv_comment_include1, "field 'tvCommentInclude1'");
        target.tvCommentInclude1 = finder.castView(view, R.id.tv_comment_include1, "field 'tvCommentInclude1'");
        view = finder.findRequiredView(source, R.id.rl_course2, "field 'rlCourse2'");
        target.rlCourse2 = finder.castView(view, R.id.rl_course2, "field 'rlCourse2'");
        view = finder.findRequiredView(source, R.id.tv_course_name2, "field 'tvCourseName2'");
        target.tvCourseName2 = finder.castView(view, R.id.tv_course_name2, "field 'tvCourseName2'");
        view = finder.findRequiredView(source, R.id.iv_course_img2, "field 'ivCourseImg2'");
        target.ivCourseImg2 = finder.castView(view, R.id.iv_course_img2, "field 'ivCourseImg2'");
        view = finder.findRequiredView(source, R.id.tv_praise_include2, "field 'tvPraiseInclude2'");
        target.tvPraiseInclude2 = finder.castView(view, R.id.tv_praise_include2, "field 'tvPraiseInclude2'");
        view = finder.findRequiredView(source, R.id.tv_comment_include2, "field 'tvCommentInclude2'");
        target.tvCommentInclude2 = finder.castView(view, R.id.tv_comment_include2, "field 'tvCommentInclude2'");
    }

    /**
     * Unbind only drops the holder's references so it no longer keeps the row's views reachable;
     * the views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.linearLayout = null;
        target.rlCourse1 = null;
        target.tvCourseName1 = null;
        target.ivCourseImg1 = null;
        target.tvPraiseInclude1 = null;
        target.tvCommentInclude1 = null;
        target.rlCourse2 = null;
        target.tvCourseName2 = null;
        target.ivCourseImg2 = null;
        target.tvPraiseInclude2 = null;
        target.tvCommentInclude2 = null;
    }
}
