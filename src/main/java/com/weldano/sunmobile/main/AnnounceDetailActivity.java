/*
 * Shows one announcement: fetches its detail by the id from the intent, then renders the content
 * in a web view, or downloads a URL ending in .pdf to a local file and shows it in the PDF view.
 * initWidget reads the intent extras before initData creates the action object and starts the
 * request. updateUI is the shared step that refreshes the praise and comment counts and icons and,
 * when asked, loads the content. Praise toggles and returned comment counts change the held entity
 * in place, and finish hands the entity and the incoming position back to the caller.
 */
package com.weldano.sunmobile.main;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shockwave.pdfium.PdfDocument;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.AnnounceDetailApiResponse;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.callback.FileCallback;
import com.weldano.sunmobile.pdfviewer.PDFView;
import com.weldano.sunmobile.pdfviewer.listener.OnLoadCompleteListener;
import com.weldano.sunmobile.pdfviewer.listener.OnPageChangeListener;
import com.weldano.sunmobile.pdfviewer.scroll.DefaultScrollHandle;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CustomWebView;

import java.io.File;
import java.util.List;

/** 
 * 通告列表详情
 */
public class AnnounceDetailActivity extends BaseActivityWithTop implements OnLoadCompleteListener, OnPageChangeListener {

	/**
	 * 内容
	 */
	CustomWebView mCwvContentAnnounce;
	
	/**
	 * 赞
	 */
	TextView mTvPraiseInclude;
	
	/**
	 * 评论
	 */
	TextView mTvCommentInclude;
	
	/**
	 * 公告实体类
	 */
	private AnnounceEntity mAnnounceEntity;
	
	/**
	 * APP行为接口实现类
	 */
	private AppActionImpl mActionImpl;
	
	/**
	 * 用于回传数据
	 */
	private int mPosition = -1;
	
	/**
	 * 公告Id
	 */
	private int mAnnounceId = -1;

	/**
	 * Shown instead of the web view when the content is a PDF.
	 */
	PDFView mPdfView;

	ImageView mIvStudyLoading;

	/**
	 * Loading overlay holding the animated image, visible only while a PDF is being fetched or
	 * opened.
	 */
	LinearLayout mLLStudyLoading;

	/**
	 * Last page reported by onPageChanged; display opens the file at this page, so loading the
	 * same file again returns to where the reader was.
	 */
	Integer pageNumber = 0;
	
	@Override
	protected int getLayoutId() {
		return R.layout.main_act_announce_detail;
	}

	@Override
	public void initWidget() {
		Intent intent = getIntent();
		// -1 means no id was passed, and requestData then returns without requesting, leaving the
		// screen empty.
		mAnnounceId = intent.getIntExtra("announceId", -1);
		
		// Read only so finish can return it unchanged, letting the caller find the matching list
		// row; -1 if absent.
		mPosition = intent.getIntExtra(AppConstants.ACTIVITY_TYPE, -1);
		
		setTopBarTitle(R.string.announce_detail_title);
	}

	@Override
	public void initData() {
		// 实例APP行为动作实现类
		mActionImpl = new AppActionImpl(getApplicationContext());
		
		// Taps can arrive before the detail has loaded, so both handlers check mAnnounceEntity for
		// null.
		mTvCommentInclude.setOnClickListener(this);
		mTvPraiseInclude.setOnClickListener(this);
		
		// 接口请求数据
		requestData();
	}

	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_left;
	}
	
	/** 
	 * requestData(接口请求数据)
	 */
	private void requestData() {
		if (mAnnounceId == -1) {
			return;
		}
		showProgressDialog(R.string.alert_load_ing);
		
		mActionImpl.getAnnounceDetail(mAnnounceId, new IApiCallbackListener<AnnounceDetailApiResponse>() {

			@Override
			public void onSuccess(AnnounceDetailApiResponse apiResponse) {
				// Only code 0 stores the entity; any other code, like onFailure, just closes the
				// dialog and leaves the counts empty.
				if (apiResponse.getCode() == 0) {
					mAnnounceEntity = apiResponse.getAnnounceEntity();
					// true also loads the content; the praise path passes false so a count change
					// does not reload or download the document again.
					updateUI(true);
				}
			
				dismissDialog();
			}
			
			@Override
			public void onFailure(String errorCode, String errorMessage) {
				dismissDialog();
			}
		});
	}
	
	/** 
	 * updateUI(更新界面UI)
	 */
	private void updateUI(boolean isShowContent) {
		if (mAnnounceEntity != null) {
			mTvCommentInclude.setText(String.valueOf(mAnnounceEntity.getCommentTotal()));
			mTvPraiseInclude.setText(String.valueOf(mAnnounceEntity.getZanTotal()));
			
			int zanRes;
			// alreadyZan 1 marks the announcement as praised by this user and picks the gray icon;
			// any other value picks the normal one.
			if (mAnnounceEntity.getAlreadyZan() == 1) {
				zanRes = R.drawable.study_bottom_zan_gray;
			} else {
				zanRes = R.drawable.study_bottom_zan;
			}
			DrawableUtil.setControlsDrawable(getApplicationContext(), mTvPraiseInclude, zanRes, Gravity.TOP, getResources().getDimensionPixelSize(R.dimen.common_measure_6dp));
			DrawableUtil.setControlsDrawable(getApplicationContext(), mTvCommentInclude, R.drawable.study_bottom_comments, Gravity.TOP, getResources().getDimensionPixelSize(R.dimen.common_measure_6dp));
			if (isShowContent) {
				String url = mAnnounceEntity.getAnnounceUrl();
				// The check is case-sensitive, so a URL ending in ".PDF" goes to the web view
				// branch.
				if (url.endsWith(".pdf")) {
					PermissionHelper.verifyStoragePermissions(AnnounceDetailActivity.this);
					// Without write permission loading waits for the user's answer in
					// onRequestPermissionsResult.
					if (!PermissionHelper.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						return;
					}
					mCwvContentAnnounce.setVisibility(View.GONE);
					mPdfView.setVisibility(View.VISIBLE);

					// Only relative "resources" paths get the API_URL prefix; "resources/a.pdf"
					// becomes API_URL + "resources/a.pdf", while http URLs and any other form are
					// used unchanged.
					if (url.startsWith("http") || url.startsWith("resources")) {
						if (url.startsWith("resources")) {
							url = ApiConstants.API_URL + url;
						}
					}
					MyLog.e(url);

					mLLStudyLoading.setVisibility(View.VISIBLE);
					Glide.with(this)
						.load("file:///android_asset/webview_loading.gif")
						.asGif()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(mIvStudyLoading);

					PermissionHelper.verifyStoragePermissions(AnnounceDetailActivity.this);

					// The callback is built first because its destination directory and file name,
					// derived from the URL's file name, are also used below to look for a copy
					// already on disk.
					FileCallback fileCallback = new FileCallback(FileUtils.getFileName(url)) {
						@Override
						public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
							MyLog.e("downloadProgress = " + currentSize + " " + totalSize);
						}

						@Override
						public void onError(Call call, Response response, Exception e) {
							super.onError(call, response, e);
							dismissDialog();
							mLLStudyLoading.setVisibility(View.GONE);
						}

						@Override
						public void onSuccess(File file, Call call, Response response) {
							display(file);
							dismissDialog();
							mLLStudyLoading.setVisibility(View.GONE);
						}
					};
					File file = new File(fileCallback.destFileDir);
					// A file with the same name already in the destination directory is shown at
					// once and no request is made.
					if (file.exists()) {
						File f = new File(file, fileCallback.destFileName);
						if (f.exists()) {
							display(f);
							dismissDialog();
							mLLStudyLoading.setVisibility(View.GONE);
							return;
						}
					}
					OkHttpUtils.get(url).tag(this)
							.execute(fileCallback);
				} else {
					// Unlike the PDF branch, this one always prefixes API_URL to the stored URL.
					mPdfView.setVisibility(View.GONE);
					mCwvContentAnnounce.setVisibility(View.VISIBLE);
					mCwvContentAnnounce.loadUrl(ApiConstants.API_URL + mAnnounceEntity.getAnnounceUrl());
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are ignored unless a PDF is being shown and the write-storage permission was
		// part of the request.
		if (mAnnounceEntity == null || !mAnnounceEntity.getAnnounceUrl().endsWith(".pdf")
				|| !java.util.Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			return;
		}
		// Without write permission the screen closes; finish() still returns the result.
		if (PermissionHelper.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Reruns the whole content path, which now passes the permission check and downloads
			// or opens the file.
			updateUI(true);
		} else {
			ToastUtil.showToast(getApplicationContext(), R.string.hint_permission_write);
			finish();
		}
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		// Kept so display can reopen the document at this page.
		pageNumber = page;
	}

	@Override
	public void loadComplete(int nbPages) {
		// Used only for logging the document metadata and walking the bookmark tree; the page
		// count is not used.
		PdfDocument.Meta meta = mPdfView.getDocumentMeta();
		MyLog.e("title = " + meta.getTitle());
		MyLog.e("author = " + meta.getAuthor());
		MyLog.e("subject = " + meta.getSubject());
		MyLog.e("keywords = " + meta.getKeywords());
		MyLog.e("creator = " + meta.getCreator());
		MyLog.e("producer = " + meta.getProducer());
		MyLog.e("creationDate = " + meta.getCreationDate());
		MyLog.e("modDate = " + meta.getModDate());

		printBookmarksTree(mPdfView.getTableOfContents(), "-");
	}

	// 递归遍历书签树
	public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
		for (PdfDocument.Bookmark b : tree) {
			if (b.hasChildren()) {
				printBookmarksTree(b.getChildren(), sep + "-");
			}
		}
	}

	@Override
	public void onWidgetClick(View view) {
		switch (view.getId()) {
		case R.id.tv_praise_include:
			praiseOperate();
			break;
		case R.id.tv_comment_include:
			if (mAnnounceEntity != null) {
				Intent intent = new Intent(getApplicationContext(), PublicCommentActivity.class);
				intent.putExtra(AppConstants.ACTIVITY_ID, mAnnounceEntity.getAnnounceId());
				// The same "I" type string is passed to zan in praiseOperate.
				intent.putExtra(AppConstants.ACTIVITY_TYPE, "I");
				intent.putExtra(AppConstants.ACTIVITY_TITLE, getString(R.string.announce_comment_title));
				startActivityForResult(intent, PublicCommentActivity.REQUEST_COMMENT_CODE);
			}
			break;
		}
	}
	
	private void praiseOperate() {
		if (mAnnounceEntity != null) {
			// On code 0 the local entity is flipped rather than reloaded: alreadyZan 1 with total
			// 5 becomes 0 with total 4, and alreadyZan 0 with total 5 becomes 1 with total 6. A
			// failure changes nothing.
			mActionImpl.zan("I", mAnnounceEntity.getAnnounceId(), new IActionCallbackListener<ApiResponse>() {
				
				@Override
				public void onSuccess(ApiResponse apiResponse, Object... values) {
					if (apiResponse.getCode() == 0) {
						int zanTotal = mAnnounceEntity.getZanTotal();
						if (mAnnounceEntity.getAlreadyZan() == 1) {
							mAnnounceEntity.setAlreadyZan(0);
							mAnnounceEntity.setZanTotal(zanTotal - 1);
						} else {
							mAnnounceEntity.setAlreadyZan(1);
							mAnnounceEntity.setZanTotal(zanTotal + 1);
						}
						// false refreshes only the counts and icons.
						updateUI(false);
					}
				}
				
				@Override
				public void onFailure(String errorCode, String errorMessage) {
					
				}
			});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PublicCommentActivity.REQUEST_COMMENT_CODE) {
			if (data != null) {
				// The returned value is added as a delta: 3 shown plus 2 returned displays 5. The
				// comment screen is only started once mAnnounceEntity is set, so it is not null
				// here.
				int commentTotal = data.getIntExtra("commentTotal", 0);
				mAnnounceEntity.setCommentTotal(mAnnounceEntity.getCommentTotal() + commentTotal);
				mTvCommentInclude.setText(String.valueOf(mAnnounceEntity.getCommentTotal()));
			}
		}
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		// Sent on every exit, including the one after permission is denied; the entity is null if
		// the detail never loaded.
		intent.putExtra(AppConstants.ACTIVITY_TYPE, mPosition);
		intent.putExtra(AppConstants.ACTIVITY_CONTENT, mAnnounceEntity);
		setResult(AnnounceListFragment.RESULT_STATE_CODE, intent);
		super.finish();
	}

	private void display(File pdfFile) {
		// A null or missing file is skipped; the callers hide the loading overlay either way.
		if (pdfFile != null && pdfFile.exists()) {
			mPdfView.fromFile(pdfFile)
					.defaultPage(pageNumber) // 设置默认显示第几页
					.onPageChange(this) // 设置翻页监听
					.enableAnnotationRendering(true) // 渲染注释
					.onLoad(this) // 设置加载监听
					.scrollHandle(new DefaultScrollHandle(this))// 设置滚动条
					.load();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
