/*
 * Adapts the ask API to the action layer. Each method calls the IAskApi method of the same name,
 * passing CoreConstants.TOKEN and its arguments. List calls also pass the shared page and rp
 * fields. An anonymous IApiCallbackListener sits between the two layers. It forwards a response to
 * the caller only when the listener and response are non-null and getCode() is 0, and it passes
 * failures through unchanged. Paging is the caller's job: set page and rp before a call and they
 * apply to every paged request that follows.
 */
package com.weldano.sunmobile.core.ask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.ask.AskApiImpl;
import com.weldano.sunmobile.api.ask.IAskApi;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.AskCatalogApiResponse;
import com.weldano.sunmobile.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.sunmobile.model.api.AskQuestionListApiResponse;
import com.weldano.sunmobile.model.api.AskStudyDrListApiResponse;
import com.weldano.sunmobile.model.api.AskWhoUserApiResponse;
import com.weldano.sunmobile.model.api.AskZanListApiResponse;
import com.weldano.sunmobile.model.app.ask.KnowQuestionDetailEntity;

import java.io.File;
import java.util.List;

public class AskActionImpl implements IAskAction {
    /**
     * When built from an Activity, the application context is stored here, so this object does not
     * keep the Activity reachable.
     */
    private Context mContext;

    /**
     * Built once per instance. Every request from this object goes through it.
     */
    private IAskApi mIAskApi;

    /**
     * Starts at 1 and is never changed in this class. Callers set it directly; with page=2 and the
     * default rp, a list call sends page 2 and rp 10.
     */
    public int page = 1;
    /**
     * Shared by all paged calls on this instance, so changing it changes the size sent with each
     * later list request.
     */
    public int rp = 10;

    public AskActionImpl(Activity activity) {
        this.mContext = activity.getApplicationContext();
        // The API is tagged with the activity's simple class name.
        this.mIAskApi = new AskApiImpl(activity.getClass().getSimpleName());
    }

    public AskActionImpl(Context context) {
        this.mContext = context;
        // No tag is passed here, unlike the Activity and Fragment constructors.
        this.mIAskApi = new AskApiImpl();
    }

    public AskActionImpl(Fragment fragment) {
        // A support Fragment's getContext() returns null while the fragment is not attached, so
        // mContext can be null on this path.
        this.mContext = fragment.getContext();
        this.mIAskApi = new AskApiImpl(fragment.getClass().getSimpleName());
    }

    @Override
    public void getAskWhoList(String query, final IActionCallbackListener listener) {
        // Sends rp before page, the reverse of most list calls below. The order must match
        // IAskApi's declaration; since both are ints, a swap would still compile and would send 1
        // and 10 in each other's places.
        mIAskApi.getAskWhoList(CoreConstants.TOKEN, query, rp, page,
                new IApiCallbackListener<AskWhoUserApiResponse>() {
                    @Override
                    public void onSuccess(AskWhoUserApiResponse response) {
                        // A null listener, a null response or any nonzero code stops here without
                        // calling either listener method. An error code in the response therefore
                        // reaches the caller as silence, not as onFailure.
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // Failures reported by the API layer pass through with their code and
                        // message unchanged. They are dropped only when there is no listener.
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getAskZanList(int targetId, String targetType, final IActionCallbackListener listener) {
        // rp comes before page here too, as in getAskWhoList. targetId and targetType are
        // forwarded as given.
        mIAskApi.getAskZanList(CoreConstants.TOKEN, targetId, targetType, rp, page,
                new IApiCallbackListener<AskZanListApiResponse>() {
                    @Override
                    public void onSuccess(AskZanListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void deleteAnswer(int questionId, int answerId, final IActionCallbackListener listener) {
        // No paging. The two ids go to the API in questionId, answerId order, and success reaches
        // the listener only on code 0.
        mIAskApi.deleteAnswer(CoreConstants.TOKEN, questionId, answerId,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void deleteQuestion(int questionId, final IActionCallbackListener listener) {
        // Same gate as the other calls: a delete the API answers with a nonzero code produces no
        // callback at all.
        mIAskApi.deleteQuestion(CoreConstants.TOKEN, questionId,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getStudyDrList(final IActionCallbackListener listener) {
        // From here on, list calls send page before rp.
        mIAskApi.getStudyDrList(CoreConstants.TOKEN, page, rp,
                new IApiCallbackListener<AskStudyDrListApiResponse>() {
                    @Override
                    public void onSuccess(AskStudyDrListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getQuestionCatalog(int catalog, final IActionCallbackListener listener) {
        // The catalog value is forwarded unchanged, with no paging.
        mIAskApi.getQuestionCatalog(CoreConstants.TOKEN, catalog,
                new IApiCallbackListener<AskCatalogApiResponse>() {

                    @Override
                    public void onSuccess(AskCatalogApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionDetails(int questionId, final IActionCallbackListener listener) {
        // The details request also carries page and rp. KnowQuestionDetailEntity supplies
        // getCode() itself, so the same code-0 gate applies.
        mIAskApi.getKnowQuestionDetails(CoreConstants.TOKEN, questionId, page, rp,
                new IApiCallbackListener<KnowQuestionDetailEntity>() {
                    @Override
                    public void onSuccess(KnowQuestionDetailEntity response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForAll(String query, final IActionCallbackListener listener) {
        // query comes before the token in this call and in getKnowQuestionListForHot. The other
        // list calls put the token first, and each order has to match IAskApi.
        mIAskApi.getKnowQuestionListForAll(query, CoreConstants.TOKEN, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForHot(String query, final IActionCallbackListener listener) {
        // Same argument order as getKnowQuestionListForAll, with query ahead of the token.
        mIAskApi.getKnowQuestionListForHot(query, CoreConstants.TOKEN, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForMyAnswer(String query, final IActionCallbackListener listener) {
        // From this method on, the token comes first again, followed by query, page and rp.
        mIAskApi.getKnowQuestionListForMyAnswer(CoreConstants.TOKEN, query, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForMyProvide(String query, final IActionCallbackListener listener) {
        // Same argument order and gate as getKnowQuestionListForMyAnswer.
        mIAskApi.getKnowQuestionListForMyProvide(CoreConstants.TOKEN, query, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForPending(String query, final IActionCallbackListener listener) {
        // Same argument order and gate as getKnowQuestionListForMyAnswer.
        mIAskApi.getKnowQuestionListForPending(CoreConstants.TOKEN, query, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForSearch(String query, final IActionCallbackListener listener) {
        // Has no dedicated API method. It calls the general getKnowQuestionList and fixes the
        // string arguments on either side of query to the literal "ALL".
        mIAskApi.getKnowQuestionList(CoreConstants.TOKEN, "ALL", query, "ALL", page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getKnowQuestionListForSolved(String query, final IActionCallbackListener listener) {
        // Same argument order and gate as getKnowQuestionListForMyAnswer.
        mIAskApi.getKnowQuestionListForSolved(CoreConstants.TOKEN, query, page, rp,
                new IApiCallbackListener<AskQuestionListApiResponse>() {
                    @Override
                    public void onSuccess(AskQuestionListApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void preSaveQuestion(final IActionCallbackListener listener) {
        // Sends only the token. The response type is AskPreSaveQuestionApiResponse rather than the
        // plain ApiResponse used by the saves.
        mIAskApi.preSaveQuestion(CoreConstants.TOKEN,
                new IApiCallbackListener<AskPreSaveQuestionApiResponse>() {
                    @Override
                    public void onSuccess(AskPreSaveQuestionApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void saveAnswer(int questionId, String content, List<File> files,
                           final IActionCallbackListener listener) {
        // files is passed through unchanged. Any handling of a null or empty list is left to
        // IAskApi.
        mIAskApi.saveAnswer(CoreConstants.TOKEN, questionId, content, files,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void saveQuestion(String title, int goldCoins, int catalogId, String toUserIds, List<File> files,
                             final IActionCallbackListener listener) {
        // goldCoins and catalogId are adjacent ints, so their order is not checked by the
        // compiler. toUserIds goes to the API as a single string.
        mIAskApi.saveQuestion(CoreConstants.TOKEN, title, goldCoins, catalogId, toUserIds, files,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void saveQuestionAddText(int questionId, String content,
                                    final IActionCallbackListener listener) {
        // Sends no files, only questionId and content.
        mIAskApi.saveQuestionAddText(CoreConstants.TOKEN, questionId, content,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void setBestAnswer(int questionId, int answerId,
                              final IActionCallbackListener listener) {
        // Same pattern as deleteAnswer: questionId then answerId, and a callback only on code 0 or
        // on a failure.
        mIAskApi.setBestAnswer(CoreConstants.TOKEN, questionId, answerId,
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener == null || response == null || response.getCode() != 0) {
                            return;
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onFailure(errorCode, errorMessage);
                        }
                    }
                });
    }
}
