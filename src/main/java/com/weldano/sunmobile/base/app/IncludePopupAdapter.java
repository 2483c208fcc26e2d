/*
 * Shows a list of selectable entries, each row holding a name and a check image. Tapping a row
 * flips that entry's selected flag, tells an optional listener the row position and redraws the
 * list. getAllType reads the selections back out of the same shared list. A separately stored
 * position can be set and read, but row drawing does not use it.
 */
package com.weldano.sunmobile.base.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.model.app.SelectorEntity;

import java.util.List;

public class IncludePopupAdapter extends BaseListAdapter<SelectorEntity> {
    private int mPosition = 0;

    public IncludePopupAdapter(Context context, List<SelectorEntity> data, int position) {
        super(context, data);
        this.mPosition = position;
    }

    /**
     * Joins the types of the selected entries, each prefixed with a tilde. If the entries of type
     * A and C are selected, the result is "~A~C". With nothing selected it returns an empty
     * string.
     */
    public String getAllType() {
        String allType = "";
        for (SelectorEntity selectorEntity : mList) {
            if (selectorEntity.isSelected())
                allType += "~" + selectorEntity.getType();
        }
        return allType;
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_role;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(final SelectorEntity object, BaseListAdapter.ViewHolder holder, final int position) {
        if (object != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvSelectorName.setText(object.getName());
            viewHolder.ivSelectorChoice.setSelected(object.isSelected());
            // The click handler captures this row's entry and position and is replaced each time
            // the row is rebound, so a recycled row always acts on the item it currently shows.
            viewHolder.llSelectorChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    object.setSelected(!object.isSelected());
                    if (mListener != null) {
                        mListener.resultBack(position);
                    }
                    // Redrawing is what updates the check image, because its selected state is set
                    // only while rows are bound above.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private IResultBackListener mListener;

    public void setListener(IResultBackListener listener) {
        this.mListener = listener;
    }

    public void setPosition(int position) {
        this.mPosition = position;
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        LinearLayout llSelectorChoice;
        TextView tvSelectorName;
        ImageView ivSelectorChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
