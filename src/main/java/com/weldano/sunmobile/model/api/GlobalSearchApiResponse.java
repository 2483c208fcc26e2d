/*
 * Groups eight typed result lists inside one nested object under resultList: announcements,
 * classes, courses, goods, groups, live notices, playbacks and users. Callers reach every list
 * through getResultList.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.train.CourseListEntity;

import java.util.List;

public class GlobalSearchApiResponse extends ApiResponse {

    /**
     * announList : []
     * classList : []
     * courseList : []
     * goodsList : []
     * groupList : []
     * liveAnnounceList : []
     * playbackList : []
     * userList : []
     */

    private ResultListBean resultList;

    /**
     * Returns the whole holder object, which is null if it was never set, so callers check it
     * before reading any list.
     */
    public ResultListBean getResultList() {
        return resultList;
    }

    public void setResultList(ResultListBean resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested holder for the eight lists. Any list may be null on its own. The note above
     * shows each key as an empty array.
     */
    public static class ResultListBean {
        private List<AnnounceEntity> announList;
        /**
         * Class entries use CourseListEntity, while courseList below uses CourseEntity, so the two
         * lists hold different element types.
         */
        private List<CourseListEntity> classList;
        private List<CourseEntity> courseList;
        /**
         * With a wildcard element type, items can be read only as Object.
         */
        private List<?> goodsList;
        private List<MemberGroupListEntity> groupList;
        private List<LiveTrailerEntity> liveAnnounceList;
        private List<LivePlaybackListEntity> playbackList;
        /**
         * User entries reuse MineRelationEntity as their element type.
         */
        private List<MineRelationEntity> userList;

        public List<AnnounceEntity> getAnnounList() {
            return announList;
        }

        public List<CourseListEntity> getClassList() {
            return classList;
        }

        public List<CourseEntity> getCourseList() {
            return courseList;
        }

        public List<?> getGoodsList() {
            return goodsList;
        }

        public List<MemberGroupListEntity> getGroupList() {
            return groupList;
        }

        public List<LiveTrailerEntity> getLiveAnnounceList() {
            return liveAnnounceList;
        }

        public List<LivePlaybackListEntity> getPlaybackList() {
            return playbackList;
        }

        public List<MineRelationEntity> getUserList() {
            return userList;
        }

        public void setAnnounList(List<AnnounceEntity> announList) {
            this.announList = announList;
        }

        public void setClassList(List<CourseListEntity> classList) {
            this.classList = classList;
        }

        public void setCourseList(List<CourseEntity> courseList) {
            this.courseList = courseList;
        }

        /**
         * Accepts a list of any element type, because the field is declared with a wildcard.
         */
        public void setGoodsList(List<?> goodsList) {
            this.goodsList = goodsList;
        }

        public void setGroupList(List<MemberGroupListEntity> groupList) {
            this.groupList = groupList;
        }

        public void setLiveAnnounceList(List<LiveTrailerEntity> liveAnnounceList) {
            this.liveAnnounceList = liveAnnounceList;
        }

        public void setPlaybackList(List<LivePlaybackListEntity> playbackList) {
            this.playbackList = playbackList;
        }

        public void setUserList(List<MineRelationEntity> userList) {
            this.userList = userList;
        }
    }
}
