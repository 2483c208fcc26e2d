package com.weldano.sunmobile.core.app;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.SecurityAnswerEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Application-level actions. Some methods report through IActionCallbackListener and others
 * through IApiCallbackListener, so callers have to supply the listener type each signature names.
 */
public interface IAppAction {

    void zanQuestion(int questionId, IActionCallbackListener caller);

    void zanCourse(int courseId, IActionCallbackListener caller);

    void collectQuestion(int questionId, IActionCallbackListener caller);

    void collectCancel(int collectId, IActionCallbackListener caller);

    void getLivePlayBackList(IActionCallbackListener caller);

    /**
     * All login inputs are passed as strings, including the project id and type.
     */
    void login(String token, String projectId, String type, String fileUrl, IActionCallbackListener caller);

    void collectCourse(int courseId, IActionCallbackListener caller);

    void zan(String forumType, int objectId, IActionCallbackListener caller);

    void collect(String forumType, int objectId, IActionCallbackListener caller);

    void setLoggedInProject(ProjectEntity entity);

    void getHome(IActionCallbackListener caller);

    void getloggedInUser(IActionCallbackListener caller);

    /**
     * This one takes an IApiCallbackListener, unlike the neighbouring project methods, which take
     * IActionCallbackListener.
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

    /**
     * Both bounds are plain long values; this signature does not fix their unit or order.
     */
    void saveMonitoringTime(long playStart, long playEnd, IActionCallbackListener caller);

    void getAnnountList(IActionCallbackListener caller);

    void getHotSearchList(IApiCallbackListener caller);

    void getGlobalSearchList(String keyword, IApiCallbackListener caller);

    void getRestReplyList(int courseId, int pId, String pValues, int parentId, int type, IApiCallbackListener caller);

    void saveCommentReply(int courseId, int commentId, int hfid, int fupId, String note, String uploadPath, IApiCallbackListener caller);

    void getAnnounceList(String startDate, String endDate, IApiCallbackListener caller);

    void getAnnounceDetail(int id, IApiCallbackListener caller);

    void getSecurityStatus(IApiCallbackListener caller);

    void getSecurityList(IApiCallbackListener caller);

    void saveSecurity(List<SecurityAnswerEntity> entities, IApiCallbackListener caller);

    /**
     * There are two overloads that differ only in the third argument: a list of security answers
     * here, and a single code string below. A null third argument will not compile, because the
     * call would match both overloads.
     */
    void getSecurityValid(String account, String phone, List<SecurityAnswerEntity> entities, IApiCallbackListener caller);

    void getSecurityValid(String account, String phone, String code, IApiCallbackListener caller);

    void getSecurityUser(String googleSecretKey, List<SecurityAnswerEntity> entities, IApiCallbackListener caller);

    void getSecurityPwd(String password, IApiCallbackListener caller);

    void getSecurityOwn(String googleSecretKey, IApiCallbackListener caller);

    void deleteShare(int id, IApiCallbackListener caller);

    void saveShare(String title, String description, List<File> files, int status, IApiCallbackListener caller);

    void saveTag(String name, int sort, IApiCallbackListener caller);

    void deleteTag(int id, IApiCallbackListener caller);

    void getTagList(IApiCallbackListener caller);

    /**
     * The parameter name iocn is part of the signature as written.
     */
    void saveUserDetail(String userName, String name, String iocn, String phone, String email, List<File> files, IActionCallbackListener caller);

    void deleteCommentReply(int commentId, String pValue, IApiCallbackListener caller);

    void getCommentReplyList(int id, String pValue, IApiCallbackListener caller);

    void resetPwd(String newPassword, String loginName, String securityCode, IActionCallbackListener caller);

    void getVerifyCode(String cellphone, boolean isRegister, IActionCallbackListener caller);

    void register(String loginName, String loginPassword, String mobileCode, IActionCallbackListener caller);
}
