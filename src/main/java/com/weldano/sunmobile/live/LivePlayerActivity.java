/*
 * Screen for a live broadcast. Header, host info and button views sit above a tab strip that is
 * linked to a ViewPager. The pager's pages come from LivePlayerAdapter, which is built from the
 * fragment manager and the titles in live_live_title. Only initWidget does any setup.
 */
package com.weldano.sunmobile.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.live.adapter.LivePlayerAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 直播播放页
 */
public class LivePlayerActivity extends BaseActivity {

    /**
     * These fields are package-private so that the binder in this package can assign them.
     */
    ImageView liveIvTop;//直播顶部背景图
    ImageView ivHeadIcon;// 主播头像
    TextView tvBroadcastingTime;//直播开始时
    ImageView ivRecordBall;// 直播中小球
    TextView tvHostName;// 主播名称
    TextView tvMemberCounts;//参与成员个数
    Button btnFoucs;// 关注按钮
    Button btnClose;// 关闭按钮
    PagerSlidingTabStrip pagerTabs;//tab
    View line1;
    EditText liveEtContent;//编辑框
    RelativeLayout liveRlBottom;//最低部横条
    ViewPager vpContext;// 主区域
    View line2;

    private LivePlayerAdapter mLivePlayerAdapter;// 适配器

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        // 关注按钮
        btnFoucs.setVisibility(View.VISIBLE);
        // 适配
        mLivePlayerAdapter = new LivePlayerAdapter(getSupportFragmentManager()
                ,getResources().getStringArray(R.array.live_live_title));
        vpContext.setAdapter(mLivePlayerAdapter);
        // 预加载页数
        vpContext.setOffscreenPageLimit(2);
        // 绑定
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_act_player;
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
