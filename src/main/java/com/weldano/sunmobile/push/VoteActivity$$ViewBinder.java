/*
 * Butter Knife binder that runs the parent binder, then looks up the required btn_vote view into
 * VoteActivity.btnVote and clears that field on unbind; findRequiredView throws if btn_vote is
 * missing.
 */
package com.weldano.sunmobile.push;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class VoteActivity$$ViewBinder<T extends VoteActivity> extends BaseActivityWithTopList$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.btnVote = finder.castView((View) finder.findRequiredView(source, R.id.btn_vote, "field 'btnVote'"), R.id.btn_vote, "field 'btnVote'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.btnVote = null;
    }
}
