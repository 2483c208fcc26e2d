package com.weldano.sunmobile.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.push.VoteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后的主菜单：底部标签切换各个一级页面，并打开推送通知所指的页面
 */
public class MainMenuActivity extends BaseActivity {

    /**
     * 底部标签对应的页面（随各模块加入而增加）
     */
    private final List<Fragment> mTabFragments = new ArrayList<>();
    private RadioGroup mRgTabs;
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_menu;
    }

    @Override
    public void initWidget() {
        mRgTabs = (RadioGroup) mRootView.findViewById(R.id.rg_main_menu);
        String[] titles = getResources().getStringArray(R.array.main_menu_tabs);
        for (int i = 0; i < mTabFragments.size(); i++) {
            RadioButton tab = new RadioButton(this);
            tab.setId(i + 1);
            tab.setText(titles[i]);
            tab.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            mRgTabs.addView(tab);
        }
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        if (!mTabFragments.isEmpty()) {
            mRgTabs.check(1);
        }
    }

    /**
     * 显示第 position 个标签页，隐藏当前页
     */
    private void showTab(int position) {
        Fragment fragment = mTabFragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_menu, fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    @Override
    public void initData() {
        openPushScreen(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushScreen(intent);
    }

    /**
     * 点击推送通知进入时，打开 PushMessageHandler 放入的 PushType 所指的页面
     */
    private void openPushScreen(Intent intent) {
        String pushType = intent.getStringExtra("PushType");
        if (pushType == null) {
            return;
        }
        int entityId = intent.getIntExtra("entityId", 0);
        int projectId = intent.getIntExtra("projectId", 0);
        switch (pushType) {
            case "VOTE":
                startActivity(new Intent(this, VoteActivity.class).putExtra("voteId", entityId)
                        .putExtra("courseVote", false).putExtra("publishObj", projectId));
                break;
            default:
                break;
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
