/*
 * Connects the ten views of the personal info layout to the matching fields of a MineInfoActivity,
 * and disconnects them again. bind finds each id in the source with findRequiredView, then casts
 * it to the field's type with castView. unbind sets the same fields back to null, so the activity
 * no longer holds the view objects.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. If an id is missing from the layout, or its view has the wrong
     * type, the Finder fails and reports the quoted field description. Every id here must
     * therefore exist in the layout that source carries.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is cast
        // and stored on the target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mine_info_head_ll, "field 'mLlHead'");
        target.mLlHead = (LinearLayout) finder.castView(view, R.id.mine_info_head_ll, "field 'mLlHead'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_nickname_ll, "field 'mLlNickname'");
        target.mLlNickname = (LinearLayout) finder.castView(view, R.id.mine_info_nickname_ll, "field 'mLlNickname'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_autograph_ll, "field 'mLlAutograph'");
        target.mLlAutograph = (LinearLayout) finder.castView(view, R.id.mine_info_autograph_ll, "field 'mLlAutograph'");
        // The avatar is cast to CircleImageView, not ImageView, so the layout must declare that
        // custom widget under this id.
        view = (View) finder.findRequiredView(source, R.id.mine_info_head_civ, "field 'mCivHeadImg'");
        target.mCivHeadImg = (CircleImageView) finder.castView(view, R.id.mine_info_head_civ, "field 'mCivHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_nickname_tv, "field 'mTvNickname'");
        target.mTvNickname = (TextView) finder.castView(view, R.id.mine_info_nickname_tv, "field 'mTvNickname'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_autograph_tv, "field 'mTvAutograph'");
        target.mTvAutograph = (TextView) finder.castView(view, R.id.mine_info_autograph_tv, "field 'mTvAutograph'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_account_tv, "field 'mTvAccount'");
        target.mTvAccount = (TextView) finder.castView(view, R.id.mine_info_account_tv, "field 'mTvAccount'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_name_tv, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.mine_info_name_tv, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_department_tv, "field 'mTvDepartment'");
        target.mTvDepartment = (TextView) finder.castView(view, R.id.mine_info_department_tv, "field 'mTvDepartment'");
        view = (View) finder.findRequiredView(source, R.id.mine_info_job_tv, "field 'mTvJob'");
        target.mTvJob = (TextView) finder.castView(view, R.id.mine_info_job_tv, "field 'mTvJob'");
    }

    /**
     * Clears exactly the fields that bind assigned. Any field added to bind needs a matching null
     * here, or the target keeps a reference to that view.
     */
    @Override
    public void unbind(T target) {
        target.mLlHead = null;
        target.mLlNickname = null;
        target.mLlAutograph = null;
        target.mCivHeadImg = null;
        target.mTvNickname = null;
        target.mTvAutograph = null;
        target.mTvAccount = null;
        target.mTvName = null;
        target.mTvDepartment = null;
        target.mTvJob = null;
    }
}
