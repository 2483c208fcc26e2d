/*
 * Fills the view fields of an AskInfoAdapter row holder from a row layout and clears them again.
 * bind resolves each field by its resource id through ButterKnife's Finder and casts it to the
 * field's declared type. unbind sets the same eighteen fields back to null. The constructor of
 * AskInfoAdapter.ViewHolder calls ButterKnife.bind, which runs bind, so the holder's fields are
 * filled before getView reads them.
 */
package com.weldano.sunmobile.ask.adapter;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

// Binds the views of AskInfoAdapter.ViewHolder; found through its class name
public class AskInfoAdapter$ViewHolder$$ViewBinder<T extends AskInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView throws when the id is not found in source, and
     * the message string names the field. A layout that drops any of these ids therefore fails as
     * soon as a row is first bound, not later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // askViewLine is declared as a plain View, so it needs no cast; every later line casts the
        // found view to the field's widget type.
        target.askViewLine = finder.findRequiredView(source, R.id.ask_view_line, "field 'askViewLine'");
        target.askCivHead = finder.castView(finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'"), R.id.ask_civ_head, "field 'askCivHead'");
        target.askTvName = finder.castView(finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'"), R.id.ask_tv_name, "field 'askTvName'");
        target.askTvTime = finder.castView(finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'"), R.id.ask_tv_time, "field 'askTvTime'");
        target.askTvZannum = finder.castView(finder.findRequiredView(source, R.id.ask_tv_zannum, "field 'askTvZannum'"), R.id.ask_tv_zannum, "field 'askTvZannum'");
        target.askLlZan = finder.castView(finder.findRequiredView(source, R.id.ask_ll_zan, "field 'askLlZan'"), R.id.ask_ll_zan, "field 'askLlZan'");
        target.askIvBest = finder.castView(finder.findRequiredView(source, R.id.ask_iv_best, "field 'askIvBest'"), R.id.ask_iv_best, "field 'askIvBest'");
        target.askBtSetbest = finder.castView(finder.findRequiredView(source, R.id.ask_bt_setbest, "field 'askBtSetbest'"), R.id.ask_bt_setbest, "field 'askBtSetbest'");
        target.askTvContext = finder.castView(finder.findRequiredView(source, R.id.ask_tv_context, "field 'askTvContext'"), R.id.ask_tv_context, "field 'askTvContext'");
        target.askNsgvImg = finder.castView(finder.findRequiredView(source, R.id.ask_nsgv_img, "field 'askNsgvImg'"), R.id.ask_nsgv_img, "field 'askNsgvImg'");
        target.askLlContent = finder.castView(finder.findRequiredView(source, R.id.ask_ll_content, "field 'askLlContent'"), R.id.ask_ll_content, "field 'askLlContent'");
        target.askTvZanlist = finder.castView(finder.findRequiredView(source, R.id.ask_tv_zanlist, "field 'askTvZanlist'"), R.id.ask_tv_zanlist, "field 'askTvZanlist'");
        target.askLlZanlist = finder.castView(finder.findRequiredView(source, R.id.ask_ll_zanlist, "field 'askLlZanlist'"), R.id.ask_ll_zanlist, "field 'askLlZanlist'");
        target.askIvDel = finder.castView(finder.findRequiredView(source, R.id.ask_iv_del, "field 'askIvDel'"), R.id.ask_iv_del, "field 'askIvDel'");
        target.askIvZan = finder.castView(finder.findRequiredView(source, R.id.ask_iv_zan, "field 'askIvZan'"), R.id.ask_iv_zan, "field 'askIvZan'");
        target.rlZanImg = finder.castView(finder.findRequiredView(source, R.id.rl_zan_img, "field 'rlZanImg'"), R.id.rl_zan_img, "field 'rlZanImg'");
        target.tvZanTotal = finder.castView(finder.findRequiredView(source, R.id.tv_zan_total, "field 'tvZanTotal'"), R.id.tv_zan_total, "field 'tvZanTotal'");
        // ryImgZanlist has to be a RecyclerView in the layout; castView fails with the field name
        // in its message if the view has another class.
        target.ryImgZanlist = finder.castView(finder.findRequiredView(source, R.id.ry_img_zanlist, "field 'ryImgZanlist'"), R.id.ry_img_zanlist, "field 'ryImgZanlist'");
    }

    /**
     * Nulling the fields drops the holder's references to the row's views; the holder has to be
     * bound again before it is reused.
     */
    @Override
    public void unbind(T target) {
        target.askViewLine = null;
        target.askCivHead = null;
        target.askTvName = null;
        target.askTvTime = null;
        target.askTvZannum = null;
        target.askLlZan = null;
        target.askIvBest = null;
        target.askBtSetbest = null;
        target.askTvContext = null;
        target.askNsgvImg = null;
        target.askLlContent = null;
        target.askTvZanlist = null;
        target.askLlZanlist = null;
        target.askIvDel = null;
        target.askIvZan = null;
        target.rlZanImg = null;
        target.tvZanTotal = null;
        target.ryImgZanlist = null;
    }
}
