/*
 * Drives a RecyclerView of study items in one of two modes. In course mode it shows exam and
 * resource rows, with download controls for videos; in survey mode it shows no downloads. Each
 * StudyInfoEntity's mType picks the holder: title types get TitleViewHolder and content types get
 * ViewHolder. onBindViewHolder then fills each holder through fillTitleView, fillViewByTest or
 * fillViewByRes. Content rows store their position and share itemOnClickListener, which reports
 * taps to the listener given to setOnItemClickListener. Tapping a video's ring passes a network
 * check and then reaches startDownLoad, which hands the course, the resource and the holder to
 * DownloadTaskManager.
 */
package com.weldano.sunmobile.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.download.DownloadItemViewHolder;
import com.weldano.sunmobile.core.download.DownloadTaskListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseExamEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.model.app.train.TrainSurveyEntity;
import com.weldano.sunmobile.push.VoteActivity;
import com.weldano.sunmobile.utils.JumpPermissionUtil;
import com.weldano.sunmobile.utils.util.Network;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

import java.util.List;

/**
 * 学习资源
 */
public class StudyInfoResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	//类型： 考前测试 考后测试 资源列表
	public static final int TYPE_PREXAM_TITLE = 0;
	public static final int TYPE_PREXAM_CONTENT = 1;
	public static final int TYPE_AFEXAM_TITLE = 2;
	public static final int TYPE_AFEXAM_CONTENT = 3;
	public static final int TYPE_RES_TITLE = 4;
	public static final int TYPE_RES_CONENT = 5;
	public static final int TYPE_VOTE_TITLE = 6;

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private AdapterView.OnItemClickListener mOnItemClickListener;
	/**
	 * true：课程对应的学习资源
	 * false：调查信息
	 */
	private boolean mIsCourse = true;

	//课程数据
	private CourseEntity mCourseEntity;

	private List<StudyInfoEntity> mStudyInfoList;

	//下载数据
	private List<CourseResEntity> mVideoResList;

	/**
	 * Course mode: this is the only constructor that sets mCourseEntity and mVideoResList, which
	 * the vote button and the downloads rely on.
	 */
	public StudyInfoResAdapter(Context context, CourseEntity courseEntity, List<StudyInfoEntity> studyInfoList, List<CourseResEntity> videoResList) {
		mContext = context;
		mCourseEntity = courseEntity;
		mLayoutInflater = LayoutInflater.from(mContext);
		mStudyInfoList = studyInfoList;
		mVideoResList = videoResList;
		mIsCourse = true;
	}

	/**
	 * Survey mode leaves mCourseEntity and mVideoResList null. As a result, video rows hide the
	 * ring and the vote title ignores taps.
	 */
	public StudyInfoResAdapter(Context context, TrainSurveyEntity surveyEntity, List<StudyInfoEntity> studyInfoList) {
		mContext = context;
		mSurveyEntity = surveyEntity;
		mLayoutInflater = LayoutInflater.from(mContext);
		mStudyInfoList = studyInfoList;
		mIsCourse = false;
	}

	//调查信息
	private TrainSurveyEntity mSurveyEntity;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Title types 0, 2, 4 and 6 share one header layout, and content types 1, 3 and 5 share
		// one item layout. Any other mType leaves holder null.
		if(viewType == TYPE_AFEXAM_TITLE  || viewType == TYPE_PREXAM_TITLE || viewType == TYPE_RES_TITLE || viewType == TYPE_VOTE_TITLE) {
			View studyInforesTop = mLayoutInflater.inflate(R.layout.study_adp_inforestop, null);
			holder = new TitleViewHolder(studyInforesTop);
		} else if(viewType == TYPE_RES_CONENT || viewType == TYPE_PREXAM_CONTENT  || viewType == TYPE_AFEXAM_CONTENT ) {
			View studyInfoResBottom = mLayoutInflater.inflate(R.layout.study_adp_infores, null);
			holder = new ViewHolder(studyInfoResBottom);
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		return mStudyInfoList.get(position).mType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if(holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder)holder;
			// The holder records its current position and is set as the row's tag. This lets the
			// single shared itemOnClickListener tell which row was tapped, even after the holder
			// has been recycled.
			viewHolder.position = position;
			viewHolder.studyRl.setTag(viewHolder);
			viewHolder.studyRl.setOnClickListener(itemOnClickListener);
			switch (mStudyInfoList.get(position).mType) {
				case TYPE_PREXAM_CONTENT:
					fillViewByTest(viewHolder, mStudyInfoList.get(position).mCourseExamEntity);
					break;
				case TYPE_AFEXAM_CONTENT:
					fillViewByTest(viewHolder, mStudyInfoList.get(position).mCourseExamEntity);
					break;
				case TYPE_RES_CONENT:
					fillViewByRes(viewHolder, mStudyInfoList.get(position).mCourseResEntity, position);
					break;
			}
		} else if(holder instanceof TitleViewHolder) {
			TitleViewHolder titleHolder = (TitleViewHolder)holder;
			switch (mStudyInfoList.get(position).mType) {
				case TYPE_PREXAM_TITLE:
					fillTitleView(titleHolder, R.drawable.study_info_test, R.string.study_info_prtitle);
					break;
				case TYPE_AFEXAM_TITLE:
					fillTitleView(titleHolder, R.drawable.study_info_test, R.string.study_info_aftitle);
					break;
				case TYPE_RES_TITLE:
					fillTitleView(titleHolder, R.drawable.study_info_res, R.string.study_info_restitle);
					break;
				case TYPE_VOTE_TITLE:
					fillTitleView(titleHolder, R.drawable.study_info_test, R.string.study_info_vote);
					// This must come after fillTitleView, which clears the title's listener on
					// every title bind so that a recycled holder does not keep the vote action.
					// For a course with voteType 1 and compflag 0, only a hint toast shows.
					// Otherwise VoteActivity opens with this row's courseId under the voteId
					// extra.
					titleHolder.studyTvToptitle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 跳转投票
							if(mCourseEntity != null) {
								if (mCourseEntity.getVoteType() == 1 && mCourseEntity.getCompflag() == 0) {
									ToastUtil.showToast(mContext, R.string.study_vote_hint);
								} else {
									Intent intent = new Intent(mContext, VoteActivity.class);
									intent.putExtra("voteId", mStudyInfoList.get(position).courseId);
									intent.putExtra("courseVote", true);
									mContext.startActivity(intent);
								}
							}
						}
					});
					break;
			}
		}
	}

	@Override
	public int getItemCount() {
		return mStudyInfoList.size();
	}

	private void fillTitleView(TitleViewHolder viewHodler, int resImg, int resText) {
		viewHodler.studyIvTopimg.setBackgroundResource(resImg);
		viewHodler.studyTvToptitle.setText(resText);
		viewHodler.studyTvToptitle.setOnClickListener(null);
	}

	/**
	 * 资源列表
	 */
	private void fillViewByRes(ViewHolder viewHolder, CourseResEntity courseResEntity, int position) {
		viewHolder.studyTvTitle.setText(courseResEntity.getModuleName());
		// Only VIDEO resources can show the download ring. Every branch sets the ring's
		// visibility, because a recycled holder may still be showing it from another row.
		if("VIDEO".equals(courseResEntity.getResType())) {
			viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_video);
			if(!mIsCourse){
				viewHolder.studyPbDownload.setVisibility(View.GONE);
			}else{
				// The ring appears only in course mode, and only when the permission helper
				// returns false for the course's allowDownload value. In that case the ring is
				// tagged with the holder, and the holder receives its current download info from
				// DownloadTaskManager for this course and resource.
				if (mCourseEntity != null && !JumpPermissionUtil.getStudyResDownloadPermission(mCourseEntity.getAllowDownload())) {
					viewHolder.studyPbDownload.setVisibility(View.VISIBLE);
					viewHolder.studyPbDownload.setOnClickListener(taskActionOnClickListener);
					viewHolder.studyPbDownload.setTag(viewHolder);
					viewHolder.setDownloadListener(new DownloadTaskListener());
					viewHolder.setDownloadInfo(DownloadTaskManager.getImpl().getResDownloadInfo(mCourseEntity, courseResEntity));
				} else {
					viewHolder.studyPbDownload.setVisibility(View.GONE);
				}
			}
		} else {
			viewHolder.studyPbDownload.setVisibility(View.GONE);
			viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_test);
		}
	}

	/**
	 *  考试 前后测
	 */
	private void fillViewByTest(ViewHolder viewHolder, CourseExamEntity courseExamEntity) {
		viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_test_res);
		viewHolder.studyTvTitle.setText(courseExamEntity.getModuleName());
		viewHolder.studyPbDownload.setVisibility(View.GONE);
	}

	static class ViewHolder extends DownloadItemViewHolder {
		RelativeLayout studyRl;
		ImageView studyIvImg;
		RingProgressBar studyPbDownload;
		TextView studyTvTitle;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Clamps negative progress to 0 on a fixed 0–100 scale. For example, -1 shows an empty
		 * ring and 45 fills 45 percent of it.
		 */
		private void updateProgress(int progress) {
			if (progress < 0) {
				progress = 0;
			}
			studyPbDownload.setMax(100);
			studyPbDownload.setProgress(progress);
		}

		@Override
		public void onError() {
		}

		/**
		 * Each download state swaps the ring's drawable: completed on finish, continue when
		 * paused, and pause while progressing.
		 */
		@Override
		public void onFinish() {
			studyPbDownload.setRingDrawable(R.drawable.study_down_completed);
		}

		@Override
		public void updateDownloadPaused(int prog) {
			updateProgress(prog);
			studyPbDownload.setRingDrawable(R.drawable.study_down_continue);
		}

		@Override
		public void updateDownloadProgress(int prog) {
			updateProgress(prog);
			studyPbDownload.setRingDrawable(R.drawable.study_down_pause);
		}

	}

	static class TitleViewHolder extends RecyclerView.ViewHolder {
		ImageView studyIvTopimg;
		TextView studyTvToptitle;

		TitleViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		this.mOnItemClickListener = listener;
	}
	//item点击事件
	private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Content rows always carry their holder as the tag. setOnItemClickListener must have
			// been called before any tap. The callback receives a null parent and view, the row
			// position and id 0.
			if(v.getTag() != null) {
				ViewHolder holder = (ViewHolder) v.getTag();
				mOnItemClickListener.onItemClick(null, null, holder.position, 0);
			}
		}
	};

	/**
	 * One row of the list. mType selects the layout and which entity is read: mCourseResEntity for
	 * resource rows, mCourseExamEntity for exam rows, and courseId for the vote row.
	 */
	public static class StudyInfoEntity {
		public int mType;
		public CourseResEntity mCourseResEntity;
		public CourseExamEntity mCourseExamEntity;
		public int courseId;
		public int voteId;

		public StudyInfoEntity(int type) {
			mType = type;
		}
	}

	//************************************************下载资源：相关************************************************//
	//点击下载事件
	private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getTag() != null) {
				// Connection types 2 and 4 start the download only when
				// IMineActionImpl.getWifiState returns false; otherwise they show the
				// alert_network_mobile_pd toast. Type 3 starts the download at once. Any other
				// value shows alert_network_none.
				switch (Network.getConnectedType(mContext)) {
					case 2:
					case 4:
						if(!IMineActionImpl.getWifiState(mContext)) {
							startDownLoad(v);
						}else{
							ToastUtil.showToast(mContext, R.string.alert_network_mobile_pd);
						}
						break;
					case 3:
						startDownLoad(v);
						break;
					default:
						ToastUtil.showToast(mContext, R.string.alert_network_none);
						break;
				}
			}
		}
	};

	private void startDownLoad(View v) {
		// The position read from the holder is the one stored at its latest bind, so it matches
		// the row on screen. The course, that row's resource, the whole mVideoResList and the
		// holder all go to DownloadTaskManager.
		DownloadItemViewHolder ittemViewHolder = (DownloadItemViewHolder) v.getTag();
		DownloadTaskManager.getImpl().download(mCourseEntity, mStudyInfoList.get(ittemViewHolder.position).mCourseResEntity, mVideoResList, ittemViewHolder);
	}

	//移除下载监听
	public void removeResListener() {
		// Hands mVideoResList, the same list given to each download call, to DownloadTaskManager
		// so that it removes its resource listeners.
		DownloadTaskManager.getImpl().removeResListener(mVideoResList);
	}
}
