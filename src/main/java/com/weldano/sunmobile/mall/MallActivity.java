/*
 * Shows the mall screen: a tabbed ViewPager whose pages come from a fragment adapter built from
 * two string arrays, under a title bar with a back label and a "more" icon. Tapping the icon
 * lazily builds a popup with three entries. Clicks on the title views and popup entries all arrive
 * at onWidgetClick, which finishes the screen, shows the popup, or opens another mall activity and
 * closes the popup.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.mall.adapter.MallPagerFragmentAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 商城
 */
public class MallActivity extends BaseActivity {
    /**
     * These six fields are filled by MallActivity$$ViewBinder. They are null until that binding
     * has run, and initData dereferences them.
     */
    PagerSlidingTabStrip mPagerTabs;
    ViewPager mVpContext;
    RelativeLayout mRlTitle;
    TextView mTvTitleBack;
    TextView mTvTitleName;
    ImageView mIvTitleRight;

    /**
     * Created on the first showPopupWindow call and reused afterwards, so the inflated popup and
     * its listeners are built only once.
     */
    private PopupWindow mPopupWindow;

    static class ViewHolder {
        TextView tvPopupAttention;
        TextView tvPopupGift;
        TextView tvPopupShopping;

        /**
         * Used only for its side effect. The instance is not kept, and the bound TextViews stay
         * reachable through the popup's view tree.
         */
        public ViewHolder(View view, View.OnClickListener clickListener) {
            // Must run before the listener calls below, because until binding the three fields are
            // null.
            ButterKnife.bind(this, view);
            tvPopupAttention.setOnClickListener(clickListener);
            tvPopupGift.setOnClickListener(clickListener);
            tvPopupShopping.setOnClickListener(clickListener);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_list;
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        // Setting the activity as click listener on the back label and icon routes their ids to
        // the matching cases in onWidgetClick.
        mTvTitleBack.setText(getString(R.string.main_back));
        mTvTitleName.setText(getString(R.string.mall_title));
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.group_top_more);
        mTvTitleBack.setOnClickListener(this);
        mIvTitleRight.setOnClickListener(this);

        String[] mFragTitle = getResources().getStringArray(R.array.mall_frag_arr);
        // The adapter receives the titles and a parallel array from mall_frag_type. Both come from
        // resources, so their lengths are decided by the resource files.
        MallPagerFragmentAdapter adapter = new MallPagerFragmentAdapter(getSupportFragmentManager(),
                mFragTitle, getResources().getStringArray(R.array.mall_frag_type));
        mVpContext.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive. For example, with 3 titles any
        // page is at most 2 away from the current one, so none is destroyed when swiping.
        mVpContext.setOffscreenPageLimit(mFragTitle.length);
        // Connected after setAdapter so the tab strip can read the pages from the pager.
        mPagerTabs.setViewPager(mVpContext);
    }

    /**
     * popup 弹窗显示
     */
    private void showPopupWindow() {
        if (mPopupWindow == null) {
            // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values
            // passed to the PopupWindow.
            View popupView = getLayoutInflater().inflate(R.layout.mall_list_popup, null);
            new ViewHolder(popupView, this);
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setFocusable(true);
            // A non-null background lets the focusable PopupWindow handle touches outside itself
            // and the back key, which closes it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        Rect rect = new Rect();
        // The top of the visible display frame is the height taken by the status bar.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        // Anchored top/end with a 12dp horizontal inset. The vertical offset places the popup just
        // below the title bar; for example, a 63px status bar and a 126px title bar give y = 189.
        mPopupWindow.showAtLocation(mIvTitleRight, Gravity.TOP | Gravity.END, getResources().getDimensionPixelOffset(R.dimen.common_measure_12dp), statusBarHeight + mRlTitle.getHeight());
    }

    /**
     * 隐藏popupWindow
     */
    private void dismissPopup() {
        // Safe to call before the popup exists or while it is already hidden. In either case
        // nothing happens.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onWidgetClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.include_title_back:
                // Closes this screen, returning to the previous one.
                finish();
                break;
            case R.id.include_title_iv:
                showPopupWindow();
                break;
            // 购物车
            case R.id.tv_popup_shopping:
                // Each popup entry starts its activity and then closes the popup, so the popup is
                // not left open when the user comes back.
                intent = new Intent(getApplicationContext(), MallGoodsCartActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            // 关注
            case R.id.tv_popup_attention:
                intent = new Intent(getApplicationContext(), MallAttentionActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            // 礼品
            case R.id.tv_popup_gift:
                intent = new Intent(getApplicationContext(), MallGiftActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            default:break;
        }
    }
}
