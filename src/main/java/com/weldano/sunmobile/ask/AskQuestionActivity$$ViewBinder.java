/*
 * Binds nine view fields of an AskQuestionActivity to views found in a source by resource id, and
 * clears them again in unbind. For each field, bind looks the view up with findRequiredView, then
 * casts it to the field's type with castView. The quoted field text is passed along so that a
 * missing view or a wrong type can be reported by field name. bind must run before the activity
 * touches these fields, and unbind sets the same nine fields back to null.
 */
package com.weldano.sunmobile.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * The generic bound lets one binder fill the fields of AskQuestionActivity or of any subclass of
 * it.
 */
public class AskQuestionActivity$$ViewBinder<T extends AskQuestionActivity> 
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.askBtChoosetype = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ask_bt_choosetype, "field 'askBtChoosetype'"), R.id.ask_bt_choosetype, "field 'askBtChoosetype'");
		target.askBtChooseuser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ask_bt_chooseuser, "field 'askBtChooseuser'"), R.id.ask_bt_chooseuser, "field 'askBtChooseuser'");
		target.askEtGold = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ask_et_gold, "field 'askEtGold'"), R.id.ask_et_gold, "field 'askEtGold'");
		target.askTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ask_tv_count, "field 'askTvCount'"), R.id.ask_tv_count, "field 'askTvCount'");
		target.rvImageInclude = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_image_include, "field 'rvImageInclude'"), R.id.rv_image_include, "field 'rvImageInclude'");
		target.includeEditDesc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.include_edit_desc, "field 'includeEditDesc'"), R.id.include_edit_desc, "field 'includeEditDesc'");
		target.askTvCatalogName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ask_tv_catalogName, "field 'askTvCatalogName'"), R.id.ask_tv_catalogName, "field 'askTvCatalogName'");
		target.askTvWho = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ask_tv_who, "field 'askTvWho'"), R.id.ask_tv_who, "field 'askTvWho'");
		target.askTvWhoNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ask_tv_who_num, "field 'askTvWhoNum'"), R.id.ask_tv_who_num, "field 'askTvWhoNum'");
	}
	
	/**
	 * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
	 * it is unbound.
	 */
	@Override
	public void unbind(T target) {
		target.askBtChoosetype = null;
		target.askBtChooseuser = null;
		target.askEtGold = null;
		target.askTvCount = null;
		target.rvImageInclude = null;
		target.includeEditDesc = null;
		target.askTvCatalogName = null;
		target.askTvWho = null;
		target.askTvWhoNum = null;
	}
}
