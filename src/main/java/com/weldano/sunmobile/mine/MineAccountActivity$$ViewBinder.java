/*
 * Wires the fourteen views of the account screen into its fields and releases them. bind looks up
 * each view by id as required, so a missing id fails at bind time with the field name in the
 * message. unbind sets every field back to null, so code that runs after unbind must null-check
 * these fields, as refreshComplete does for the refresh layout.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

public class MineAccountActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.MineAccountActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair repeats two steps: find the required view by id, then cast it to the target
    // field's type, using the field name only in error messages.
    view = finder.findRequiredView(source, R.id.tv_title_income, "field 'tvTitleIncome'");
    target.tvTitleIncome = finder.castView(view, R.id.tv_title_income, "field 'tvTitleIncome'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title_reward, "field 'tvTitleReward'");
    target.tvTitleReward = finder.castView(view, R.id.tv_title_reward, "field 'tvTitleReward'");
    view = finder.findRequiredView(source, R.id.rl_rewordinfo, "field 'rlRewordinfo'");
    target.rlRewordinfo = finder.castView(view, R.id.rl_rewordinfo, "field 'rlRewordinfo'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    target.topbarTvLeft = finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    view = finder.findRequiredView(source, R.id.topbarViewLine, "field 'topbarViewLine'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.topbarViewLine = view;
    view = finder.findRequiredView(source, R.id.topbar_rl, "field 'topbarRl'");
    target.topbarRl = finder.castView(view, R.id.topbar_rl, "field 'topbarRl'");
    // These two views drive paging: the list shows the entries, and the refresh frame is passed to
    // initPtrFrameLayout by the activity.
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'includeLoadmoreLv'");
    target.includeLoadmoreLv = finder.castView(view, R.id.include_loadmore_lv, "field 'includeLoadmoreLv'");
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'includeLoadmorePtr'");
    target.includeLoadmorePtr = finder.castView(view, R.id.include_loadmore_ptr, "field 'includeLoadmorePtr'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields in the same order as bind; a field added to bind must also be cleared
    // here.
    target.tvTitleIncome = null;
    target.tvMoney = null;
    target.tvTitleReward = null;
    target.rlRewordinfo = null;
    target.rlTop = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvInfo = null;
    target.topbarTvTitle = null;
    target.topbarTvLeft = null;
    target.topbarViewLine = null;
    target.topbarRl = null;
    target.includeLoadmoreLv = null;
    target.includeLoadmorePtr = null;
  }
}
