/*
 * Shows the logged-in user's credit total and rank above a paged ranking list. requestData asks
 * the mine action for the list page held in its public page counter. onRefresh resets the counter
 * to 1 and onLoadMore increments it, while a failure steps it back. The first successful page also
 * builds the header and the adapter. The top right button opens the rules screen.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineIntegralAdapter;
import com.weldano.sunmobile.model.api.IntegralApiResponse;
import com.weldano.sunmobile.model.app.mine.RankListEntity;
import com.weldano.sunmobile.model.app.mine.TotalIntegralEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排行界面
 */
public class MineIntegralActivity extends BaseActivityWithTopList {

    private MineIntegralAdapter mAdapter;
    private IMineActionImpl mActionImpl;
    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended to on later
     * pages.
     */
    private List<RankListEntity> mList;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(MineIntegralActivity.this, IntegralRuleActivity.class));
            }
        };
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_integral_rank);
        setTopRight1Text(R.string.mine_integral_rule);
        mActionImpl = new IMineActionImpl(getApplicationContext());

        // 设置分割线
        mLoadMoreListView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_E5E5E5)));
        mLoadMoreListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_measure_1dp));

        mList = new ArrayList<>();
        requestData();
    }

    /**
     * Shows a progress dialog for every request, including refresh and load-more. Both callbacks
     * dismiss it.
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getIntegralList(new IApiCallbackListener<IntegralApiResponse>() {
            @Override
            public void onFailure(String failureCode, String failureMsg) {
                // Rolls back the page advanced by onLoadMore. Example: loading page 3 fails, so
                // page returns to 2 and the next load-more asks for page 3 again. Page 1 is never
                // lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(IntegralApiResponse response) {
                mPtrFrameLayout.refreshComplete();
                // On page 1 the list is cleared. The header and adapter are created only while
                // mAdapter is still null, so later page-1 replies keep the totals from the first
                // reply.
                if (mActionImpl.page == 1) {
                    mList.clear();
                    if (mAdapter == null) {
                        // 添加头部传入数据
                        mLoadMoreListView.addHeaderView(getHeadView(response.getTotalIntegral()));
                        mAdapter = new MineIntegralAdapter(MineIntegralActivity.this, mList);
                        mLoadMoreListView.setAdapter(mAdapter);
                        showContent();
                    }
                }
                // Appends the ranking entries of this page after any earlier pages.
                mList.addAll(response.getRankingList());
                mAdapter.notifyDataSetChanged();
                refreshComplete();
                dismissDialog();
            }
        });

    }

    /**
     * Builds the header from the totals in the first reply. The avatar and its click target always
     * come from the logged-in user, not from the reply.
     */
    private View getHeadView(final TotalIntegralEntity totalIntegralEntity) {
        View rootView = getLayoutInflater().inflate(R.layout.mine_integral_head, null);
        final IntegralHeadView view = new IntegralHeadView(rootView);
        ViewUtils.setHeadImg(view.civHeadImg, AppConstants.loginUserEntity.getUserImg());
        view.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the logged-in user's personal info through the jump helper, using the
                // application context.
                IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), AppConstants.loginUserEntity.getUserId());
            }
        });
        // Credit points and rank are numbers turned into text with String.valueOf.
        view.tvSumIntegral.setText(String.valueOf(totalIntegralEntity.getCreditPoint()));
        view.tvRankIntegral.setText(String.valueOf(totalIntegralEntity.getCreditRank()));
        return rootView;
    }

    @Override
    public void onWidgetClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.include_title_back:
                finish();
                break;
            // Starts MineInfoActivity without ACTIVITY_ID, so that screen falls back to the
            // logged-in user's profile.
            case R.id.civ_head_img:
                intent = new Intent(getApplicationContext(), MineInfoActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.mine_person_info));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the shared page counter before requesting, and onFailure undoes this.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onSuccess clear the list before adding the new entries.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Holder for the header's views, filled in by the matching ViewBinder when ButterKnife.bind
     * runs in the constructor.
     */
    static class IntegralHeadView {
        // 积分排行头部头像
        CircleImageView civHeadImg;
        // 头部总积分
        TextView tvSumIntegral;
        // 头像积分分割线
        View viewIntegralLine;
        // 头部积分排行
        TextView tvRankIntegral;

        IntegralHeadView(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
