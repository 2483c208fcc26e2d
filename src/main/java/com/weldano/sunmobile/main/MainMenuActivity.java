/*
 * Main screen after login. initWidget builds one radio button per tab fragment, and switching
 * hides the current fragment and shows or adds the chosen one, so each tab keeps its state once
 * created. Fragments that the FragmentManager restored are found by their "main_tab_" + index tag
 * and replace the new instances before any tab is shown. initData starts the online timer and
 * opens the page named by a push intent, and onNewIntent does the same for later intents.
 * Permission and activity results are forwarded to the current tab.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskFragment;
import com.weldano.sunmobile.base.app.AppTraceTimer;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.examine.ExamineFragment;
import com.weldano.sunmobile.live.LiveApplyActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.map.MapActivity;
import com.weldano.sunmobile.mine.MineFragment;
import com.weldano.sunmobile.push.PushMessageHandler;
import com.weldano.sunmobile.push.VoteActivity;
import com.weldano.sunmobile.schoolmate.InteractFragment;
import com.weldano.sunmobile.study.StudyFragment;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.Arrays;
import java.util.List;

/**
 * 登录后的主菜单：底部标签切换各个一级页面，并打开推送通知所指的页面
 */
public class MainMenuActivity extends BaseActivity {

    /**
     * 底部标签对应的页面：首页、学习、考试、互动、问答、我的
     */
    private final List<Fragment> mTabFragments = Arrays.asList(new HomeFragment(), new StudyFragment(),
            new ExamineFragment(), new InteractFragment(), new AskFragment(), new MineFragment());
    private RadioGroup mRgTabs;
    /**
     * Null until the first tab is shown; showTab uses it to hide the previous page and to skip
     * re-selecting the same one.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_menu;
    }

    @Override
    public void initWidget() {
        mRgTabs = (RadioGroup) mRootView.findViewById(R.id.rg_main_menu);
        // After a process restart the FragmentManager recreates tabs that were added before;
        // without this loop new instances would be added on top, leaving two copies of a page.
        // Restored tabs are hidden so that only the one chosen by check(1) becomes visible.
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabFragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (restored != null) {
                mTabFragments.set(i, restored);
                restoreTransaction.hide(restored);
            }
        }
        // The transaction is empty when nothing was restored; commitAllowingStateLoss lets it
        // commit even after state has been saved.
        restoreTransaction.commitAllowingStateLoss();
        String[] titles = getResources().getStringArray(R.array.main_menu_tabs);
        for (int i = 0; i < mTabFragments.size(); i++) {
            RadioButton tab = new RadioButton(this);
            // Ids are index + 1 and the listener subtracts 1 again, so the second tab (index 1)
            // has id 2.
            tab.setId(i + 1);
            // titles needs at least as many entries as mTabFragments, or this throws
            // ArrayIndexOutOfBoundsException.
            tab.setText(titles[i]);
            // Width 0 with weight 1 shares the group's width evenly among the six tabs.
            tab.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            mRgTabs.addView(tab);
        }
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        // Checking id 1 fires the listener, which shows the first tab (index 0).
        mRgTabs.check(1);
    }

    /**
     * 显示第 position 个标签页，隐藏当前页
     */
    private void showTab(int position) {
        Fragment fragment = mTabFragments.get(position);
        // Re-selecting the visible tab does nothing, so no empty hide/show transaction is made.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added only the first time, with the tag that initWidget looks for on
        // restore; after that it is only shown or hidden, so its views and state are kept.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_menu, fragment, "main_tab_" + position);
        }
        transaction.commitAllowingStateLoss();
        // Updated right after commit, although the transaction itself runs later on the main
        // thread.
        mCurrentFragment = fragment;
    }

    @Override
    public void initData() {
        // 登录后开始记录在线时长（退出登录或 token 失效时停止）
        AppTraceTimer.startTimer();
        // Handles a push intent that started this activity; onNewIntent handles pushes that arrive
        // while it is already running.
        openPushScreen(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the first intent.
        openPushScreen(intent);
    }

    /**
     * 点击推送通知进入时，打开 PushMessageHandler 放入的 PushType 所指的页面
     */
    private void openPushScreen(Intent intent) {
        String pushType = intent.getStringExtra("PushType");
        // An intent without PushType, such as a normal launch, opens nothing.
        if (pushType == null) {
            return;
        }
        // Missing ids default to 0 and are passed on as 0.
        int entityId = intent.getIntExtra("entityId", 0);
        int projectId = intent.getIntExtra("projectId", 0);
        switch (pushType) {
            // Example: a vote push with entityId 12 and projectId 3 opens VoteActivity with voteId
            // 12, courseVote false and publishObj 3.
            case PushMessageHandler.PUSH_TYPE_VOTE:
                startActivity(new Intent(this, VoteActivity.class).putExtra("voteId", entityId)
                        .putExtra("courseVote", false).putExtra("publishObj", projectId));
                break;
            // Related push types share a destination by falling through; unknown types reach
            // default and are ignored.
            case PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW:
            case PushMessageHandler.PUSH_TYPE_LIVE_NEW:
                startActivity(new Intent(this, LiveTrailerDetailActivity.class).putExtra(AppConstants.ACTIVITY_ID, entityId));
                break;
            case PushMessageHandler.PUSH_TYPE_LIVEAPPLY_PASS:
            case PushMessageHandler.PUSH_TYPE_LIVE_AUDIT_RESULT:
                startActivity(new Intent(this, LiveApplyActivity.class).putExtra("liveId", entityId));
                break;
            case PushMessageHandler.PUSH_TYPE_MAPSTAGE_RESRELEASE:
            case PushMessageHandler.PUSH_TYPE_MAPCATEGORY_M_RESRELEASE:
            case PushMessageHandler.PUSH_TYPE_MAPCATEGORY_NM_RESRELEASE:
                startActivity(new Intent(this, MapActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 我的页面申请相机权限（直播）成功后由此继续
     */
    @Override
    protected void onRequestPermissionsSuccess() {
        // Forwarded only while the Mine tab is showing; otherwise the success is not passed on.
        if (mCurrentFragment instanceof MineFragment) {
            ((MineFragment) mCurrentFragment).onRequestPermissionsSuccess();
        }
    }

    /**
     * 标签页以本页面打开的拍照、相册（如同学圈换背景）的结果交给当前标签页；标签页自己打开的页面的结果由 super 送回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support activity puts a non-zero value in the upper 16 bits of requestCode when a
        // fragment started the request, and super hands those results to that fragment. Zero there
        // means this activity started it, so the result goes to the current tab; for example
        // 0x10003 belongs to a fragment, while 3 belongs to the activity.
        if (requestCode >> 16 == 0 && mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
