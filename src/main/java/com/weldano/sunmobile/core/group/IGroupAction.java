package com.weldano.sunmobile.core.group;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.io.File;
import java.util.List;

/**
 * 集团模块接口
 */

public interface IGroupAction {
    /**
     * 批准申请列表
     * @param listener
     */
    void getGroupPendingList(IApiCallbackListener listener);

    /**
     * 同意申请
     * @param groupId
     * @param memberUserId
     * @param listener
     */
    void approvalAgree(int groupId, int memberUserId,
                       IApiCallbackListener listener);

    /**
     * 拒绝申请
     * @param groupId
     * @param memberUserId
     * @param reason
     * @param listener
     */
    void approvalRefuse(int groupId, int memberUserId, String reason,
                        IApiCallbackListener listener);

    /**
     * 添加或修改集团
     * @param groupId
     * @param title
     * @param groupDesc
     * @param openingDegree
     * @param modifiedType
     * @param files
     * @param listener
     */
    void saveOrModifiedGroup(int groupId, String title, String groupDesc, String openingDegree,
                                    int modifiedType, List<File> files,
                                    IApiCallbackListener listener);

    /**
     * 集团信息
     * @param groupId
     * @param listener
     */
    void getGroupInfo(int groupId, IApiCallbackListener listener);

    /**
     * 集团详情
     * @param groupId
     * @param listener
     */
    void getGroupDetail(int groupId, IApiCallbackListener listener);

    /**
     * 集团列表
     * @param searchContent
     * @param listener
     */
    void getGroupList(String searchContent, IApiCallbackListener listener);

    /**
     * 获取话题详情
     * @param groupId
     * @param topicId
     * @param listener
     */
    void getTopicDetail(int groupId, int topicId, IApiCallbackListener listener);

    /**
     * 设置集团管理员
     * @param groupId
     * @param memberUserId
     * @param listener
     */
    void setGroupAdmin(int groupId, int memberUserId, IApiCallbackListener listener);

    /**
     * 删除集团成员
     * @param groupId
     * @param memberList
     * @param listener
     */
    void deleteGroupMember(int groupId, String memberList, IApiCallbackListener listener);

    /**
     * 管理集团 设置集团管理
     * @param groupId
     * @param operateType
     * @param listener
     */
    void operateGroup(int groupId, int operateType, IApiCallbackListener<ApiResponse> listener);

    /**
     * 获取集团成员列表
     * @param groupId
     * @param listener
     */
    void getMemberList(int groupId, IApiCallbackListener listener);

    /**
     * 获取添加成员列表
     * @param groupId
     * @param listener
     */
    void getAddMemberList(int groupId, IApiCallbackListener listener);

    /**
     * 加入集团
     * @param groupId
     * @param reason
     * @param listener
     */
    void joinGroup(int groupId, String reason,
                   IApiCallbackListener listener);

    /**
     * 保存集团公告
     * @param groupId
     * @param noticeDesc
     * @param listener
     */
    void saveGroupNotice(int groupId, String noticeDesc,
                         IApiCallbackListener listener);

    /**
     * 获取发现列表
     * @param searchContent
     * @param listener
     */
    void getDiscoverList(String searchContent, IApiCallbackListener listener);

    /**
     * 删除话题
     * @param topicId
     * @param listener
     */
    void deleteTopic(int topicId, IApiCallbackListener listener);

    /**
     * 保存成员
     * @param groupId
     * @param memberList
     * @param listener
     */
    void saveMember(int groupId, String memberList,
                    IApiCallbackListener listener);

    /**
     * 发送话题
     * @param groupId
     * @param title
     * @param content
     * @param files
     * @param listener
     */
    void saveTopic(int groupId, String title, String content,
                    List<File> files, IApiCallbackListener listener);
}
