/*
 * Bundles the home page data in one reply on top of the shared header fields. It holds the current
 * user, the goods, announcement, course, live, poster and playback lists, a second course list and
 * an unread count. Each value is stored and returned as given, with no filtering or ordering here.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.model.app.home.HomeLivePlaybackEntity;
import com.weldano.sunmobile.model.app.home.HomeLiveTrailEntity;
import com.weldano.sunmobile.model.app.home.PosterEntity;
import com.weldano.sunmobile.model.app.home.ShoppingEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;

import java.util.List;

public class HomeApiResponse extends ApiResponse {
    /**
     * Single entity rather than a list; null until set.
     */
    private UserEntity userEntity;//当前用户
    private List<ShoppingEntity> shoppingList;//热销商品
    private List<AnnounceEntity> announceList;//公告
    /**
     * Each list field stores the reference it is given and is null until set, so callers check
     * before iterating.
     */
    private List<CourseEntity> newCourseList;//最近更新的视频课程
    private List<HomeLiveTrailEntity> newLiveList;//最近更新的直播
    private List<PosterEntity> posterList;//海报
    private List<HomeLivePlaybackEntity> playbackList;//直播回放
    /**
     * Has no note of its own. It reuses CourseEntity like newCourseList, and its accessors sit at
     * the end of the class.
     */
    private List<CourseEntity> hostCourseList;
    /**
     * Primitive int, so it is 0 when absent; nothing here keeps it in step with any list.
     */
    private int unread;//未读的消息条数


    public UserEntity getUserEntity() {
        return userEntity;
    }

    public List<ShoppingEntity> getShoppingList() {
        return shoppingList;
    }

    public List<AnnounceEntity> getAnnounceList() {
        return announceList;
    }

    public List<CourseEntity> getNewCourseList() {
        return newCourseList;
    }

    public List<HomeLiveTrailEntity> getNewLiveList() {
        return newLiveList;
    }


    public List<PosterEntity> getPosterList() {
        return posterList;
    }

    public int getUnread() {
        return unread;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setShoppingList(List<ShoppingEntity> shoppingList) {
        this.shoppingList = shoppingList;
    }

    /**
     * The playbackList getter sits among the setters; this ordering has no effect on behaviour.
     */
    public List<HomeLivePlaybackEntity> getPlaybackList() {
        return playbackList;
    }

    public void setAnnounceList(List<AnnounceEntity> announceList) {
        this.announceList = announceList;
    }

    public void setNewCourseList(List<CourseEntity> newCourseList) {
        this.newCourseList = newCourseList;
    }

    public void setNewLiveList(List<HomeLiveTrailEntity> newLiveList) {
        this.newLiveList = newLiveList;
    }

    public void setPlaybackList(List<HomeLivePlaybackEntity> playbackList) {
        this.playbackList = playbackList;
    }

    public void setPosterList(List<PosterEntity> posterList) {
        this.posterList = posterList;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public List<CourseEntity> getHostCourseList() {
        return hostCourseList;
    }

    public void setHostCourseList(List<CourseEntity> hostCourseList) {
        this.hostCourseList = hostCourseList;
    }
}
