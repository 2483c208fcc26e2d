/*
 * Binds the fifteen views of the reward dialog onto its view holder. bind looks up each view by
 * resource id in the dialog layout and casts it to the type of the holder field it is stored in.
 * unbind resets every one of those fields to null. The fields cover the header, the amount grid
 * with its next button, the payment-method rows, the pay button and the two step panels.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

/**
 * 绑定打赏对话框的视图
 */
public class LivePayRewardFragment$ViewHolder$$ViewBinder<T extends LivePayRewardFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required. If the layout has no view with that id, or the view has another
	 * type, the lookup fails and the quoted description names the holder field. The ids here must
	 * therefore match the dialog layout.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.btnClose = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
		target.ivHeadIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'"), R.id.iv_head_icon, "field 'ivHeadIcon'");
		target.liveTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.live_tv_name, "field 'liveTvName'"), R.id.live_tv_name, "field 'liveTvName'");
		target.liveGvReward = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.live_gv_reward, "field 'liveGvReward'"), R.id.live_gv_reward, "field 'liveGvReward'");
		target.btnSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"), R.id.btn_submit, "field 'btnSubmit'");
		// llStep1 and llStep2 are the two panels the fragment switches between: first choosing an
		// amount, then choosing how to pay.
		target.llStep1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'"), R.id.ll_step1, "field 'llStep1'");
		target.liveTvPaynum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.live_tv_paynum, "field 'liveTvPaynum'"), R.id.live_tv_paynum, "field 'liveTvPaynum'");
		target.ivWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'"), R.id.iv_wechat, "field 'ivWechat'");
		target.ivCheckWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_wechat, "field 'ivCheckWechat'"), R.id.iv_check_wechat, "field 'ivCheckWechat'");
		target.rlWechat = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'"), R.id.rl_wechat, "field 'rlWechat'");
		target.ivAli = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ali, "field 'ivAli'"), R.id.iv_ali, "field 'ivAli'");
		target.ivCheckAli = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_ali, "field 'ivCheckAli'"), R.id.iv_check_ali, "field 'ivCheckAli'");
		target.rlAli = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ali, "field 'rlAli'"), R.id.rl_ali, "field 'rlAli'");
		target.btnSubmitpay = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submitpay, "field 'btnSubmitpay'"), R.id.btn_submitpay, "field 'btnSubmitpay'");
		target.llStep2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_step2, "field 'llStep2'"), R.id.ll_step2, "field 'llStep2'");
	}

	/**
	 * Runs when the binding is released. All fifteen fields set in bind are reset to null, so the
	 * holder keeps no dialog view alive.
	 */
	@Override
	public void unbind(T target) {
		target.btnClose = null;
		target.ivHeadIcon = null;
		target.liveTvName = null;
		target.liveGvReward = null;
		target.btnSubmit = null;
		target.llStep1 = null;
		target.liveTvPaynum = null;
		target.ivWechat = null;
		target.ivCheckWechat = null;
		target.rlWechat = null;
		target.ivAli = null;
		target.ivCheckAli = null;
		target.rlAli = null;
		target.btnSubmitpay = null;
		target.llStep2 = null;
	}
}
