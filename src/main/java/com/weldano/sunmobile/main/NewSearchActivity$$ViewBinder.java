/*
 * Connects NewSearchActivity's layout to its view fields and click handling. bind looks up each
 * required view by resource id in the given source, casts it to the field's widget type and stores
 * it on the target. For five of those views it also installs a click listener that forwards to
 * target.onClick. unbind sets the same fields back to null, so it belongs after bind, once the
 * views are no longer needed. The description string passed with each lookup names the field, and
 * the method where there is one, in the message ButterKnife reports when a view with that id is
 * missing or has the wrong type.
 */
package com.weldano.sunmobile.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The bound on T lets any subclass of NewSearchActivity be bound too. The binder writes the
 * activity's fields directly, which is why those fields are package-visible rather than private.
 */
public class NewSearchActivity$$ViewBinder<T extends com.weldano.sunmobile.main.NewSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a temporary used only for views that also get a click listener, since those need the
    // reference twice: once for the field and once for setOnClickListener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. A
    // layout missing any of these ids therefore stops binding at that view and leaves every later
    // field unset.
    view = finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rl_brack_search, "field 'rlBrackSearch' and method 'onClick'"),com.weldano.sunmobile.R.id.rl_brack_search, "field 'rlBrackSearch'");
    target.rlBrackSearch = (RelativeLayout)view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // handled, so a double tap reaches target.onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All bound click targets share the activity's single onClick, which tells them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // Plain field bindings like this one get no listener; castView reports a view of the wrong
    // type using the field description.
    target.ivSearchTemp = (ImageView)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.iv_search_temp, "field 'ivSearchTemp'"),com.weldano.sunmobile.R.id.iv_search_temp, "field 'ivSearchTemp'");
    target.etSearchContent = (EditText)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.et_search_content, "field 'etSearchContent'"),com.weldano.sunmobile.R.id.et_search_content, "field 'etSearchContent'");
    target.rlEtsearch = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rl_etsearch, "field 'rlEtsearch'"),com.weldano.sunmobile.R.id.rl_etsearch, "field 'rlEtsearch'");
    view = finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rl_search_btn, "field 'rlSearchBtn' and method 'onClick'"),com.weldano.sunmobile.R.id.rl_search_btn, "field 'rlSearchBtn'");
    target.rlSearchBtn = (RelativeLayout)view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbSearchTypeNews = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_news, "field 'cbSearchTypeNews'"),com.weldano.sunmobile.R.id.cb_search_type_news, "field 'cbSearchTypeNews'");
    target.cbSearchTypeCourse = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_course, "field 'cbSearchTypeCourse'"),com.weldano.sunmobile.R.id.cb_search_type_course, "field 'cbSearchTypeCourse'");
    target.cbSearchTypeFindPop = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_find_pop, "field 'cbSearchTypeFindPop'"),com.weldano.sunmobile.R.id.cb_search_type_find_pop, "field 'cbSearchTypeFindPop'");
    target.cbSearchTypeClass = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_class, "field 'cbSearchTypeClass'"),com.weldano.sunmobile.R.id.cb_search_type_class, "field 'cbSearchTypeClass'");
    target.rg1 = (RadioGroup)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rg_1, "field 'rg1'"),com.weldano.sunmobile.R.id.rg_1, "field 'rg1'");
    // cbSearchTypeMail is bound here, but the activity attaches no checked-change listener to it.
    target.cbSearchTypeMail = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_mail, "field 'cbSearchTypeMail'"),com.weldano.sunmobile.R.id.cb_search_type_mail, "field 'cbSearchTypeMail'");
    target.cbSearchTypeGourp = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_gourp, "field 'cbSearchTypeGourp'"),com.weldano.sunmobile.R.id.cb_search_type_gourp, "field 'cbSearchTypeGourp'");
    target.cbSearchTypeAll = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_all, "field 'cbSearchTypeAll'"),com.weldano.sunmobile.R.id.cb_search_type_all, "field 'cbSearchTypeAll'");
    target.rg2 = (RadioGroup)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rg_2, "field 'rg2'"),com.weldano.sunmobile.R.id.rg_2, "field 'rg2'");
    target.llSearchType = (LinearLayout)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.ll_search_type, "field 'llSearchType'"),com.weldano.sunmobile.R.id.ll_search_type, "field 'llSearchType'");
    view = finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.tv_clear_search_history, "field 'tvClearSearchHistory' and method 'onClick'"),com.weldano.sunmobile.R.id.tv_clear_search_history, "field 'tvClearSearchHistory'");
    target.tvClearSearchHistory = (TextView)view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rySearchHistory = (RecyclerView)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.ry_search_history, "field 'rySearchHistory'"),com.weldano.sunmobile.R.id.ry_search_history, "field 'rySearchHistory'");
    // This view and ll_search_type_group get click listeners, but the activity's onClick has no
    // case for either id, so their clicks reach its empty default.
    view = finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.ll_search_history, "field 'llSearchHistory' and method 'onClick'"),com.weldano.sunmobile.R.id.ll_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = (LinearLayout)view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.ll_search_type_group, "field 'llSearchTypeGroup' and method 'onClick'"),com.weldano.sunmobile.R.id.ll_search_type_group, "field 'llSearchTypeGroup'");
    target.llSearchTypeGroup = (LinearLayout)view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSearchList = (RecyclerView)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.rv_search_list, "field 'rvSearchList'"),com.weldano.sunmobile.R.id.rv_search_list, "field 'rvSearchList'");
    // The two live-search buttons are bound last; the activity maps their ids to LIVE_ANNOUNCE and
    // LIVE_PLAYBACK.
    target.cbSearchTypeLiveannounce = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_liveannounce, "field 'cbSearchTypeLiveannounce'"),com.weldano.sunmobile.R.id.cb_search_type_liveannounce, "field 'cbSearchTypeLiveannounce'");
    target.cbSearchTypeLiveplayback = (RadioButton)finder.castView((View) finder.findRequiredView(source, com.weldano.sunmobile.R.id.cb_search_type_liveplayback, "field 'cbSearchTypeLiveplayback'"),com.weldano.sunmobile.R.id.cb_search_type_liveplayback, "field 'cbSearchTypeLiveplayback'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners installed in bind are not removed from
    // their views.
    target.rlBrackSearch = null;
    target.ivSearchTemp = null;
    target.etSearchContent = null;
    target.rlEtsearch = null;
    target.rlSearchBtn = null;
    target.cbSearchTypeNews = null;
    target.cbSearchTypeCourse = null;
    target.cbSearchTypeFindPop = null;
    target.cbSearchTypeClass = null;
    target.rg1 = null;
    target.cbSearchTypeMail = null;
    target.cbSearchTypeGourp = null;
    target.cbSearchTypeAll = null;
    target.rg2 = null;
    target.llSearchType = null;
    target.tvClearSearchHistory = null;
    target.rySearchHistory = null;
    target.llSearchHistory = null;
    target.llSearchTypeGroup = null;
    target.rvSearchList = null;
    target.cbSearchTypeLiveannounce = null;
    target.cbSearchTypeLiveplayback = null;
  }
}
