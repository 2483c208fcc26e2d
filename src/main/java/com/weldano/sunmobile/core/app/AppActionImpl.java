/*
 * Implements the IAppAction operations by turning each one into a call on an AppApiImpl instance.
 * Along the way it adds the session token and, where needed, hashed passwords, JSON-encoded answer
 * lists or device details. Most methods wrap the caller's IActionCallbackListener in an
 * IApiCallbackListener that forwards failures, but passes on a success only when the response is
 * non-null with code 0. The rest hand the caller's IApiCallbackListener straight through. Session
 * state is shared through the static CoreConstants.TOKEN and SharedPreferences: login and the
 * local-user loader store or reload the token, user and project, and every later token-using
 * request reads whatever TOKEN holds at that moment. The installed version name, read at
 * construction, drives the update check.
 */
package com.weldano.sunmobile.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.app.AppApiImpl;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.R;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ApkVersionApiResponse;
import com.weldano.sunmobile.model.api.AppGuideApiResponse;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.HomeApiResponse;
import com.weldano.sunmobile.model.api.LoginApiResponse;
import com.weldano.sunmobile.model.api.ProjectListApiResponse;
import com.weldano.sunmobile.model.api.VerifyCodeApiResponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.SecurityAnswerEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.MD5;
import com.weldano.sunmobile.utils.util.SerializableUtil;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用模块接口实现类
 */
public class AppActionImpl implements IAppAction {
    /**
     * Context used for package info, preferences, string resources and the device id. The Activity
     * constructor stores the application context rather than the activity itself.
     */
    private Context mContext;
    /**
     * Network layer that every request goes through. The Activity and Fragment constructors build
     * it with the caller's simple class name.
     */
    private AppApiImpl mIApi;

    //版本号
    private String versionName;
    /**
     * Page number sent by getAnnounceList and getCommentReplyList. It is public and nothing in
     * this class changes it, so callers set it before asking for another page; it starts at 1.
     */
    public int page = 1;// 当前页码
    /**
     * Rows per page, sent together with page by the same two paged requests; 10 by default.
     */
    public int rp = 10;// 分页条数


    /**
     * Keeps the activity's application context, so this object does not hold on to the activity
     * itself. It reads the version name immediately so that getNewestAPK has something to compare
     * against.
     */
    public AppActionImpl(Activity activity) {
        this.mContext = activity.getApplicationContext();
        this.mIApi = new AppApiImpl(activity.getClass().getSimpleName());
        getAppVersion();
    }

    /**
     * Takes the context from fragment.getContext() and tags the API object with the fragment's
     * simple class name. The version lookup runs at once with that context.
     */
    public AppActionImpl(Fragment fragment) {
        this.mContext = fragment.getContext();
        this.mIApi = new AppApiImpl(fragment.getClass().getSimpleName());
        getAppVersion();
    }

    /**
     * Uses the given context as is and builds AppApiImpl without a tag argument.
     */
    public AppActionImpl(Context context) {
        this.mContext = context;
        this.mIApi = new AppApiImpl();
        getAppVersion();
    }

    /**
     * 版本code,name获取
     */
    private void getAppVersion() {
        // On any exception only the stack trace is printed, and versionName keeps its previous
        // value, which is null when called from a constructor.
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            int versionCode = pi.versionCode;
            // The only value kept from the package info; getNewestAPK passes it to checkVersion as
            // the local version.
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从sp中获取是否第一次登录
     */
    public static boolean isFirstUser(Context context) {
        // Returns true until saveFristUser has written false, because true is the default when the
        // key is absent.
        return SharedpreferencesUtil.readBoolean(context, "SP_USER", "SP_USER_FIRST", true);
    }

    /**
     * 保存SP_USER_FIRST
     */
    public static void saveFristUser(Context context) {
        // Flips the first-use flag that isFirstUser reads; nothing in this class sets it back to
        // true.
        SharedpreferencesUtil.write(context, "SP_USER", "SP_USER_FIRST", false);
    }

    //保存当前登录用户   （保存在Prefrence)
    public static void saveUserInfo(Context context, UserEntity entity) {
        // A null entity writes nothing. An IOException from serialization is printed, and the user
        // record is then not written.
        try {
            if (entity != null) {
                // A non-empty login name on the entity replaces the stored one. An empty one is
                // filled back in from the stored name, so a user object without a login name still
                // carries the name from an earlier save.
                if (!StrUtil.isEmpty(entity.getLoginName())) {
                    SharedpreferencesUtil.write(context, "SP_LOGIN", "SP_LOGIN_NAME", entity.getLoginName());
                } else {
                    String login_name = SharedpreferencesUtil.readString(context, "SP_LOGIN", "SP_LOGIN_NAME");
                    if (!StrUtil.isEmpty(login_name)) {
                        entity.setLoginName(login_name);
                    }
                }
                // Serializes the whole entity, including any restored login name, under
                // SP_USER/SP_USER_NAME. getloggedInUser reads this key back with
                // SerializableUtil.str2Obj.
                SharedpreferencesUtil.write(context, "SP_USER", "SP_USER_NAME", SerializableUtil.obj2Str(entity));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断服务器版本号与当前版本号
     *
     * @return true说明app需要更新
     */
    public boolean checkVersion(String serverVersion, String localVersion) {
        // Starts false, so an empty server version, or either version with fewer than four
        // dot-separated parts, reports that no update is needed.
        boolean needUpdate = false;
        if (!StrUtil.isEmpty(serverVersion)) {
            String[] service_version = serverVersion.split("\\.");
            String[] local_version = localVersion.split("\\.");
            if (service_version.length >= 4 && local_version.length >= 4) {
                // Compares the first three parts numerically, most significant first. The first
                // part that differs decides and later parts are not looked at; for example, 3.0.0
                // beats 2.9.9 at the first part.
                if (Integer.parseInt(service_version[0]) > Integer.parseInt(local_version[0])) {
                    needUpdate = true;
                } else if (Integer.parseInt(service_version[0]) < Integer.parseInt(local_version[0])) {
                    needUpdate = false;
                } else {
                    if (Integer.parseInt(service_version[1]) > Integer.parseInt(local_version[1])) {
                        needUpdate = true;
                    } else if (Integer.parseInt(service_version[1]) < Integer.parseInt(local_version[1])) {
                        needUpdate = false;
                    } else {
                        if (Integer.parseInt(service_version[2]) > Integer.parseInt(local_version[2])) {
                            needUpdate = true;
                        } else if (Integer.parseInt(service_version[2]) < Integer.parseInt(local_version[2])) {
                            needUpdate = false;
                        } else {
                            String[] v_1 = service_version[3].split("_");
                            String[] v_2 = local_version[3].split("_");
                            if (Integer.parseInt(v_1[0]) > Integer.parseInt(v_2[0])) {
                                needUpdate = true;
                            } else if (Integer.parseInt(v_1[0]) < Integer.parseInt(v_2[0])) {
                                needUpdate = false;
                            } else {
                                // If every compared number is equal, needUpdate stays false, so
                                // the same version never counts as an update.
                                if (Integer.parseInt(v_1[1]) > Integer.parseInt(v_2[1])) {
                                    needUpdate = true;
                                } else if (Integer.parseInt(v_1[1]) < Integer.parseInt(v_2[1])) {
                                    needUpdate = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return needUpdate;
    }

    /**
     * Records a collect for the given source type and id. As in the other wrapped calls, network
     * or server failures go to listener.onFailure, while a null response or a non-zero code
     * reaches neither callback.
     */
    @Override
    public void collect(String sourceType, int sourceId, final IActionCallbackListener listener) {
        mIApi.collect(CoreConstants.TOKEN, sourceType, sourceId, new IApiCallbackListener<CollectApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(CollectApiResponse response) {
                // Code 0 is the only accepted success value; any other code is dropped without
                // calling the listener.
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Takes the collect record's own id rather than a source type and id, and reports through the
     * same code-0 filter as collect.
     */
    @Override
    public void collectCancel(int collectId, final IActionCallbackListener listener) {
        mIApi.collectCancel(CoreConstants.TOKEN, collectId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Delegates to collect with source type "C", so results follow collect's callback rules.
     */
    @Override
    public void collectCourse(int courseId, final IActionCallbackListener listener) {
        collect("C", courseId, listener);
    }//收藏课程

    /**
     * Same as collectCourse but with source type "Q".
     */
    @Override
    public void collectQuestion(int questionId, final IActionCallbackListener listener) {
        collect("Q", questionId, listener);
    }//收藏问答

    /**
     * Unlike the wrapped calls, a null listener is logged and no request is sent. Otherwise the
     * caller's listener receives the API result directly, with no code check in this class.
     */
    @Override
    public void deleteCommentReply(int commentId, String targetType, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.deleteCommentReply(CoreConstants.TOKEN, commentId, targetType, listener);
    }//删除点评回复

    /**
     * Same null-listener guard as deleteCommentReply; the id goes to the API unchanged.
     */
    @Override
    public void deleteShare(int id, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.deleteShare(CoreConstants.TOKEN, id, listener);
    }//删除鼓舞分享

    /**
     * Guarded pass-through like deleteShare.
     */
    @Override
    public void deleteTag(int tagId, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.deleteTag(CoreConstants.TOKEN, tagId, listener);
    }//删除标签

    /**
     * Guarded pass-through; the detail response is not filtered here.
     */
    @Override
    public void getAnnounceDetail(int id, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getAnnounceDetail(CoreConstants.TOKEN, id, listener);
    }//获取告示详情

    /**
     * Sends the public page and rp fields with the query. To get the second page, a caller sets
     * page = 2 first, which requests page 2 with 10 rows by default.
     */
    @Override
    public void getAnnounceList(String type, String searchContent, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getAnnounceList(CoreConstants.TOKEN, type, searchContent, page, rp, listener);
    }//获取告示列表

    /**
     * Wrapped call whose only argument is the token; a HomeApiResponse reaches onSuccess only with
     * code 0.
     */
    @Override
    public void getAnnountList(final IActionCallbackListener listener) {
        mIApi.getAnnountList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Paged like getAnnounceList with the same page and rp fields, so changing page for one list
     * on an instance also changes it for the other.
     */
    @Override
    public void getCommentReplyList(int targetId, String targetType, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getCommentReplyList(CoreConstants.TOKEN, targetId, targetType, page, rp, listener);
    }//获取点评列表

    /**
     * There is no null check here: the listener goes straight to the API layer as given.
     */
    @Override
    public void getGlobalSearchList(String keyword, IApiCallbackListener listener) {
        mIApi.getGlobalSearchList(CoreConstants.TOKEN, keyword, listener);
    }//全局搜索

    /**
     * Sends no token, so it does not depend on a login having happened first.
     */
    @Override
    public void getGuideList(final IActionCallbackListener listener) {
        mIApi.getGuideList(new IApiCallbackListener<AppGuideApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(AppGuideApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Reloads CoreConstants.TOKEN from preferences before the request, so it uses the last token
     * saved by login even after the static field has been reset with the process. With no stored
     * token, the listener gets PARAM_NULL with an empty message and nothing is sent.
     */
    @Override
    public void getHome(final IActionCallbackListener listener) {
        CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        if (StrUtil.isEmpty(CoreConstants.TOKEN)) {
            if (null != listener) {
                listener.onFailure("PARAM_NULL", "");
            }
            return;
        }
        mIApi.getHome(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Uses TOKEN as it currently stands; unlike getHome it does not reload it from preferences. It
     * therefore depends on getHome, getloggedInUser or login having set it earlier in the process.
     */
    @Override
    public void getHotCourseList(final IActionCallbackListener listener) {
        mIApi.getHotCourseList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Plain pass-through with no null check and no response filtering.
     */
    @Override
    public void getHotSearchList(IApiCallbackListener listener) {
        mIApi.getHotSearchList(CoreConstants.TOKEN, listener);
    }

    /**
     * Same wrapped pattern as getHotCourseList, using the current TOKEN.
     */
    @Override
    public void getLivePlayBackList(final IActionCallbackListener listener) {
        mIApi.getLivePlayBackList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//获取首页回放直播

    /**
     * Same wrapped pattern, using the current TOKEN.
     */
    @Override
    public void getNewCourseList(final IActionCallbackListener listener) {
        mIApi.getNewCourseList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same wrapped pattern, using the current TOKEN.
     */
    @Override
    public void getNewLiveList(final IActionCallbackListener listener) {
        mIApi.getNewLiveList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Asks for the latest APK without a token and turns the answer into one of three outcomes: a
     * forced update, an optional update, or onFailure with empty strings.
     */
    @Override
    public void getNewestAPK(final IActionCallbackListener listener) {
        mIApi.getNewestAPK(new IApiCallbackListener<ApkVersionApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApkVersionApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    // A missing version object or an empty version code is reported as onFailure
                    // with an empty code and message.
                    if (response.getApkversion() == null || StrUtil.isEmpty(response.getApkversion().getCode())) {
                        listener.onFailure("", "");
                        return;
                    }
                    if (checkVersion(response.getApkversion().getCode(), versionName)) {
                        if (response.getApkversion().getForce() == 1) {//强制更新
                            listener.onSuccess(response, true);
                        } else {
                            listener.onSuccess(response);
                        }
                    } else {
                        // Not newer, which includes equal, also yields onFailure("", ""). A caller
                        // therefore cannot tell this apart from the missing-version case by the
                        // error code.
                        listener.onFailure("", "");
                    }
                }
            }
        });
    }

    /**
     * Same wrapped pattern, using the current TOKEN.
     */
    @Override
    public void getPosterList(final IActionCallbackListener listener) {
        mIApi.getPosterList(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }


    /**
     * Wrapped call returning a ProjectListApiResponse; the chosen project is stored separately
     * through setLoggedInProject.
     */
    @Override
    public void getProjectList(final IActionCallbackListener listener) {
        mIApi.getProjectList(CoreConstants.TOKEN, new IApiCallbackListener<ProjectListApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ProjectListApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//获取用户项目列表

    /**
     * Paged by the caller's firstResult and maxResult instead of the shared page fields.
     */
    @Override
    public void getRestReplyList(int commentId, int targetId, String targetType, int firstResult, int maxResult, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getRestReplyList(CoreConstants.TOKEN, commentId, targetId, targetType, firstResult, maxResult, listener);
    }//获取回复列表

    /**
     * Pass-through without a null check; the response goes to the caller unfiltered.
     */
    @Override
    public void getSecurityList(IApiCallbackListener listener) {
        mIApi.getSecurityList(CoreConstants.TOKEN, listener);
    }//获取密保问题

    @Override
    public void getSecurityOwn(String loginName, IApiCallbackListener listener) {
        mIApi.getSecurityOwn(CoreConstants.TOKEN, loginName, listener);
    }//获取自己的密保问题

    /**
     * Replaces the password with the output of MD5.getMD5Str before sending, the same step that
     * login, register and resetPwd apply.
     */
    @Override
    public void getSecurityPwd(String password, IApiCallbackListener listener) {
        //MD5加密
        try {
            password = MD5.getMD5Str(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIApi.getSecurityPwd(CoreConstants.TOKEN, password, listener);
    }//找回密码的密码认证

    @Override
    public void getSecurityStatus(IApiCallbackListener listener) {
        mIApi.getSecurityStatus(CoreConstants.TOKEN, listener);
    }//获取当前密保状态

    /**
     * Serializes the answer list to a JSON array with Gson, so two entries become a two-element
     * array; a null list becomes the string "null".
     */
    @Override
    public void getSecurityUser(String loginName, List<SecurityAnswerEntity> questionList, IApiCallbackListener listener) {
        String questions = new Gson().toJson(questionList);
        mIApi.getSecurityUser(CoreConstants.TOKEN, loginName, questions, listener);
    }//找回密码的密保认证

    /**
     * Single-answer variant: the answer goes through MD5.getMD5Str like a password before it is
     * sent.
     */
    @Override
    public void getSecurityValid(String loginName, String type, String answer, IApiCallbackListener listener) {
        //MD5加密
        String hashedAnswer = answer;
        try {
            hashedAnswer = MD5.getMD5Str(answer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIApi.getSecurityValid(CoreConstants.TOKEN, loginName, type, hashedAnswer, listener);
    }//其他设备登录验证(1个答案)

    /**
     * Shares the API method with the single-answer overload, but passes the Gson JSON of the list
     * in the answer slot. The answers are not hashed in this method.
     */
    @Override
    public void getSecurityValid(String loginName, String type, List<SecurityAnswerEntity> questionList, IApiCallbackListener listener) {
        String questions = new Gson().toJson(questionList);
        mIApi.getSecurityValid(CoreConstants.TOKEN, loginName, type, questions, listener);
    }//其他设备登录验证(多个答案)

    /**
     * Guarded pass-through like getAnnounceDetail.
     */
    @Override
    public void getTagList(IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getTagList(CoreConstants.TOKEN, listener);
    }//获取标签列表

    /**
     * Wrapped call using the current TOKEN; unlike getloggedInUser, it does not read or write
     * preferences.
     */
    @Override
    public void getUser(final IActionCallbackListener listener) {
        mIApi.getUser(CoreConstants.TOKEN, new IApiCallbackListener<HomeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(HomeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//获取用户

    /**
     * Sends no token, so it can run before an account exists; phone and isRegister pass through
     * unchanged.
     */
    @Override
    public void getVerifyCode(String phone, boolean isRegister, final IActionCallbackListener listener) {
        mIApi.getVerifyCode(phone, isRegister, new IApiCallbackListener<VerifyCodeApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(VerifyCodeApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//获取验证码

    /**
     * Restores a session from preferences without any network request, in this order: token, then
     * user, then an optional project. A missing token or user gives PARAM_NULL with an empty
     * message, while a missing project is allowed and arrives as null.
     */
    @Override
    public void getloggedInUser(final IActionCallbackListener listener) {
        try {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
            if (StrUtil.isEmpty(CoreConstants.TOKEN)) {
                if (null != listener) {
                    listener.onFailure("PARAM_NULL", "");
                }
                return;
            }
            String userStr = SharedpreferencesUtil.readString(mContext, "SP_USER", "SP_USER_NAME");
            if (StrUtil.isEmpty(userStr)) {
                if (null != listener) {
                    listener.onFailure("PARAM_NULL", "");
                }
                return;
            }
            String projectStr = SharedpreferencesUtil.readString(mContext, "SP_PROJECT", "SP_PROJECT_NAME");
            if (StrUtil.isEmpty(projectStr)) {
            }
            // The stored string is the one written by saveUserInfo; the cast relies on that key
            // holding a serialized UserEntity.
            UserEntity entity = (UserEntity) SerializableUtil.str2Obj(userStr);
            ProjectEntity entityP = null;
            if (!StrUtil.isEmpty(projectStr)) {
                entityP = (ProjectEntity) SerializableUtil.str2Obj(projectStr);
            }
            // The listener is called before the download manager is set up, and getImpl runs even
            // when the listener is null.
            if (listener != null) {
                listener.onSuccess(entity, entityP);
            }
            // Keys the download manager to the restored user's id, as login does after a fresh
            // sign-in.
            DownloadTaskManager.getImpl(entity.getUserId());
        } catch (IOException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onFailure("PARAM_NULL", "");
            }
        }
    }//从本地读取用户信息

    /**
     * Validates input locally, gathers device details, hashes the password and signs in. On code 0
     * it stores the user and token and then sets up downloads for that user.
     */
    @Override
    public void login(final String account, String password, String deviceToken, String pushUserId, final IActionCallbackListener listener) {
        // An empty account or password fails immediately with PARAM_NULL and a localized message
        // from resources; no request is made.
        if (TextUtils.isEmpty(account)) {
            if (listener != null) {
                listener.onFailure("PARAM_NULL", mContext.getResources().getString(R.string.app_login_nameerror));
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            if (listener != null) {
                listener.onFailure("PARAM_NULL", mContext.getResources().getString(R.string.app_login_pwderror));
            }
            return;
        }
        // Each device value is passed through StrUtil.encode with UTF-8 before it is sent.
        String deviceNo = StrUtil.encode(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID), "UTF-8");//设备号
        String systemVersion = StrUtil.encode(Build.VERSION.RELEASE, "UTF-8");//系统版本
        String phoneModel = StrUtil.encode(Build.MODEL, "UTF-8");//手机型号
        String phoneBrand = StrUtil.encode(Build.BRAND, "UTF-8");//手机品牌
        String buildDisplay = StrUtil.encode(Build.DISPLAY, "UTF-8");//系统构建显示号
        //MD5加密
        try {
            password = MD5.getMD5Str(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIApi.login(account, password, deviceNo, systemVersion, buildDisplay, phoneModel, phoneBrand, deviceToken, pushUserId, new IApiCallbackListener<LoginApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(LoginApiResponse response) {
                // Server or network failures go to onFailure, but a null response or a non-zero
                // code ends without any callback.
                if (null != response && null != listener && response.getCode() == 0) {
                    // Persisting is best effort: an exception while saving the user or token is
                    // printed, and the in-memory token and the success callback below still go
                    // ahead.
                    try {
                        // Overwrites the server's login name with the account the user typed, so
                        // saveUserInfo stores that name under SP_LOGIN.
                        response.getUserEntity().setLoginName(account);//以用户输入的登录名为准
                        saveUserInfo(mContext, response.getUserEntity());
                        //保存Token
                        SharedpreferencesUtil.write(mContext, "SP_TOKEN", "SP_TOKEN_NAME", response.getToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sets the shared token so that later calls on any instance use it without
                    // reloading preferences.
                    CoreConstants.TOKEN = response.getToken();
                    listener.onSuccess(response.getUserEntity());
                    // Runs after the listener has returned, keyed by the signed-in user's id.
                    DownloadTaskManager.getImpl(response.getUserEntity().getUserId());
                }
            }
        });
    }//登录

    /**
     * Hashes the password before sending. No token is sent, and a result counts as success only
     * with code 0.
     */
    @Override
    public void register(String phone, String password, String verifyCode, final IActionCallbackListener listener) {
        //MD5加密
        try {
            password = MD5.getMD5Str(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIApi.register(phone, password, verifyCode, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Applies the same hashing as register to the new password; loginName and verifyCode pass
     * through unchanged.
     */
    @Override
    public void resetPwd(String loginName, String newPassword, String verifyCode, final IActionCallbackListener listener) {
        //MD5加密
        try {
            newPassword = MD5.getMD5Str(newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIApi.resetPwd(loginName, newPassword, verifyCode, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//重置密码

    /**
     * Guarded pass-through; all ids and the content are sent exactly as given.
     */
    @Override
    public void saveCommentReply(int targetId, int rootId, int parentId, int parentUserId, String targetType, String content, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.saveCommentReply(CoreConstants.TOKEN, targetId, rootId, parentId, parentUserId, targetType, content, listener);
    }//保存点评回复

    /**
     * Returns without any callback when TOKEN is null. Otherwise it reports through the usual
     * code-0 filter.
     */
    @Override
    public void saveMonitoringTime(long startTime, long endTime, final IActionCallbackListener listener) {
        if (CoreConstants.TOKEN == null) return;
        // Sends the raw ANDROID_ID, without the StrUtil.encode step that login applies to it.
        String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        mIApi.saveMonitoringTime(CoreConstants.TOKEN, startTime, endTime, android_id, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//保存监听时间(界面停留时间)

    /**
     * Sends the list as a Gson JSON array; the answers are not hashed in this method.
     */
    @Override
    public void saveSecurity(List<SecurityAnswerEntity> securities, IApiCallbackListener listener) {
        String questions = new Gson().toJson(securities);
        mIApi.saveSecurity(CoreConstants.TOKEN, questions, listener);
    }//保存密保问题

    /**
     * Guarded pass-through; the list of files goes to the API layer as given.
     */
    @Override
    public void saveShare(String content, String targetType, List<File> files, int targetId, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.saveShare(CoreConstants.TOKEN, content, targetType, files, targetId, listener);
    }//保存分享

    /**
     * Guarded pass-through that sends tagName together with collectId.
     */
    @Override
    public void saveTag(String tagName, int collectId, IApiCallbackListener listener) {
        if (null == listener) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.saveTag(CoreConstants.TOKEN, tagName, collectId, listener);
    }//保存标签

    /**
     * Profile fields and files are sent as given; only a code-0 response reaches onSuccess.
     */
    @Override
    public void saveUserDetail(String nickName, String phone, String sex, String degree, String sign, List<File> files, final IActionCallbackListener listener) {
        mIApi.saveUserDetail(CoreConstants.TOKEN, nickName, phone, sex, degree, sign, files, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//保存用户详情

    /**
     * Stores the chosen project under SP_PROJECT, which getloggedInUser reads back. A null project
     * is ignored, and a serialization IOException is only printed.
     */
    @Override
    public void setLoggedInProject(ProjectEntity project) {
        if (project != null) {
            try {
                SharedpreferencesUtil.write(mContext, "SP_PROJECT", "SP_PROJECT_NAME", SerializableUtil.obj2Str(project));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }//切换当前登录项目

    /**
     * A null or empty list returns without sending anything or calling the listener.
     */
    @Override
    public void updateProjectList(ArrayList<ProjectEntity> projectEntityArrayList, IApiCallbackListener listener) {
        if (projectEntityArrayList == null || projectEntityArrayList.size() == 0) {
            return;
        }
        // Joins project ids with a comma after each one, so ids 3 and 7 give "3,7," with a
        // trailing comma.
        StringBuffer projectIds = new StringBuffer();
        for (ProjectEntity project : projectEntityArrayList) {
            projectIds.append(project.getId());
            projectIds.append(",");
        }
        mIApi.updateProjectList(CoreConstants.TOKEN, projectIds.toString(), new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Unlike the other wrapped calls, every success is forwarded to a non-null
                // listener without checking the response or its code.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Wrapped call returning a ZanApiResponse, filtered by code 0 like collect.
     */
    @Override
    public void zan(String sourceType, int sourceId, final IActionCallbackListener listener) {
        mIApi.zan(CoreConstants.TOKEN, sourceType, sourceId, new IApiCallbackListener<ZanApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ZanApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }//点赞

    /**
     * Delegates to zan with source type "C".
     */
    @Override
    public void zanCourse(int courseId, final IActionCallbackListener listener) {
        zan("C", courseId, listener);
    }//点赞课程

    /**
     * Delegates to zan with source type "Q".
     */
    @Override
    public void zanQuestion(int questionId, final IActionCallbackListener listener) {
        zan("Q", questionId, listener);
    }//点赞问答

}
