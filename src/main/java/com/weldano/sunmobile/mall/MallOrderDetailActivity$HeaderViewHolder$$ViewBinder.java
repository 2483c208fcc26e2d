/*
 * Fills the order header holder's five TextViews from the inflated header layout and nulls them
 * again on unbind. It runs when the holder's constructor calls ButterKnife.bind, so the fields are
 * set before the activity writes the order number, date and consignee details into them.
 */
package com.weldano.sunmobile.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallOrderDetailActivity$HeaderViewHolder$$ViewBinder<T extends MallOrderDetailActivity.HeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
        target.tvOrderDate = (TextView) finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_consign_name, "field 'tvConsignName'");
        target.tvConsignName = (TextView) finder.castView(view, R.id.tv_consign_name, "field 'tvConsignName'");
        view = (View) finder.findRequiredView(source, R.id.tv_consign_phone, "field 'tvConsignPhone'");
        target.tvConsignPhone = (TextView) finder.castView(view, R.id.tv_consign_phone, "field 'tvConsignPhone'");
        // The TextView with id tv_consign_address is stored in the field ivConsignAddress;
        // castView fails with this description if that view is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_consign_address, "field 'ivConsignAddress'");
        target.ivConsignAddress = (TextView) finder.castView(view, R.id.tv_consign_address, "field 'ivConsignAddress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the header views be released while the holder itself is still
        // referenced.
        target.tvOrderNum = null;
        target.tvOrderDate = null;
        target.tvConsignName = null;
        target.tvConsignPhone = null;
        target.ivConsignAddress = null;
    }
}
