/*
 * Lets the user pick who may answer a question, using tabbed lists. The tabs are built from a
 * string array of titles and a matching array of search types, and the last tab is the "already
 * chosen" list, reached by paging or by tapping mAskTvAlready. Choices live in
 * AskQuestionActivity.mAlreadyMap. Confirming with the top-right button keeps them, and any other
 * way of finishing clears the map, so the question screen keeps its old selection.
 */
package com.weldano.sunmobile.ask;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskUserPagerAdapter;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * @Description 提问题选择回答人
 */
public class AskUserActivity extends BaseActivityWithTop {

    TextView mAskTvAlready;
    PagerSlidingTabStrip mAskPagerTabs;
    ViewPager mAskVpContext;
    /**
     * Set only by the confirm button; finish reads it to decide whether the chosen users are kept.
     */
    private boolean isSelect = false;
    private AskUserPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_user;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                isSelect = true;
                finish();
            }
        };
    }

    /**
     * @param flag
     * @return void
     * @Description 「已选」文案状态处理
     */
    private void upAlreadyStatus(boolean flag) {
        // The selected state, the text colour and the drawable all follow the flag, so the label
        // looks highlighted only while the last tab is shown.
        mAskTvAlready.setSelected(flag);
        int resId = R.drawable.ask_choice_default;
        if (flag) {
            mAskTvAlready.setTextColor(getResources().getColor(R.color.color_D93030));
            resId = R.drawable.ask_choice_press;
        } else {
            mAskTvAlready.setTextColor(getResources().getColor(R.color.color_333333));
        }
        DrawableUtil.setControlsDrawable(getApplicationContext(), mAskTvAlready, resId, 3, getResources().getDimensionPixelSize(R.dimen.common_measure_3dp));
    }

    /**
     * @return void
     * @Description 初始化组件控件信息
     */
    @Override
    public void initWidget() {
        mAskTvAlready.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.ask_question_chooseuser);
        setTopRight1Text(R.string.ask_quesiton_submit);
        String[] titleStr = getResources().getStringArray(R.array.ask_user_title);
        // Each search type goes with the tab title at the same index, so the "ALREADY" entry has
        // to stay last; the page listener and the click handler treat the last page as that tab.
        String[] searchTypeArray = {"ALL", "FRIEND", "EXPERT", "TALENT", "DEPART", "ALREADY"};
        mAdapter = new AskUserPagerAdapter(getSupportFragmentManager(), titleStr, searchTypeArray);
        mAskVpContext.setAdapter(mAdapter);
        // Keeps every tab's fragment in memory, so the lists are not reloaded when the user
        // switches tabs.
        mAskVpContext.setOffscreenPageLimit(titleStr.length);
        mAskPagerTabs.setViewPager(mAskVpContext);
        mAskVpContext.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(final int state) {
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                boolean selectFlag = false;
                // Only the last page refreshes its data from the adapter; the "already" highlight
                // is switched on for it and off for every other page.
                int lastIndex = mAdapter.getCount() - 1;
                if (position == lastIndex) {
                    selectFlag = true;
                }
                if (selectFlag) {
                    mAdapter.updateAlreadyData(position);
                }
                upAlreadyStatus(selectFlag);
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.ask_tv_already:
                // Jumps to the last tab and highlights the label at once, without waiting for the
                // page listener.
                mAskVpContext.setCurrentItem(mAdapter.getCount() - 1);
                upAlreadyStatus(true);
                break;
        }
    }

	@Override
    public void finish() {
		// On back or any exit other than confirm, the shared map is emptied;
		// AskQuestionActivity.onRestart treats an empty map as "keep the previous selection".
		if (!isSelect) {
			if (AskQuestionActivity.mAlreadyMap != null) {
                AskQuestionActivity.mAlreadyMap.clear();
            }
		}
		super.finish();
	}
}
