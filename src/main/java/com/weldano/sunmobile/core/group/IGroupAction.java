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
     * @param offset
     * @param requestId
     * @param listener
     */
    void approvalAgree(int offset, int requestId,
                       IApiCallbackListener listener);

    /**
     * 拒绝申请
     * @param offset
     * @param requestId
     * @param approvalMemo
     * @param listener
     */
    void approvalRefuse(int offset, int requestId, String approvalMemo,
                        IApiCallbackListener listener);

    /**
     * 添加或修改集团
     * @param offset
     * @param name
     * @param groupDesc
     * @param groupIco
     * @param isPrivate
     * @param files
     * @param listener
     */
    void saveOrModifiedGroup(int offset, String name, String groupDesc, String groupIco,
                                    int isPrivate, List<File> files,
                                    IApiCallbackListener listener);

    /**
     * 集团信息
     * @param offset
     * @param listener
     */
    void getGroupInfo(int offset, IApiCallbackListener listener);

    /**
     * 集团详情
     * @param offset
     * @param listener
     */
    void getGroupDetail(int offset, IApiCallbackListener listener);

    /**
     * 集团列表
     * @param groupType
     * @param listener
     */
    void getGroupList(String groupType, IApiCallbackListener listener);

    /**
     * 获取话题详情
     * @param offset
     * @param groupId
     * @param listener
     */
    void getTopicDetail(int offset, int groupId, IApiCallbackListener listener);

    /**
     * 设置集团管理员
     * @param offset
     * @param groupId
     * @param listener
     */
    void setGroupAdmin(int offset, int groupId, IApiCallbackListener listener);

    /**
     * 删除集团成员
     * @param offset
     * @param userId
     * @param listener
     */
    void deleteGroupMember(int offset, String userId, IApiCallbackListener listener);

    /**
     * 管理集团 设置集团管理
     * @param offset
     * @param topicId
     * @param listener
     */
    void operateGroup(int offset, int topicId, IApiCallbackListener<ApiResponse> listener);

    /**
     * 获取集团成员列表
     * @param offset
     * @param listener
     */
    void getMemberList(int offset, IApiCallbackListener listener);

    /**
     * 获取添加成员列表
     * @param offset
     * @param listener
     */
    void getAddMemberList(int offset, IApiCallbackListener listener);

    /**
     * 加入集团
     * @param offset
     * @param memo
     * @param listener
     */
    void joinGroup(int offset, String memo,
                   IApiCallbackListener listener);

    /**
     * 保存集团公告
     * @param offset
     * @param noticeDesc
     * @param listener
     */
    void saveGroupNotice(int offset, String noticeDesc,
                         IApiCallbackListener listener);

    /**
     * 获取发现列表
     * @param groupType
     * @param listener
     */
    void getDiscoverList(String groupType, IApiCallbackListener listener);

    /**
     * 删除话题
     * @param offset
     * @param listener
     */
    void deleteTopic(int offset, IApiCallbackListener listener);

    /**
     * 保存成员
     * @param offset
     * @param userId
     * @param listener
     */
    void saveMember(int offset, String userId,
                    IApiCallbackListener listener);

    /**
     * 发送话题
     * @param offset
     * @param title
     * @param content
     * @param files
     * @param listener
     */
    void saveTopic(int offset, String title, String content,
                    List<File> files, IApiCallbackListener listener);
}
