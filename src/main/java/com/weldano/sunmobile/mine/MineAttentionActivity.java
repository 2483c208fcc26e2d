/*
 * Shows four tabs in a view pager and four category labels that open a person-finder screen.
 * initData sets the title from the intent, adds a search button, and attaches a pager adapter
 * built from matching arrays of tab titles and fragment tags. initWidget registers the category
 * labels. Their clicks reach onWidgetClick, which maps each label to a type code and title and
 * starts MineFindPersonActivity with them.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.mine.adapter.MineFragmentPagerAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的关注
 */
public class MineAttentionActivity extends BaseActivityWithTop {
    @Bind(R.id.mine_expert_tv)
    TextView mTvExpert;
    @Bind(R.id.mine_talent_tv)
    TextView mTvTalent;
    @Bind(R.id.mine_department_tv)
    TextView mTvDepartment;
    @Bind(R.id.mine_job_tv)
    TextView mTvJob;
    @Bind(R.id.mine_interPersonal_vp)
    ViewPager mViewPager;
    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip pagerTabs;
    //列表标签
    private ArrayList<String> mFragmentTags;
    //默认选中页
    private int mChecked = 0;
    //页卡适配器
    private MineFragmentPagerAdapter mAdapter;

    /**
     * 切换Viewpager
     *
     * @param id 页卡位置
     */
    private void changeView(int id) {
        // The true flag animates the scroll to the page.
        mViewPager.setCurrentItem(id, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_relation;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * 监听右topbar按钮事件
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {

            @Override
            public void onTopClickListener() {
                // 跳转搜索
                startActivity(new Intent(MineAttentionActivity.this, NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.FIND_POP_TYPE));

            }
        };
    }

    @Override
    public void initData() {
        setTopBarTitle(getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE));
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        mFragmentTags = new ArrayList<>(Arrays.asList(new String[]{"ALL", "CARE", "ATTENTION", "FRIEND"}));
        String[] tab = {getResources().getString(R.string.mine_all),
                getResources().getString(R.string.mine_attention),
                getResources().getString(R.string.mine_attention_me),
                getResources().getString(R.string.mine_friend)
        };

        mAdapter = new MineFragmentPagerAdapter(getSupportFragmentManager(), tab, mFragmentTags);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the tab count keeps every page in memory once created, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(tab.length);
        pagerTabs.setViewPager(mViewPager);
        changeView(mChecked);
    }

    @Override
    public void initWidget() {
        mTvExpert.setOnClickListener(this);
        mTvTalent.setOnClickListener(this);
        mTvDepartment.setOnClickListener(this);
        mTvJob.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        // Stays null for the back button and any unmatched id, so those clicks skip starting the
        // finder below.
        String type = null;
        String title = null;
        switch (view.getId()) {
            case R.id.include_title_back:
                finish();
                break;
            case R.id.mine_expert_tv:
                type = "EXPERT";
                title = getResources().getString(R.string.mine_find_expert);
                break;
            case R.id.mine_talent_tv:
                type = "TALENT";
                title = getResources().getString(R.string.mine_find_talent);
                break;
            case R.id.mine_department_tv:
                type = "DEPART";
                title = getResources().getString(R.string.mine_find_department);
                break;
            case R.id.mine_job_tv:
                type = "POSIT";
                title = getResources().getString(R.string.mine_find_job);
                break;
        }

        if (type != null) {
            // The type code and the localized title travel as extras, keyed by the shared
            // AppConstants names.
            Intent intent = new Intent(getApplicationContext(), MineFindPersonActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_TYPE, type);
            intent.putExtra(AppConstants.ACTIVITY_TITLE, title);
            startActivity(intent);
        }
    }
}
