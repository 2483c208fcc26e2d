/*
 * Keeps per-user download records for course resources and live playback chapters by joining a
 * shared download engine with a database controller. A single lazily created instance holds the
 * current user id and in-memory lists of courses and playbacks loaded from the database. Starting
 * a download builds database ids, queues one task for the chosen item, records its local path and
 * WAITING state, then saves the whole parent record. A task-end hook on the engine's executor
 * matches the ended task to a stored item by local path and writes the engine's state back. Every
 * URL built here adds the API base URL in front of paths that begin with "resources".
 */
package com.weldano.sunmobile.core.download;

import com.weldano.sunmobile.api.net.Download;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.core.db.DBDownloadController;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;
import com.weldano.sunmobile.okhttp.server.task.ExecutorWithListener;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：下载任务管理类
 */
public class DownloadTaskManager {
    /**
     * The shared download engine; every queue, pause, remove and lookup here goes through it,
     * keyed by the built download URL.
     */
    private Download              mDownload;
    private DBDownloadController  mDBDownloadController;
    /**
     * Cache of the current user's courses. Reloads from the database replace it as a whole; only
     * addCourse edits it in place.
     */
    private List<CourseEntity>    mCourseList;
    private List<LivePlaybackDetailEntity> mLiveList;
    /**
     * Starts at 0, so the constructor's first loads use user 0 until getImpl(int) calls setUserId.
     */
    private int                   mUserId   = 0;
    /**
     * One callback slot shared by all callers. getImpl(listener) replaces any earlier value, and
     * the slot is fired both when a task ends and right after a download is started.
     */
    private DownloadTaskEndListaner mDownloadTaskListener;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access to HolderClass, under
     * class-initialization locking.
     */
    private static final class HolderClass {
        private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    }

    /**
     * Returns the shared instance and changes neither the user nor the listener.
     */
    public static DownloadTaskManager getImpl() {
        return HolderClass.INSTANCE;
    }

    /**
     * Switches the shared instance to another user and reloads both caches before returning it, so
     * the change affects every other caller too.
     */
    public static DownloadTaskManager getImpl(int userId) {
        return HolderClass.INSTANCE.setUserId(userId);
    }

    /**
     * Sets the listener on the shared instance; passing null clears it.
     */
    public static DownloadTaskManager getImpl(DownloadTaskEndListaner downloadTaskListener){
        HolderClass.INSTANCE.mDownloadTaskListener = downloadTaskListener;
        return HolderClass.INSTANCE;
    }

    /**
     * Runs once, so the executor end listener below is registered once for the life of the
     * instance.
     */
    private DownloadTaskManager() {
        this.mDBDownloadController = new DBDownloadController();
        this.mDownload             = Download.getInstance();
        this.mCourseList           = mDBDownloadController.getAllCourse(mUserId);
        this.mLiveList             = mDBDownloadController.getAllLive(mUserId);

        //给任务管理器设置Runnable执行完成监听,任务只有在队列中被移除，任务状态才会改变，所以在这儿设置任务完成后的监听处理
        mDownload.getDownloadManager().getThreadPool().getExecutor().addOnTaskEndListener(new ExecutorWithListener.OnTaskEndListener() {
            @Override
            public void onTaskEnd(Runnable runnable) {
                // A null Runnable cannot be matched to any task, so the callback stops here.
                if (runnable == null)
                    return;

                //根据Runnable找到下载对应的DownloadInfo下载实体
                DownloadInfo downloadInfo = null;
                // The callback only receives the Runnable, so the ended task is found by reference
                // equality with each task's own runnable.
                for (DownloadInfo info : mDownload.getAllTask()) {
                    if (info.getTask() != null && info.getTask().getRunnable() != null && runnable == info.getTask().getRunnable()) {
                        downloadInfo = info;
                        break;
                    }
                }
                // Without a matching task there is no state to copy, so no entity is updated.
                if (downloadInfo == null)
                    return;
                // Course resources are matched by local path. startDownload stored the task's
                // target path in localPath, so equal paths point to the same file.
                if(mCourseList != null) {
                    for (CourseEntity courseEntity : mCourseList) {
                        if (courseEntity.getDownloadResList() != null) {
                            for (CourseResEntity courseResEntity : courseEntity.getDownloadResList()) {
                                if (downloadInfo.getTargetPath().equals(courseResEntity.getLocalPath())) {
                                    // Copies the engine's current state, such as FINISH, PAUSE or
                                    // ERROR, onto the entity and saves that row.
                                    courseResEntity.setState(downloadInfo.getState());
                                    mDBDownloadController.addResTask(courseResEntity);
                                    // Reloads the cached list after each write so it reflects the
                                    // saved row. The for-each loops keep iterating the list object
                                    // they started with.
                                    mCourseList = mDBDownloadController.getAllCourse(mUserId);
                                    MyLog.e("OnTaskEndListener = " + courseResEntity.getState() + "    " + courseResEntity.getDbId());
                                    if(mDownloadTaskListener != null){
                                        mDownloadTaskListener.OnTaskEndListener();
                                    }
                                    // Stops scanning this course's resources after the first
                                    // match; other courses are still checked.
                                    break;
                                }
                            }
                        }
                    }
                }

                // Same lookup for playback chapters. It runs even after a course match, so a path
                // equal in both lists updates both records.
                if(mLiveList != null){
                    for(LivePlaybackDetailEntity liveEntity :mLiveList){
                        if(liveEntity.getChapterList() != null){
                            for(LivePlaybackDetailChapterEntity chapterEntity : liveEntity.getChapterList()){
                                if(downloadInfo.getTargetPath().equals(chapterEntity.getLocalPath())) {
                                    chapterEntity.setState(downloadInfo.getState());
                                    mDBDownloadController.addLiveResTask(chapterEntity);
                                    // Reloads the playback cache after each chapter write, for the
                                    // same reason as the course reload above.
                                    mLiveList = mDBDownloadController.getAllLive(mUserId);
                                    MyLog.e("OnTaskEndListener = " + chapterEntity.getState() + "    " + chapterEntity.getDbId());
                                    if(mDownloadTaskListener != null){
                                        mDownloadTaskListener.OnTaskEndListener();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Changes the user and reloads both caches; dbIds built afterwards by the getXxxDbId methods
     * use the new user id.
     */
    private DownloadTaskManager setUserId(int userId){
        mUserId = userId;
        mCourseList = mDBDownloadController.getAllCourse(mUserId);
        mLiveList   = mDBDownloadController.getAllLive(mUserId);
        return this;
    }

    /**
     * 添加课程
     * @param entity
     * @return
     */
    public CourseEntity addCourse(CourseEntity entity){
        // Saves the course and keeps the cache at one entry per dbId by removing any cached entry
        // with that id before adding the saved result. A null course, or one without a resource
        // list, returns null and changes nothing. If the save returns null after a removal, the
        // old entry stays out of the cache.
        CourseEntity result = null;
        if(entity != null && entity.getDownloadResList() != null) {
            // getCourseByDBId returns null for an empty dbId, so such a course always goes down
            // the insert branch.
            CourseEntity model = getCourseByDBId(entity.getDbId());
            if (model != null) {
                mCourseList.remove(model);
                result = mDBDownloadController.addCourse(entity);
                if (result != null) {
                    mCourseList.add(result);
                }
            } else {
                result = mDBDownloadController.addCourse(entity);
                if (result != null) {
                    mCourseList.add(result);
                }
            }
        }
        return result;
    }
    /**
     * 添加直播回放
     * @param entity
     * @return
     */
    public LivePlaybackDetailEntity addLive(LivePlaybackDetailEntity entity){
        // Same remove-then-add handling as addCourse, applied to the playback cache and the
        // chapter list.
        LivePlaybackDetailEntity result = null;
        if(entity != null && entity.getChapterList() != null) {
            LivePlaybackDetailEntity model = getLiveByDBId(entity.getDbId());
            if (model != null) {
                mLiveList.remove(model);
                result = mDBDownloadController.addLive(entity);
                if (result != null) {
                    mLiveList.add(result);
                }
            } else {
                result = mDBDownloadController.addLive(entity);
                if (result != null) {
                    mLiveList.add(result);
                }
            }
        }
        return result;
    }

    /**
     * 添加课件
     * @param obj
     * @return
     */
    public CourseResEntity addResTask(CourseResEntity obj){
        // Saves a single resource row without touching mCourseList. The log line is written only
        // when the save returns a result.
        CourseResEntity result = mDBDownloadController.addResTask(obj);
        if(result != null){
            MyLog.e("addResTask add model = " + result.getLocalPath());
        }
        return result;
    }

    /**
     * 添加课件
     * @param obj
     * @return
     */
    public LivePlaybackDetailChapterEntity addLiveResTask(LivePlaybackDetailChapterEntity obj){
        // Chapter counterpart of addResTask; the playback cache is not changed either.
        LivePlaybackDetailChapterEntity result = mDBDownloadController.addLiveResTask(obj);
        if(result != null){
            MyLog.e("addResTask add model = " + result.getLocalPath());
        }
        return result;
    }

    /**
     * 通过DB查询课程
     * @param dbId
     * @return
     */
    public CourseEntity getCourseByDBId(String dbId){
        // Linear search of the cache that returns the first entry with an equal dbId. Entries
        // whose dbId is null are skipped, and an empty dbId returns null at once.
        if(!StrUtil.isEmpty(dbId)) {
            for (CourseEntity m : mCourseList) {
                if (m.getDbId() != null && m.getDbId().equals(dbId))
                    return m;
            }
        }
        return null;
    }
    /**
     * 通过DB查询直播回放
     * @param dbId
     * @return
     */
    public LivePlaybackDetailEntity getLiveByDBId(String dbId){
        // Same search over the playback cache.
        if(!StrUtil.isEmpty(dbId)) {
            for (LivePlaybackDetailEntity m : mLiveList) {
                if (m.getDbId() != null && m.getDbId().equals(dbId))
                    return m;
            }
        }
        return null;
    }

    /**
     * 获取所有的课程
     * @return
     */
    public List<CourseEntity> getCourseList(){
        // Re-reads from the database on every call and makes the result the new cache, so lists
        // returned earlier no longer back the cache.
        mCourseList = mDBDownloadController.getAllCourse(mUserId);
        return mCourseList;
    }

    /**
     * 获取所有的直播
     * @return
     */
    public List<LivePlaybackDetailEntity> getLiveList(){
        // Re-reads playbacks the same way.
        mLiveList = mDBDownloadController.getAllLive(mUserId);
        return mLiveList;
    }

    /**
     * 根据下载状态启动或暂停任务
     * @param courseEntity
     * @param resEntity
     * @param resList
     * @param holder
     */
    public void download(CourseEntity courseEntity, CourseResEntity resEntity, List<CourseResEntity> resList, DownloadItemViewHolder holder) {
        // A row with no task yet starts one. NONE, PAUSE and ERROR start it again, DOWNLOADING
        // pauses it, and any other state, such as WAITING or FINISH, does nothing.
        if (holder.downloadInfo == null) {
            //启动任务
            startDownload(courseEntity, resEntity, resList, holder);
            return;
        }
        switch (holder.downloadInfo.getState()) {
            case DownloadInfo.NONE:
            case DownloadInfo.PAUSE:
            case DownloadInfo.ERROR:
                //启动任务
                startDownload(courseEntity, resEntity, resList, holder);
                break;
            case DownloadInfo.DOWNLOADING:
                //暂停任务
                pauseDownload(resEntity);
                break;
            default:
                break;
        }
    }
    /**
     * 根据下载状态启动或暂停任务
     * @param liveEntity
     * @param chapterEntity
     * @param chapterList
     * @param holder
     */
    public void downloadLive(LivePlaybackDetailEntity liveEntity, LivePlaybackDetailChapterEntity chapterEntity, List<LivePlaybackDetailChapterEntity> chapterList, DownloadItemViewHolder holder) {
        // Same start/pause toggle for playback chapters, driven by the holder's task state.
        if (holder.downloadInfo == null) {
            //启动任务
            startDownloadLive(liveEntity, chapterEntity, chapterList, holder);
            return;
        }
        switch (holder.downloadInfo.getState()) {
            case DownloadInfo.NONE:
            case DownloadInfo.PAUSE:
            case DownloadInfo.ERROR:
                //启动任务
                startDownloadLive(liveEntity, chapterEntity, chapterList, holder);
                break;
            case DownloadInfo.DOWNLOADING:
                //暂停任务
                pauseDownloadLive(chapterEntity);
                break;
            default:
                break;
        }
    }
    /**
     * 移除对课件的监听
     * @param resList
     */
    public void removeResListener(List<CourseResEntity> resList){
        // Detaches the engine listener from each resource's task, looked up by resPath. Resources
        // with no known task are skipped.
        if(resList != null){
            for(CourseResEntity entity :resList) {
                DownloadInfo downloadInfo = getResDownloadInfo(entity.getResPath());
                if (downloadInfo != null) {
                    downloadInfo.removeListener();
                }
            }
        }
    }
    /**
     * 移除对课件的监听
     * @param resList
     */
    public void removeLiveResListener(List<LivePlaybackDetailChapterEntity> resList){
        // Chapters are looked up by downurl instead of a resource path.
        if(resList != null){
            for(LivePlaybackDetailChapterEntity entity :resList) {
                DownloadInfo downloadInfo = getResDownloadInfo(entity.getDownurl());
                if (downloadInfo != null) {
                    downloadInfo.removeListener();
                }
            }
        }
    }

    /**
     * 设置课程dbID
     * @param courseEntity
     */
    public void getCourseDbId(CourseEntity courseEntity){
        // dbId is the user id and the course id joined by "_", e.g. user 12 and course 345 give
        // "12_345", so user 1 with course 23 and user 12 with course 3 stay apart.
        courseEntity.setDbId(mUserId+"_"+courseEntity.getCourseId());
        // The user id is stored on the entity next to the dbId built from it.
        courseEntity.setUserId(mUserId);
    }
    /**
     * 设置DBID
     * @param courseId
     * @param resEntity
     */
    public void getResDbId(int courseId, CourseResEntity resEntity){
        // Joins user id, course id and resource id with "_", e.g. 12, 345 and 6 give "12_345_6".
        resEntity.setDbId(mUserId+"_"+courseId+"_"+resEntity.getResId());
        resEntity.setUserId(mUserId);
    }
    /**
     * 设置DBID
     * @param entity
     */
    public void getLiveDbId(LivePlaybackDetailEntity entity){
        // Joins the user id and playback id with "_", e.g. user 12 and playback 7 give "12_7".
        entity.setDbId(mUserId+"_"+entity.getPlaybackid());
        entity.setUserId(mUserId);
    }
    /**
     * 设置DBID
     * @param playbackId
     * @param resEntity
     */
    public void getLiveResDbId(int playbackId, LivePlaybackDetailChapterEntity resEntity){
        // Joins user id, the passed id and the chapter id with "_", e.g. 12, 7 and 3 give "12_7_3".
        resEntity.setDbId(mUserId+"_"+playbackId+"_"+resEntity.getChapterId());
        resEntity.setUserId(mUserId);
    }

    /**
     * 获取下载任务信息实体
     * @param courseEntity
     * @param res
     * @return
     */
    public DownloadInfo getResDownloadInfo(CourseEntity courseEntity, CourseResEntity res){
        // Builds the engine key for http and resources paths; e.g. "resources/a.mp4" becomes
        // API_URL + "resources/a.mp4". Any other path is looked up under an empty key.
        String downloadUrl = "";
        if(res.getResPath().startsWith("http") || res.getResPath().startsWith("resources")){
            downloadUrl = res.getResPath().startsWith("resources") ? ApiConstants.API_URL+res.getResPath() : res.getResPath();
        }
        return mDownload.getDownloadInfo(downloadUrl);
    }
    /**
     * 获取下载任务信息实体
     * @param downloadUrl
     * @return
     */
    public DownloadInfo getResDownloadInfo(String downloadUrl){
        // String form of the same key mapping: a path starting with http is kept, a resources path
        // gets the API base in front, and anything else becomes empty.
        if(downloadUrl.startsWith("http") || downloadUrl.startsWith("resources")){
            downloadUrl = downloadUrl.startsWith("resources") ? ApiConstants.API_URL+downloadUrl : downloadUrl;
        } else {
            downloadUrl = "";
        }
        return mDownload.getDownloadInfo(downloadUrl);
    }
    /**
     * 获取下载任务信息实体
     * @param liveEntity
     * @param res
     * @return
     */
    public DownloadInfo getLiveResDownloadInfo(LivePlaybackDetailEntity liveEntity, LivePlaybackDetailChapterEntity res){
        // Chapter version of the key mapping, built from downurl.
        String downloadUrl = "";
        if(res.getDownurl().startsWith("http") || res.getDownurl().startsWith("resources")){
            downloadUrl = res.getDownurl().startsWith("resources") ? ApiConstants.API_URL+res.getDownurl() : res.getDownurl();
        }
        return mDownload.getDownloadInfo(downloadUrl);
    }
    /**
     * 获取下载任务信息实体
     * @param downloadUrl
     * @return
     */
    public DownloadInfo getLiveResDownloadInfo(String downloadUrl){
        // String form for chapters; its mapping matches getResDownloadInfo(String).
        if(downloadUrl.startsWith("http") || downloadUrl.startsWith("resources")){
            downloadUrl = downloadUrl.startsWith("resources") ? ApiConstants.API_URL+downloadUrl : downloadUrl;
        } else {
            downloadUrl = "";
        }
        return mDownload.getDownloadInfo(downloadUrl);
    }

    /**
     * 暂停所有下载任务
     */
    public void pauseAllTask(){
        // Delegates to the engine; cached lists and database rows are not changed here.
        mDownload.pauseAllTask();
    }

    /**
     * 启动下载任务，保存课程并通知监听
     * @param courseEntity
     * @param resEntity
     * @param resList
     * @param holder
     */
    public void startDownload(CourseEntity courseEntity, CourseResEntity resEntity, List<CourseResEntity> resList, DownloadItemViewHolder holder){
        // Assigns the course dbId first, so the resource ids built below and the saved course use
        // the current user.
        getCourseDbId(courseEntity);
        // Walks the whole list. Only the item whose resId equals the chosen one is queued, but
        // every item without a dbId gets one, so the full list can be saved with the course.
        for(CourseResEntity entity : resList){
            if(entity.getResId() == resEntity.getResId()) {
                String downloadUrl = null;
                // Unlike the lookup methods, a path that is neither http nor resources is passed
                // to the engine unchanged.
                if(entity.getResPath().startsWith("http") || entity.getResPath().startsWith("resources")){
                    downloadUrl = entity.getResPath().startsWith("resources") ? ApiConstants.API_URL+entity.getResPath() : entity.getResPath();
                } else {
                    downloadUrl = entity.getResPath();
                }
                // addTask attaches the holder's listener. The returned target path is what the
                // task-end hook later matches on.
                DownloadInfo downloadInfo = mDownload.addTask(downloadUrl, holder.downloadListener);
                entity.setLocalPath(downloadInfo.getTargetPath());
                // WAITING is saved now; the end hook later overwrites it with the engine's state.
                entity.setState(DownloadInfo.WAITING);
                MyLog.e("startDownload LocalPath = "+entity.getLocalPath());
            }
            if(StrUtil.isEmpty(entity.getDbId())) {
                getResDbId(courseEntity.getCourseId(), entity);
            }
        }
        // Gives the course a fresh list holding every passed item, so the saved course carries all
        // of them, queued or not.
        courseEntity.setDownloadResList(new ArrayList<CourseResEntity>());
        courseEntity.getDownloadResList().addAll(resList);
        // addCourse replaces any cached entry with the same dbId, so starting a second resource of
        // one course updates a single record.
        addCourse(courseEntity);
        // Fired right after queuing as well, so the listener hears about starts as well as task
        // ends.
        if(mDownloadTaskListener != null){
            mDownloadTaskListener.OnTaskEndListener();
        }
    }
    /**
     * 启动下载任务，保存直播回放并通知监听
     * @param liveEntity
     * @param resEntity
     * @param chapterList
     * @param holder
     */
    public void startDownloadLive(LivePlaybackDetailEntity liveEntity, LivePlaybackDetailChapterEntity resEntity, List<LivePlaybackDetailChapterEntity> chapterList, DownloadItemViewHolder holder){
        // Builds the playback dbId first so the chapter ids and the saved playback share the
        // current user.
        getLiveDbId(liveEntity);
        // Same walk as in startDownload: only the chosen chapterId is queued, and every chapter
        // without a dbId gets one.
        for(LivePlaybackDetailChapterEntity entity : chapterList){
            if(entity.getChapterId() == resEntity.getChapterId()) {
                String downloadUrl = null;
                if(entity.getDownurl().startsWith("http") || entity.getDownurl().startsWith("resources")){
                    downloadUrl = entity.getDownurl().startsWith("resources") ? ApiConstants.API_URL+entity.getDownurl() : entity.getDownurl();
                } else {
                    downloadUrl = entity.getDownurl();
                }
                DownloadInfo downloadInfo = mDownload.addTask(downloadUrl, holder.downloadListener);
                entity.setLocalPath(downloadInfo.getTargetPath());
                entity.setState(DownloadInfo.WAITING);
                MyLog.e("startDownload LocalPath = "+entity.getLocalPath());
            }
            if(StrUtil.isEmpty(entity.getDbId())) {
                getLiveResDbId(liveEntity.getPlaybackid(), entity);
            }
        }
        liveEntity.setChapterList(new ArrayList<LivePlaybackDetailChapterEntity>());
        liveEntity.getChapterList().addAll(chapterList);
        addLive(liveEntity);
        if(mDownloadTaskListener != null){
            mDownloadTaskListener.OnTaskEndListener();
        }
    }

    /**
     * 暂停任务
     * @param resEntity
     */
    public void pauseDownload(CourseResEntity resEntity){
        // Builds the key like getResDownloadInfo, so pausing targets the same key that lookup
        // would use.
        String downloadUrl = "";
        if(resEntity.getResPath().startsWith("http") || resEntity.getResPath().startsWith("resources")){
            downloadUrl = resEntity.getResPath().startsWith("resources") ? ApiConstants.API_URL+resEntity.getResPath() : resEntity.getResPath();
        }
        mDownload.pauseTask(downloadUrl);
    }
    /**
     * 暂停任务
     * @param resEntity
     */
    public void pauseDownloadLive(LivePlaybackDetailChapterEntity resEntity){
        // Chapter version, keyed from downurl.
        String downloadUrl = "";
        if(resEntity.getDownurl().startsWith("http") || resEntity.getDownurl().startsWith("resources")){
            downloadUrl = resEntity.getDownurl().startsWith("resources") ? ApiConstants.API_URL+resEntity.getDownurl() : resEntity.getDownurl();
        }
        mDownload.pauseTask(downloadUrl);
    }

    /**
     * 课件是否下载完成
     * @param res
     * @return
     */
    public boolean isDownloadFinish(CourseResEntity res){
        // Reports finished only from the engine's current task state. On FINISH it also stores the
        // task's target path on the resource, so the entity points at the finished file.
        boolean isFinish = false;
        DownloadInfo info = getResDownloadInfo(res.getResPath());
        if(info != null && info.getState() == DownloadInfo.FINISH){
            res.setLocalPath(info.getTargetPath());
            isFinish = true;
        }
        return isFinish;
    }
    /**
     * 课件是否下载完成
     * @param res
     * @return
     */
    public boolean isDownloadFinish(LivePlaybackDetailChapterEntity res){
        // Chapter version, using the same state check and the same localPath update.
        boolean isFinish = false;
        DownloadInfo info = getLiveResDownloadInfo(res.getDownurl());
        if(info != null && info.getState() == DownloadInfo.FINISH){
            res.setLocalPath(info.getTargetPath());
            isFinish = true;
        }
        return isFinish;
    }

    /**
     * 删除课程，删除数据库缓存，还删除任务
     * @param obj
     * @return
     */
    public boolean deleteCourseTask(CourseEntity obj){
        // Removes each resource's engine task first, then the course's database rows; the cache is
        // reloaded only when the database delete succeeds. Null resources are skipped, and a
        // course without resources goes straight to the database delete.
        boolean delete = false;
        if(obj == null)
            return delete;
        String url="";
        List<CourseResEntity> downloadList = obj.getDownloadResList();
        if(downloadList != null && downloadList.size() > 0){
            for(CourseResEntity resEntity : downloadList){
                if(resEntity == null)
                    continue;
                // Keys are built as in startDownload, raw paths included, so the removal targets
                // the same key the task was added under.
                if(resEntity.getResPath().startsWith("http") || resEntity.getResPath().startsWith("resources")){
                    url = resEntity.getResPath().startsWith("resources") ? ApiConstants.API_URL+resEntity.getResPath() : resEntity.getResPath();
                } else {
                    url = resEntity.getResPath();
                }
                mDownload.removeTask(url);
            }
        }
        delete = mDBDownloadController.deleteCourse(obj);
        if(delete){
            mCourseList = mDBDownloadController.getAllCourse(mUserId);
        }
        return delete;
    }
    /**
     * 删除直播回放，删除数据库缓存，还删除任务
     * @param obj
     * @return
     */
    public boolean deleteLiveTask(LivePlaybackDetailEntity obj){
        // Same task-then-database order for playbacks.
        boolean delete = false;
        if(obj == null)
            return delete;
        String url="";
        List<LivePlaybackDetailChapterEntity> downloadList = obj.getChapterList();
        if(downloadList != null && downloadList.size() > 0){
            for(LivePlaybackDetailChapterEntity resEntity : downloadList){
                if(resEntity == null)
                    continue;
                if(resEntity.getDownurl().startsWith("http") || resEntity.getDownurl().startsWith("resources")){
                    url = resEntity.getDownurl().startsWith("resources") ? ApiConstants.API_URL+resEntity.getDownurl() : resEntity.getDownurl();
                } else {
                    url = resEntity.getDownurl();
                }
                mDownload.removeTask(url);
            }
        }
        // The playback cache is reloaded only after a successful delete.
        delete = mDBDownloadController.deleteLive(obj);
        if(delete){
            mLiveList = mDBDownloadController.getAllLive(mUserId);
        }
        return delete;
    }

    /**
     * 下载任务总数
     * @return
     */
    public int getAllTaskSize(){
        // Counted from the engine's task list, not from the cached course or playback lists.
        return mDownload.getAllTask().size();
    }
}
