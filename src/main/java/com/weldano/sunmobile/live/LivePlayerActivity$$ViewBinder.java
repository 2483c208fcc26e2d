/*
 * Wires the views of a LivePlayerActivity to its fields and releases them again. bind looks up
 * each view by id in the given source through the finder, casts it to the field's type and assigns
 * it. unbind sets the same fourteen fields back to null. bind has to run before any code reads
 * these fields, such as the activity's initWidget.
 */
package com.weldano.sunmobile.live;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LivePlayerActivity$$ViewBinder<T extends LivePlayerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's finder throws when an id is missing from the layout
   * held by the source, and the quoted field name only appears in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_iv_top, "field 'liveIvTop'");
    target.liveIvTop = finder.castView(view, R.id.live_iv_top, "field 'liveIvTop'");
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
    target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
    view = finder.findRequiredView(source, R.id.tv_broadcasting_time, "field 'tvBroadcastingTime'");
    target.tvBroadcastingTime = finder.castView(view, R.id.tv_broadcasting_time, "field 'tvBroadcastingTime'");
    view = finder.findRequiredView(source, R.id.iv_record_ball, "field 'ivRecordBall'");
    target.ivRecordBall = finder.castView(view, R.id.iv_record_ball, "field 'ivRecordBall'");
    view = finder.findRequiredView(source, R.id.tv_host_name, "field 'tvHostName'");
    target.tvHostName = finder.castView(view, R.id.tv_host_name, "field 'tvHostName'");
    view = finder.findRequiredView(source, R.id.tv_member_counts, "field 'tvMemberCounts'");
    target.tvMemberCounts = finder.castView(view, R.id.tv_member_counts, "field 'tvMemberCounts'");
    view = finder.findRequiredView(source, R.id.btn_foucs, "field 'btnFoucs'");
    target.btnFoucs = finder.castView(view, R.id.btn_foucs, "field 'btnFoucs'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    // line1 and line2 are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.live_et_content, "field 'liveEtContent'");
    target.liveEtContent = finder.castView(view, R.id.live_et_content, "field 'liveEtContent'");
    view = finder.findRequiredView(source, R.id.live_rl_bottom, "field 'liveRlBottom'");
    target.liveRlBottom = finder.castView(view, R.id.live_rl_bottom, "field 'liveRlBottom'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  /**
   * Nulling each field drops the target's references to its views, so the fields must not be read
   * after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.liveIvTop = null;
    target.ivHeadIcon = null;
    target.tvBroadcastingTime = null;
    target.ivRecordBall = null;
    target.tvHostName = null;
    target.tvMemberCounts = null;
    target.btnFoucs = null;
    target.btnClose = null;
    target.pagerTabs = null;
    target.line1 = null;
    target.liveEtContent = null;
    target.liveRlBottom = null;
    target.vpContext = null;
    target.line2 = null;
  }
}
