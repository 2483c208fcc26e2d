/*
 * Binds the six views of the attention screen: four category labels, the view pager and its tab
 * strip. bind finds each id as a required view and casts it to the field type. unbind clears every
 * field, so the fields are usable only between bind and unbind.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class MineAttentionActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.MineAttentionActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_expert_tv, "field 'mTvExpert'");
    target.mTvExpert = finder.castView(view, R.id.mine_expert_tv, "field 'mTvExpert'");
    view = finder.findRequiredView(source, R.id.mine_talent_tv, "field 'mTvTalent'");
    target.mTvTalent = finder.castView(view, R.id.mine_talent_tv, "field 'mTvTalent'");
    view = finder.findRequiredView(source, R.id.mine_department_tv, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.mine_department_tv, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.mine_job_tv, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.mine_job_tv, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.mine_interPersonal_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mine_interPersonal_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
  }

  @Override
  public void unbind(T target) {
    // Clears all six fields bound above; keep this list in step with bind.
    target.mTvExpert = null;
    target.mTvTalent = null;
    target.mTvDepartment = null;
    target.mTvJob = null;
    target.mViewPager = null;
    target.pagerTabs = null;
  }
}
