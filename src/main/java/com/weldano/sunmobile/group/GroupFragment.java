/*
 * Shows the user's groups as a pull-to-refresh, swipe-menu list split into categories, plus a menu
 * button that fans out three shortcut buttons. requestData fetches groups for the search text
 * passed to newInstance, rebuilds mCategoryList with admin groups before joined ones, and hands it
 * to the adapter on the first successful load; later loads and edits change mCategoryList in place
 * and call notifyChanged. Swiping a row offers top or cancel-top and exit or delete; the tapped
 * title becomes an operation code, exit and delete are confirmed in a popup, and a successful
 * request edits the matching category. A GroupEditMsgEvent inserts a newly created group without
 * reloading.
 */
package com.weldano.sunmobile.group;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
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

public class GroupFragment extends BaseFragmentWithList implements ILoadMoreListener {

    /**
     * Set by GroupFragment$$ViewBinder, so they stay package-private; they are null before binding
     * and after onDestroyView unbinds.
     */
    PtrClassicFrameLayout mPtrFrameLayout;
    SwipeListView mLoadMoreListView;

    private GroupListAdapter mListAdapter;

    /**
     * Passed to GroupListAdapter when it is created and afterwards only cleared, refilled and
     * edited in place, never reassigned; its order is the category order on screen.
     */
    private List<GroupCategory> mCategoryList;

    private GroupActionImpl mActionImpl;

    /**
     * Created on the first swipe action and reused; its listener is replaced on each use.
     */
    private AppPopupWindow mPopupWindow;

    /**
     * Never null after initData: an absent argument becomes the empty string.
     */
    private String searchContent;

    /**
     * Parallel to mDrawableId: index 0 is the menu button that toggles the fan, indexes 1 to 3 are
     * the buttons that fan out. mImageViewList is filled in this order, so the animations address
     * buttons by the same index.
     */
    private int[] mResId = {R.id.btn_annular_menu, R.id.btn1_annular, R.id.btn2_annular, R.id.btn3_annular};
    private int[] mDrawableId = {
            R.drawable.include_btn_menu, R.drawable.group_approval, R.drawable.group_add, R.drawable.group_find
    };
    private List<ImageView> mImageViewList = new ArrayList<>();
    /**
     * True while the fan is closed; flipped as soon as an animation starts, not when it ends, so a
     * second tap during an animation reverses it.
     */
    private boolean isNotExpand = true;

    @Override
    protected int getLayoutId() {
        return R.layout.group_frag_list;
    }

    /**
     * Wraps the inflated layout in a full-size LinearLayout; when getLayoutId returns 0 nothing is
     * inflated and null is returned.
     */
    @Override protected View initContentView() {
        View parentView = null;
        if (0 != getLayoutId()) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setVerticalGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRootView = mInflater.inflate(getLayoutId(), null);
            // Must follow the inflate because the empty view holder looks up its views inside
            // mRootView.
            initEmptyView();
            mRootView.setLayoutParams(layoutParams);
            ll.addView(mRootView);
            parentView = ll;
        }
        return parentView;
    }

    /**
     * searchContent must be set before requestData because it is sent as the search filter of the
     * first request.
     */
    @Override public void initData() {
        registerEventBus();
        searchContent = getArguments().getString("searchContent");
        searchContent = (searchContent == null) ? "" : searchContent;
        mCategoryList = new ArrayList<>();
        mActionImpl = new GroupActionImpl(getContext());
        requestData();
    }

    @Override protected void initEmptyView() {
        mEmptyViewHolder = new BaseActivity.EmptyViewHolder(mRootView);
        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
        mEmptyViewHolder.mPtrFrameLayout.loadMoreFinish(false);
    }

    /**
     * Starts in the loading state, which shows the empty view until notifyChanged finds rows. Each
     * annular button gets this fragment as click listener, and onWidgetClick switches on the same
     * ids.
     */
    @Override public void initWidget() {
        initPtrFrameLayout(mPtrFrameLayout);
        setILoadMoreListener(this);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.disableWhenHorizontalMove(true);

        initSwipeMenu();
        showLoading();

        for (int i = 0; i < mResId.length; i++) {
            ImageView imageView = (ImageView) mRootView.findViewById(mResId[i]);
            assert imageView != null;
            imageView.setImageResource(mDrawableId[i]);
            imageView.setOnClickListener(this);
            mImageViewList.add(imageView);
        }
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Builds the two swipe buttons for one row from its data. alreadyTop 0 gives the top
            // label, any other value the cancel-top label; role HARMAST gives delete, ADMIN or
            // MEMBER gives exit, any other role an empty title. A row whose data is not an entity
            // gets two empty titles.
            @Override public void create(SwipeMenu menu, Object data, int position) {
                String topMsg = "";
                String removeGroupMsg = "";
                if (data instanceof MemberGroupListEntity) {
                    MemberGroupListEntity entity = (MemberGroupListEntity) data;
                    if (entity.getAlreadyTop() == 0) {
                        topMsg = getString(R.string.group_top);
                    } else {
                        topMsg = getString(R.string.group_cancel_top);
                    }
                    if ("HARMAST".equals(entity.getGroupRole())) {
                        removeGroupMsg = getString(R.string.group_delete);
                    } else if ("ADMIN".equals(entity.getGroupRole())
                            || "MEMBER".equals(entity.getGroupRole())) {
                        removeGroupMsg = getString(R.string.group_exit);
                    }
                }

                // create "top" item
                SwipeMenuItem topItem = new SwipeMenuItem(getContext());
                // Widths are given in dp and converted to pixels: 108 dp for the top button, 88 dp
                // for the remove button.
                topItem.setWidth(DisplayUtil.dip2px(getContext(), 108));
                topItem.setTitle(topMsg);
                topItem.setTitleSize(17);
                topItem.setTitleColor(Color.WHITE);
                topItem.setBackground(R.drawable.shape_swipe_gray);

                // create "delete" / "exit" item
                SwipeMenuItem removeItem = new SwipeMenuItem(getContext());
                removeItem.setWidth(DisplayUtil.dip2px(getContext(), 88));
                removeItem.setTitle(removeGroupMsg);
                removeItem.setTitleSize(17);
                removeItem.setTitleColor(Color.WHITE);
                removeItem.setBackground(R.drawable.shape_swipe_gray);

                // set item background
                menu.addMenuItem(topItem,
                        new ColorDrawable(ColorArgbConstants.COLOR_C7C7CC));
                // Added after the top item, so it sits second in the menu; the click handler finds
                // items by index and then reads their title.
                menu.addMenuItem(removeItem,
                        new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));
            }

		};

        mLoadMoreListView.setSwipeEnable(true);
        mLoadMoreListView.setMenuCreator(creator);
        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object data, int index) {
                if (data instanceof MemberGroupListEntity) {
                    final MemberGroupListEntity entity = (MemberGroupListEntity) data;
                    String title = menu.getMenuItem(index).getTitle();
                    // The title is the only link back to the action, so these strings must match
                    // those set in the creator. An empty title matches none and leaves operateType
                    // 0, which operateGroup ignores: a row with an unknown role shows an empty
                    // remove button that does nothing.
                    int operateType = 0;
                    if (getString(R.string.group_top).equals(title)) {
                        operateType = 1;
                    } else if (getString(R.string.group_cancel_top).equals(title)) {
                        operateType = 2;
                    } else if (getString(R.string.group_exit).equals(title)) {
                        operateType = 3;
                    } else if (getString(R.string.group_delete).equals(title)) {
                        operateType = 4;
                    }
                    showOperatePopupWindow(entity, operateType, position);
                }
            }
        });

        mLoadMoreListView.setOnItemClickListener(new SwipeListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = mListAdapter.getItem(position);
                // Only rows backed by a MemberGroupListEntity open the detail screen, which
                // receives the group id and the user's role in that group.
                if (item != null && item instanceof MemberGroupListEntity) {
                    MemberGroupListEntity entity = (MemberGroupListEntity) item;
                    Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, entity.getGroupId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, entity.getGroupRole());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Undoes initData's registerEventBus and the view binding; after this the bound view fields
     * are null.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        ButterKnife.unbind(this);
    }

    /**
     * Adds a newly created group, owned by this user, to the admin category without refetching.
     * The admin category is recognised only by its name in first position; when it is not there a
     * new one is inserted at index 0. Example: [joined] becomes [admin with the new group,
     * joined].
     */
    @Subscribe public void onEventMainThread(GroupEditMsgEvent event) {
        if (event == null) {
            return;
        }
        showContent();
        GroupCategory groupCategory;
        if (mCategoryList.size() > 0) {
            groupCategory = mCategoryList.get(0);
            if (!getString(R.string.group_mine_admin).equals(groupCategory.getmCategoryName())) {
                groupCategory = new GroupCategory(getString(R.string.group_mine_admin));
                mCategoryList.add(0, groupCategory);
            }
        } else {
            groupCategory = new GroupCategory(getString(R.string.group_mine_admin));
            mCategoryList.add(0, groupCategory);
        }
        MemberGroupListEntity entity = new MemberGroupListEntity();
        entity.setAlreadyTop(0);
        entity.setGroupId(event.getGroupId());
        entity.setOpeningDegree(event.getOpeningDegree());
        entity.setGroupImg(event.getGroupImg());
        entity.setTitle(event.getTitle());
        // Recorded as HARMAST and not topped, so its swipe menu offers top and delete.
        entity.setGroupRole("HARMAST");
        groupCategory.addItem(entity);
        // Has no visible effect until requestData has created the adapter.
        notifyChanged();
    }

    /**
     * Index 0 toggles the fan according to isNotExpand; the other three open the approval, edit
     * and discover screens.
     */
    @Override public void onWidgetClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_annular_menu:
                if(isNotExpand) {
                    startAnim();
                } else {
                    closeAnim();
                }
                break;
            case R.id.btn1_annular:
                intent = new Intent(getContext(), GroupApprovalActivity.class);
                startActivity(intent);
                break;
            case R.id.btn2_annular:
                intent = new Intent(getContext(), GroupInfoEditActivity.class);
                startActivity(intent);
                break;
            case R.id.btn3_annular:
                intent = new Intent(getContext(), GroupDiscoverActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override public void onRefresh() {
        requestData();
    }

    /**
     * No paging is done: load-more just ends the gesture, and requestData always fetches the full
     * list.
     */
    @Override public void onLoadMore() {
        refreshComplete();
    }

    /**
     * Also stops this fragment's own list header, which is null once the views are unbound.
     */
    @Override public void refreshComplete() {
        super.refreshComplete();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

    /**
     * Loading is shown as the empty view's layout in place of the list; notifyChanged also uses
     * this for an empty list, and showContent below is its inverse.
     */
    @Override public void showLoading() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.GONE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showContent() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks end the refresh gesture and close the dialog, so neither the header nor the
     * progress dialog stays open.
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getGroupList(searchContent, new IApiCallbackListener<GroupListApiResponse>() {
            @Override public void onSuccess(GroupListApiResponse response) {
                dismissDialog();
                // Only code 0 rebuilds; any other code keeps the previous list on screen and shows
                // no message.
                if (response.getCode() == 0) {
                    mCategoryList.clear();
                    List<MemberGroupListEntity> adminList = response.getAdminGroupList();
                    // Null or empty lists produce no category: with one of the two present
                    // mCategoryList has one entry, with neither it is empty and notifyChanged
                    // shows the empty view.
                    if (adminList != null && adminList.size() > 0) {
                        GroupCategory adminCategory = new GroupCategory(getString(R.string.group_mine_admin));
                        adminCategory.addItem(adminList);
                        mCategoryList.add(adminCategory);
                    }
                    List<MemberGroupListEntity> memberList = response.getMemberGroupList();
                    if (memberList != null && memberList.size() > 0) {
                        GroupCategory memberCategory = new GroupCategory(getString(R.string.group_mine_join));
                        memberCategory.addItem(memberList);
                        mCategoryList.add(memberCategory);
                    }

                    // Created only on the first successful load; later loads change mCategoryList
                    // in place and reuse this adapter.
                    if (mListAdapter == null) {
                        mListAdapter = new GroupListAdapter(getContext(), mCategoryList);
                        mLoadMoreListView.setAdapter(mListAdapter);
                    }
                    notifyChanged();
                }
                refreshComplete();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                dismissDialog();
                refreshComplete();
            }

        });
    }

    /**
     * Picks the list or the empty view from the adapter's row count and redraws; with no adapter
     * yet it does nothing.
     */
    private void notifyChanged() {
        if (mListAdapter != null) {
            if (mListAdapter.getCount() > 0) {
                showContent();
                mListAdapter.notifyDataSetChanged();
            } else {
                showLoading();
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Exit (3) and delete (4) wait for confirmation in the popup; top (1), cancel-top (2) and the
     * unmatched 0 go straight to operateGroup. The listener is set on every call so the sure
     * button acts on this row's entity, type and position.
     */
    private void showOperatePopupWindow(final MemberGroupListEntity entity, final int operateType, final int position) {
        if (mPopupWindow == null) {
            mPopupWindow = new AppPopupWindow();
        }
        mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override public void onSureClick(View v, String... content) {
                operateGroup(entity, operateType, position);
            }

            @Override public void onCancelClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        if (operateType == 3) {
            mPopupWindow.showJudgePopupContent(getActivity().getWindow(), R.string.dialog_exit_group);
        } else if (operateType == 4) {
            mPopupWindow.showJudgePopupContent(getActivity().getWindow(), R.string.dialog_delete_group);
        } else {
            operateGroup(entity, operateType, position);
        }
    }

    /**
     * Sends the operation for the group and, when the server returns code 0, mirrors it locally
     * through the category helpers, keyed by the row position the swipe came from.
     */
    private void operateGroup(final MemberGroupListEntity entity, final int operateType, final int position) {
        // Only types 1 to 4 are sent; 0 from an unmatched title sends nothing and shows no dialog.
        if (operateType > 0 && operateType < 5) {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.operateGroup(entity.getGroupId(), operateType, new IApiCallbackListener<ApiResponse>() {
                @Override public void onSuccess(ApiResponse response) {
                    // A non-zero code only closes the dialog; unlike onFailure, no toast is shown.
                    if (response.getCode() == 0) {
                        if (operateType == 1) {
                            topHandler(entity, position);
                            ToastUtil.showToast(getContext(), R.string.hint_success_top);
                        } else if (operateType == 2) {
                            cancelTopHandler(entity, position);
                            ToastUtil.showToast(getContext(), R.string.hint_success_cancel_top);
                        } else if (operateType == 3 || operateType == 4) {
                            if (operateType == 3) {
                                ToastUtil.showToast(getContext(), R.string.hint_success_exit);
                            } else {
                                ToastUtil.showToast(getContext(), R.string.hint_success_delete);
                            }
                            removeHandler(entity, position);
                            mListAdapter.notifyDataSetChanged();
                        }
                        notifyChanged();
                    }
                    dismissDialog();
                }

                @Override public void onFailure(String errCode, String errMsg) {
                    dismissDialog();
                    ToastUtil.showToast(getContext(), errMsg);
                }
            });
        }
    }

    /**
     * getTypeCategoryItem maps the flat row position to the index of its category in
     * mCategoryList, and a result of -1 skips the change; the edit inside the category is left to
     * GroupCategory.topHandler.
     */
    private void topHandler(MemberGroupListEntity entity, int position) {
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory groupCategory = mCategoryList.get(categoryIndex);
            groupCategory.topHandler(entity);
        }
    }

    /**
     * Same lookup as topHandler, delegating to GroupCategory.cancelTopHandler.
     */
    private void cancelTopHandler(MemberGroupListEntity entity, int position) {
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory groupCategory = mCategoryList.get(categoryIndex);
            groupCategory.cancelTopHandler(entity);
        }
    }

    /**
     * Same lookup; either the entity is removed from its category or the whole category is
     * dropped.
     */
    private void removeHandler(MemberGroupListEntity entity, int position) {
        int categoryIndex = mListAdapter.getTypeCategoryItem(position);
        if (mCategoryList != null && mListAdapter.getTypeCategoryItem(position) != -1) {
            GroupCategory groupCategory = mCategoryList.get(categoryIndex);
            if (groupCategory != null) {
                // At two or fewer counted items the category is removed outright instead of the
                // entity: with a count of 2 the category disappears, with 3 only the entity goes.
                if (groupCategory.getItemCount() <= 2) {
                    mCategoryList.remove(categoryIndex);
                } else {
                    groupCategory.removeHandler(entity);
                }
            }
        }
    }

    /**
     * initData reads the searchContent key from these arguments; a null value is stored as is and
     * later becomes the empty string.
     */
    public static GroupFragment newInstance(String searchContent) {
        GroupFragment fragment = new GroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the popup's three text actions and divider; ButterKnife fills the fields through
     * GroupFragment$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        TextView tvPopupCreate;
        TextView tvPopupDiscover;
        View vPopupLine;
        TextView tvPopupShenpi;

        /**
         * The three text views share the listener passed in; the divider gets none.
         */
        ViewHolder(View view, View.OnClickListener listener) {
            ButterKnife.bind(this, view);
            tvPopupCreate.setOnClickListener(listener);
            tvPopupDiscover.setOnClickListener(listener);
            tvPopupShenpi.setOnClickListener(listener);
        }
    }

    /**
     * Reverses startAnim over 300 ms, moving each fanned button from its offset back to rest; the
     * menu button at index 0 is not moved.
     */
    private void closeAnim() {
        // With four ids, buttons 1 to 3 get angles 90/2 × (i−1) = 0, 45 and 90 degrees, spread
        // evenly over a quarter turn.
        for (int i = 1; i < mResId.length; i++) {
            // 移除按钮的角度
            float angle = (90f / (mResId.length - 2)) * (i - 1);

            // 动画的控制
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", (float) -(Math.sin(angle * 1.57 / 90) * DisplayUtil.dip2px(getContext(), 70)), 0);
            // angle × 1.57 / 90 turns degrees into radians (1.57 ≈ π/2). At a radius of 70 dp, 0°
            // gives x 0 and y −70 dp (straight up), 45° about −49.5 dp on both axes, 90° x about
            // −70 dp and y near 0, so the buttons spread up and to the left. These start values
            // must match startAnim's end values.
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", (float) -(Math.cos(angle * 1.57 / 90) * DisplayUtil.dip2px(getContext(), 70)), 0);

            //启动动画
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mImageViewList.get(i), translationX, translationY);
            objectAnimator.setDuration(300);
            objectAnimator.start();
            // Set inside the loop, so the flag changes as soon as the animations start.
            isNotExpand = true;
        }
    }

    /**
     * Moves buttons 1 to 3 from rest to the same offsets closeAnim starts from, over 1000 ms with
     * a bounce at the end.
     */
    private void startAnim() {
        for (int i = 1; i < mResId.length; i++) {
            // 移除按钮的角度
            float angle = (90f / (mResId.length - 2)) * (i - 1);

            // 动画的控制
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, (float) -(Math.sin(angle * 1.57 / 90) * DisplayUtil.dip2px(getContext(), 70)));
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, (float) -(Math.cos(angle * 1.57 / 90) * DisplayUtil.dip2px(getContext(), 70)));

            //启动动画
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mImageViewList.get(i), translationX, translationY);
            objectAnimator.setDuration(1000);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.start();
            isNotExpand = false;
        }
    }
}
