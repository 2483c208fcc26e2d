/*
 * Shows the user's groups in a pull-to-refresh swipe list, split into an admin category and a
 * joined category, and runs pin, unpin, exit and delete actions on them. requestData fetches the
 * list through GroupActionImpl and rebuilds mCategoryList, and notifyChanged then switches between
 * the empty view and the list. Swiping a row builds a two-item menu from that row's data. Tapping
 * a menu item maps its title back to an operation code, confirms exit or delete through
 * AppPopupWindow, and operateGroup sends the code and patches the local category on success. An
 * event-bus subscription adds a newly created group to the admin category without refetching.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupListAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.GroupListApiResponse;
import com.weldano.sunmobile.model.app.group.GroupCategory;
import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.eventbus.GroupEditMsgEvent;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupListActivity extends BaseActivity implements ILoadMoreListener{

    /**
     * Created on the first successful fetch and reused afterwards; it stays null until then, and
     * notifyChanged does nothing while it is null.
     */
    private GroupListAdapter mListAdapter;
    /**
     * Categories in display order, with admin first when present. A successful fetch empties and
     * refills it in place, and the pin, remove and event handlers edit it.
     */
    private List<GroupCategory> mCategoryList;
    private GroupActionImpl mActionImpl;

    /**
     * Title-bar menu with the create, discover and shenpi entries, inflated on the first tap of
     * the right title icon and reused after that.
     */
    private PopupWindow mGroupPopup;
    /**
     * Confirmation popup for exit and delete, created on first need and reused.
     */
    private AppPopupWindow mPopupWindow;

    /**
     * The fields below are assigned directly by GroupListActivity$$ViewBinder, so they need
     * package access.
     */
    SwipeListView mLoadMoreListView;
    PtrClassicFrameLayout mPtrFrameLayout;
    RelativeLayout mRlTitle;
    TextView mTvTitleBack;
    TextView mTvTitleName;
    ImageView mIvTitleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initData() {
        // Paired with unregisterEventBus in onDestroy, so that onEventMainThread receives
        // GroupEditMsgEvent while the activity lives.
        registerEventBus();
        mTvTitleBack.setText(getString(R.string.main_back));
        mTvTitleName.setText(getString(R.string.group));

        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.group_top_more);

        // The activity is the click listener, and onWidgetClick dispatches by view id.
        mTvTitleBack.setOnClickListener(this);
        mIvTitleRight.setOnClickListener(this);

        mCategoryList = new ArrayList<>();
        // Must be set before requestData, which uses it immediately.
        mActionImpl = new GroupActionImpl(getApplicationContext());
        requestData();
    }

    /**
     * 请求群组列表
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // Both callbacks dismiss the progress dialog and call refreshComplete, so a
        // pull-to-refresh gesture ends whether the call fails or succeeds.
        mActionImpl.getGroupList("", new IApiCallbackListener<GroupListApiResponse>() {
            @Override
            public void onFailure(String errCode, String errDesc) {
                dismissDialog();
                refreshComplete();
            }

            @Override
            public void onSuccess(GroupListApiResponse response) {
                dismissDialog();
                // A non-zero code leaves the current list untouched.
                if (response.getCode() == 0) {
                    // Rebuilds from scratch, admin groups first and then joined groups. A category
                    // is added only if its list is non-empty, so a user with only joined groups
                    // gets a single category at index 0.
                    mCategoryList.clear();
                    List<MemberGroupListEntity> adminGroupList = response.getAdminGroupList();
                    if (adminGroupList != null && adminGroupList.size() > 0) {
                        GroupCategory categoryEntity = new GroupCategory(getString(R.string.group_mine_admin));
                        categoryEntity.addItem(adminGroupList);
                        mCategoryList.add(categoryEntity);
                    }
                    List<MemberGroupListEntity> memberGroupList = response.getMemberGroupList();
                    if (memberGroupList != null && memberGroupList.size() > 0) {
                        GroupCategory categoryEntity = new GroupCategory(getString(R.string.group_mine_join));
                        categoryEntity.addItem(memberGroupList);
                        mCategoryList.add(categoryEntity);
                    }
                    // The adapter is made on the first success only; later fetches reuse it and
                    // rely on notifyChanged to redraw.
                    if (mListAdapter == null) {
                        mListAdapter = new GroupListAdapter(GroupListActivity.this, mCategoryList);
                        mLoadMoreListView.setAdapter(mListAdapter);
                    }
                    notifyChanged();
                }
                refreshComplete();
            }
        });
    }

    @Override
    public void initWidget() {
        initPtrFrameLayout(mPtrFrameLayout);
        // Registers this activity as the ILoadMoreListener, whose onRefresh and onLoadMore are
        // implemented below.
        setILoadMoreListener(this);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        initSwipeMenu();
        // The list starts hidden behind the empty view until notifyChanged finds items.
        showLoading();
    }

    @Override
    protected void initContentView() {
        initRootView();
        initEmptyView();
        // The empty view fills the root view, and showLoading and showContent toggle it against
        // the refresh layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        ((ViewGroup) mRootView).addView(mEmptyView);
        setContentView(mRootView);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_back:
                finish();
                break;
            case R.id.include_title_iv:
                showPopupWindow();
                break;
            // Each popup entry opens its screen and then closes the popup, because the popup is
            // kept and shown again later.
            case R.id.tv_popup_create:
                startActivity(new Intent(getApplicationContext(), GroupInfoEditActivity.class));
                dismissPopup();
                break;
            case R.id.tv_popup_discover:
                startActivity(new Intent(getApplicationContext(), GroupDiscoverActivity.class));
                dismissPopup();
                break;
            case R.id.tv_popup_shenpi:
                startActivity(new Intent(getApplicationContext(), GroupApprovalActivity.class));
                dismissPopup();
                break;
        }
    }

    private void dismissPopup() {
        if (null != mGroupPopup && mGroupPopup.isShowing()) {
            mGroupPopup.dismiss();
        }
    }

    private void showPopupWindow() {
        // Inflated and bound once; later taps only show it again.
        if (null == mGroupPopup) {
            View popupView = getLayoutInflater().inflate(R.layout.group_list_popup, null);
            // The holder is not kept. Its constructor binds the popup views and sets this activity
            // as their click listener.
            new ViewHolder(popupView, this);
            mGroupPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mGroupPopup.setFocusable(true);
            mGroupPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        Rect rectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame gives the status bar height, and adding the title bar
        // height places the popup just under the title bar at the top end. For example, a 63 px
        // status bar and a 132 px title bar give a y offset of 195 px.
        int statusBarHeight = rectangle.top;
        mGroupPopup.showAtLocation(mIvTitleRight, Gravity.TOP | Gravity.END, getResources().getDimensionPixelOffset(R.dimen.common_measure_12dp), statusBarHeight + mRlTitle.getHeight());
    }

    /**
     * Holds the popup's views. GroupListActivity$ViewHolder$$ViewBinder fills its fields when the
     * constructor calls ButterKnife.bind.
     */
    public static class ViewHolder {
        TextView tvPopupCreate;
        TextView tvPopupDiscover;
        View vPopupLine;
        TextView tvPopupShenpi;

        public ViewHolder(View view, View.OnClickListener listener) {
            ButterKnife.bind(this, view);
            tvPopupCreate.setOnClickListener(listener);
            tvPopupDiscover.setOnClickListener(listener);
            tvPopupShenpi.setOnClickListener(listener);
        }
    }

    private void initSwipeMenu() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu, Object data, int position) {
                // Labels depend on the row. alreadyTop 0 offers pin and any other value offers
                // cancel pin; role HARMAST offers delete, and ADMIN or MEMBER offers exit. Rows
                // that are not a MemberGroupListEntity keep the initial labels.
                String strTop = "";
                String strExitOrDelete = "";
                if (data instanceof MemberGroupListEntity) {
                    MemberGroupListEntity entity = (MemberGroupListEntity) data;
                    if (entity.getAlreadyTop() == 0) {
                        strTop = getString(R.string.group_top);
                    } else {
                        strTop = getString(R.string.group_cancel_top);
                    }
                    if ("HARMAST".equals(entity.getGroupRole())) {
                        strExitOrDelete = getString(R.string.group_delete);
                    } else if ("ADMIN".equals(entity.getGroupRole()) || "MEMBER".equals(entity.getGroupRole())) {
                        strExitOrDelete = getString(R.string.group_exit);
                    }
                }
                // create "top" item
                SwipeMenuItem topItem = new SwipeMenuItem(getApplicationContext());
                // Widths are given in dp and converted to pixels for the screen density: 108 dp
                // for the pin item and 88 dp for the exit/delete item.
                int swipeMenuTopWidth = DisplayUtil.dip2px(getApplicationContext(), 108);
                // set item width
                topItem.setWidth(swipeMenuTopWidth);
                topItem.setTitle(strTop);
                topItem.setTitleSize(17);
                topItem.setTitleColor(Color.WHITE);
                topItem.setBackground(R.drawable.shape_swipe_gray);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                int swipeMenuDeleteWidth = DisplayUtil.dip2px(getApplicationContext(), 88);
                deleteItem.setWidth(swipeMenuDeleteWidth);
                deleteItem.setTitle(strExitOrDelete);
                deleteItem.setTitleSize(17);
                deleteItem.setTitleColor(Color.WHITE);
                topItem.setBackground(R.drawable.shape_swipe_gray);

                // add to menu
                menu.addMenuItem(topItem, new ColorDrawable(ColorArgbConstants.COLOR_C7C7CC));
                menu.addMenuItem(deleteItem, new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));

            }
        };
        // set creator
        mLoadMoreListView.setSwipeEnable(true);
        mLoadMoreListView.setMenuCreator(creator);

        // step 2. listener item click event
        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object data, int index) {
                if (data instanceof MemberGroupListEntity) {
                    MemberGroupListEntity entity = (MemberGroupListEntity) data;
                    // The action is recovered by comparing the tapped item's title with the same
                    // strings the creator used: pin gives 1, cancel pin 2, exit 3 and delete 4. A
                    // title matching none of them leaves 0.
                    int operateType = 0;
                    String title = menu.getMenuItem(index).getTitle();
                    if(getString(R.string.group_top).equals(title)){
                        operateType = 1;
                    }else if(getString(R.string.group_cancel_top).equals(title)){
                        operateType = 2;
                    }else if(getString(R.string.group_exit).equals(title)){
                        operateType = 3;
                    }else if(getString(R.string.group_delete).equals(title)){
                        operateType = 4;
                    }
                    showOperatePopupWindow(entity, operateType, position);
                }
            }
        });

        mLoadMoreListView.setOnItemClickListener(new SwipeListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only MemberGroupListEntity items at the tapped position open
                // GroupDetailActivity, which receives the group id and the role as extras.
                Object data = mListAdapter.getItem(position);
                if(null != data && data instanceof MemberGroupListEntity){
                    MemberGroupListEntity entity = (MemberGroupListEntity) data;
                    Intent intent = new Intent(getApplicationContext(), GroupDetailActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, entity.getGroupId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, entity.getGroupRole());
                    startActivity(intent);
                }
            }
        });
    }

    private void operateGroup(final MemberGroupListEntity entity, final int operateType, final int position) {
        // Only codes 1 to 4 are sent. A 0 from an unmatched menu title does nothing, and no
        // progress dialog is shown.
        if (operateType > 0 && operateType < 5) {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.operateGroup(entity.getGroupId(), operateType, new IApiCallbackListener<ApiResponse>() {
                @Override
                public void onFailure(String errCode, String errDesc) {
                    // A failure only closes the dialog and leaves the list as it was.
                    dismissDialog();
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    // On success the local list is patched rather than refetched. Pin and unpin go
                    // through the row's GroupCategory, while exit and delete remove the row.
                    if (response.getCode() == 0) {
                        if (operateType == 1) {
                            topHandler(entity, position);
                            ToastUtil.showToast(getApplication().getApplicationContext(), R.string.hint_success_top);
                        } else if (operateType == 2) {
                            cancelTopHandler(entity, position);
                            ToastUtil.showToast(getApplication().getApplicationContext(), R.string.hint_success_cancel_top);
                        } else if (operateType == 3 || operateType == 4) {
                            if(operateType == 3){
                                ToastUtil.showToast(getApplication().getApplicationContext(), R.string.hint_success_exit);
                            }else{
                                ToastUtil.showToast(getApplication().getApplicationContext(), R.string.hint_success_delete);
                            }
                            removeHandler(entity, position);
                            mListAdapter.notifyDataSetChanged();
                        }
                        notifyChanged();
                    }
                    // Dismissed for any response code, so a non-zero code ends with no message.
                    dismissDialog();
                }
            });
        }
    }

    private void cancelTopHandler(MemberGroupListEntity entity,int position) {
        // The adapter maps a list position to an index in mCategoryList, or to -1, in which case
        // nothing is changed.
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory categoryEntity = mCategoryList.get(categoryIndex);
            categoryEntity.cancelTopHandler(entity);
        }
    }

    private void topHandler(MemberGroupListEntity entity,int position) {
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory categoryEntity = mCategoryList.get(categoryIndex);
            categoryEntity.topHandler(entity);
        }
    }

    private void removeHandler(MemberGroupListEntity entity,int position) {
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory categoryEntity = mCategoryList.get(categoryIndex);
            if(null != categoryEntity){
                // When getItemCount is at most 2, the whole category is removed from mCategoryList
                // instead of only this entry.
                if (categoryEntity.getItemCount() <= 2) {
                    mCategoryList.remove(categoryIndex);
                } else {
                    categoryEntity.removeHandler(entity);
                }
            }
        }
    }

    private void notifyChanged() {
        if (null != mListAdapter) {
            // An empty adapter shows the empty view through showLoading. While the adapter is
            // null, before the first successful fetch, nothing changes.
            if(mListAdapter.getCount() > 0){
                showContent();
                mListAdapter.notifyDataSetChanged();
            }else{
                showLoading();
            }
        }
    }

    private void showOperatePopupWindow(final MemberGroupListEntity entity, final int operateType, final int position) {
        if (mPopupWindow == null) {
            mPopupWindow = new AppPopupWindow();
        }
        // The listener is set again on every call because the popup instance is reused, and each
        // call captures a different row and operation.
        mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onSureClick(View view, String... args) {
                operateGroup(entity, operateType, position);
            }

            @Override
            public void onCancelClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Only exit and delete ask for confirmation. Pin, unpin and code 0 go straight to
        // operateGroup, which ignores 0.
        if (operateType == 3) {
            mPopupWindow.showJudgePopupContent(getWindow(), R.string.dialog_exit_group);
        } else if (operateType == 4) {
            mPopupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_group);
        }else{
            operateGroup(entity, operateType, position);
        }
    }

    @Override
    public void showLoading() {
        // Shows mEmptyView in place of the refresh layout. It is used at start-up and whenever the
        // adapter is empty.
        mEmptyView.setVisibility(View.VISIBLE);
        mPtrFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mEmptyView.setVisibility(View.GONE);
        mPtrFrameLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(GroupEditMsgEvent event) {
        // Puts the new group into the admin category at index 0, creating that category when the
        // list is empty or starts with another category. The entry is unpinned with role HARMAST,
        // so its swipe menu offers pin and delete.
        if(null != event){
            showContent();
            GroupCategory categoryEntity;
            if(mCategoryList.size() > 0){
                categoryEntity = mCategoryList.get(0);
                if(!getString(R.string.group_mine_admin).equals(categoryEntity.getmCategoryName())){
                    categoryEntity = new GroupCategory(getString(R.string.group_mine_admin));
                    mCategoryList.add(0, categoryEntity);
                }
            }else{
                categoryEntity = new GroupCategory(getString(R.string.group_mine_admin));
                mCategoryList.add(0, categoryEntity);
            }
            MemberGroupListEntity entity = new MemberGroupListEntity();
            entity.setAlreadyTop(0);
            entity.setGroupId(event.getGroupId());
            entity.setOpeningDegree(event.getOpeningDegree());
            entity.setGroupImg(event.getGroupImg());
            entity.setTitle(event.getTitle());
            entity.setGroupRole("HARMAST");
            categoryEntity.addItem(entity);
            // While the adapter is still null, nothing is redrawn here.
            notifyChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The list is not paged, so a load-more request ends at once.
        refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches the whole list through requestData.
        requestData();
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in initData, so no events reach the destroyed activity.
        unregisterEventBus();
    }
}
