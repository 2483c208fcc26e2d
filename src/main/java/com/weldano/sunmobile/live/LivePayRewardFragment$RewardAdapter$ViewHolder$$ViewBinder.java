/*
 * Binds one amount cell of the reward grid: bind finds the cell container and its amount label in
 * the cell view and stores them on the holder, and unbind sets both references back to null.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * 绑定打赏金额条目的视图
 */
public class LivePayRewardFragment$RewardAdapter$ViewHolder$$ViewBinder<T extends LivePayRewardFragment.RewardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.llReward = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'"), R.id.ll_reward, "field 'llReward'");
        target.tvReward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'"), R.id.tv_reward, "field 'tvReward'");
    }

    @Override
    public void unbind(T target) {
        target.llReward = null;
        target.tvReward = null;
    }
}
