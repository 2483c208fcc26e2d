package com.weldano.sunmobile.api.push;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.app.push.MessageBean;

/**
 * 推送消息Api
 */
public interface IPushApi {
    /**
     * The devicetype=1 pair is fixed in the path, so every check request carries it and it is not
     * put in the params map.
     */
    String API_CHECK_MESSAGE = "interfaceapi/message/message!check.action?" +
            "devicetype=1&";

    String API_PUSH_LIST = "interfaceapi/messageintmgt/message!getMessageList.action?";

    String API_PUSH_GROUP_LIST = "interfaceapi/messageintmgt/message!getMessageListByGroup.action?";

    String API_PUSH_VOTE_RESULT = "interfaceapi/voteinfo/vote!getResult.action?";

    String API_PUSH_SINGLE_VOTE = "interfaceapi/voteinfo/vote!getSingleVote.action?";

    String API_PUSH_COURSE_VOTE = "interfaceapi/voteinfo/vote!getActivityVote.action?";

    String API_PUSH_VOTE = "interfaceapi/voteinfo/vote!vote.action?";

    /**
     * This path also carries the fixed devicetype=1 pair.
     */
    String API_MESSAGE_LIST = "interfaceapi/message/message!list.action?" +
            "devicetype=1&";

    /**
     * Takes rp (number of items shown) before page, unlike the study and schoolmate list calls,
     * which take page and then rp.
     */
    void getMessageList(String token, int rp, int page, IApiCallbackListener listener);

    /**
     * 根据用户Id获取个人推送消息
     * @param token 用户登录凭证
     * @return void
     */
    void getPushList(String token, IApiCallbackListener listener);

    /**
     * 根据用户Id和消息分组获取推送信息
     * @param token 用户登录凭证
     * @return void
     */
    void getPushGroupList(String token, String messageGroup, IApiCallbackListener listener);

    /**
     * 获取投票结果
     * @param token 用户登录凭证
     * @param id 投票Id
     * @return void
     */
    void getVoteResult(String token, int id, IApiCallbackListener listener);

    /**
     * 获取投票信息
     * @param token 用户登录凭证
     * @param uid 用户Id（数字）
     * @param id 投票Id
     * @param publishObj 投票范围
     * @return void
     */
    void getSingleVote(String token, int uid, int id, int publishObj, IApiCallbackListener listener);

    /**
     * 获取课程的投票信息
     * @param token 用户登录凭证
     * @param uid 用户Id（数字）
     * @param activityId 课程Id
     */
    void getCourseVote(String token, int uid, int activityId, IApiCallbackListener listener);

    /**
     * 投票
     * @param token 用户登录凭证
     * @param uid 用户Id（数字）
     * @param id 投票Id
     * @param itemIds 投票Item，多个用逗号隔开
     * @return void
     */
    void vote(String token, int uid, int id, String itemIds, IApiCallbackListener listener);


    /**
     * Reports one message back to the server by its entity id, its own id and its type. The
     * message must not be null.
     */
    void checkMessageList(String token, MessageBean message, IApiCallbackListener listener);
}
