/*
 * Shows the launch screen with a skip text that counts down once per second. When the count ends
 * or the text is tapped, it opens the guide for first-time users or the login screen for everyone
 * else, then closes itself. initData reads the first-user flag, which both chooseStart and
 * chooseBackResouce depend on, so it must run before either of them. Returning users see a
 * background image or GIF whose path and type were saved earlier in the SP_USER preferences.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

/**
 * 提供启动页功能
 * 默认于应用启动时调用，调用前做相应的初始化数据判断
 */
public class SplashActivity extends BaseActivity {
    ImageView mainAppWelcome;
    TextView mIvAppJump;

    /**
     * Seconds shown on the skip text. It starts at 5 and each tick lowers it before redrawing, so
     * the text reads 5, 4, 3, 2, and when it reaches 1 after four ticks (about four seconds)
     * chooseStart runs.
     */
    private int mTimer = 5;
    private Runnable mRunnable;
    private boolean isFirstUser;

    /**
     * 获取需要显示的View，这里只在启动页显示单View
     */
    @Override
    protected int getLayoutId() {
        return R.layout.main_app_welcome;
    }

    /**
     * 点击事件统一入口
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_jump:
                chooseStart();
                break;
        }
    }

    @Override
    public void initWidget() {

    }

    /**
     * 初始化Activity入口
     */
    @Override
    public void initData() {
        isFirstUser = AppActionImpl.isFirstUser(getApplicationContext());
        mIvAppJump.setOnClickListener(this);
        mIvAppJump.setText(getResources().getString(R.string.app_jump, mTimer));
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mTimer--;
                // The check skips the work once the field has been set to null, as the binder's
                // unbind does, so no further tick is posted after that.
                if (mIvAppJump != null) {
                    mIvAppJump.setText(getResources().getString(R.string.app_jump, mTimer));
                    if (mTimer == 1) {
                        chooseStart();
                    } else {
                        mIvAppJump.postDelayed(mRunnable, 1000);
                    }
                }
            }
        };
        mIvAppJump.postDelayed(mRunnable, 1000);
        chooseBackResouce();
    }

    /**加载保存的素材作为启动页背景*/
    @SuppressWarnings("unchecked")
    private void  chooseBackResouce() {
        if (!isFirstUser){
            try {
                String resourcePath = SharedpreferencesUtil.readString(this,"SP_USER","need_change_splash");
                // The is_gif flag picks the Glide pipeline, and SOURCE keeps the original file in
                // the disk cache. Any failure is only logged, so the countdown and navigation
                // still go ahead without a custom background.
                if (SharedpreferencesUtil.readBoolean(this, "SP_USER", "is_gif")) {
                    Glide.with(this).load(resourcePath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mainAppWelcome);
                }else {
                    Glide.with(this).load(resourcePath).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().fitCenter().into(mainAppWelcome);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**根据是否是第一次使用的用户选择跳转页面*/
    private void chooseStart() {
        // Removing the queued tick matters when the user taps skip: otherwise the countdown would
        // later call chooseStart again and open a second screen.
        if (mRunnable != null) {
            mIvAppJump.removeCallbacks(mRunnable);
        }
        if (isFirstUser) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class).putExtra("isShowWelcome",true).putExtra("isShowGuide",true));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any queued tick before the views are released, so no later screen is started.
        if (mIvAppJump != null && mRunnable != null) {
            mIvAppJump.removeCallbacks(mRunnable);
        }
        super.onDestroy();
        mRunnable = null;
    }

}
