/*
 * Forwards group, member, topic and notice requests to an IGroupApi and puts the shared login
 * token first in each call. Every method logs an error and sends nothing when the listener is
 * null; otherwise it delegates and returns at once, and results come back through the listener.
 * The token comes from the same static CoreConstants.TOKEN cache used by ExamineActionImpl, so a
 * token loaded by either class is seen by both. Only getGroupDetail and getDiscoverList read the
 * public page and rp fields, which the caller sets before each paged request.
 */
package com.weldano.sunmobile.core.group;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.group.GroupApiImpl;
import com.weldano.sunmobile.api.group.IGroupApi;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.util.List;

/**
 * 集团模块实现的接口类
 */

public class GroupActionImpl implements IGroupAction {
    /**
     * Read only by getToken when the cached token is empty. With the Activity constructor this is
     * the application context, so the Activity is not kept alive by this object.
     */
    private Context mContext;
    private IGroupApi mGroupApi;
    /**
     * Defaults request page 1 with 10 rows. Nothing here changes page, so loading the next page
     * means setting it before calling again.
     */
    public int page = 1;
    public int rp = 10;

    public GroupActionImpl(Context context) {
        mContext = context;
        mGroupApi = new GroupApiImpl();
    }

    /**
     * Hands the caller's simple class name to GroupApiImpl; the Context constructor builds
     * GroupApiImpl with no argument.
     */
    public GroupActionImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        mGroupApi = new GroupApiImpl(activity.getClass().getSimpleName());
    }

    public GroupActionImpl(Fragment fragment) {
        mContext = fragment.getContext();
        mGroupApi = new GroupApiImpl(fragment.getClass().getSimpleName());
    }

    /**
     * Loads the token from shared preferences only when the static field is null or empty, then
     * keeps returning the cached value. A stored empty value causes a fresh read on every call.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void getGroupPendingList(IApiCallbackListener listener) {
        // The listener is taken as a raw IApiCallbackListener, so no response type is checked at
        // compile time.
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getGroupPendingList(getToken(), listener);
        }
    }

    @Override
    public void approvalAgree(int groupId, int memberUserId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // approvalAgree and approvalRefuse share approvalGroup and differ only in the flag and
            // reason. Here the flag is 1 and the reason is an empty string, while approvalRefuse
            // sends 0 with the caller's reason.
            mGroupApi.approvalGroup(getToken(), groupId, memberUserId, 1, "", listener);
        }
    }

    @Override
    public void approvalRefuse(int groupId, int memberUserId, String reason, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // reason is passed as given, with no null or empty check here.
            mGroupApi.approvalGroup(getToken(), groupId, memberUserId, 0, reason, listener);
        }
    }

    @Override
    public void saveOrModifiedGroup(int groupId, String title, String groupDesc, String openingDegree,
                                    int modifiedType, List<File> files, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // modifiedType is forwarded unchanged, and the same call serves both create and modify.
            mGroupApi.saveOrModifiedGroup(getToken(), groupId, title, groupDesc, openingDegree, modifiedType, files, listener);
        }
    }

    @Override
    public void getGroupInfo(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getGroupInfo(getToken(), groupId, listener);
        }
    }

    @Override
    public void getGroupDetail(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // groupId is followed by the page and rp fields, so the detail response is paged like
            // a list.
            mGroupApi.getGroupDetail(getToken(), groupId, page, rp, listener);
        }
    }

    @Override
    public void getGroupList(String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // searchContent is forwarded without paging arguments, unlike getDiscoverList, and any
            // null or empty value goes through unchecked.
            mGroupApi.getGroupList(getToken(), searchContent, listener);
        }
    }

    @Override
    public void getTopicDetail(int groupId, int topicId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getTopicDetail(getToken(), groupId, topicId, listener);
        }
    }

    @Override
    public void setGroupAdmin(int groupId, int memberUserId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.setGroupAdmin(getToken(), groupId, memberUserId, listener);
        }
    }

    @Override
    public void deleteGroupMember(int groupId, String memberList, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // memberList travels as one String and is not split or validated here. saveMember
            // forwards it the same way.
            mGroupApi.deleteGroupMember(getToken(), groupId, memberList, listener);
        }
    }

    @Override
    public void operateGroup(int groupId, int operateType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // operateType is forwarded unchanged, and no allowed values are checked in this class.
            mGroupApi.operateGroup(getToken(), groupId, operateType, listener);
        }
    }

    @Override
    public void getMemberList(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getMemberList(getToken(), groupId, listener);
        }
    }

    @Override
    public void getAddMemberList(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getAddMemberList(getToken(), groupId, listener);
        }
    }

    @Override
    public void joinGroup(int groupId, String reason, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The join reason is forwarded as given, including null or empty.
            mGroupApi.joinGroup(getToken(), groupId, reason, listener);
        }
    }

    @Override
    public void saveGroupNotice(int groupId, String content, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.saveGroupNotice(getToken(), groupId, content, listener);
        }
    }

    @Override
    public void getDiscoverList(String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Paging arguments come before searchContent in this call, unlike getGroupDetail where
            // they follow the id.
            mGroupApi.getDiscoverList(getToken(), page, rp, searchContent, listener);
        }
    }

    @Override
    public void deleteTopic(int topicId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.deleteTopic(getToken(), topicId, listener);
        }
    }

    @Override
    public void saveMember(int groupId, String memberList, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.saveMember(getToken(), groupId, memberList, listener);
        }
    }

    @Override
    public void saveTopic(int groupId, String title, String content, List<File> files,
                          IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The files list is forwarded as given, and this class does not check whether it is
            // null or empty.
            mGroupApi.saveTopic(getToken(), groupId, title, content, files, listener);
        }
    }
}
