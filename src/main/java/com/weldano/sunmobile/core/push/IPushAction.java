/*
 * Declares the push-message and voting requests. None of the methods takes a session token or
 * paging values, because the implementation supplies them. Every result comes back through the
 * IApiCallbackListener the caller passes in.
 */
package com.weldano.sunmobile.core.push;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.app.push.MessageBean;

public interface IPushAction {
    void getMessageList(IApiCallbackListener listener);
    void getPushList(IApiCallbackListener listener);
    void getPushGroupList(String detailType, IApiCallbackListener listener);
    void checkMessageList(MessageBean messageBean, IApiCallbackListener listener);
    void vote(int userId, int voteId, String itemIds, IApiCallbackListener listener);
    void getVoteResult(int voteResultId, IApiCallbackListener listener);
    void getSingleVote(int userId, int voteId, int publishObj, IApiCallbackListener listener);
    void getCourseVote(int userId, int activityId, IApiCallbackListener listener);
}
