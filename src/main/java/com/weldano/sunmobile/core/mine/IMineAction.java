package com.weldano.sunmobile.core.mine;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 * 
 */
public interface IMineAction {
    // 取消关注/关注 好友
    void attentionOrCancelUser(int id, IApiCallbackListener listener);

    // 删除笔记
    void deleteNote(int id, IApiCallbackListener listener);

    // 关注列表
    void getAttentionList(String searchType, IApiCallbackListener listener);

    // 关注列表
    void getAttentionListForSearch(String type, String searchContent, IApiCallbackListener listener);

    // 获取收藏问答
    void getCollectAskList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    // 获取收藏课程
    void getCollectCourseList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    // 获取收藏笔记
    void getCollectNoteList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    // 发现部门
    void getFindDepartList(IApiCallbackListener listener);

    // 发现专家
    void getFindExpertList(String searchContent, IApiCallbackListener listener);

    // 发现岗位
    void getFindPostList(IApiCallbackListener listener);

    // 发现人才
    void getFindTalentList(String searchContent, IApiCallbackListener listener);

    // 积分
    void getIntegralList(IApiCallbackListener listener);

    // 积分规则
    void getIntegralRuleList(IApiCallbackListener listener);

    // 我的信息
    void getMineDetail(int userid, IApiCallbackListener listener);

    // 笔记内容
    void getNoteDetail(int id, IApiCallbackListener listener);

    // 笔记列表
    void getNoteList(String searchContent, IApiCallbackListener listener);

    // 最近播放
    void getPlayHistoryList(boolean carryOut, IApiCallbackListener listener);

    // 推荐人才
    void getRecommendTalentList(IApiCallbackListener listener);

    // 获取查询类别
    void getSearchTypeList(String searchType, IApiCallbackListener listener);

    // 学习历史
    void getStudyHistoryList(IApiCallbackListener listener);

    // 考试历史
    void getTestHistoryList(IApiCallbackListener listener);

    // 训练历史
    void getTrainHistoryList(IApiCallbackListener listener);

    // 给我点赞的人
    void getZanUserList(IApiCallbackListener listener);

    // 退出登录
    void logout(IApiCallbackListener listener);

    // 我的打赏
    void myGratuity(String startTime, String endTime, IApiCallbackListener listener);

    // 我的收入
    void myIncome(String startTime, String endTime, IApiCallbackListener listener);

    // 意见反馈
    void saveFeedback(String content, IApiCallbackListener listener);

    // 保存背景
     void saveMineBackgroundImg(List<File> file, IApiCallbackListener listener);

    // 保存头像
     void saveMineHeadImg(List<File> file, IApiCallbackListener listener);

    // 保存昵称
    void saveMineNickname(String nickName, IApiCallbackListener listener);

    // 保存签名
     void saveMineSign(String sign, IApiCallbackListener listener);

    // 新增/编辑笔记
     void saveNote(int noteId, String title, String content, String noteType, int targetId, List<File> files, ArrayList<String> fileImgNames, ArrayList<String> deleteImgNames,
            IApiCallbackListener listener);

    // 修改密码
    void updatePassword(String oldPassword, String newPassword, IApiCallbackListener listener);
}
