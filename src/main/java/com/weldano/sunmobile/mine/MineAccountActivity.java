/*
 * Shows either the income or the reward records, chosen by the boolean 'type' extra, in a
 * pull-to-refresh list filtered by a date range. initWidget reads the extra and adjusts the
 * header. initData builds the date picker, sets the initial range and sends the first request.
 * requestData calls myIncome or myGratuity according to the mode. The shared callback mListener
 * fills the list and tracks paging through the page counter held on mIMineActionImpl: onRefresh
 * resets it to 1, onLoadMore raises it, and failures roll it back.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.live.widget.CustomDatePicker;
import com.weldano.sunmobile.mine.adapter.MineAccountAdapter;
import com.weldano.sunmobile.model.api.MineIncomeApiResponse;
import com.weldano.sunmobile.model.app.mine.AccountEntity;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MineAccountActivity extends BaseActivity implements ILoadMoreListener{
    private List<AccountEntity> mAccountList;  //数据列表
    private IMineActionImpl mIMineActionImpl;  //请求网络
    private MineAccountAdapter mAdapter;       //适配器
    @Bind(R.id.tv_title_income)
    TextView tvTitleIncome;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_title_reward)
    TextView tvTitleReward;
    @Bind(R.id.rl_rewordinfo)
    RelativeLayout rlRewordinfo;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_left)
    TextView topbarTvLeft;
    @Bind(R.id.topbarViewLine)
    View topbarViewLine;
    @Bind(R.id.topbar_rl)
    RelativeLayout topbarRl;
    @Bind(R.id.include_loadmore_lv)
    ListView includeLoadmoreLv;
    @Bind(R.id.include_loadmore_ptr)
    PtrClassicFrameLayout includeLoadmorePtr;


    /**
     * Read from the intent in initWidget. initData passes it to the adapter and requestData
     * branches on it, so the adapter gets whatever value this field holds when initData runs.
     */
    private boolean isIncome = false;     //为true切换到收益界面
    /**
     * Start and end of the queried range. They are 'yyyy-MM-dd HH:mm' strings at first, and
     * date-only strings once the picker has returned a choice.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_account;
    }

    @Override
    public void initData() {

        try {
            Calendar beforeTime = Calendar.getInstance();
            Calendar optionTime = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

            // Formatting now and parsing it back drops the seconds, so the calendars start on a
            // whole minute.
            endTime = dateFormat.format(new Date());
            optionTime.setTime(dateFormat.parse(endTime));
            startTime = endTime;
            beforeTime.setTime(dateFormat.parse(startTime));
            // Three years back from now; this becomes the earlier time passed to the picker's
            // constructor.
            beforeTime.add(Calendar.YEAR, -3);
            startTime = dateFormat.format(beforeTime.getTime());
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String start, String end) {
                    // Keeps only the 'yyyy-MM-dd' part of each picked value before refreshing with
                    // the new range.
                    startTime = start.split(" ")[0];
                    endTime = end.split(" ")[0];
                    tvTime.setText(getString(R.string.mine_reward_time, startTime.split(" ")[0], endTime.split(" ")[0]));
                    onRefresh();
                }
            }, startTime, endTime, true);

            customDatePicker.showSpecificTime(false); // 不显示时和分
            customDatePicker.setIsLoop(false); // 不允许循环滚动

            // Undoes the three-year shift and steps back three days, so the first query and the
            // label cover the last three days up to now.
            beforeTime.add(Calendar.YEAR, 3);
            beforeTime.add(Calendar.DAY_OF_MONTH, -3);

            startTime = dateFormat.format(beforeTime.getTime());

            tvTime.setText(getString(R.string.mine_reward_time, startTime.split(" ")[0], endTime.split(" ")[0]));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initPtrFrameLayout(includeLoadmorePtr);
        setILoadMoreListener(this);
        mAccountList = new ArrayList<>();
        mAdapter = new MineAccountAdapter(this, mAccountList, isIncome);
        includeLoadmoreLv.setAdapter(mAdapter);
        mIMineActionImpl = new IMineActionImpl(this);
        requestData();
    }

    @Override
    public void initWidget() {
        isIncome = getIntent().getBooleanExtra("type", false);
        if (isIncome) {
            topbarTvTitle.setText(R.string.mine_accountcentent);
            tvTitleReward.setVisibility(View.INVISIBLE);
        } else {
            topbarTvTitle.setText(R.string.mine_rewardcentent);
            rlRewordinfo.setVisibility(View.INVISIBLE);
            tvTitleIncome.setVisibility(View.INVISIBLE);
            tvInfo.setText(R.string.mine_reward_info);
        }
        topbarRl.setBackgroundResource(R.color.transparent);
        topbarTvLeft.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        topbarTvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        topbarViewLine.setVisibility(View.INVISIBLE);
        DrawableUtil.setControlsDrawable(this, topbarTvLeft, R.drawable.include_back_white,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)),
                Gravity.LEFT,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp))
        );

        topbarTvLeft.setOnClickListener(this);
        rlRewordinfo.setOnClickListener(this);
        rlTime.setOnClickListener(this);

    }

    /**
     * 网络请求后回调监听
     */
    private IApiCallbackListener mListener = new IApiCallbackListener<MineIncomeApiResponse>() {
        @Override
        public void onSuccess(MineIncomeApiResponse response) {
            refreshComplete();

            // Code 0 means success; any other code is handled like a failure for paging.
            if (response.getCode() == 0) {
                //请求成功
                if (mIMineActionImpl.page == 1) {
                    tvMoney.setText(String.format("%.2f",response.getTotal()));
                }
                // A first page replaces the list; later pages append to it.
                if (mIMineActionImpl.page == 1) {
                    mAccountList.clear();
                }
                mAccountList.addAll(response.getData());
                mAdapter.notifyDataSetChanged();
            } else if (mIMineActionImpl.page > 1) {
                mIMineActionImpl.page--;
            }
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            refreshComplete();
            if (mIMineActionImpl.page > 1) {
                mIMineActionImpl.page--;
            }
        }
    };

    private void requestData() {
        if (isIncome) {
            mIMineActionImpl.myIncome(startTime, endTime, mListener);
        } else {
            mIMineActionImpl.myGratuity(startTime, endTime, mListener);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // page goes up before the request and is stepped back if the request fails.
        mIMineActionImpl.page++;
        requestData();
    }

    /**
     * Also stops the pull-to-refresh animation; the null check covers calls made after unbind has
     * cleared the view field.
     */
    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (includeLoadmorePtr != null) {
            includeLoadmorePtr.refreshComplete();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback clear the list and refresh the total.
        mIMineActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_tv_left:
                finish();
                break;
            case R.id.rl_rewordinfo:
                // Opens another instance of this screen in reward mode, since initWidget treats a
                // false 'type' extra as reward.
                startActivity(new Intent(this, MineAccountActivity.class)
                        .putExtra("type", false));
                break;
            case R.id.rl_time:
                // Opens the picker preset to the date part of the current start time.
                customDatePicker.show(startTime.split(" ")[0]);
                break;
        }
    }

    private CustomDatePicker customDatePicker;
}
