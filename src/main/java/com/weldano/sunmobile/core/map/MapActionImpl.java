/*
 * Sends each level-map request to a MapApiImpl, with CoreConstants.TOKEN first. Methods taking an
 * IActionCallbackListener wrap it in an adapter that passes on every success and failure with no
 * check of the response or its code, unlike the mall actions. Methods taking
 * IApiCallbackListener<? extends ApiResponse> give the caller's listener directly to the API. All
 * of these except getExamineTestDetail skip the request when that listener is null.
 * getCheckPointList and getTestHistoryList read the public page and rp fields at call time.
 */
package com.weldano.sunmobile.core.map;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.map.MapApiImpl;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MapCategoryListApiResponse;
import com.weldano.sunmobile.model.api.MapCheckPointDetailApiResponse;
import com.weldano.sunmobile.model.api.MapCheckpointListApiResponse;
import com.weldano.sunmobile.model.api.MapRankListApiResponse;
import com.weldano.sunmobile.model.api.MapStageListApiResponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.Map;

/**
 * 闯关模块(逻辑实现类)
 */
public class MapActionImpl implements IMapAction {

    /**
     * Declared as the concrete MapApiImpl type, not an interface, and built in each constructor.
     */
    private MapApiImpl mIApi;

    /**
     * Holds the context given at construction: the context passed in, the activity's application
     * context, or the fragment's context.
     */
    private Context mContext;

    /**
     * Uses MapApiImpl's no-argument constructor, so unlike the activity and fragment overloads no
     * class name is passed.
     */
    public MapActionImpl(Context _context){
        mContext = _context;
        mIApi = new MapApiImpl();
    }

    public MapActionImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        mIApi = new MapApiImpl(activity.getClass().getSimpleName());
    }

    public MapActionImpl(Fragment fragment) {
        // A support Fragment's getContext() returns null while the fragment is not attached, so
        // building this before attachment leaves mContext null.
        mContext = fragment.getContext();
        mIApi = new MapApiImpl(fragment.getClass().getSimpleName());
    }

    /**
     * Page number and size, 1 and 10 by default, sent only by getCheckPointList and
     * getTestHistoryList; getStageList, getCateList and getRankList send no paging.
     */
    public int page = 1, rp = 10;

    /*阶段列表*/
    @Override
    public void getStageList(final IActionCallbackListener listener) {
        mIApi.getStageList(CoreConstants.TOKEN, new IApiCallbackListener<MapStageListApiResponse>() {
            @Override
            public void onSuccess(MapStageListApiResponse response) {
                // Passes the response on even when it is null or carries a nonzero code, so any
                // check of the result falls to the listener.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    /*关卡列表*/
    @Override
    public void getCheckPointList(int categoryId, final IActionCallbackListener listener) {
        mIApi.getCheckPointList(CoreConstants.TOKEN, categoryId, page, rp, new IApiCallbackListener<MapCheckpointListApiResponse>() {
            @Override
            public void onSuccess(MapCheckpointListApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    /*关卡状态*/
    @Override
    public void getCheckpointStatus(int categoryId, int checkPointId, final IApiCallbackListener<? extends ApiResponse> listener) {
        // With a null listener nothing is sent and nothing is logged, unlike saveSubmit,
        // getAnswerList and startTest, which log an error first.
        if (listener != null){
            mIApi.getCheckpointStatus(CoreConstants.TOKEN, categoryId, checkPointId, listener);
        }
    }

    /*关卡详情*/
    @Override
    public void getCheckPointDetail(int categoryId, int checkPointId, final IActionCallbackListener listener) {
        mIApi.getCheckPointDetail(CoreConstants.TOKEN, categoryId, checkPointId, new IApiCallbackListener<MapCheckPointDetailApiResponse>() {
            @Override
            public void onSuccess(MapCheckPointDetailApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    /*大纲列表*/
    @Override
    public void getCateList(int stageId, int mustLearn, final IActionCallbackListener listener) {
        // stageId and mustLearn are sent unchanged; the result arrives as a
        // MapCategoryListApiResponse.
        mIApi.getCateList(CoreConstants.TOKEN, stageId, mustLearn, new IApiCallbackListener<MapCategoryListApiResponse>() {
            @Override
            public void onSuccess(MapCategoryListApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    /*排行列表*/
    @Override
    public void getRankList(int categoryId, int checkPointId, final IActionCallbackListener listener) {
        // Not paged: unlike getCheckPointList, page and rp are not sent.
        mIApi.getRankList(CoreConstants.TOKEN, categoryId, checkPointId, new IApiCallbackListener<MapRankListApiResponse>() {
            @Override
            public void onSuccess(MapRankListApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    @Override
    public void saveSubmit(int examActivityId, int categoryId, int checkPointId, int actTestAttId, int actTestHistoryId, long startTimestamp, Map<String, String> questions, IApiCallbackListener<? extends ApiResponse> listener) {
        // A null listener is logged through MyLog.e and the submission is dropped; the caller gets
        // no callback and no exception.
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // This class hands every argument, including the questions map, to the API unchanged.
            mIApi.saveSubmit(CoreConstants.TOKEN, examActivityId, categoryId, checkPointId, actTestAttId, actTestHistoryId, startTimestamp, questions, listener);
        }
    }

    @Override
    public void getAnswerList(int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIApi.getAnswerList(CoreConstants.TOKEN, categoryId, checkPointId, actTestHistoryId, listener);
        }
    }

    @Override
    public void startTest(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIApi.startTest(CoreConstants.TOKEN, categoryId, checkPointId, listener);
        }
    }
    /*课程观看完成*/
    @Override
    public void endSavePeriod(int userId, int categoryId, int checkPointId, String startTimestamp, final IActionCallbackListener listener) {
        // startTimestamp arrives as a String and is sent unchanged, with userId alongside the
        // token.
        mIApi.endSavePeriod(CoreConstants.TOKEN, userId, categoryId, checkPointId, startTimestamp, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    /*开始观看课程*/
    @Override
    public void startSaveResourceAtt(int userId, int categoryId, int checkPointId, final IActionCallbackListener listener) {
        // Success carries a StudyResAttendanceApiResponse, while endSavePeriod yields a plain
        // ApiResponse.
        mIApi.startSaveResourceAtt(CoreConstants.TOKEN, userId, categoryId, checkPointId, new IApiCallbackListener<StudyResAttendanceApiResponse>() {
            @Override
            public void onSuccess(StudyResAttendanceApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
        });
    }

    @Override
    public void getTestHistoryList(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null){
            // The only pass-through method here that also sends page and rp.
            mIApi.getTestHistoryList(CoreConstants.TOKEN, categoryId, checkPointId, page, rp, listener);
        }
    }

    @Override
    public void getTestResultList(int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        // actTestHistoryId is passed through as is. A null listener sends nothing.
        if (listener != null){
            mIApi.getTestResultList(CoreConstants.TOKEN, categoryId, checkPointId, actTestHistoryId, listener);
        }
    }

    @Override
    public void getExamineTestDetail(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        // No null check: the listener, null or not, goes straight to the API, unlike the other
        // pass-through methods in this class.
        mIApi.getExamineTestDetail(CoreConstants.TOKEN, categoryId, checkPointId, listener);
    }
}
