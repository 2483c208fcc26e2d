/*
 * Declares the app's account, home feed, course and question actions, search, comments, shares,
 * tags, security questions, password and registration operations. Every method returns void. All
 * but setLoggedInProject hand their outcome to a listener argument. Two listener types are mixed:
 * IActionCallbackListener and IApiCallbackListener. Each call site must pass the type its method
 * declares. No shared state or call order is set at this level.
 */
package com.weldano.sunmobile.core.app;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.SecurityAnswerEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface IAppAction {

    /**
     * zanQuestion, zanCourse and the generic zan take ids as int. The generic zan adds a forumType
     * string, so one method covers any type the implementation accepts.
     */
    void zanQuestion(int questionId, IActionCallbackListener caller);

    void zanCourse(int courseId, IActionCallbackListener caller);

    void collectQuestion(int questionId, IActionCallbackListener caller);

    void collectCancel(int collectId, IActionCallbackListener caller);

    void getLivePlayBackList(IActionCallbackListener caller);

    void login(String account, String password, String deviceToken, String pushUserId, IActionCallbackListener caller);

    void collectCourse(int courseId, IActionCallbackListener caller);

    void zan(String forumType, int objectId, IActionCallbackListener caller);

    void collect(String forumType, int objectId, IActionCallbackListener caller);

    /**
     * The only method with no listener, so a caller gets no success or failure signal from it.
     */
    void setLoggedInProject(ProjectEntity entity);

    void getHome(IActionCallbackListener caller);

    void getloggedInUser(IActionCallbackListener caller);

    /**
     * Takes a concrete ArrayList and an IApiCallbackListener, while getProjectList reports through
     * IActionCallbackListener. A plain List must be copied into an ArrayList first.
     */
    void updateProjectList(ArrayList<ProjectEntity> entities, IApiCallbackListener caller);

    void getProjectList(IActionCallbackListener caller);

    void getUser(IActionCallbackListener caller);

    void getGuideList(IActionCallbackListener caller);

    void getPosterList(IActionCallbackListener caller);

    void getNewestAPK(IActionCallbackListener caller);

    void getNewLiveList(IActionCallbackListener caller);

    void getNewCourseList(IActionCallbackListener caller);

    void getHotCourseList(IActionCallbackListener caller);

    void saveMonitoringTime(long startTime, long endTime, IActionCallbackListener caller);

    /**
     * getAnnountList and getAnnounceList below are separate methods, not overloads. They have
     * different names, arguments and listener types.
     */
    void getAnnountList(IActionCallbackListener caller);

    void getHotSearchList(IApiCallbackListener caller);

    void getGlobalSearchList(String keyword, IApiCallbackListener caller);

    /**
     * Paging is passed per call as firstResult and maxResult rather than kept in fields.
     */
    void getRestReplyList(int commentId, int targetId, String targetType, int firstResult, int maxResult, IApiCallbackListener caller);

    /**
     * Four int ids come in a row, so swapping two of them still compiles. Keep the targetId,
     * rootId, parentId, parentUserId order when calling.
     */
    void saveCommentReply(int targetId, int rootId, int parentId, int parentUserId, String targetType, String content, IApiCallbackListener caller);

    void getAnnounceList(String type, String searchContent, IApiCallbackListener caller);

    void getAnnounceDetail(int id, IApiCallbackListener caller);

    void getSecurityStatus(IApiCallbackListener caller);

    void getSecurityList(IApiCallbackListener caller);

    void saveSecurity(List<SecurityAnswerEntity> entities, IApiCallbackListener caller);

    /**
     * There are two overloads that differ only in the third argument: a list of security answers
     * here, and a single answer string below. A null third argument will not compile, because the
     * call would match both overloads.
     */
    void getSecurityValid(String loginName, String type, List<SecurityAnswerEntity> questionList, IApiCallbackListener caller);

    void getSecurityValid(String loginName, String type, String answer, IApiCallbackListener caller);

    void getSecurityUser(String loginName, List<SecurityAnswerEntity> questionList, IApiCallbackListener caller);

    void getSecurityPwd(String password, IApiCallbackListener caller);

    void getSecurityOwn(String loginName, IApiCallbackListener caller);

    void deleteShare(int id, IApiCallbackListener caller);

    void saveShare(String content, String targetType, List<File> files, int targetId, IApiCallbackListener caller);

    void saveTag(String tagName, int collectId, IApiCallbackListener caller);

    void deleteTag(int id, IApiCallbackListener caller);

    void getTagList(IApiCallbackListener caller);

    /**
     * Unlike the other upload here, saveShare, this one reports through IActionCallbackListener.
     */
    void saveUserDetail(String nickName, String phone, String sex, String degree, String sign, List<File> files, IActionCallbackListener caller);

    void deleteCommentReply(int commentId, String targetType, IApiCallbackListener caller);

    void getCommentReplyList(int targetId, String targetType, IApiCallbackListener caller);

    void resetPwd(String loginName, String newPassword, String verifyCode, IActionCallbackListener caller);

    void getVerifyCode(String cellphone, boolean isRegister, IActionCallbackListener caller);

    void register(String loginName, String loginPassword, String mobileCode, IActionCallbackListener caller);
}
