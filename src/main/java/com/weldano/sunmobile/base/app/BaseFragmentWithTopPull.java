/*
 * Extends the top-bar fragment so that tapping the title opens a screen-wide drop-down popup whose
 * content is the decor view of ProjectManagerActivity, hosted through a LocalActivityManager. The
 * manager is created in onCreateView before the base view is built. The embedded activity and the
 * popup are created on the first open and reused after that, and onDestroyView dismisses the popup
 * and drops all of them. The title's arrow flips between up and down with the popup state, and
 * each dismissal checks AppConstants.isProjectChanged before sending projectEntityList through
 * IAppAction.updateProjectList.
 */
package com.weldano.sunmobile.base.app;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.app.IAppAction;
import com.weldano.sunmobile.main.ProjectManagerActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.StudyInfoViewMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.util.DrawableUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * ============================================================
 * 描 述：带TopBar和下拉框的基础Fragment
 * ============================================================
 **/
public abstract class BaseFragmentWithTopPull extends BaseFragmentWithTop{

    /**
     * 项目菜单的View
     */
    private View mProjectView; 
    /**
     * 显示项目的Window
     */
    private Window mProjectWindow; 
    /**
     * 下拉项目菜单
     */
    private PopupWindow mProjectPW; 
    
    /**
     * Created on the first showProjectMenu call; projectChanged uses it, and projectChanged runs
     * only from the popup's dismiss listener, which exists only after that call.
     */
    private IAppAction mIAppAction;
    
    /**
     * 本地的ActivityManager
     */
    private LocalActivityManager mLocalActivityManager;

    private View.OnClickListener mTopTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (AppUtil.isFastClick()) {
                return;
            }

            // Tapping the title toggles the popup; outside taps dismiss it too, and the dismiss
            // listener then resets the arrow.
            if (mProjectPW != null && mProjectPW.isShowing()) {
                mProjectPW.dismiss(); // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
                changeTitlePull(false);

            } else {
           	    showProjectMenu(); 
                changeTitlePull(true);
            }

        }
    };

    /**
     * title图片改变，显示上拉，下拉图片
     *
     * @param isPull true or false
     */
    private void changeTitlePull(boolean isPull) {
        // Shows the up arrow while the menu is open and the down arrow otherwise, drawn to the
        // right of the title at 14 by 8 units, scaled by getPercentWidthSize and then
        // getPercentHeightSize.
        int turn = isPull ? R.drawable.main_turnup : R.drawable.main_turndown;
        DrawableUtil.setControlsDrawable(getContext(), mTopViewHolder.topbarTvTitle, turn,
                AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(14)),
                AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(8)),
                Gravity.RIGHT, AutoUtils.getPercentWidthSize(AutoUtils.getPercentWidthSize(14)));
    }

    /**
     * <h3>Description</h3> 初始化ActivityView
     */
    private View initActivityView(Class<?> activity) {
        // The activity is started only once, keyed by its simple name; later calls return the
        // cached window's decor view.
        if (mProjectWindow == null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), activity);
            mProjectWindow = mLocalActivityManager.startActivity(activity.getSimpleName(), intent);
        }

        return mProjectWindow.getDecorView();
    }
    
	/**
     * 项目是否改变
     */
    private void projectChanged() {
        // 同步项目列表
        if (AppConstants.isProjectChanged) {
            // The flag is cleared before the request, so a later dismissal does not send the same
            // list again, even when this request fails.
            AppConstants.isProjectChanged = false;

            mIAppAction.updateProjectList(AppConstants.projectEntityList, new IApiCallbackListener<ApiResponse>() {
            	
				@Override
				public void onSuccess(ApiResponse apiResponse) {
					MyLog.e(apiResponse.getCodeDesc());
				}
				
				@Override
				public void onFailure(String errorEvent, String message) {
					
				}
			});
        } 
    }
    
    /**
     * 显示项目Menu
     */
    private void showProjectMenu() {
        // The first open builds the action object, the embedded activity view and the popup; later
        // opens reuse all of them.
        if (mProjectView == null) {
        	// 初始化
        	if(mIAppAction == null) {
        		mIAppAction = new AppActionImpl(getContext());
        	}
        	
    		// 初始化View
    		mProjectView = initActivityView(ProjectManagerActivity.class); 
    		
    		// 固定位置显示菜单
    		mProjectPW = new PopupWindow(mProjectView, AppUtil.getDisplayMetrics(getContext()).widthPixels, AppUtil.getDisplayMetrics(getContext()).heightPixels, true) {
                // On API 24 and later the height is reset to the space between the anchor's bottom
                // edge and the screen bottom. For example, a 1920 px screen with the title ending
                // at 200 px gives 1720 px; older versions keep the full screen height.
                @Override
                public void showAsDropDown(View anchor) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);
                        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                        setHeight(h);
                    }
                    super.showAsDropDown(anchor);
                }

                @Override
                public void showAsDropDown(View anchor, int xoff, int yoff) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);
                        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                        setHeight(h);
                    }
                    super.showAsDropDown(anchor, xoff, yoff);
                }
            };
            // 设置一个透明的背景，否则无法实现点击弹框外，弹框消失
            mProjectPW.setBackgroundDrawable(new BitmapDrawable());
    		mProjectPW.setOutsideTouchable(true); // 设置点击窗口外小时即隐藏窗口 
            // Runs on every dismissal, whether from a title tap, an outside tap, a title change or
            // onDestroyView: it restores the down arrow and syncs projects if flagged.
            mProjectPW.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                	changeTitlePull(false);
                	projectChanged(); 
                }
            });

        }

        EventBus.getDefault().post(new StudyInfoViewMsgEvent());

        // This returns the cached decor view because mProjectWindow is already set.
        mProjectView = initActivityView(ProjectManagerActivity.class); 
        mProjectPW.update();
		// 显示菜单
		mProjectPW.showAsDropDown(mTopViewHolder.topbarTvTitle, 0, AutoUtils.getPercentHeightSize(10));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // 恢复默认图片
        changeTitlePull(false);

        // 设置title项目选择
        if (mTopViewHolder.topbarTvTitle != null) {
            mTopViewHolder.topbarTvTitle.setOnClickListener(mTopTitleClickListener);
        }
    }
    
	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 初始化本地的ActivityManager  
        try {
			// Set up before the base view is built; true selects single mode, in which at most one
			// hosted activity is resumed at a time.
			mLocalActivityManager = new LocalActivityManager(getActivity(), true);  
			mLocalActivityManager.dispatchCreate(savedInstanceState);
        } catch (Exception e) {
        	MyLog.e("zh", "exception:" + e.getMessage());
        }

        return super.onCreateView(inflater,container,savedInstanceState);
    }
			
    @Override
    public void onDestroyView() {
    	// Dismissing here, before the view is torn down, also runs the dismiss listener and its
    	// project sync.
    	if (mProjectPW != null && mProjectPW.isShowing()) {
    		mProjectPW.dismiss();
    	}
    	super.onDestroyView();
		
		// 销毁localActivityMgr
		mLocalActivityManager.removeAllActivities();
		// The fields are cleared after removeAllActivities, so a recreated view builds a new
		// embedded activity and popup; mIAppAction is kept.
		mLocalActivityManager = null;
		mProjectPW = null;
		mProjectView = null;
		mProjectWindow = null;
    }

    @Override
    public void setTopBarTitle(String titleText) {
        // Any title change, including the int overload, closes an open menu, and the dismiss
        // listener then resets the arrow.
        super.setTopBarTitle(titleText);

        // 点击事件后恢复图标，隐藏菜单
        if (mProjectPW != null && mProjectPW.isShowing()) {
            mProjectPW.dismiss();
        }
    }
}
