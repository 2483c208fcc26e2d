/*
 * Shows training courses for one role at a time and lets the user switch role through a fan-out
 * menu of image buttons. initContentView and initData build the view, the adapter and the four
 * menu buttons, then requestData loads page 1 for the current role. Pull-to-refresh, load-more and
 * role switches all set the page counter on mActionImpl before calling requestData, whose
 * callbacks clear the rows on page 1 and append on later pages. A row click opens the detail or
 * intro screen for a result, and onActivityResult writes the returned enroll status back into that
 * row.
 */
package com.weldano.sunmobile.train;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.model.api.TrainClassListApiResponse;
import com.weldano.sunmobile.model.app.train.CourseListEntity;
import com.weldano.sunmobile.train.adapter.TrainClassListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainClassListActivity extends BaseActivityWithTopList {
    /**
     * Serves as the request code when opening the detail and intro screens, and as the result code
     * those screens must return for onActivityResult to apply a new enroll status.
     */
    public static final int RESULT_STATE_CODE = 401;
    /**
     * Role sent with every list request and handed to the adapter; switchRole replaces it with
     * LRN, INSTR or MSTR.
     */
    private String mTrainRole = "LRN";

    private List<CourseListEntity> mListData;
    private TrainClassListAdapter mAdapter;
    private TrainActionImpl mActionImpl;

    private int mPosition = 1;

    /**
     * Parallel to mDrawableId: index 0 is the toggle that opens and closes the menu, and indexes 1
     * to 3 are the role buttons the animations move.
     */
    private int[] mResId = {R.id.btn_annular_menu, R.id.btn1_annular, R.id.btn2_annular, R.id.btn3_annular};
    private int[] mDrawableId = {R.drawable.include_btn_menu, R.drawable.train_student, R.drawable.train_teacher, R.drawable.train_master};
    private List<ImageView> mImageViewList = new ArrayList<>();

    /**
     * True while the role buttons sit at their start place; both animation methods flip it as soon
     * as the animators start, not when they end.
     */
    private boolean isNotExpand = true;


    /**
     * Moves each role button from the offset startAnim gives it back to zero, all at once in 300
     * ms and without the bounce.
     */
    private void closeAnim() {
        for (int i = 1; i < mResId.length; i++) {
            float angle = (float) 90 / (mResId.length - 2) * (i - 1);
            PropertyValuesHolder translationX = PropertyValuesHolder
                    .ofFloat("translationX", -(float) (Math.sin(angle * 1.57 / 90) * DisplayUtil.dip2px(getApplication(),
                            70)), 0f);
            PropertyValuesHolder translationY = PropertyValuesHolder
                    .ofFloat("translationY", -(float) (Math.cos(angle * 1.57 / 90) * DisplayUtil.dip2px(getApplication(),
                            70)), 0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mImageViewList.get(i),
                    translationX, translationY);
            animator.setDuration(300);
            animator.start();
            isNotExpand = true;
        }
    }

    /**
     * Fans the three role buttons out on a quarter circle of 70 dp radius, up and to the left of
     * where they start, one after another with a bounce.
     */
    private void startAnim() {
        for (int i = 1; i < mResId.length; i++) {
            // With four ids the step is 90 / 2 = 45, so buttons 1, 2 and 3 get 0, 45 and 90
            // degrees; multiplying by 1.57 / 90 turns degrees into approximate radians for sin and
            // cos.
            float angle = (float) 90 / (mResId.length - 2) * (i - 1);
            // Example: button 1 at 0 degrees moves 0 on x and -70 dp on y, straight up; button 2
            // moves about -49.5 dp on both axes; button 3 moves about -70 dp on x and close to 0
            // on y.
            PropertyValuesHolder translationX = PropertyValuesHolder
                    .ofFloat("translationX", 0f, -(float) (Math.sin(angle * 1.57 / 90) * DisplayUtil.dip2px(getApplication(),
                            70)));
            PropertyValuesHolder translationY = PropertyValuesHolder
                    .ofFloat("translationY", 0f, -(float) (Math.cos(angle * 1.57 / 90) * DisplayUtil.dip2px(getApplication(),
                            70)));
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mImageViewList.get(i),
                    translationX, translationY);
            animator.setDuration(1000);
            // Delays of 500, 1000 and 1500 ms make the buttons leave one by one.
            animator.setStartDelay(500L * i);
            animator.setInterpolator(new BounceInterpolator());
            animator.start();
            isNotExpand = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_list;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        // The search icon opens NewSearchActivity with the PXB_TYPE search type, since this list
        // does not filter by text itself.
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(TrainClassListActivity.this, NewSearchActivity.class)
                        .putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.PXB_TYPE));
            }
        };
    }

    @Override
    protected void initContentView() {
        // The top bar goes in first; initEmptyView builds its holder from mRootView, so
        // initRootView must run before it.
        initTopBar();
        if (getLayoutId() != 0) {
            initRootView();
            initEmptyView();
            // The root view is stretched to fill mTopContentView in both directions before it is
            // added.
            LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mRootView.setLayoutParams(paramsTop);
            mTopContentView.addView(mRootView);
        }
    }

    @Override
    public void initData() {
        setTopBarBackText(R.string.main_back);
        setTopBarTitle(R.string.train_list_title);
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp,
                R.dimen.common_measure_21dp);
        // mActionImpl holds the page counter that requestData, onRefresh, onLoadMore and
        // switchRole all share.
        mActionImpl = new TrainActionImpl(getApplicationContext());
        mListData = new ArrayList<>();
        mLoadMoreListView.setDividerHeight(0);
        // The adapter shares mListData, so the callbacks edit that list and then only need to
        // notify.
        mAdapter = new TrainClassListAdapter(this, mListData, mTrainRole);
        setAdapter(mAdapter);

        //初始化环形菜单按钮
        for (int i = 0; i < mResId.length; i++) {
            // Views go into mImageViewList in mResId order, so index i in the animation loops is
            // the button from mResId[i]; this activity is their click listener, and onWidgetClick
            // switches on the same ids.
            ImageView imageView = (ImageView) findViewById(mResId[i]);
            assert imageView != null;
            imageView.setImageResource(mDrawableId[i]);
            imageView.setOnClickListener(this);
            mImageViewList.add(imageView);

        }
        requestData();
    }

    private void requestData() {
        // The query is left unfilled here; text search goes through NewSearchActivity instead.
        String query = "";

        mActionImpl.getTrainClassList(mTrainRole, query, new IApiCallbackListener<TrainClassListApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Stops the refresh indicator and steps a failed later page back; the list keeps
                // its current rows.
                refreshComplete();
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
            }

            @Override
            public void onSuccess(TrainClassListApiResponse response) {
                refreshComplete();
                // Only code 0 changes the list; any other code leaves both the rows and the page
                // counter as they are.
                if (response.getCode() == 0) {
                    // Page 1 replaces the rows, so a refresh or role switch drops the old ones,
                    // while later pages append. A null or empty course list adds nothing but still
                    // notifies.
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<CourseListEntity> responseList = response.getCourseList();

                    if (responseList != null && responseList.size() > 0) {
                        mListData.addAll(responseList);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Resets paging for the new role and sends its page-1 request, then closes the menu if it is
     * open. It clears the rows at once so the old role's courses do not stay visible; the page-1
     * reply clears them again before filling.
     */
    private void switchRole(String role) {
        mTrainRole = role;
        mAdapter.setTrainRole(mTrainRole);
        mActionImpl.page = 1;
        requestData();
        if (!isNotExpand) {
            closeAnim();
        }
        mListData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries RESULT_STATE_CODE and data is applied. A missing position
        // comes back as -1, and the range check also skips a position the current list no longer
        // has, for example after a refresh or role switch shortened it.
        if (resultCode == RESULT_STATE_CODE && data != null) {
            String status = data.getStringExtra("enrollStatus");
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < mListData.size()) {
                mListData.get(position).setEnrollStatus(status);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseListEntity entity = mListData.get(position);
        Class dClass = null;
        // Only ENROLLED courses open the detail screen; any other status, null included, opens the
        // intro screen.
        if ("ENROLLED".equals(entity.getEnrollStatus())) {
            dClass = TrainClassDetailActivity.class;
        } else {
            dClass = TrainClassIntroActivity.class;
        }
        Intent intent = new Intent(this.getApplicationContext(), dClass);
        intent.putExtra(AppConstants.ACTIVITY_ID, entity.getCourseId());
        // The position comes back in the result, so onActivityResult can update this same row.
        intent.putExtra("position", position);
        intent.putExtra("role", entity.getRole());
        this.startActivityForResult(intent, RESULT_STATE_CODE);//启动详情
    }


    @Override
    public void onLoadMore() {
        // The page goes up before the request; onFailure steps it back so the next load-more asks
        // for the same page again.
        mActionImpl.page++;
        requestData();
    }


    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_annular_menu:
                // The toggle chooses to open or close the menu from isNotExpand.
                if (isNotExpand) {
                    startAnim();
                } else {
                    closeAnim();
                }
                break;
            case R.id.btn1_annular:
                switchRole("LRN");
                break;
            case R.id.btn2_annular:
                switchRole("INSTR");
                break;
            case R.id.btn3_annular:
                switchRole("MSTR");
                break;
            default:
                break;
        }
    }


    @Override
    public void showContent() {
        // showContent and showLoading swap which of the two pull-to-refresh frames is visible: the
        // list's own frame or the one in the empty view holder.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setVisibility(View.GONE);
        }
        if (mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新控件状态
     */
    @Override
    protected void initEmptyView() {
        // The holder is built from mRootView, so this works only after initRootView; its frame
        // gets the same pull-to-refresh setup as the list.
        mEmptyViewHolder = new BaseActivity.EmptyViewHolder(mRootView);
        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
        mEmptyViewHolder.mPtrFrameLayout.loadMoreFinish(false);
    }

}
