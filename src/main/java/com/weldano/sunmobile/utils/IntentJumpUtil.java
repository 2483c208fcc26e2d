/*
 * Builds and launches the app's navigation intents: an edit screen driven by a Bundle of keys,
 * question details fetched before that screen opens, a profile screen chosen by comparing the id
 * with the logged-in user, study resources routed by type to a web or PDF screen, and video
 * playback through the player. Relative paths that begin with "resources" become absolute by
 * prefixing a server base constant, API_URL for documents and API_URL_VIDEO for video. The
 * multi-stream video path first requests a JSON list of rates named after the video file and
 * builds one VideoModel per entry. Every video entry point ends in the five-argument overload.
 */
package com.weldano.sunmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.ask.AskInfoActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.mine.MineInfoActivity;
import com.weldano.sunmobile.mine.MineOtherInfoActivity;
import com.weldano.sunmobile.mine.PublicEditActivity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionDetailEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.study.StudyResPDFActivity;
import com.weldano.sunmobile.study.StudyResWebActivity;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunonmobile.play.PlayerUtil;
import com.weldano.sunonmobile.play.model.VideoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：Intent集合跳转类
 */
public class IntentJumpUtil {

    /**
     * 编辑栏Intent获取
     *
     * @param context      上下文
     * @param activityType 编辑类型
     * @param bundle       传参数集合（包括：id：AppConstants.ACTIVITY_ID 数据ID;TT：AppConstants.ACTIVITY_TITLE 标题;hint：AppConstants.ACTIVITY_ET_HINT 输入框提示）
     * @param isEdit       标志位（AppConstants.ACTIVITY_IS_NET）
     * @return
     */
    public static Intent getJumpEditIntent(Context context, int activityType, Bundle bundle, boolean isEdit) {
        // The target class is set even when context or bundle is null. In that case the intent
        // carries no extras at all, not even the type and flag.
        Intent intent = new Intent(context, PublicEditActivity.class);
        if (context != null && bundle != null) {
            intent.putExtra(AppConstants.ACTIVITY_TYPE, activityType);
            intent.putExtra(AppConstants.ACTIVITY_IS_NET, isEdit);
            // Bundle keys are copied after the type and flag, so a bundle holding the same keys
            // overrides those two values.
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 获取Bundle参数集合
     *
     * @param dataId           数据ID
     * @param inputLimitLength 输入框限制文字长度
     * @param title            标题
     * @param content          初始内容
     * @param etHint           输入框提示文字
     * @return
     */
    public static Bundle getJumpParam(int dataId, int inputLimitLength, String title, String content, String etHint) {
        // Pairs with getJumpEditIntent, which takes this bundle as its bundle argument. The input
        // length is stored under the literal key "inputLength", unlike the other values, which use
        // AppConstants keys.
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.ACTIVITY_ID, dataId);
        bundle.putInt("inputLength", inputLimitLength);
        bundle.putString(AppConstants.ACTIVITY_ET_CONTENT, content);
        bundle.putString(AppConstants.ACTIVITY_TITLE, title);
        bundle.putString(AppConstants.ACTIVITY_ET_HINT, etHint);
        return bundle;
    }

    /**
     * 问答详情
     *
     * @param context
     * @param knowQuestion
     */
    public static void jumpAskInfoIntent(final Context context, final KnowQuestionEntity knowQuestion) {
        // A null question does nothing. Otherwise the details are fetched first and the screen
        // opens only from the callback, after the request completes. It receives both the list
        // entity and the detail response as extras.
        if (knowQuestion != null) {
            AskActionImpl askActionIml = new AskActionImpl(context);
            askActionIml.getKnowQuestionDetails(knowQuestion.getKnowQuestionId(), new IActionCallbackListener<KnowQuestionDetailEntity>() {
                @Override
                public void onSuccess(KnowQuestionDetailEntity response, Object... params) {
                    // A non-zero response code ends silently, with no screen and no message. A
                    // failed request, handled below, does the same.
                    if (response.getCode() == 0) {
                        Intent intent = new Intent(context, AskInfoActivity.class);
                        intent.putExtra("KnowQuestion", knowQuestion);
                        intent.putExtra("KnowQuestionDetailEntity", response);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(String errEvent, String errorMsg) {

                }
            });
        }
    }


    /**
     * 个人信息
     *
     * @param context
     * @param userId
     */
    public static void jumpPersonInfoIntent(Context context, int userId) {
        Intent intent = new Intent();
        // AppConstants.loginUserEntity must be set before this call. Its id decides between the
        // own-profile screen and the other-user screen, and in both cases the id is passed as
        // ACTIVITY_ID.
        if (userId == AppConstants.loginUserEntity.getUserId()) {
            intent.setClass(context, MineInfoActivity.class);
        } else {
            intent.setClass(context, MineOtherInfoActivity.class);
        }
        intent.putExtra(AppConstants.ACTIVITY_ID, userId);
        // NEW_TASK lets this start from a non-Activity context such as the application context,
        // which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 播放学习资源（支持原生PDF，内置电子书PDF，重定向文章和网页类型处理）
     *
     * @param activity
     * @param type
     * @param url
     * @param courseResEntity
     */

    public static void studyResWatchIntent(final Activity activity, String type, String url, CourseResEntity courseResEntity) {
        // The type picks the screen and the source of the url. Only ARTICLE keeps the passed
        // url; every other type replaces it with a path from courseResEntity. An unknown type
        // returns without opening anything.
        Intent intent = new Intent();
        String urlType = null;
        //播放网页/文章
        if ("ARTICLE".equals(type)) {
            // Articles keep the caller's url and tag it HTML for the web screen.
            intent.setClass(activity, StudyResWebActivity.class);
            urlType = "HTML";
            //播放富文本/电子书
        } else if ("WEBFILE".equals(type)) {
            intent.setClass(activity, StudyResWebActivity.class);
            url = courseResEntity.getResPath();
            urlType = "URL";
        } else if ("OFFICE".equals(type)) {
            String filePath = courseResEntity.getFilePath();
            // Only files ending in .ppt or .pptx go to the PDF screen, using their converted PDF
            // path. Every other office file, and an empty path, opens the HTML conversion in the
            // web screen. For example, "a.pptx" uses getPdfFilePath and "a.docx" uses
            // getHtmlFilePath.
            if (StrUtil.isEmpty(filePath) || (!filePath.endsWith(".ppt") && !filePath.endsWith(".pptx"))) {
                intent.setClass(activity, StudyResWebActivity.class);
                urlType = "URL";
                url = courseResEntity.getHtmlFilePath();
            } else {
                intent.setClass(activity, StudyResPDFActivity.class);
                url = courseResEntity.getPdfFilePath();
                urlType = "URL";
            }
        } else if ("PDF".equals(type)) {
            intent.setClass(activity, StudyResPDFActivity.class);
            url = courseResEntity.getFilePath();
            urlType = "URL";
        } else if ("IMAGE".equals(type)) {
            intent.setClass(activity, StudyResWebActivity.class);
            url = courseResEntity.getResPath();
            urlType = "IMAGE";
        } else if ("AUDIO".equals(type)) {
            intent.setClass(activity, StudyResWebActivity.class);
            url = courseResEntity.getResPath();
            urlType = "AUDIO";
        } else {
            return;
        }

        // This check comes after the type branches because most of them replace url. An empty
        // result shows a toast and opens nothing.
        if (StrUtil.isEmpty(url)) {
            ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.hint_resource_exit));
            return;
        }
        // Only the "resources" prefix changes the url: "resources/x.pdf" becomes
        // ApiConstants.API_URL + "resources/x.pdf". Urls starting with http, and urls in any other
        // form, pass through unchanged.
        if (url.startsWith("http") || url.startsWith("resources")) {
            if (url.startsWith("resources")) {
                url = ApiConstants.API_URL + url;
            }
        }
        // The receiving screen gets urlType and url under these two literal keys.
        intent.putExtra("urlType", urlType);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * 播放学习多码流
     *
     * @param context
     * @param title
     * @param urlStr
     */
    public static void studyVideoIntent(final Context context, final String title, final String urlStr, StudyActionImpl studyAction) {
        // The stream list file is named from the video url: "resources/v/abc.mp4" gives
        // "resources/v/abc.json". The last dot in the file name splits the base from the
        // extension; a file name without a dot plays as a single stream.
        final int dot = urlStr.lastIndexOf('.');
        // A dot at or before the last slash belongs to a directory name, as in "res.v2/abc", so
        // that case also falls back to a single stream.
        if (dot <= urlStr.lastIndexOf('/')) {
            studyVideoIntent(context, title, urlStr, false, null);
            return;
        }
        final String[] arr = {urlStr.substring(0, dot), urlStr.substring(dot + 1)};
        // Playback never starts directly from this method; it starts from one of the two callbacks
        // below, so it waits on the request.
        studyAction.getVideoResList(arr[0] + ".json", new IActionCallbackListener<String>() {
            @Override
            public void onSuccess(String response, Object... params) {
                JSONObject jsonObject = null;
                ArrayList<VideoModel> result = null;
                try {
                    // If parsing fails here, result stays null and the video plays as a single
                    // stream. A failure later in the loop keeps the entries already added.
                    jsonObject = new JSONObject(response);
                    Iterator iterator = jsonObject.keys();//把所有key赋值给迭代器集合
                    result = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = jsonObject.getString(key);
                        // Each key is a label and its value a numeric rate. With arr
                        // {"resources/v/abc", "mp4"}, the entry "HD": "720" gives
                        // "resources/v/abc.720.mp4" with quality 720.
                        String urlPath = arr[0] + "." + value + "." + arr[1];
                        // The bitrate entry stands for the source file itself, so its path drops
                        // the rate segment and it is relabelled as the original-quality item. Its
                        // value still supplies the quality used for sorting.
                        if ("bitrate".equals(key)) {
                            key = "原画";
                            urlPath = arr[0] + "." + arr[1];
                        }
                        // Stream paths use the video base API_URL_VIDEO, not API_URL, and only
                        // paths that start with "resources" are prefixed.
                        if (urlPath.startsWith("http") || urlPath.startsWith("resources")) {
                            if (urlPath.startsWith("resources")) {
                                urlPath = ApiConstants.API_URL_VIDEO + urlPath;
                            }
                        }
                        result.add(new VideoModel(key, urlPath, Integer.valueOf(Integer.parseInt(value))));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // Sorts highest quality first: rates 360, 720 and 1080 become 1080, 720, 360.
                    Collections.sort(result, new Comparator<VideoModel>() {
                        @Override
                        public int compare(VideoModel o1, VideoModel o2) {
                            return o2.getQuality().compareTo(o1.getQuality());
                        }
                    });
                }
                // The original urlStr, not a list entry, stays the default url; the list only adds
                // streams the viewer can switch to.
                studyVideoIntent(context, title, urlStr, false, result);
            }

            @Override
            public void onFailure(String errEvent, String errorMsg) {
                // When the stream file can't be fetched, the video still plays, as a single
                // stream.
                studyVideoIntent(context, title, urlStr, false, null);
            }
        });
    }

    /**
     * 播放学习资源视频
     *
     * @param context
     * @param title
     * @param urlStr
     * @param isTask
     */
    public static void studyVideoIntent(Context context, String title, String urlStr, boolean isTask) {
        // Single-stream entry: passing a null list makes the player run with multi set to 0.
        studyVideoIntent(context, title, urlStr, isTask, null);
    }

    /**
     * 播放学习视频
     *
     * @param context
     * @param title
     * @param urlStr
     * @param isTask
     * @param urlList
     */
    public static void studyVideoIntent(Context context, String title, String urlStr, boolean isTask, ArrayList<VideoModel> urlList) {
        // An empty url opens nothing and shows no message.
        if (!StrUtil.isEmpty(urlStr)) {
            if (urlStr.startsWith("http") || urlStr.startsWith("resources")) {
                if (urlStr.startsWith("resources")) {
                    urlStr = ApiConstants.API_URL_VIDEO + urlStr;
                }
            }
            // Any non-null list, even an empty one, sets multi to 1; null sets 0.
            PlayerUtil.configPlayer(context).setTitle(title).setUrl(urlStr).setUrlList(urlList).setMulti(urlList == null ? 0 : 1)
                    .playActivity();
        }
    }
}
