package com.weldano.sunmobile.examine;

import android.view.View;
import android.widget.FrameLayout;

import com.weldano.sunmobile.base.app.BaseActivity;

/** A plain screen hosting ExamineFragment, as the main menu will. */
public class ExamineFragmentHost extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initContentView() {
        mRootView = new FrameLayout(this);
        mRootView.setId(View.generateViewId());
        setContentView(mRootView);
    }

    @Override
    public void initWidget() {
        getSupportFragmentManager().beginTransaction().add(mRootView.getId(), new ExamineFragment()).commitNow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
