/*
 * Declares the endpoint paths and asynchronous operations for the signed-in user's own data:
 * profile fields and images, notes, collections, follows and fans, study, test, training and live
 * histories, income, gratuities and points. Each path is relative and ends in "?", and every field
 * is implicitly public static final. Every method takes a token and an IApiCallbackListener and
 * returns void, so results arrive only through the listener; paged methods also take page and rp.
 * MINE_SEARCH_TYPE is a parameter key rather than a path. MineApiImpl implements each method by
 * pairing one of these paths with a parameter map.
 */
package com.weldano.sunmobile.api.mine;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/********************************************
 * Class Note:
 * 我的相关Api接口类
 ********************************************/
public interface IMineApi {

    /**
     * 获取我的个人信息API地址
     */
    static final String API_MINE_DETAIL = "interfaceapi/userintmgt/user!getUserDetail.action?";

    /**
     * 修改我的头像API地址
     */
    static final String API_MINE_HEAD_IMG = "interfaceapi/userintmgt/user!updateHeadImg.action?";

    /**
     * 修改我的背景图
     */
    static final String API_MINE_BACKGROUND_IMG = "interfaceapi/userintmgt/user!updateBackgroundImg.action?";


    /**
     * 修改我的签名API地址
     */
    static final String API_MINE_SIGN = "interfaceapi/userintmgt/user!updateSign.action?";

    /**
     * 获取点赞用户列表
     */
    static final String API_MINE_ZANUSERLIST = "interfaceapi/userintmgt/user!getZanUserList.action?";

    /**
     * 修改我的昵称API地址
     */
    static final String API_MINE_NICKNAME = "interfaceapi/userintmgt/user!updateNickName.action?";

    /**
     * 意见反馈API地址
     */
    static final String API_MINE_FEEDBACK = "interfaceapi/feedbackintmgt/feedback!save.action?";

    /**
     * 获取我的学习历史API地址
     */
    static final String API_MINE_STUDY_HISTORY = "interfaceapi/courseintmgt/activity!getMyCourseList.action?";

    /**
     * 获取我的测试历史API地址
     */
    static final String API_MINE_TEST_HISTORY = "interfaceapi/testintmgt/test!getMyTestList.action?";

    /**
     * 获取我的班级培训API地址
     */
    static final String API_MINE_TRAIN_HISTORY = "interfaceapi/courseintmgt/class!getMyClassList.action?";

    /**
     * 获取粉丝与关注搜索类型API地址
     */
    static final String API_MINE_TYPE = "interfaceapi/attention/attention!getSearchTypeList.action?";

    /**
     * 获取我的笔记API地址
     */
    static final String API_MINE_NOTE = "interfaceapi/noteintmgt/note!getNoteList.action?";

    /**
     * 获取我的笔记详情API地址
     */
    static final String API_MINE_NOTE_DETAIL = "interfaceapi/noteintmgt/note!getNoteDetailById.action?";

    /**
     * 保存我的笔记API地址
     */
    static final String API_MINE_SAVE_NOTE = "interfaceapi/noteintmgt/note!saveOrUpdateNote.action?";

    /**
     * 删除我的笔记API地址
     */
    static final String API_MINE_DELETE_NOTE = "interfaceapi/noteintmgt/note!deleteNote.action?";

    /**
     * 获取我的收藏API地址
     */
    static final String API_MINE_COLLECT = "interfaceapi/collectintmgt/collect!getCollectList.action?";

    /**
     * 获取我的收益API地址
     */
    static final String API_MINE_INCOME = "interfaceapi/im/anchor!myIncome.action?";

    /**
     * 获取我的打赏API地址
     */
    static final String API_MINE_GRATUITY = "interfaceapi/im/audience!myGratuity.action?";

    /**
     * 获取我的关注API地址
     */
    static final String API_MINE_ATTENTION = "interfaceapi/attention/attention!getRelationList.action?";

    /**
     * 关注或取消关注用户API地址
     */
    static final String API_MINE_ATTENTION_CANCEL = "interfaceapi/attention/attention!attentionOrCancelUser.action?";

    /**
     * 修改密码API地址
     */
    static final String API_MINE_UPDATE_PASSWORD = "interfaceapi/userintmgt/user!updatePassword.action?";

    /**
     * 退出>>API地址
     */
    static final String API_MINE_LOGOUT = "interfaceapi/userintmgt/user!logout.action?";

    /**
     * 获取我的直播历史API地址
     */
    static final String API_MINE_PLAY1_HISTORY = "interfaceapi/liveannouncements/playback!carryOut.action?";
    /**
     * Second live-history path, shown by its path as the participate list; getPlayHistoryList
     * posts here when carryOut is false and to API_MINE_PLAY1_HISTORY when it is true, so both
     * paths share the comment above PLAY1.
     */
    static final String API_MINE_PLAY2_HISTORY = "interfaceapi/liveannouncements/playback!participate.action?";

    /**
     * 获取推荐人才API地址
     */
    static final String API_MINE_RECOMMEND_TALENT = "interfaceapi/attention/attention!getRecommendTalentList.action?";

    /**
     * 积分获取接口
     */
    static final String API_MINE_INTEGRAL_RANK = "interfaceapi/integral/integral!getMyIntegral.action?";

    /**
     * 获取积分规则API地址
     */
    static final String API_MINE_INTEGRAL_RULE = "interfaceapi/credit/credit!getRules.action?";

    /**
     * 获取发现查找关系人列表API
     */
    static final String API_MINE_FIND = "interfaceapi/attention/attention!searchUserListByType.action?";

    /**
     * 搜索类型变量名
     */
    static final String MINE_SEARCH_TYPE = "searchType";

    /**
     * 遍历收藏列表
     */
    void getMineCollectList(final String token, final String targetType, final int tagId, final String searchContent, final int page, final int rp, final Class<? extends ApiResponse> responseType, IApiCallbackListener listener);

    /**
     * 遍历笔记列表
     */
    void getNoteList(final String token, final int page, final int rp, String searchContent, IApiCallbackListener listener);

    /**
     * 通过人才Id获取相应的人才详细信息
     */
    void getMineDetail(final String token, final int friendId, IApiCallbackListener listener);

    /**
     * 通过笔记Id获取相应的笔记详细信息
     */
    void getNoteDetail(final String token, final int noteId, IApiCallbackListener listener);

    /**
     * 保存笔记信息
     */
    void saveNote(final String token, final int noteId, final String title, final String content, final String noteType, final int targetId,
                  final List<File> files, final ArrayList<String> fileImgNames, final ArrayList<String> deleteImgNames, IApiCallbackListener listener);

    /**
     * 删除笔记
     */
    void deleteNote(final String token, final int noteId, IApiCallbackListener listener);

    /**
     * 获取关注信息
     */
    void getAttentionList(final String token, final int page, final int rp, final String searchType, IApiCallbackListener listener);

    /**
     * 取消关注或关注用户
     */
    void attentionOrCancelUser(final String token, final int targetUserId, IApiCallbackListener listener);

    /**
     * 保存意见反馈
     */
    void saveFeedback(final String token, final String content, final String system, final String models, final String version, final String brand, IApiCallbackListener listener);

    /**
     * 修改密码
     */
    void updatePassword(final String token, final String oldPassword, final String newPassword, IApiCallbackListener listener);

    /**
     * 提交个人头像
     */
    void saveMineHeadImg(final String token, final List<File> mineImg, IApiCallbackListener listener);

    /**
     * 提交个人背景
     */
    void saveMineBackgroundImg(final String token, final List<File> mineImg, IApiCallbackListener listener);


    /**
     * 提交个人签名
     */
    void saveMineSign(final String token, final String signatures, IApiCallbackListener listener);

    /**
     * 获取我的学习历史
     */
    void getStudyHistoryList(String token, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 获取我的测试历史
     */
    void getTestHistoryList(String token, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 获取我的培训历史
     */
    void getTrainHistoryList(String token, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 提交个人昵称
     */
    void saveMineNickname(final String token, final String nickName, IApiCallbackListener listener);

    /**
     * 获取我的直播历史
     */
    void getPlayHistoryList(String token, boolean carryOut, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 退出当前用户
     */
    void logout(String token, IApiCallbackListener listener);

    /**
     * 我的收益
     */
    void myIncome(String token, final String payStartTime, final String payEndTime, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 我的打赏
     */
    void myGratuity(String token, final String payStartTime, final String payEndTime, final int page, final int rp, IApiCallbackListener listener);

    /**
     * 获取推荐人才
     */
    void getRecommendTalentList(String token, IApiCallbackListener listener);

    /**
     * 获取粉丝与关注搜索列表
     */
    void getAttentionListForSearch(String token, final int page, final int rp, final String searchType, final String searchContent, IApiCallbackListener listener);

    /**
     * 获取积分列表
     */
    void getIntegralList(String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取积分规则
     */
    void getIntegralRuleList(String token, IApiCallbackListener listener);

    /**
     * 获取粉丝与关注搜索类型
     */
    void getSearchTypeList(String token, String searchType, IApiCallbackListener listener);

    /**
     * 遍历粉丝与关注搜索具体列表
     */
    void getFindRelationList(String token, final int rp, final int page, String searchType, String searchId, IApiCallbackListener listener);


    /**
     * 获取点赞用户列表
     */
    void getZanUserList(String token, final int page, final int rp, IApiCallbackListener listener);
}
