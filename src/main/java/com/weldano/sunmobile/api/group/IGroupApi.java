package com.weldano.sunmobile.api.group;

import com.weldano.sunmobile.api.IApiCallbackListener;

import java.io.File;
import java.util.List;

/**
 * 小组管理接口
 */
public interface IGroupApi {
    /**
     * 获取我的小组列表
     */
    String API_GROUP_LIST = "interfaceapi/groupintmgt/group!getMyGroupList.action?";

    /**
     * 保存小组
     */
    String API_GROUP_CREATE_SAVE = "interfaceapi/groupintmgt/group!saveOrUpdateGroup.action?";

    /**
     * 查询小组信息
     */
    String API_GROUP_INFO = "interfaceapi/groupintmgt/group!getGroupDetail.action?";

    /**
     * 查询成员列表
     */
    String API_GROUP_MEMBER = "interfaceapi/groupintmgt/group!getGroupMemberList.action?";

    /**
     * 查询可添加成员列表
     */
    String API_GROUP_ADD_MEMBER = "interfaceapi/groupintmgt/group!getFriendListForGroup.action?";

    /**
     * 保存小组成员列表
     */
    String API_GROUP_SAVE_MEMBER = "interfaceapi/groupintmgt/group!saveGroupMemberList.action?";

    /**
     * 删除小组成员列表
     */
    String API_GROUP_DELETE_MEMBER = "interfaceapi/groupintmgt/group!deleteGroupMemberList.action?";

    /**
     * 操作小组
     */
    String API_GROUP_OPERATE = "interfaceapi/groupintmgt/group!operateGroup.action?";

    /**
     * 申请加入小组
     */
    String API_GROUP_JOIN = "interfaceapi/groupintmgt/group!joinGroup.action?";

    /**
     * 查询待审批小组列表
     */
    String API_GROUP_PENDING_LIST = "interfaceapi/groupintmgt/group!getGroupPendingList.action?";

    /**
     * 设置为组管理员
     */
    String API_GROUP_SET_ADMIN = "interfaceapi/groupintmgt/group!updateGroupAdminRole.action?";

    /**
     * 审批小组
     */
    String API_GROUP_APPROVAL = "interfaceapi/groupintmgt/group!updateGroupMemberStatus.action?";

    /**
     * 查询小组详细信息
     */
    String API_GROUP_DETAIL = "interfaceapi/groupintmgt/group!getGroupAnnounceAndTopicList.action?";

    /**
     * 新建/编辑小组公告
     */
    String API_GROUP_SAVE_NOTICE = "interfaceapi/groupintmgt/group!saveOrUpdateAnnounce.action?";

    /**
     * 新建/编辑小组话题
     */
    String API_GROUP_SAVE_TOPIC = "interfaceapi/groupintmgt/group!saveOrUpdateTopic.action?";

    /**
     * 删除小组话题
     */
    String API_GROUP_DELETE_TOPIC = "interfaceapi/groupintmgt/group!deleteTopic.action?";

    /**
     * 查询小组话题详细
     */
    String API_GROUP_TOPIC_DETAIL = "interfaceapi/groupintmgt/group!getTopicDetail.action?";

    /**
     * 查询可申请加入小组列表
     */
    String API_GROUP_DISCOVER = "interfaceapi/groupintmgt/group!searchGroupList.action?";

    /**
     * 获取小组成员列表
     *
     * @param token
     * @param groupId
     * @param listener
     */
    void getMemberList(String token, int groupId, IApiCallbackListener listener);

    /**
     * 获取我的小组列表
     *
     * @param token
     * @param searchContent
     * @param listener
     */
    void getGroupList(String token, String searchContent, IApiCallbackListener listener);

    /**
     * 获取待审批小组列表
     *
     * @param token
     * @param listener
     */
    void getGroupPendingList(String token, IApiCallbackListener listener);

    /**
     * 获取小组的信息
     *
     * @param token
     * @param groupId
     * @param listener
     */
    void getGroupInfo(String token, int groupId, IApiCallbackListener listener);

    /**
     * 获取小组的详细
     *
     * @param token
     * @param groupId
     * @param pageNum
     * @param pageSize
     * @param listener
     */
    void getGroupDetail(String token, int groupId, int pageNum, int pageSize, IApiCallbackListener listener);

    /**
     * 获取可发现小组列表
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param keyword
     * @param listener
     */
    void getDiscoverList(String token, int pageNum, int pageSize, String keyword, IApiCallbackListener listener);

    /**
     * 获取小组话题的详细
     *
     * @param token
     * @param groupId
     * @param topicId
     * @param listener
     */
    void getTopicDetail(String token, int groupId, int topicId, IApiCallbackListener listener);

    /**
     * 获取可添加成员列表
     *
     * @param token
     * @param groupId
     * @param listener
     */
    void getAddMemberList(String token, int groupId, IApiCallbackListener listener);

    /**
     * 保存小组成员列表
     *
     * @param token
     * @param groupId
     * @param memberList
     * @param listener
     */
    void saveMember(String token, int groupId, String memberList, IApiCallbackListener listener);

    /**
     * 删除小组成员列表
     *
     * @param token
     * @param groupId
     * @param memberList
     * @param listener
     */
    void deleteGroupMember(String token, int groupId, String memberList, IApiCallbackListener listener);

    /**
     * 保存/编辑小组
     *
     * @param token
     * @param groupId       小组id
     * @param title         小组名称
     * @param groupDesc     小组简介
     * @param openingDegree 小组开放程度
     * @param modifiedType
     * @param files
     * @param listener
     */
    void saveOrModifiedGroup(String token, int groupId, String title, String groupDesc, String openingDegree, int modifiedType, List<File> files, IApiCallbackListener listener);

    /**
     * 操作小组
     *
     * @param token
     * @param groupId
     * @param type
     * @param listener
     */
    void operateGroup(String token, int groupId, int type, IApiCallbackListener listener);

    /**
     * 设置为组管理员
     *
     * @param token
     * @param groupId
     * @param memberId
     * @param listener
     */
    void setGroupAdmin(String token, int groupId, int memberId, IApiCallbackListener listener);

    /**
     * 申请加入小组
     *
     * @param token
     * @param groupId
     * @param message
     * @param listener
     */
    void joinGroup(String token, int groupId, String message, IApiCallbackListener listener);

    /**
     * 审批小组
     *
     * @param token
     * @param groupId
     * @param memberUserId
     * @param approvalType
     * @param reason
     * @param listener
     */
    void approvalGroup(String token, int groupId, int memberUserId, int approvalType, String reason, IApiCallbackListener listener);

    /**
     * 新建/编辑小组公告
     *
     * @param token
     * @param groupId
     * @param content
     * @param listener
     */
    void saveGroupNotice(String token, int groupId, String content, IApiCallbackListener listener);

    /**
     * 新建/编辑小组话题
     *
     * @param token
     * @param groupId
     * @param title
     * @param content
     * @param images
     * @param listener
     */
    void saveTopic(String token, int groupId, String title, String content, List<File> images, IApiCallbackListener listener);

    /**
     * 删除小组话题
     *
     * @param token
     * @param topicId
     * @param listener
     */
    void deleteTopic(String token, int topicId, IApiCallbackListener listener);
}
