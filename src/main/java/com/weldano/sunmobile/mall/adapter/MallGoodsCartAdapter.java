/*
 * Drives the shopping cart list: each row shows a check mark, the goods image, name, credits and
 * an amount view. A change in the amount view sends the new count to the server through
 * MallActionImpl.editGoods. On success the entity and the global cart count are updated and the
 * row is redrawn. A shared delete mode switches whether the check mark shows and toggles each
 * entity's delete flag or its selected flag. The listener from setIResultBackListener is told the
 * row position after every toggle and every successful count change.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.AmountView;

import java.util.List;

public class MallGoodsCartAdapter extends BaseListAdapter<GoodsEntity> {
    private MallActionImpl mActionImpl;
    private BaseActivity mBaseActivity;
    /**
     * When true, check marks read and toggle GoodsEntity's delete flag instead of its selected
     * flag. Both flags are kept on every entity, so switching modes loses neither.
     */
    private boolean isDelete = false;
    private IResultBackListener mIResultBackListener;

    public MallGoodsCartAdapter(BaseActivity baseActivity, List<GoodsEntity> list, MallActionImpl mallAction) {
        super(baseActivity, list);
        this.mActionImpl = mallAction;
        mBaseActivity = baseActivity;
    }

    /**
     * Returns at once when no action implementation was supplied. The count before the request is
     * captured so that, on success, the global total moves by the difference and not by the full
     * new count.
     */
    private void editGoodsNum(final GoodsEntity entity, final int num, final int position) {
        if (mActionImpl == null)
            return;
        mBaseActivity.showProgressDialog(R.string.loading);
        final int goodsNumber = entity.getGoodsNumber();
        mActionImpl.editGoods(Integer.toString(entity.getGoodsId()), num, 1, new IActionCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                mBaseActivity.dismissDialog();
                if (!StrUtil.isEmpty(message)) {
                    ToastUtil.showToast(context, message);
                }
                // The entity is left unchanged on failure, so redrawing resets the amount view to
                // the old count through setGoodsStorage in initializeViews.
                notifyDataSetChanged();
            }

            @Override
            public void onSuccess(ApiResponse apiResponse, Object... params) {
                mBaseActivity.dismissDialog();
                String codeDesc = apiResponse.getCodeDesc();
                if (!StrUtil.isEmpty(codeDesc)) {
                    ToastUtil.showToast(context, codeDesc);
                }
                // Example: a count changed from 2 to 5 adds 3 to MALL_GOODS_CAR_NUM; changed from
                // 5 to 1 it subtracts 4.
                AppConstants.MALL_GOODS_CAR_NUM += num - goodsNumber;
                entity.setGoodsNumber(num);
                if (mIResultBackListener != null) {
                    mIResultBackListener.resultBack(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public IResultBackListener getIResultBackListener() {
        return mIResultBackListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.mall_adp_goods_cart;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final GoodsEntity goodsEntity, BaseListAdapter.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The mark's selected state is rebuilt from the entity on every bind, because recycled
        // rows otherwise keep the previous row's state.
        if (isDelete) {
            viewHolder.ivGoodsChoice.setSelected(goodsEntity.isDelete());
        } else {
            viewHolder.ivGoodsChoice.setSelected(goodsEntity.isSelected());
        }
        ImageLoad.getInstance().displayImage(context, viewHolder.ivGoodsImg, goodsEntity.getGoodsImg(),
                R.drawable.default_course_270, R.drawable.default_course_270);
        viewHolder.tvGoodsName.setText(goodsEntity.getGoodsName());
        viewHolder.tvGoodsCredits.setText(String.valueOf(goodsEntity.getGoodsCredits()));
        // The amount view gets the inventory and the current count. A new listener is attached on
        // each bind so it captures this row's entity and position, not those of the row the view
        // last showed.
        viewHolder.avGoodsNum.setGoodsStorage(goodsEntity.getGoodsInventory(), goodsEntity.getGoodsNumber());
        viewHolder.avGoodsNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Amounts of zero or below are never sent, so a row cannot be set to zero through
                // the amount view.
                if (amount > 0) {
                    editGoodsNum(goodsEntity, amount, position);
                }
            }
        });
        viewHolder.ivGoodsChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle starts from the view's state, which initializeViews set from the same
                // flag the current mode uses, so the view and the entity stay in step.
                boolean selected = viewHolder.ivGoodsChoice.isSelected();
                if (isDelete) {
                    goodsEntity.setDelete(!selected);
                    viewHolder.ivGoodsChoice.setSelected(!selected);
                } else {
                    goodsEntity.setSelected(!selected);
                    viewHolder.ivGoodsChoice.setSelected(!selected);
                }
                if (mIResultBackListener != null) {
                    mIResultBackListener.resultBack(position);
                }
            }
        });
    }

    /**
     * Sets only the selected flag. In delete mode the marks show delete flags, so the redraw does
     * not visibly change them.
     */
    public void setAllChoice(boolean flag) {
        for (GoodsEntity goodsEntity : mList) {
            goodsEntity.setSelected(flag);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets only the delete flags. It is visible just while delete mode is on, and does not change
     * that mode.
     */
    public void setAllDelete(boolean isDelete) {
        for (GoodsEntity goodsEntity : mList) {
            goodsEntity.setDelete(isDelete);
        }
        notifyDataSetChanged();
    }

    /**
     * Only switches which flag the marks display and toggle, then redraws every row.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    public void setIResultBackListener(IResultBackListener IResultBackListener) {
        mIResultBackListener = IResultBackListener;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * MallGoodsCartAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivGoodsChoice;
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsCredits;
        AmountView avGoodsNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
