package com.weldano.sunmobile.api.ask;

import com.weldano.sunmobile.api.IApiCallbackListener;

import java.io.File;
import java.util.List;

/**
 * 提问 API 接口
 */
public interface IAskApi {

    //点赞类型
    String ASK_ZAN_TYPE = "Q";

    //问答列表
    String ASK_TYPE_ALL = "ALL";
    /**
     * "ALL" and "HOT" are sent as the "type" value by the ALL and HOT list helpers in AskApiImpl.
     */
    String ASK_TYPE_HOT = "HOT";
    /**
     * This and the values below are sent as "searchType" by their matching list helpers, with the
     * caller's list type as "type".
     */
    String ASK_TYPE_MYANSWER = "MYANSWER";
    /**
     * These strings are sent exactly as written, so their spelling must match what the server
     * expects.
     */
    String ASK_TYPE_MYPROVIDE = "MYPROVIDE";
    String ASK_TYPE_PENDING = "PENDING";
    String ASK_TYPE_SOLVED = "SOLVED";


    /**
     * 谁可以看
     * token
     * vs
     * searchType 搜索类型
     * rp
     * page
     */
    String API_SURE_WHO = "interfaceapi/know/knowquestion!searchAttentionUserListByType.action?";

    /**
     * 点赞列表
     * token
     * vs
     * targetId 被点赞id
     * targetType 被点赞类型
     * rp
     * page
     */
    String API_ZAN_LIST = "interfaceapi/zanintmgt/zan!list.action?";

    /**
     * 删除回答
     * token
     * vs
     * knowQuestionId 问答Id
     * knowAnswerId 回答id
     */

    String API_DELTEANSWER = "interfaceapi/know/knowquestion!deleteAnswer.action?";

    /**
     * 删除提问
     * token
     * vs
     * knowQuestionId 问答Id
     */
    String API_DELQUESTION = "interfaceapi/know/knowquestion!deleteKnowQuestion.action?";

    /**
     * 问答列表
     * token
     * vs 接口版本号
     * searchType 搜索类型
     * searchContent 搜索内容
     * type 列表类型
     * rp 每页加载记录条数
     * page 页码
     */
    String API_QUESTIONLIST = "interfaceapi/know/knowquestion!getMobileKnowQuestionListV8.action?";

    /**
     * 问答详情
     * token
     * vs 接口版本号
     * knowQuestionId 问答Id
     * page 页码
     * rp 每页加载记录条数
     */
    String API_QUESTIONDETAILS = "interfaceapi/know/knowquestion!getKnowQuestionDetail.action?";

    /**
     * 问题分类详情
     * token
     * vs 接口版本号
     * questionCatalogId
     */
    public static final String API_QUESTIONCATALOG = "interfaceapi/know/knowquestion!getQuestionCatalog.action?";

    /**
     * 知识达人列表
     * token
     * vs 接口版本号
     * rp 每页加载记录条数
     * page 页码
     */
    public static final String API_STUDY_DR = "interfaceapi/know/knowquestion!knowledgeExpertListV8.action?";

    /**
     * 初始化知识问答
     * token：授信用户信息
     * vs：接口版本号
     */
    public static final String API_PRE_SAVE_QUESTION = "interfaceapi/know/knowquestion!preSaveQuestion.action?";

    /**
     * 保存问答回答
     * token
     * vs 接口版本号
     * answerText
     * knowQuestionId 知识问答Id
     * answerFiles  文件集合
     */
    public static final String API_SAVEANSWER = "interfaceapi/know/knowquestion!saveAnswer.action?";

    /**
     * 保存追答
     * token
     * vs 接口版本号
     * knowQuestionId 问答Id
     * addText  追答信息
     */
    public static final String API_SAVEQUESTIONADDTEXT = "interfaceapi/know/knowquestion!saveQuestionAddText.action?";

    /**
     * 保存问答
     * token:授信用户信息
     * vs:接口版本号
     * title:标题
     * goldCoins：悬赏赏金
     * catelogId:选择的问题分类ID
     * questionFiles：问题的附件
     * toUserIds:优先回答人
     */
    public static final String API_SAVEQUESTION = "interfaceapi/know/knowquestion!saveQuestion.action?";


    /**
     * 设置最佳答案
     * <p>
     * token
     * vs 接口版本号
     * knowQuestionId 问答Id
     * knowAnswerId 回答id
     */

    public static final String API_SETBESTANSWER = "interfaceapi/know/knowquestion!setBestAnswer.action?";

    /**
     * 删除回答
     *
     * @param token
     * @param knowQuestionId
     * @param knowAnswerId
     * @param listener
     */
    void deleteAnswer(String token, int knowQuestionId, int knowAnswerId, IApiCallbackListener listener);

    /**
     * 删除提问
     *
     * @param token
     * @param knowQuestionId
     * @param listener
     */
    void deleteQuestion(String token, int knowQuestionId, IApiCallbackListener listener);

    /**
     * 谁可以看列表
     *
     * @param token
     * @param searchType
     * @param rp
     * @param page
     * @param listener
     */
    void getAskWhoList(String token, String searchType, int rp, int page, IApiCallbackListener listener);

    /**
     * 点赞列表
     *
     * @param token
     * @param targetId   被点赞id
     * @param targetType 被点赞类型
     * @param rp
     * @param page
     * @param listener
     */
    void getAskZanList(String token, int targetId, String targetType, int rp, int page, IApiCallbackListener listener);

    /**
     * 获取问答详情接口
     *
     * @param token
     * @param knowQuestionId
     * @param page
     * @param rp
     * @param listener
     */

    void getKnowQuestionDetails(String token, int knowQuestionId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param token
     * @param searchType
     * @param keyword
     * @param listType
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionList(String token, String searchType, String keyword, String listType, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param searchType
     * @param token
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForAll(String searchType, String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param searchType
     * @param token
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForHot(String searchType, String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param token
     * @param listType
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForMyAnswer(String token, String listType, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param token
     * @param listType
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForMyProvide(String token, String listType, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param token
     * @param listType
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForPending(String token, String listType, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问答列表
     *
     * @param token
     * @param listType
     * @param page
     * @param rp
     * @param listener
     */
    void getKnowQuestionListForSolved(String token, String listType, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取问题分类
     *
     * @param token
     * @param questionCatalogId
     * @param listener
     */

    void getQuestionCatalog(String token, int questionCatalogId, IApiCallbackListener listener);

    /**
     * 获取知识达人列表
     */

    void getStudyDrList(String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 初始化构建问答
     *
     * @param token
     * @param listener
     */
    void preSaveQuestion(String token, IApiCallbackListener listener);

    /**
     * 保存问答回答
     *
     * @param token
     * @param knowQuestionId
     * @param answerText
     * @param answerFiles
     * @param listener
     */

    void saveAnswer(String token, int knowQuestionId, String answerText, List<File> answerFiles, IApiCallbackListener listener);

    /**
     * 保存问答
     *
     * @param token
     * @param title
     * @param goldCoins
     * @param catelogId
     * @param toUserIds
     * @param questionFiles
     * @param listener
     */

    void saveQuestion(String token, String title, int goldCoins, int catelogId, String toUserIds, List<File> questionFiles, IApiCallbackListener listener);

    /**
     * 保存追答
     *
     * @param token
     * @param knowQuestionId
     * @param addText
     * @param listener
     */

    void saveQuestionAddText(String token, int knowQuestionId, String addText, IApiCallbackListener listener);

    /**
     * 设置最佳答案
     *
     * @param token
     * @param knowQuestionId
     * @param knowAnswerId
     * @param listener
     */

    void setBestAnswer(String token, int knowQuestionId, int knowAnswerId, IApiCallbackListener listener);
}
