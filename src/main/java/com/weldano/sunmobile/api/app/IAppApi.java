package com.weldano.sunmobile.api.app;

import com.weldano.sunmobile.api.IApiCallbackListener;

import java.io.File;
import java.util.List;

/**
 * Relative server paths with no scheme or host, each ending in "?". Keep the trailing "?" when
 * adding a path so every constant here has the same form.
 */
public interface IAppApi {


    /**
     * Interface fields are implicitly public static final, so this String is a compile-time
     * constant copied into every class that reads it; callers must be recompiled after changing
     * it. The question-and-answer requests send their own "vs" literal of "2.0.0", not this value.
     */
    String API_VERSION = "1.0.1";

    /**
     * 首页
     */
    String API_HOME = "interfaceapi/indexintmgt/index!index.action?";

    /**
     * 热门课程列表
     */
    String API_HOTCOURSELIST = "interfaceapi/indexintmgt/index!hotCourseList.action?";

    /**
     * 最新课程列表
     */
    String API_NEWCOURSELIST = "interfaceapi/indexintmgt/index!newCourseList.action?";

    /**
     * 最新直播列表
     */
    String API_NEWLIVELIST = "interfaceapi/indexintmgt/index!newLiveList.action?";

    /**
     * 直播回放列表
     */
    String API_LIVEPLAYBACKLIST = "interfaceapi/indexintmgt/index!playbackList.action?";

    /**
     * 首页公告列表
     */
    String API_LISTANNOUN = "interfaceapi/indexintmgt/index!announList.action?";

    /**
     * 首页头像和消息盒子
     */
    String API_USER = "interfaceapi/indexintmgt/index!msgAndUser.action?";

    /**
     * 首页海报列表
     */
    String API_POSTERLIST = "interfaceapi/indexintmgt/index!posterList.action?";




    /**
     * 项目列表
     */
    String API_PROJECTLIST = "interfaceapi/projectintmgt/project!getProjectList.action?";

    /**
     * 更新项目列表
     */
    String API_UPDATEPROJECTLIST = "interfaceapi/projectintmgt/project!updateProjectLisOrder.action?";

    /**
     * 获取验证码
     */
    String API_GET_VERIFY_CODE = "interfaceapi/userintmgt/user!getVerifyCode.action?";

    /**
     * 忘记密码
     */
    String API_FORGET_PWD = "interfaceapi/userintmgt/user!forgetPassword.action?";

    /**
     * 忘记密码验证
     */
    String API_SECURITY_USER = "interfaceapi/userintmgt/user!validSecurityQuestion.action?";

    /**
     * 找回密码
     */
    String API_SECURITY_PWD = "interfaceapi/userintmgt/user!retrievePassword.action?";

    /**
     * 登陆
     *
     * @param username     手机号
     * @param password     密码
     * @param deviceId     设备id（即客户端ID）
     * @param deviceModel  设备型号（即：vivo x3tx7）
     * @param systemVersion   设备系统版本号（即4.4.4）
     * @param appVersion   app平台版本
     * @param channel      app渠道（应用从什么渠道升级获取的）
     * @param screenSize   设备屏幕密度（即480*800）
     * @param imei         imei 国际移动设备识别码，通过TelephonyManager中的getDeviceId方法获取imei  imei
     */
    String API_LOGIN = "interfaceapi/userintmgt/user!login.action?";

    /**
     * 跟踪计时
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    String API_TRACE_TIMER = "interfaceapi/userintmgt/user!monitoringTime.action?";

    /**
     * 系统密保问题列表
     */
    String API_SECURITY_LIST = "interfaceapi/securityquestionintmgt/security-question!getSystemSecurityQuestionList.action?";

    /**
     * 设置密保验证和已设密保列表
     */
    String API_SECURITY_OWN = "interfaceapi/securityquestionintmgt/security-question!getOwnSecurityQuestionList.action?";

    /**
     * Lives under the same securityquestionintmgt path as API_SECURITY_SAVE. getSecurityValid
     * takes a question id, an answer and an idNumber, and is the call whose name matches this
     * endpoint.
     */
    String API_SECURITY_VALID = "interfaceapi/securityquestionintmgt/security-question!validBeforeResetSecurityQuestion.action?";

    /**
     * 保存密保
     */
    String API_SECURITY_SAVE = "interfaceapi/securityquestionintmgt/security-question!saveSecurityQuestion.action?";

    /**
     * 密保设置状态
     */
    String API_SECURITY_SATUS = "interfaceapi/securityquestionintmgt/security-question!getSecurityQuestionSettingStatus.action?";

    /**
     * 保存用户详细信息
     */
    String API_SAVE_INFO = "interfaceapi/userintmgt/user!saveUserDetail.action?";

    /**
     * 注册
     */
    String API_REGISTER = "interfaceapi/userintmgt/user!saveRegister.action?";

    /**
     * 保存分享信息
     *
     * @param token
     * @param shareToId   被分享人ID
     * @param shareImages 分享图片
     * @param content     分享内容
     * @param targetType  评论分享类型
     */
    String API_SAVE_SHARE = "interfaceapi/shareintmgt/share!saveShare.action?";

    /**
     * 取消分享
     */
    String API_DELETE_SHARE = "interfaceapi/shareintmgt/share!cancelShare.action?";

    /**
     * 点赞和取消点赞
     * @param token
     * @param targetType 被点赞类型 动态S
     * @param targetId   被点赞的动态ID(可扩展为其他)
     */
    String API_ZAN = "interfaceapi/zanintmgt/zan!saveOrUpdateZan.action?";

    /**
     * 获取评论列表
     */
    String API_GET_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!getCommentList.action?";

    /**
     * 保存评论或回复
     * 回复时 commentId=targetId，根回复时，targetUserId=commentId 的用户对应的userId
     * @param token
     * @param targetId     被评论的我的学习中取其他
     * @param commentId    评论人id
     * @param replyId      回复的评论id
     * @param targetUserId 被评论人userId
     * @param content      评论内容
     * @param targetType   被评论类型 动态S
     */
    String API_SAVE_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!saveCommentOrReply.action?";

    /**
     * 获取剩余回复列表
     */
    String API_GET_REST_REPLY = "interfaceapi/commentintmgt/comment!getRestReplyList.action?";

    /**
     * 删除评论或回复
     * @param commentId   评论id
     * @param replyId     根回复Id，如果删除的是子回复填写
     */
    String API_DELETE_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!deleteCommentOrReply.action?";

    /**
     * 新版公告列表
     * @param token
     * @param searchType 搜索类型 0-公告标题，1-发布人
     * @param searchText 搜索内容
     * @param page       当前页码
     * @param rp         默认20
     */
    String API_ANNOUNCE_LIST = "interfaceapi/announintmgt/announce!getAnnounceList.action?";

    /**
     * 公告详细
     * @param token
     * @param announceId 公告ID
     */

    String API_ANNOUNCE_DETAIL = "interfaceapi/announintmgt/announce!getAnnounceDetailById.action?";

    /**
     * 导读列表
     */
    String API_GET_GUIDE = "interfaceapi/publicity/publicity!list.action?";

    /**
     * 获取最新的APK信息
     */
    String API_NEWESTAPK = "interfaceapi/apkversion/apkversion!getNewestAPK.action?";

    /**
     * 获取热搜人
     * @param token
     */
    String API_GET_HOT_SEARCH = "interfaceapi/personalintmgt/personal!hotSearch.action?";

    /**
     * 保存收藏
     */
    String API_COLLECT = "interfaceapi/collectintmgt/collect!saveCollect.action?";

    /**
     * 取消收藏
     */
    String API_COLLECTCANCEL = "interfaceapi/collectintmgt/collect!cancelCollect.action?";

    /**
     * 全局搜索
     * @param token
     * @param keyword 关键字
     */
    String API_GET_GLOBAL_SEARCH = "interfaceapi/searchintmgt/search!searchAll.action?";

    /**
     * 标签列表
     */
    String API_GET_TAG_LIST = "interfaceapi/tagintmgt/tag!getTagList.action?";

    /**
     * 删除标签页
     * @param token
     * @param id    标签id
     */
    String API_GET_DELETE_TAG = "interfaceapi/tagintmgt/tag!deleteTag.action?";

    /**
     * 保存标签页
     * @param token
     * @param name  标签名称
     * @param type  标签类型，用来判断是哪个标签页
     */
    String API_GET_SAVE_TAG = "interfaceapi/tagintmgt/tag!saveTag.action?";

    /**
     * 忘记密码
     *
     * @param loginName
     * @param newPassword
     * @param keyCode
     */
    public void resetPwd(String loginName, String newPassword, String keyCode, IApiCallbackListener listener);

    /**
     * 获取验证码
     *
     * @param loginName
     * @param isRegister
     */
    public void getVerifyCode(String loginName, boolean isRegister, IApiCallbackListener listener);

    /**
     * 忘记密码 验证
     *
     * @param token
     * @param loginName
     * @param data
     */
    public void getSecurityUser(String token, String loginName, String data, IApiCallbackListener listener);

    /**
     * 忘记密码
     *
     * @param retrivePasswordToken
     * @param newPassword
     */
    public void getSecurityPwd(String retrivePasswordToken, String newPassword, IApiCallbackListener listener);

    /**
     * 系统密保问题列表
     *
     * @param token
     */
    public void getSecurityList(String token, IApiCallbackListener listener);

    /**
     * 设置密保验证和已设密保列表
     *
     * @param token
     * @param loginName
     */
    public void getSecurityOwn(String token, String loginName, IApiCallbackListener listener);

    /**
     * 设置密保状态
     *
     * @param token
     */
    public void getSecurityStatus(String token, IApiCallbackListener listener);

    /**
     * 注册
     *
     * @param loginName
     * @param password
     * @param keyCode
     */
    public void register(String loginName, String password,
                         String keyCode, IApiCallbackListener listener);


    /**
     * 首页请求
     *
     * @param token
     * @param listener
     */
    public void getHome(String token, IApiCallbackListener listener);

    /**
     * 热门课程列表请求
     *
     * @param token
     * @param listener
     */
    public void getHotCourseList(String token, IApiCallbackListener listener);

    /**
     * 最新课程列表请求
     *
     * @param token
     * @param listener
     */
    public void getNewCourseList(String token, IApiCallbackListener listener);

    /**
     * 最新直播列表请求
     *
     * @param token
     * @param listener
     */
    public void getNewLiveList(String token, IApiCallbackListener listener);

    /**
     * 直播回放列表请求
     *
     * @param token
     * @param listener
     */
    public void getLivePlayBackList(String token, IApiCallbackListener listener);

    /**
     * 公告列表
     *
     * @param token
     * @param listener
     */
    public void getAnnountList(String token, IApiCallbackListener listener);

    /**
     * 项目列表
     */
    public void getProjectList(String token, IApiCallbackListener listener);

    /**
     * 更新项目列表
     */
    public void updateProjectList(String token, String ids, IApiCallbackListener listener);

    /**
     * 登陆请求
     *
     * @param loginName
     * @param password
     * @param identification
     * @param system
     * @param version
     * @param models
     * @param brand
     * @param deviceToken
     * @param puserId
     * @param listener
     */
    public void login(String loginName, String password, String identification, String system,
                      String version, String models, String brand, String deviceToken,
                      String puserId, IApiCallbackListener listener);

    /**
     * 个人中心头像和消息
     *
     * @param token
     * @param listener
     */
    public void getUser(String token, IApiCallbackListener listener);

    /**
     * 海报列表
     *
     * @param token
     * @param listener
     */
    public void getPosterList(String token, IApiCallbackListener listener);

    /**
     * 跟踪计时
     */
    public void saveMonitoringTime(String token, long intoAppDate, long outAppDate, String identification, IApiCallbackListener listener);

    /**
     * 验证密保
     *
     * @param token
     * @param loginName
     * @param type
     * @param data
     * @param listener
     */
    public void getSecurityValid(String token, String loginName, String type, String data, IApiCallbackListener listener);

    /**
     * 保存密保
     */
    public void saveSecurity(String token, String data, IApiCallbackListener listener);


    /**
     * 版本更新
     */
    public void getNewestAPK(IApiCallbackListener listener);

    /**
     * 保存个人设置信息
     *
     * @param token
     * @param nickName 昵称
     * @param phone    手机号码
     * @param sex      性别
     * @param degree   学历
     * @param sign     签名
     * @param listener
     */
    public void saveUserDetail(String token, String nickName, String phone,
                               String sex, String degree, String sign, List<File> files, IApiCallbackListener listener);

    /**
     * 保存分享信息
     *
     * @param token
     * @param content     分享内容
     * @param targetType  被分享类型
     * @param files       图片路径
     * @param targetId    被分享类型id
     * @param listener
     */
    public void saveShare(String token, String content, String targetType, List<File> files, int targetId, IApiCallbackListener listener);

    /**
     * 取消分享
     *
     * @param token
     * @param shareId
     * @param listener
     */
    public void deleteShare(String token, int shareId, IApiCallbackListener listener);

    /**
     * 点赞与取消点赞
     *
     * @param token
     * @param listener
     */
    public void zan(String token, String targetType, int targetId, IApiCallbackListener listener);

    /**
     * 保存收藏
     *
     * @param token
     * @param targetType
     * @param targetId
     * @param listener
     */
    public void collect(String token, String targetType, int targetId, IApiCallbackListener listener);

    /**
     * 取消收藏
     *
     * @param token
     * @param collectId
     * @param listener
     */
    public void collectCancel(String token, int collectId, IApiCallbackListener listener);

    /**
     * 评论列表
     *
     * @param token
     * @param targetType 作业学习中取其他
     * @param targetId   作业id：AH8下的targetId为作业ID，
     *                   作业H8下的targetId为实习信息ID，
     * @param page       页码
     * @param rp         每页加载数量
     * @param listener
     */
    public void getCommentReplyList(String token, int targetId, String targetType, int page, int rp, IApiCallbackListener listener);

    /**
     * 保存评论
     *
     * @param token
     * @param targetId     评论来源ID
     * @param rootId       父评论ID(如果是回复主评论,该ID与主评论ID相同)
     * @param parentId     父评论/回复ID(如果是对评论的回复,该ID与父评论ID相同)
     * @param parentUserId 父评论/回复用户主键(如果是对评论的回复,该ID与父评论用户相同)
     * @param targetType   被评论类型，同点赞
     * @param content      评论内容，目前只处理文字
     * @param listener
     */
    public void saveCommentReply(String token, int targetId, int rootId, int parentId, int parentUserId,
                                 String targetType, String content, IApiCallbackListener listener);

    /**
     * 获取剩余回复列表
     *
     * @param token
     * @param commentId
     * @param targetId
     * @param targetType
     * @param firstResult
     * @param maxResult
     * @param listener
     */
    public void getRestReplyList(String token, int commentId, int targetId, String targetType, int firstResult, int maxResult, IApiCallbackListener listener);

    /**
     * 删除评论或回复
     * commentId为根回复Id，如果删除的是子回复填写
     *
     * @param token
     * @param commentId
     * @param targetType
     * @param listener
     */
    public void deleteCommentReply(String token, int commentId, String targetType, IApiCallbackListener listener);

    /**
     * 公告列表
     *
     * @param token
     * @param listener
     */
    public void getAnnounceList(String token, String type, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 公告进详情
     *
     * @param token
     * @param announceId
     * @param listener
     */
    public void getAnnounceDetail(String token, int announceId, IApiCallbackListener listener);

    /**
     * 导读列表
     *
     * @param listener
     */
    public void getGuideList(IApiCallbackListener listener);

    /**
     * 菜单导航
     *
     * @param token
     * @param listener
     */
    void getTagList(String token,IApiCallbackListener listener);

    /**
     * 菜单导航
     *
     * @param token
     * @param tagId
     * @param listener
     */
    void deleteTag(String token, int tagId, IApiCallbackListener listener);

    /**
     * 搜索热点显示列表
     *
     * @param token
     * @param listener
     */
    void getHotSearchList(String token, IApiCallbackListener listener);

    /**
     * 菜单导航
     *
     * @param token
     * @param tagName
     * @param collectId
     * @param listener
     */
    void saveTag(String token, String tagName, int collectId, IApiCallbackListener listener);

    /**
     * 获取全局搜索结果
     *
     * @param word
     * @param listener
     */
    void getGlobalSearchList(String token,String word,IApiCallbackListener listener);
}
