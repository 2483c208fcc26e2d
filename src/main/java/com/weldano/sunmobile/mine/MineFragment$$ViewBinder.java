/*
 * Wires the personal-center fragment's views: bind looks up each view id in the source, casts the
 * view to its field's type and stores it in the target's package-visible field, and unbind sets
 * the same thirteen fields back to null. bind must run before the fragment reads any of these
 * fields. After unbind, any read of them sees null.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

/**
 * ViewBinder for MineFragment
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // The single view variable is reused for every lookup. Each id is required, so an id missing
      // from the source fails the lookup rather than leaving the field null. The quoted text names
      // the field in that failure, and castView fails the same way when the view has another type.
      View view;
      view = finder.findRequiredView(source, R.id.mine_bj_iv, "field 'mIvBackground'");
    target.mIvBackground = (ImageView) finder.castView(view, R.id.mine_bj_iv, "field 'mIvBackground'");
      view = finder.findRequiredView(source, R.id.mine_head_img_civ, "field 'mCivMineHeadImg'");
    target.mCivMineHeadImg = (CircleImageView) finder.castView(view, R.id.mine_head_img_civ, "field 'mCivMineHeadImg'");
      view = finder.findRequiredView(source, R.id.mine_nickname_sex_tv, "field 'mTvNickSex'");
    target.mTvNickSex = (TextView) finder.castView(view, R.id.mine_nickname_sex_tv, "field 'mTvNickSex'");
      view = finder.findRequiredView(source, R.id.mine_autograph_tv, "field 'mTvAutograph'");
    target.mTvAutograph = (TextView) finder.castView(view, R.id.mine_autograph_tv, "field 'mTvAutograph'");
      view = finder.findRequiredView(source, R.id.mine_download_tv, "field 'mTvDownload'");
    target.mTvDownload = (TextView) finder.castView(view, R.id.mine_download_tv, "field 'mTvDownload'");
      view = finder.findRequiredView(source, R.id.mine_collect_tv, "field 'mTvCollect'");
    target.mTvCollect = (TextView) finder.castView(view, R.id.mine_collect_tv, "field 'mTvCollect'");
      view = finder.findRequiredView(source, R.id.mine_note_tv, "field 'mTvNote'");
    target.mTvNote = (TextView) finder.castView(view, R.id.mine_note_tv, "field 'mTvNote'");
      view = finder.findRequiredView(source, R.id.mine_live_ll, "field 'mMineLiveLL'");
    target.mMineLiveLL = (LinearLayout) finder.castView(view, R.id.mine_live_ll, "field 'mMineLiveLL'");
      view = finder.findRequiredView(source, R.id.mine_live_line, "field 'mMineLiveLine'");
    target.mMineLiveLine = (RelativeLayout) finder.castView(view, R.id.mine_live_line, "field 'mMineLiveLine'");
      // mLinearLayout is the container whose LinearLayout children MineFragment.initData treats as
      // menu rows.
      view = finder.findRequiredView(source, R.id.mine_ll, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.mine_ll, "field 'mLinearLayout'");
      view = finder.findRequiredView(source, R.id.tv_praise_user, "field 'mTvPraiseUser'");
    target.mTvPraiseUser = (TextView) finder.castView(view, R.id.tv_praise_user, "field 'mTvPraiseUser'");
      view = finder.findRequiredView(source, R.id.mine_live, "field 'mineLive'");
    target.mineLive = (TextView) finder.castView(view, R.id.mine_live, "field 'mineLive'");
      view = finder.findRequiredView(source, R.id.mine_leadred, "field 'mineLeadred'");
    target.mineLeadred = (TextView) finder.castView(view, R.id.mine_leadred, "field 'mineLeadred'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order as they are bound, so a field added to bind needs a
    // matching line here.
    target.mIvBackground = null;
    target.mCivMineHeadImg = null;
    target.mTvNickSex = null;
    target.mTvAutograph = null;
    target.mTvDownload = null;
    target.mTvCollect = null;
    target.mTvNote = null;
    target.mMineLiveLL = null;
    target.mMineLiveLine = null;
    target.mLinearLayout = null;
    target.mTvPraiseUser = null;
    target.mineLive = null;
    target.mineLeadred = null;
  }
}
