/*
 * Builds the home screen as a list whose header holds a banner, shortcut buttons and a nested list
 * of five content sections. requestData fires one user call and six content calls. Each content
 * callback sets a flag and calls updateHomeUI, which fills the sections in two groups of three
 * once every call in a group has answered. Pull-to-refresh reruns requestData, and the
 * refresh-layout callbacks plus list scrolling decide how the top bar rlTop looks. A red dot and
 * button states follow stored push-message flags and the unread count.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskOldActivity;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.live.LiveListActivity;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.main.adapter.HomeBannerHolderView;
import com.weldano.sunmobile.main.adapter.HomeCourseAdatper;
import com.weldano.sunmobile.main.adapter.HomeDataListAdapter;
import com.weldano.sunmobile.main.adapter.HomeFragmentAdapter;
import com.weldano.sunmobile.main.adapter.HomeLivePlaybackAdatper;
import com.weldano.sunmobile.main.adapter.HomeLiveTrailerAdatper;
import com.weldano.sunmobile.main.adapter.HomeNewAnnounceAdatper;
import com.weldano.sunmobile.map.MapActivity;
import com.weldano.sunmobile.model.api.HomeApiResponse;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.model.app.home.MainHomeListEntity;
import com.weldano.sunmobile.model.app.home.PosterEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.push.MessageListActivity;
import com.weldano.sunmobile.push.PushUtils;
import com.weldano.sunmobile.study.StudyCourseActivity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.study.StudyResWebActivity;
import com.weldano.sunmobile.train.TrainClassListActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.PushMessageEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.util.ViewUtil;
import com.weldano.sunmobile.utils.widget.NoScrollListView;
import com.weldano.sunmobile.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.sunmobile.utils.widget.convenientbanner.listener.OnItemClickListener;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;
import com.weldano.sunmobile.utils.widget.ptr.PtrUIHandler;
import com.weldano.sunmobile.utils.widget.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragmentWithList implements AbsListView.OnScrollListener, PtrUIHandler {
	ImageView ivHistory;

	ImageView ivDot;
	/**
	 * Static and public, so every instance shares one count. It is set from getUser and forced to
	 * 1 by updateUiDot when a stored message flag is on.
	 */
	public static int messageTotal = 0;
	//头部banner轮播
	private List<String> mBannerUrlList;
	private List<PosterEntity> mBannerEntityList;
	private List<AnnounceEntity> mAnnounceList;
	private View mHeadView;
	private ViewHolder mHeadHolder;
	/**
	 * Reused across refreshes and only written on success. A failed call therefore leaves the
	 * previous refresh's list in place, or null on the first load.
	 */
	private HomeApiResponse mHomeApiResponseTag;
	private HomeFragmentAdapter mHomeFragmentAdapter;
	private List<MainHomeListEntity> mHomeDataList;
	private HomeDataListAdapter mHomeDataListAdapter;
	private AppActionImpl mIAppAction;
	/**
	 * One flag per content request. Each is reset in requestData and set by both the success and
	 * the failure callback, so a group always completes.
	 */
	private boolean isPosterFinish;
	private boolean isNewFinish;
	private boolean isHotFinish;
	private boolean isLiveFinish;
	private boolean isPlayBackFinish;
	private boolean isAnnounFinish;
	TextView tvSearchTitle;
	RelativeLayout rlTop;
	/**
	 * Routes a banner tap by the URL's path marker and opens the matching detail screen with the
	 * numeric id. Any other URL opens in the web screen.
	 */
	private OnItemClickListener bannerItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(int position) {

			if (!StrUtil.isEmpty(mBannerEntityList.get(position).getUrl())) {
				String url = mBannerEntityList.get(position).getUrl();

				// The test is strictly greater than 0, so a marker at the very start of the URL
				// does not match.
				if(url.indexOf("annmgt") > 0)
				{
					try{
						// The id is everything after the first "id=". For "annmgt/view?id=12" that
						// gives "12". Any trailing text makes the parse throw; the catch swallows
						// it and nothing opens.
						String id = url.substring(url.indexOf("id=") + "id=".length(),url.length());
						Intent intent = new Intent(getContext(), AnnounceDetailActivity.class);
						intent.putExtra("announceId", Integer.valueOf(id));
						startActivity(intent);
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else if(url.indexOf("cosmgt") > 0)
				{
					try{
						String id = url.substring(url.indexOf("id=") + "id=".length(),url.length());
						CourseEntity entity = new CourseEntity();
						entity.setCourseId(Integer.valueOf(id));

						Intent intent = new Intent(getContext(), StudyInfoActivity.class);
						intent.putExtra("Course", entity);
						startActivity(intent);
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else if(url.indexOf("livemgt") > 0)
				{
					try{
						String id = url.substring(url.indexOf("id=") + "id=".length(),url.length());

						Intent intent = new Intent(getContext(), LiveTrailerDetailActivity.class);
						intent.putExtra(AppConstants.ACTIVITY_ID, Integer.parseInt(id));
						startActivity(intent);
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else if(url.indexOf("playbackmgt") > 0)
				{
					try{
						String id = url.substring(url.indexOf("id=") + "id=".length(),url.length());

						Intent intent = new Intent(getContext(), LivePlaybackDetailActivity.class);
						intent.putExtra(AppConstants.ACTIVITY_ID, Integer.parseInt(id));
						startActivity(intent);
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// For unmatched URLs the whole URL is passed with urlType "URL".
					startActivity(new Intent(getContext(), StudyResWebActivity.class).putExtra("url", mBannerEntityList.get(position).getUrl()).putExtra("urlType", "URL"));
				}
			}
		}
	};

	/**
	 * Maps scroll distance to a background alpha that grows linearly up to 229 (the int cast of
	 * 229.5) at the 270dp dimension. With a dimension of 810px, y = 405 gives 229.5 * 0.5 =
	 * 114.75, which becomes 114.
	 */
	private int getTopAlpha(int y)
	{
		int maxHeight = (int)getResources().getDimension(R.dimen.common_measure_270dp);
		int maxAlpha = (int)229.5;
		// The division is in float because the dimension is a float, so small y still gives a
		// fractional ratio instead of 0.
		int alpha =  y < maxHeight?(int)(229.5 * (y / getResources().getDimension(R.dimen.common_measure_270dp))):maxAlpha;
		return alpha;
	}

    private void initAnnounView(List<AnnounceEntity> list)
    {
        if(list != null)
        {
			List<String> announList = new ArrayList<>();
			for(AnnounceEntity e :list)
			{
				announList.add(e.getTitle());
			}
        }
    }

	/**
	 * A null list leaves the banner as it was. Otherwise both lists are cleared and refilled, and
	 * the pages, the indicator pair (normal, focused) and the click listener are set again.
	 */
	private void initBannerView(List<PosterEntity> mBannerList) {
		if (mBannerList != null) {
			if (mBannerEntityList == null) {
				mBannerEntityList = new ArrayList<PosterEntity>();
			} else {
				mBannerEntityList.clear();
			}
			mBannerEntityList.addAll(mBannerList);
			if (mBannerUrlList == null) {
				mBannerUrlList = new ArrayList<String>();
			} else {
				mBannerUrlList.clear();
			}
			for (PosterEntity posterEntity : mBannerEntityList) {
				mBannerUrlList.add(posterEntity.getBannerImg());
			}
			mHeadHolder.homeBlBanner.setPages(new CBViewHolderCreator<HomeBannerHolderView>() {
				@Override
				public HomeBannerHolderView createHolder() {
					return new HomeBannerHolderView();
				}
			}, mBannerUrlList)
					.setPageIndicator(new int[]{R.drawable.home_banner_indicator, R.drawable.home_banner_indicator_focused})
					.setOnItemClickListener(bannerItemClickListener);
		}
	}

	/**
	 * Must run before any request callback reaches updateHomeUI, since that method uses
	 * mHomeDataList, mHomeDataListAdapter and mHeadHolder created here.
	 */
	private void initHeadView() {
		mHeadView = mInflater.inflate(R.layout.main_home_head, null);
		mHeadHolder = new ViewHolder(mHeadView);
		// The header is added to the outer list, so it scrolls away with the content and counts as
		// the list's first row.
		mLoadMoreListView.addHeaderView(mHeadView);

		mHomeDataList = new ArrayList<>();

		// The order matters: updateHomeUI fills index 0 with new courses, 1 with hot courses, 2
		// with live trailers, 3 with playbacks and 4 with announcements. Each entry carries its
		// own adapter.
		mHomeDataList.add(new MainHomeListEntity(1, null, new HomeCourseAdatper(getContext())));
		mHomeDataList.add(new MainHomeListEntity(2, null, new HomeCourseAdatper(getContext())));
		mHomeDataList.add(new MainHomeListEntity(3, null, new HomeLiveTrailerAdatper(getContext())));
		mHomeDataList.add(new MainHomeListEntity(4, null, new HomeLivePlaybackAdatper(getContext())));
		mHomeDataList.add(new MainHomeListEntity(5, null, new HomeNewAnnounceAdatper(getContext())));
		mHomeDataListAdapter = new HomeDataListAdapter(getActivity(), mHomeDataList);
		mHeadHolder.homeNsvDataList.setAdapter(mHomeDataListAdapter);
		// Each shortcut icon is sized to the 48dp dimension scaled by AutoUtils, with a 4dp scaled
		// gap.
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtAnnoun, R.drawable.main_home_announ, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtLeadread, R.drawable.main_home_leadread, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtCourse, R.drawable.main_home_classmates, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtShopping, R.drawable.main_home_shop, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtLive, R.drawable.main_home_live, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtTraining, R.drawable.main_home_training, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtStudymap, R.drawable.main_home_studymap, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtAsk, R.drawable.main_home_ask, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_48dp)), 48, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_4dp)));
		// Clicks arrive at this fragment, and onWidgetClick dispatches on the view id.
		mHeadHolder.homeBtCourse.setOnClickListener(this);
		mHeadHolder.homeBtLive.setOnClickListener(this);
		mHeadHolder.homeBtTraining.setOnClickListener(this);
		mHeadHolder.homeBtAsk.setOnClickListener(this);
		mHeadHolder.homeBtAnnoun.setOnClickListener(this);
		mHeadHolder.homeBtCourse.setOnClickListener(this);
		mHeadHolder.homeBtLive.setOnClickListener(this);
		mHeadHolder.homeBtShopping.setOnClickListener(this);
		mHeadHolder.homeBtLeadread.setOnClickListener(this);
		mHeadHolder.homeBtStudymap.setOnClickListener(this);
		// Called last because it reads mHeadHolder, which is set just above.
		updateUiDot();
	}

	/**
	 * Flags are cleared before any call is issued, so updateHomeUI waits for a fresh answer from
	 * every request in a group.
	 */
	private void requestData() {

		if (mHomeApiResponseTag == null) {
			mHomeApiResponseTag = new HomeApiResponse();
		}
		isPosterFinish = false;
		isNewFinish = false;
		isHotFinish = false;
		isLiveFinish = false;
		isPlayBackFinish = false;
		isAnnounFinish = false;

		// The user call does not take part in the flags; it only updates messageTotal, the dot and
		// the saved login user.
		mIAppAction.getUser(new IActionCallbackListener<HomeApiResponse>()
		{
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				messageTotal = data.getUnread();
				updateUiDot();
				// A missing user or a userId of 0 is ignored, so the stored login user is kept.
				if(data.getUserEntity() != null && data.getUserEntity().getUserId() != 0)
				{
					// These fields are copied from the current login user onto the server copy
					// before it is saved and replaces AppConstants.loginUserEntity, so their
					// current values are kept.
					data.getUserEntity().setLive(AppConstants.loginUserEntity.getLive());
					data.getUserEntity().setRolesSuperAnnouncer(AppConstants.loginUserEntity.getRolesSuperAnnouncer());
					data.getUserEntity().setRolesAnnouncer(AppConstants.loginUserEntity.getRolesAnnouncer());
					data.getUserEntity().setRolesAudience(AppConstants.loginUserEntity.getRolesAudience());
					data.getUserEntity().setRolesBacoff(AppConstants.loginUserEntity.getRolesBacoff());
					data.getUserEntity().setPayAccount(AppConstants.loginUserEntity.getPayAccount());

					AppActionImpl.saveUserInfo(getContext(), data.getUserEntity());
					AppConstants.loginUserEntity = data.getUserEntity();
				}
			}

			@Override
			public void onFailure(String errorEvent, String message) {
			}
		});

		mIAppAction.getPosterList(new IActionCallbackListener<HomeApiResponse>() {
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setPosterList(data.getPosterList());
				isPosterFinish = true;
				updateHomeUI();
			}

			// Failure still marks the call finished, so one failed request does not block the
			// other two in its group from being shown.
			@Override
			public void onFailure(String errorEvent, String message) {
				isPosterFinish = true;
				updateHomeUI();
			}
		});
		mIAppAction.getNewCourseList(new IActionCallbackListener<HomeApiResponse>() {

			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setNewCourseList(data.getNewCourseList());
				isNewFinish = true;
				updateHomeUI();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				isNewFinish = true;
				updateHomeUI();
			}
		});

		mIAppAction.getHotCourseList(new IActionCallbackListener<HomeApiResponse>() {
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setHostCourseList(data.getHostCourseList());
				isHotFinish = true;
				updateHomeUI();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				isHotFinish = true;
				updateHomeUI();
			}
		});


		mIAppAction.getNewLiveList(new IActionCallbackListener<HomeApiResponse>() {
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setNewLiveList(data.getNewLiveList());
				isLiveFinish = true;
				updateHomeUI();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				isLiveFinish = true;
				updateHomeUI();
			}
		});

		mIAppAction.getLivePlayBackList(new IActionCallbackListener<HomeApiResponse>() {
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setPlaybackList(data.getPlaybackList());
				isPlayBackFinish = true;
				updateHomeUI();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				isPlayBackFinish = true;
				updateHomeUI();
			}
		});

		mIAppAction.getAnnountList(new IActionCallbackListener<HomeApiResponse>() {
			@Override
			public void onSuccess(HomeApiResponse data, Object... args) {
				mHomeApiResponseTag.setAnnounceList(data.getAnnounceList());
				isAnnounFinish = true;
				updateHomeUI();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				isAnnounFinish = true;
				updateHomeUI();
			}
		});
	}

	/**
	 * Once a group's three flags are true, every later callback in this request re-runs that group
	 * too. So the banner, the first two sections and refreshComplete can run several times per
	 * request.
	 */
	private void updateHomeUI() {
		if (isPosterFinish && isNewFinish && isHotFinish) {
			initBannerView(mHomeApiResponseTag.getPosterList());
			mHomeDataList.get(0).setDataList(mHomeApiResponseTag.getNewCourseList());
			mHomeDataList.get(1).setDataList(mHomeApiResponseTag.getHostCourseList());
			mHomeDataListAdapter.notifyDataSetChanged();
			//设置NoScrollListView显示高度
			ViewUtil.setAbsListViewHeight(mHeadHolder.homeNsvDataList, 1, 0);
			// Only the first group ends the pull-to-refresh animation; the second group can still
			// arrive afterwards.
			refreshComplete();
		}
		if (isLiveFinish && isPlayBackFinish && isAnnounFinish) {
			mHomeDataList.get(2).setDataList(mHomeApiResponseTag.getNewLiveList());
			mHomeDataList.get(3).setDataList(mHomeApiResponseTag.getPlaybackList());
			mHomeDataList.get(4).setDataList(mHomeApiResponseTag.getAnnounceList());

			mHomeDataListAdapter.notifyDataSetChanged();
			//设置NoScrollListView显示高度
			ViewUtil.setAbsListViewHeight(mHeadHolder.homeNsvDataList, 1, 0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_frag_home;
	}

	/**
	 * 获取当前ListView滑动的距离
	 *
	 * @return 当前ListView滑动的距离
	 */
	public int getTopScrollY() {
		// Returns 0 when the list has no children yet.
		int top = 0;
		View c = mLoadMoreListView.getChildAt(0); //这是获取ListView的第一个Item
		if (c != null) {
			int firstVisiblePosition = mLoadMoreListView.getFirstVisiblePosition();
			// The distance is estimated as if every earlier row had the first visible child's
			// height. With position 2, a height of 300 and a top of -50, that gives 50 + 600 =
			// 650.
			top = -c.getTop() + firstVisiblePosition * c.getHeight();  //firstVisiblePosition * c.getHeight()这个是计算当前位置之前，所有item的总高度
		}
		return top;
	}

	@Override
	public void initData() {
		mHomeFragmentAdapter = new HomeFragmentAdapter();
		mLoadMoreListView.setAdapter(mHomeFragmentAdapter);
		mLoadMoreListView.setOnScrollListener(this);
		mIAppAction = new AppActionImpl(getContext());
		requestData();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		showContent();
		loadMoreFinish(false);
		// Registration is what lets onPushMessageEvent receive PushMessageEvent posts.
		registerEventBus();
		// Sends the refresh layout's UI callbacks (onUIReset, onUIRefreshPrepare and the others
		// below) to this fragment.
		mPtrFrameLayout.setPtrClassicUIHandler(this);
		mPtrFrameLayout.disableWhenHorizontalMove(true);
		tvSearchTitle.setOnClickListener(this);
		ivHistory.setOnClickListener(this);
		//设置顶部搜素栏
		DrawableUtil.setControlsDrawable(getContext(), tvSearchTitle, R.drawable.main_search_home, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), 3, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
		// Builds the header after the top views are set up; updateUiDot inside it needs ivDot
		// bound to change anything.
		initHeadView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the fields bound by HomeFragment$$ViewBinder. Afterwards updateUiDot does nothing
		// because ivDot is null, and scroll callbacks hitting a null rlTop are caught.
		ButterKnife.unbind(this);
	}

	/**
	 * 如果该页面被隐藏，停止轮播，否则，开始轮播
	 * （即viewpager的page切换）
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Before the header exists there is no banner, so both branches are skipped. When shown,
		// pages turn every 3000 ms.
		if (!hidden && mHeadHolder != null) {
			mHeadHolder.homeBlBanner.startTurning(3000);
		} else if (hidden && mHeadHolder != null) {
			mHeadHolder.homeBlBanner.stopTurning();
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Stops the banner when the base class reports the fragment invisible; onVisible restarts
		// it.
		if (mHeadHolder != null) {
			mHeadHolder.homeBlBanner.stopTurning();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onLoadMore() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPushMessageEvent(PushMessageEvent event) {
		updateUiDot();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reruns every request, which also refreshes the user data and the unread
		// count.
		requestData();
	}

	@Override
	public void onResume() {
		// Updates the dot before the base resume, picking up flags cleared by screens opened from
		// here.
		updateUiDot();
		super.onResume();
	}

	/**
	 * True from refresh prepare or begin until reset. While set, scrolling leaves rlTop alone, and
	 * position changes keep it hidden.
	 */
	private boolean isUIRefresh = false;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		try {
			int y = getTopScrollY();//滚动距离
			// Past 20px from the top, the bar switches to a solid color whose alpha grows with
			// distance. Once the header has scrolled off (firstVisibleItem not 0), the last look
			// is kept.
			if (!isUIRefresh && firstVisibleItem == 0 && y > 20) {

				int alpha = getTopAlpha(y);

				rlTop.setBackgroundColor(getResources().getColor(R.color.color_D93030));
				rlTop.getBackground().setAlpha(alpha);
				rlTop.setVisibility(View.VISIBLE);
			} else if (!isUIRefresh && firstVisibleItem == 0) {
				rlTop.setBackgroundResource(R.drawable.app_home_top);
				rlTop.getBackground().setAlpha(255);
				rlTop.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

		try {
			// The bar is shown only when the pull is fully back at 0 and no refresh is running.
			// Any pull distance or an active refresh hides it.
			if (ptrIndicator.getCurrentPercent() == 0 && !isUIRefresh) {
				rlTop.setBackgroundResource(R.drawable.app_home_top);
				rlTop.getBackground().setAlpha(255);
				rlTop.setVisibility(View.VISIBLE);
			} else {
				rlTop.setBackgroundResource(R.drawable.app_home_top);
				rlTop.getBackground().setAlpha(255);
				rlTop.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		// Marks the refresh as running so onScroll stops restyling the bar.
		isUIRefresh = true;
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {

	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		isUIRefresh = true;
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {

		try {
			// Clears the refresh state and restores the bar to its opaque image. Any failure, such
			// as rlTop already unbound, is only logged.
			isUIRefresh = false;
			rlTop.setBackgroundResource(R.drawable.app_home_top);
			rlTop.getBackground().setAlpha(255);
			rlTop.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			MyLog.e("zh","exception:"+e.getMessage());
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		if (mHeadHolder != null) {
			mHeadHolder.homeBlBanner.startTurning(3000);
		}
	}

	@Override
	public void onWidgetClick(View view) {
		switch (view.getId()) {
			case R.id.home_bt_announ:
				startActivity(new Intent(getContext(), AnnounceListActivity.class));
				break;
			case R.id.home_bt_leadread:
				ToastUtil.showToast(getContext(), R.string.hint_stop);
				break;
			case R.id.home_bt_course:
				// The course flag is cleared and the dot redrawn before opening, so the button's
				// selected state drops right away. The screen is opened with position 1.
				PushUtils.saveHasCourseMessage(getContext(), false);
				updateUiDot();
				Intent intent = new Intent(getContext(), StudyCourseActivity.class);
				intent.putExtra("position", 1);
				startActivity(intent);
				break;
			case R.id.home_bt_shopping:
				ToastUtil.showToast(getContext(), R.string.hint_stop);
				break;
			case R.id.home_bt_live:
				startActivity(new Intent(getContext(), LiveListActivity.class));
				break;
			case R.id.home_bt_training:
				PushUtils.saveHasTrainMessage(getContext(), false);
				updateUiDot();
				startActivity(new Intent(getContext(), TrainClassListActivity.class));
				break;
			case R.id.home_bt_studymap:
				startActivity(new Intent(getContext(), MapActivity.class));
				break;
			case R.id.home_bt_ask:
				startActivity(new Intent(getContext(), AskOldActivity.class));
				break;
			// Clearing the message flag does not lower messageTotal. The dot stays until getUser
			// reports zero unread.
			case R.id.iv_history:
				startActivity(new Intent(getContext(), MessageListActivity.class));
				PushUtils.saveHasMessage(getContext(), false);
				break;
			case R.id.tv_search_title:
				startActivity(new Intent(getActivity(), NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.ALL_TYPE));
				break;
		}
	}

	/**
	 * ivDot is null until bound and after unbind, and then nothing is done. When bound,
	 * mHeadHolder must already exist, since the button states are read from it.
	 */
	public void updateUiDot() {
		if (ivDot != null) {
			// A stored message flag forces the count to at least 1 so the dot shows even before
			// getUser answers.
			if(PushUtils.isHasMessage(getContext()))
			{
				messageTotal = 1;
			}
			if (messageTotal > 0) {
				ivDot.setVisibility(View.VISIBLE);
			} else {
				ivDot.setVisibility(View.GONE);
			}
			// Selected state on these two buttons mirrors the per-type course and training message
			// flags.
			mHeadHolder.homeBtCourse.setSelected(PushUtils.isHasCourseMessage(getContext()));
			mHeadHolder.homeBtTraining.setSelected(PushUtils.isHasTrainMessage(getContext()));
		}
	}

	static class CourseViewHolder {
		LinearLayout linearLayout;
		RelativeLayout rlCourse1;
		TextView tvCourseName1;
		ImageView ivCourseImg1;
		TextView tvPraiseInclude1;
		TextView tvCommentInclude1;
		RelativeLayout rlCourse2;
		TextView tvCourseName2;
		ImageView ivCourseImg2;
		TextView tvPraiseInclude2;
		TextView tvCommentInclude2;

		/**
		 * ButterKnife.bind looks up HomeFragment$CourseViewHolder$$ViewBinder for this class and
		 * fills the fields from view.
		 */
		CourseViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder {
		ConvenientBanner homeBlBanner;
		Button homeBtAnnoun;
		Button homeBtLeadread;
		Button homeBtCourse;
		Button homeBtShopping;
		Button homeBtLive;
		Button homeBtTraining;
		Button homeBtStudymap;
		Button homeBtAsk;
		NoScrollListView homeNsvDataList;
		/**
		 * Fills the header fields through HomeFragment$ViewHolder$$ViewBinder. A missing id in the
		 * header layout throws here, during initHeadView.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
