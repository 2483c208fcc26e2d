/*
 * Shows a banner of three bundled drawables with a page indicator, and closes itself when a
 * GuideMsgEvent arrives. initData reads mCbGuideMain, so showContent's ButterKnife.bind has to
 * have run before it. Registering with EventBus happens in initData and is undone in onDestroy.
 * Because the subscriber is sticky, an event posted before registration still reaches it.
 */
package com.weldano.sunmobile.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.main.adapter.GuideHolderView;
import com.weldano.sunmobile.utils.eventbus.GuideMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示Activity
 */
public class GuideActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in showContent from R.id.cb_guide_main, and null before that.
     */
    ConvenientBanner mCbGuideMain;

    /**
     * 图片源
     */
    private List<Integer> mResDrawableList;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_guide;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void showContent() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mResDrawableList = new ArrayList<>();
        mResDrawableList.add(R.drawable.main_guide_user1);
        mResDrawableList.add(R.drawable.main_guide_user2);
        mResDrawableList.add(R.drawable.main_guide_user3);
        // Registers before the banner is set up; with the sticky subscription, a GuideMsgEvent
        // posted earlier is delivered right away and finishes the activity.
        registerEventBus();

        mCbGuideMain.setPages(new CBViewHolderCreator<GuideHolderView>() {

            @Override
            public GuideHolderView createHolder() {
                // Each holder gets the index of the last page: three drawables give 2.
                return new GuideHolderView(mResDrawableList.size() - 1);
            }
        }, mResDrawableList).setPageIndicator(new int[]{R.drawable.guide_point_default, R.drawable.guide_poine_press}, getResources().getDimensionPixelSize(R.dimen.common_measure_19dp), getResources().getDimensionPixelSize(R.dimen.common_measure_30dp));
        // 设置焦点显示位置
        mCbGuideMain.setcurrentitem(0);
        mCbGuideMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData, so the subscriber is not kept after
        // destruction.
        unregisterEventBus();
    }

    /**
     * 接收引导页事件，收到后关闭页面
     *
     * @param guideMsgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProjectMsgEventMain(GuideMsgEvent guideMsgEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, even when the event was posted from
        // another thread or before registration.
        MyLog.e(guideMsgEvent.toString());
        finish();
    }

}
