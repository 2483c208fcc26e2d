/*
 * Stores and reads download records for courses, live playback entries and their per-file
 * resources through the shared LiteOrm instance in DBHelper. Each add method saves an entity and
 * returns it, or null when the save gives no positive row id. Each delete method reports success
 * only when exactly one row is removed. Queries filter by user id, and the course and playback
 * lists come back newest download first.
 */
package com.weldano.sunmobile.core.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 下载条目的数据库操作
 */
public class DBDownloadController {

    //添加课程下载的条目
    public CourseEntity addCourse(CourseEntity _courseEntity) {
        // A download time of 0 means unset. Stamping it here with the current time gives
        // getAllCourse its newest-first order on _downloadtime. An entity that is added again with
        // a non-zero time keeps that time.
        if (_courseEntity.getDownloadTime() == 0) {
            _courseEntity.setDownloadTime(DateUtil.getMillis(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")));
            MyLog.e("addCourse downloadtime = " + _courseEntity.getDownloadTime());
        }
        long rowId = DBHelper.liteOrm.save(_courseEntity);
        return rowId <= 0 ? null : _courseEntity;
    }

    //添加直播回放下载的条目
    public LivePlaybackDetailEntity addLive(LivePlaybackDetailEntity _liveEntity) {
        // Same stamping as in addCourse; it feeds the ordering in getAllLive.
        if (_liveEntity.getDownloadTime() == 0) {
            _liveEntity.setDownloadTime(DateUtil.getMillis(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")));
            MyLog.e("addLive downloadtime = " + _liveEntity.getDownloadTime());
        }
        long rowId = DBHelper.liteOrm.save(_liveEntity);
        return rowId <= 0 ? null : _liveEntity;
    }

    //添加课程资源下载的条目
    public CourseResEntity addResTask(CourseResEntity _courseResEntity) {
        // Before saving, every stored resource row with the same _localPath gets its _state
        // overwritten with this entity's state. If no row matches, the update changes nothing and
        // the save still runs.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("_state", _courseResEntity.getState());
        DBHelper.liteOrm.update(new WhereBuilder(CourseResEntity.class).where("_localPath = ? ", _courseResEntity.getLocalPath()),
                new ColumnsValue(map), ConflictAlgorithm.Fail);
        long rowId = DBHelper.liteOrm.save(_courseResEntity);
        return rowId <= 0 ? null : _courseResEntity;
    }

    //添加录播资源下载的条目
    public LivePlaybackDetailChapterEntity addLiveResTask(LivePlaybackDetailChapterEntity _playbackDetailChapterEntity) {
        // Mirrors addResTask for playback chapter rows, matched on _localPath.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("_state", _playbackDetailChapterEntity.getState());
        DBHelper.liteOrm.update(new WhereBuilder(LivePlaybackDetailChapterEntity.class).where("_localPath = ? ", _playbackDetailChapterEntity.getLocalPath()),
                new ColumnsValue(map), ConflictAlgorithm.Fail);
        long rowId = DBHelper.liteOrm.save(_playbackDetailChapterEntity);
        return rowId <= 0 ? null : _playbackDetailChapterEntity;
    }

    //删除课程下载的条目
    public boolean deleteCourse(CourseEntity _courseEntity) {
        // Both zero rows (entity not stored) and more than one row give false.
        return DBHelper.liteOrm.delete(_courseEntity) == 1;
    }

    //删除直播回放下载的条目
    public boolean deleteLive(LivePlaybackDetailEntity _liveEntity) {
        return DBHelper.liteOrm.delete(_liveEntity) == 1;
    }

    //获取所有的课程条目
    public List<CourseEntity> getAllCourse(int userId) {
        return DBHelper.liteOrm.query(new QueryBuilder(CourseEntity.class).where("_userId = ? ", userId).appendOrderDescBy("_downloadtime"));
    }

    //获取所有的直播回放条目
    public List<LivePlaybackDetailEntity> getAllLive(int userId) {
        return DBHelper.liteOrm.query(new QueryBuilder(LivePlaybackDetailEntity.class).where("_userId = ? ", userId).appendOrderDescBy("_downloadtime"));
    }

    //获取课程资源下载条目
    public List<CourseResEntity> getAllRes(int userId) {
        // Unlike the course and playback lists, resource rows come back in no specified order.
        return DBHelper.liteOrm.query(new QueryBuilder(CourseResEntity.class).where("_userId = ? ", userId));
    }

    //获取直播回放资源下载条目
    public List<LivePlaybackDetailChapterEntity> getAllLiveRes(int userId) {
        return DBHelper.liteOrm.query(new QueryBuilder(LivePlaybackDetailChapterEntity.class).where("_userId = ? ", userId));
    }
}
