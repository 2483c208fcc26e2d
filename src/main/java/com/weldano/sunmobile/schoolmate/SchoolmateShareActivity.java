/*
 * Shows a paged list of one user's shares, either the logged-in user's own or a friend's, picked
 * by the id in the launching intent. setTitleView sets isCurrentUser from that id, and initEvent
 * uses the flag to show or hide the comment button. initData creates the action helper and sends
 * the first request. requestData fills mShareList page by page, using the page counter held in
 * mIActionImpl, which onRefresh resets and onLoadMore advances. EventBus events push new shares to
 * the top of the same list, and background pictures saved here are deleted in onDestroy.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.ListHeadView;
import com.weldano.sunmobile.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.sunmobile.model.api.SchoolmateShareApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateShareListEntity;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.SchoolmateShareAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.SchoolmateMsgEvent;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的分享列表
 */
public class SchoolmateShareActivity extends BaseRelativeListActivity {
	/**
	 * Used as the request code when the comment screen is started for a result.
	 */
	public static final int RESULT_CODE = 701;
	/**
	 * Id of the user whose shares are shown; -1 when the intent carries none, and overwritten with
	 * 0 inside requestData when the list is the logged-in user's own.
	 */
	private int mFriendId;
	private boolean isCurrentUser;
	private SchoolmateShareAdapter mAdapter;
	private List<SchoolmateShareListEntity> mShareList;
	private ISchoolmateActionImpl mIActionImpl;
	private AppPopupWindow mCameraPopup;
	private ListHeadView mHeadView;
	private UserEntity mUserEntity;
	/**
	 * Paths of background pictures saved from onActivityResult; each one is deleted in onDestroy.
	 */
	private List<String> mFilePath;

	@Override
	public void initData() {
		mShareList = new ArrayList<SchoolmateShareListEntity>();

		mLoadMoreListView.setDividerHeight(0);
		// The helper holds the page number that onRefresh, onLoadMore and the failure callback all
		// adjust, so it must exist before requestData runs.
		mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
		requestData();
	}

	@Override
	protected void initEvent() {
		mTVTitleBack.setOnClickListener(this);
		// isCurrentUser is set in setTitleView; only the list's owner gets the comment button.
		if (isCurrentUser) {
            mIVTitleImg.setVisibility(View.VISIBLE);
			mIVTitleImg.setImageResource(R.drawable.include_comment_gray);
			mIVTitleImg.setOnClickListener(this);
		} else {
			mIVTitleImg.setVisibility(View.GONE);
		}
		mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SchoolmateShareActivity.this, SchoolmateDetailActivity.class);
				// Click positions count header rows, so the header count is subtracted; with one
				// header, position 1 maps to mShareList index 0.
				SchoolmateShareListEntity entity = mShareList.get(position - mLoadMoreListView.getHeaderViewsCount());
				intent.putExtra(AppConstants.ACTIVITY_ID, entity.getShareId());
                startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Bitmap originalBitmap = SelectPicUtil.onActivityResult(SchoolmateShareActivity.this, requestCode, resultCode, data, "16:9");
			if (originalBitmap != null && mHeadView != null) {
				if (mFilePath == null) {
					mFilePath  = new ArrayList<String>();
				}
				// The path is read from the static field SelectPicUtil.filePath right after the
				// call that produced the bitmap, so it belongs to this picture.
				String filePath = SelectPicUtil.filePath;
				mFilePath.add(filePath);
				ViewUtils.saveBackgroundImg(mHeadView.getHeadViewHolder().getIvSchoolmateBj(), filePath, originalBitmap);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mFilePath != null) {
			for (String file : mFilePath) {
				FileUtils.delFile(file, getApplicationContext());
			}
		}
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. If the request fails, onFailure steps it back,
		// so a failed page 3 returns the counter to 2 and the next load-more asks for page 3
		// again.
		mIActionImpl.page++;
		requestData();
	}

	@Override
	public void onRefresh() {
		mIActionImpl.page = 1;
		requestData();
	}

	@Override
	public void onWidgetClick(View v) {
		switch (v.getId()) {
		case R.id.include_title_back:
			finish();
			break;
		case R.id.include_title_iv: {
			if (isCurrentUser) {
				Intent commentIntent = new Intent(getApplicationContext(), SchoolmateCommentActivity.class);
				commentIntent.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.schoolmate_comment));
				startActivityForResult(commentIntent, RESULT_CODE);
			}
			break;
		}
		case R.id.civ_head_img: {
			if (isCurrentUser) {
				// For the owner, requestData may have left mFriendId at 0, so the real login id is
				// restored before the profile is opened.
				mFriendId = AppConstants.loginUserEntity.getUserId();
			}
			IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), mFriendId);
			break;
		}
		case R.id.iv_schoolmate_bj: {
			if (mUserEntity != null) {
				ArrayList<String> photos = new ArrayList<String>();
				photos.add(mUserEntity.getBgImg());
				PhotoPreview.builder().setShowDeleteButton(false).setPhotos(photos).setCurrentItem(0).start(this);
			}
            break;
        }


		default:
			break;
		}

	}



	@Override
	protected void setTitleView() {
		Intent intent = getIntent();
		mTVTitleName.setText(getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE));
		mFriendId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
		if (AppConstants.loginUserEntity.getUserId() == mFriendId) {
			isCurrentUser = true;
		} else {
			isCurrentUser = false;
		}
		mTVTitleBack.setText(getResources().getString(R.string.main_back));
	}

	private void requestData() {
		// The owner's list is requested with id 0 instead of their own id; this overwrites
		// mFriendId, which is why the head-image click restores it.
		if (isCurrentUser){
			mFriendId = 0;
		}
		showProgressDialog(R.string.alert_load_ing);
		mIActionImpl.getShareList(mFriendId, new IApiCallbackListener<SchoolmateShareApiResponse>() {

			@Override
			public void onFailure(String errorNo, String strMsg) {
				// Only pages after the first are rolled back; a failed first page leaves the
				// counter at 1.
				if (mIActionImpl.page > 1) {
					mIActionImpl.page--;
				}
				refreshComplete();
				dismissDialog();
			}

			@Override
			public void onSuccess(SchoolmateShareApiResponse object) {
				refreshComplete();
				if (object.getCode() == 0) {
					// A first page replaces the list instead of appending to it, and refreshes
					// mUserEntity, which the background preview reads.
					if (mIActionImpl.page == 1) {
						mShareList.clear();
						mUserEntity = object.getUserEntity();
						//增加背景图部分
						if (mAdapter == null && mUserEntity.getUserId() != 0) {
							// Reached once, when mAdapter is still null and the returned user id
							// is nonzero; until then mAdapter stays null and notifyDataSetChanged
							// does nothing.
							mAdapter = new SchoolmateShareAdapter(SchoolmateShareActivity.this, mShareList);
							mHeadView = new ListHeadView(SchoolmateShareActivity.this, SchoolmateShareActivity.this, mUserEntity, true);
							mLoadMoreListView.addHeaderView(mHeadView.getHeadView(), null, false);
							addHeadViewWithList(new ListHeadView(SchoolmateShareActivity.this, SchoolmateShareActivity.this, mUserEntity, true).getHeadView(), mAdapter);
						}
						mLoadMoreListView.setAdapter(mAdapter);
					}
					List<SchoolmateShareListEntity> shareList = object.getShareList();
					// A null or empty page adds nothing, but the views are still refreshed below.
					if (shareList != null && shareList.size() > 0) {
						mShareList.addAll(shareList);
					}
					notifyDataSetChanged();
				}
				dismissDialog();
			}

		});
	}

	/**
	 * With rows present it shows the content and redraws; with zero rows it falls back to
	 * showLoading; before the adapter exists it does nothing.
	 */
	private void notifyDataSetChanged() {
		if (mAdapter != null) {
			if (mAdapter.getCount() > 0) {
				showContent();
				mAdapter.notifyDataSetChanged();
			} else {
				showLoading();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSchoolmateMsgEventMain(SchoolmateMsgEvent event) {
		if (event != null) {
			SchoolmateShareListEntity entity = new SchoolmateShareListEntity();
			entity.setContent(event.getContent());
			entity.setShareId(event.getShareId());
            entity.setShareImgList(event.getImageList());
            entity.setTargetType("D");
            entity.setCreateDate(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            mShareList.add(0, entity);
            notifyDataSetChanged();
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDynamic(SchoolmateDynamicEntity entity) {
        if(mShareList != null) {
            SchoolmateShareListEntity schoolmateShareListEntity = new SchoolmateShareListEntity();
            schoolmateShareListEntity.setShareId(entity.getShareId());
            schoolmateShareListEntity.setContent(entity.getContent());
            schoolmateShareListEntity.setShareImgList(entity.getShareImgList());
            schoolmateShareListEntity.setTargetType(entity.getTargetType());
            schoolmateShareListEntity.setCreateDate(entity.getCreateDate());
            mShareList.add(0,schoolmateShareListEntity);
            notifyDataSetChanged();
        }

    }

}
