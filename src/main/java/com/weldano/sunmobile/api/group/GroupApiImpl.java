/*
 * Builds and sends the group requests declared by IGroupApi: listing, searching and joining
 * groups, member and admin changes, announcements, topics, and group creation or editing. Each
 * method fills a fresh string-to-string map that starts with the token, takes the Type of the
 * expected reply from a Gson TypeToken, and passes both with an endpoint path written inline to
 * HttpEngine. Most calls go through postHandle with this object's requestTag. The two that carry
 * image files use postImageHandle, which takes no tag. Calls with no dedicated reply class parse
 * into the base ApiResponse, and replies reach the caller only through the listener.
 */
package com.weldano.sunmobile.api.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.AddMemberApiResponse;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.GroupCreateApiResponse;
import com.weldano.sunmobile.model.api.GroupDetailApiResponse;
import com.weldano.sunmobile.model.api.GroupDiscoverApiResponse;
import com.weldano.sunmobile.model.api.GroupInfoAipResponse;
import com.weldano.sunmobile.model.api.GroupListApiResponse;
import com.weldano.sunmobile.model.api.GroupPendingApiResponse;
import com.weldano.sunmobile.model.api.GroupTopicApiResponse;
import com.weldano.sunmobile.model.api.MemberApiResponse;
import com.weldano.sunmobile.model.api.TopicDetailApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GroupApiImpl implements IGroupApi {

    /**
     * Passed to each postHandle call but not to postImageHandle; it stays null when the
     * no-argument constructor is used.
     */
    private String requestTag;
    private HttpEngine mHttpEngine;

    /**
     * Takes the engine from HttpEngine.getInstance(); the tagged constructor chains here before
     * storing its tag.
     */
    public GroupApiImpl() {
        this.mHttpEngine = HttpEngine.getInstance();
    }

    public GroupApiImpl(String requestTag) {
        this();
        this.requestTag = requestTag;
    }

    @Override
    public void getGroupList(String token, String searchContent, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }

        Type responseType = new TypeToken<GroupListApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getMyGroupList.action?", params, responseType,  listener);
    }

    @Override
    public void getGroupInfo(String token, int groupId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));

        Type responseType = new TypeToken<GroupInfoAipResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getGroupDetail.action?", params, responseType,  listener);
    }

    @Override
    public void getMemberList(String token, int groupId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));

        Type responseType = new TypeToken<MemberApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getGroupMemberList.action?", params, responseType,  listener);
    }

    @Override
    public void getAddMemberList(String token, int groupId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));

        Type responseType = new TypeToken<AddMemberApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getFriendListForGroup.action?", params, responseType,  listener);
    }

    @Override
    public void getGroupDetail(String token, int groupId, int page, int rp, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<GroupDetailApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getGroupAnnounceAndTopicList.action?", params, responseType,  listener);
    }

    @Override
    public void getTopicDetail(String token, int groupId, int topicId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("topicId", Integer.toString(topicId));

        Type responseType = new TypeToken<TopicDetailApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getTopicDetail.action?", params, responseType,  listener);
    }

    @Override
    public void getDiscoverList(String token, int page, int rp, String searchContent, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        // A null search text is sent as an empty string, so the key is always present, unlike in
        // getGroupList.
        params.put("searchContent", null == searchContent? "" : searchContent);

        Type responseType = new TypeToken<GroupDiscoverApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!searchGroupList.action?", params, responseType,  listener);
    }

    @Override
    public void joinGroup(String token, int groupId, String reason, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        // reason is put as given, without the null-to-empty replacement that approvalGroup
        // applies.
        params.put("reason", reason);

        Type responseType = new TypeToken<GroupDiscoverApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!joinGroup.action?", params, responseType,  listener);
    }

    @Override
    public void getGroupPendingList(String token, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        Type responseType = new TypeToken<GroupPendingApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!getGroupPendingList.action?", params, responseType,  listener);
    }

    @Override
    public void saveOrModifiedGroup(String token, int groupId, String title, String groupDesc, String openingDegree, int modifiedType, List<File> files, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("title", null == title? "" : title);
        params.put("groupDesc",  null == groupDesc? "" :  groupDesc);
        params.put("openingDegree", null == openingDegree? "" : openingDegree);
        params.put("modifiedType", Integer.toString(modifiedType));

        Type responseType = new TypeToken<GroupCreateApiResponse>(){}.getType();
        // Goes through postImageHandle so the files list travels with the fields; the requestTag
        // is not passed on this path.
        mHttpEngine.postImageHandle("interfaceapi/groupintmgt/group!saveOrUpdateGroup.action?", params, files, responseType,  listener);

    }

    @Override
    public void setGroupAdmin(String token, int groupId, int memberUserId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("memberUserId", Integer.toString(memberUserId));

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!updateGroupAdminRole.action?", params, responseType,  listener);
    }

    @Override
    public void saveMember(String token, int groupId, String memberList, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("memberList", memberList);

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!saveGroupMemberList.action?", params, responseType,  listener);
    }

    @Override
    public void saveGroupNotice(String token, int groupId, String announceContent, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("announceContent", announceContent);

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!saveOrUpdateAnnounce.action?", params, responseType,  listener);
    }

    @Override
    public void operateGroup(String token, int groupId, int operateType, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("operateType", Integer.toString(operateType));

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!operateGroup.action?", params, responseType,  listener);
    }

    @Override
    public void saveTopic(String token, int groupId, String topicTitle, String topicContent, List<File> images, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("topicTitle", topicTitle);
        params.put("topicContent", topicContent);

        Type responseType = new TypeToken<GroupTopicApiResponse>(){}.getType();
        mHttpEngine.postImageHandle("interfaceapi/groupintmgt/group!saveOrUpdateTopic.action?", params, images, responseType,  listener);
    }

    @Override
    public void deleteTopic(String token, int topicId, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("topicId", Integer.toString(topicId));

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!deleteTopic.action?", params, responseType,  listener);
    }

    @Override
    public void deleteGroupMember(String token, int groupId, String memberList, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("memberList", memberList);

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!deleteGroupMemberList.action?", params, responseType,  listener);
    }

    @Override
    public void approvalGroup(String token, int groupId, int memberUserId, int approvalType, String reason, final IApiCallbackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("groupId", Integer.toString(groupId));
        params.put("memberUserId", Integer.toString(memberUserId));
        params.put("approvalType", Integer.toString(approvalType));
        params.put("reason", null == reason? "" : reason);

        Type responseType = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/groupintmgt/group!updateGroupMemberStatus.action?", params, responseType,  listener);
    }
}
