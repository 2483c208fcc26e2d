/*
 * Gathers UI helpers that several screens share. Most of them start a server call through an
 * action class and finish in a callback that updates a view, a listener or the global user in
 * AppConstants. For the share, upload and offline-record calls, success means response.getCode()
 * == 0; otherwise the server's codeDesc is shown as a toast. A failed request shows its message as
 * a toast, except for the offline-record upload, whose failure is ignored. The share and collect
 * popups start work only when the user confirms. Offline study records are read from the local
 * database, sent as one JSON array, and deleted one by one once the server accepts them.
 */
package com.weldano.sunmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.main.PublicTagActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ShareApiResponse;
import com.weldano.sunmobile.model.api.UpdateUserInfoApiResponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.study.CourseOffEntity;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.OriginalImageAdapter;
import com.weldano.sunmobile.utils.util.Network;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：多个页面共用的界面操作：头像、点赞、分享到同学圈、收藏后加标签、图片九宫格、
 * 上传头像/背景图、上传离线学习记录
 */
public class ViewUtils {

    /** 显示用户头像，地址为空时显示默认头像 */
    public static void setHeadImg(ImageView imageView, String url) {
        // A null or empty URL shows the bundled default. Otherwise the same drawable is passed as
        // both fallbacks to the loader.
        if (StrUtil.isEmpty(url)) {
            imageView.setImageResource(R.drawable.head_img);
        } else {
            ImageLoad.getInstance().displayImage(imageView.getContext(), imageView, url,
                    R.drawable.head_img, R.drawable.head_img);
        }
    }

    /** 文字左侧的点赞图标：已赞绿色，未赞灰色 */
    public static void updateLeftPraiseUI(TextView textView, boolean isPraised) {
        Drawable drawable = getBoundedDrawable(textView.getContext(),
                isPraised ? R.drawable.include_zan_green : R.drawable.include_zan_gray);
        // Only the left slot is set; passing null clears any top, right or bottom drawable on the
        // view.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** 文字上方的点赞图标：已赞绿色，未赞为底栏默认图标 */
    public static void updateTopPraiseUI(TextView textView, boolean isPraised) {
        Drawable drawable = getBoundedDrawable(textView.getContext(),
                isPraised ? R.drawable.include_zan_green : R.drawable.study_bottom_zan);
        // Only the top slot is set; the nulls clear the left, right and bottom drawables.
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 点赞 / 取消点赞（服务器切换状态），成功后回调 zanSuccess(textView, zanId, position)，zanId 为 0 表示已取消
     *
     * @param type 点赞对象类型，如 C、Q、N、T、D、C_M、T_M、I_M
     */
    public static void praiseOperate(final TextView textView, int targetId, final int position, String type,
                                     final OnPraiseClickListener listener) {
        // The toast uses the application context, which stays valid if the screen closes before
        // the reply arrives.
        final Context context = textView.getContext().getApplicationContext();
        new AppActionImpl(context).zan(type, targetId, new IActionCallbackListener<ZanApiResponse>() {
            @Override
            public void onSuccess(ZanApiResponse response, Object... objects) {
                if (listener != null) {
                    // The server decides whether this is a like or an unlike. position is passed
                    // through unchanged so a list caller can find its row.
                    listener.zanSuccess(textView, response.getZanId(), position);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.showToast(context, message);
            }
        });
    }

    /** 图片九宫格，点击图片进入大图预览 */
    public static void showImages(final Activity activity, GridView gridView, final ArrayList<String> images, int width) {
        gridView.setAdapter(new OriginalImageAdapter(activity, images, width));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens on the tapped index over the full list, with deleting turned
                // off.
                PhotoPreview.builder()
                        .setShowDeleteButton(false)
                        .setPhotos(images)
                        .setCurrentItem(position)
                        .start(activity);
            }
        });
    }

    /**
     * 分享到同学圈：弹出分享框（标题、图片、附言），确认后保存分享，成功回调 resultBack(shareId)
     *
     * @param targetId 分享对象的 id
     * @param position 调用方均传 0，未使用
     * @param type     分享对象类型，如 C、Q、N、LIVE_ANNOUNCE、LIVE_LOOKBACK
     */
    public static void showShareWindow(Window window, final int targetId, int position, final String type,
                                       String title, String img, final IResultBackListener listener) {
        final Context context = window.getContext().getApplicationContext();
        AppPopupWindow popupWindow = new AppPopupWindow();
        popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onSureClick(View view, String... params) {
                // The first popup parameter is the comment text; with no parameters the share is
                // saved without text.
                String content = params != null && params.length > 0 ? params[0] : null;
                new AppActionImpl(context).saveShare(content, type, null, targetId,
                        new IApiCallbackListener<ShareApiResponse>() {
                            @Override
                            public void onSuccess(ShareApiResponse response) {
                                // The returned shareId lets the caller undo the share later
                                // through shareOperateCancel.
                                if (response.getCode() == 0) {
                                    if (listener != null) {
                                        listener.resultBack(response.getShareId());
                                    }
                                } else {
                                    ToastUtil.showToast(context, response.getCodeDesc());
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                ToastUtil.showToast(context, message);
                            }
                        });
            }

            // Dismissing the popup needs no work.
            @Override
            public void onCancelClick(View view) {
            }
        });
        popupWindow.showJudgePopupShare(window, title, img);
    }

    /** 取消分享到同学圈，成功回调 resultBack(0) */
    public static void shareOperateCancel(final Context context, int shareId, final IResultBackListener listener) {
        new AppActionImpl(context).deleteShare(shareId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    if (listener != null) {
                        // 0 tells the caller that no share is active any more.
                        listener.resultBack(0);
                    }
                } else {
                    ToastUtil.showToast(context, response.getCodeDesc());
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.showToast(context, message);
            }
        });
    }

    /** 收藏成功后询问是否添加标签，确认则打开标签页 */
    public static void showCollectWindow(final Window window, final int collectId) {
        AppPopupWindow popupWindow = new AppPopupWindow();
        popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onSureClick(View view, String... params) {
                // The window's own context starts the tag screen; the application context would
                // need FLAG_ACTIVITY_NEW_TASK to do so.
                Context context = window.getContext();
                Intent intent = new Intent(context, PublicTagActivity.class);
                // The collect id travels under ACTIVITY_ID for the tag screen to read.
                intent.putExtra(AppConstants.ACTIVITY_ID, collectId);
                context.startActivity(intent);
            }

            @Override
            public void onCancelClick(View view) {
            }
        });
        popupWindow.showJudgePopupCollect(window);
    }

    /** 上传新头像，成功后显示并更新当前用户 */
    public static void saveHeadImg(final ImageView imageView, String filePath, final Bitmap bitmap) {
        // An empty path sends an empty file list. The local bitmap is shown only after the server
        // accepts the upload.
        new IMineActionImpl(imageView.getContext().getApplicationContext())
                .saveMineHeadImg(toFileList(filePath), showUploaded(imageView, bitmap, false));
    }

    /** 上传同学圈背景图，成功后显示并更新当前用户 */
    public static void saveBackgroundImg(final ImageView imageView, String filePath, final Bitmap bitmap) {
        new IMineActionImpl(imageView.getContext().getApplicationContext())
                .saveMineBackgroundImg(toFileList(filePath), showUploaded(imageView, bitmap, true));
    }

    /** 上传成功后显示图片，并把新地址（头像或背景图）存入当前用户 */
    private static IApiCallbackListener<UpdateUserInfoApiResponse> showUploaded(final ImageView imageView,
            final Bitmap bitmap, final boolean background) {
        final Context context = imageView.getContext().getApplicationContext();
        return new IApiCallbackListener<UpdateUserInfoApiResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoApiResponse response) {
                if (response.getCode() == 0) {
                    // The already-decoded bitmap is shown instead of loading the returned URL.
                    imageView.setImageBitmap(bitmap);
                    // With nobody logged in, the image still shows, but no user record is updated.
                    if (AppConstants.loginUserEntity != null) {
                        // background selects the field: the background URL from getBackgroundimg,
                        // or the avatar URL from getImg. The user is saved only after that field
                        // is set.
                        if (background) {
                            AppConstants.loginUserEntity.setBgImg(response.getBackgroundimg());
                        } else {
                            AppConstants.loginUserEntity.setUserImg(response.getImg());
                        }
                        AppActionImpl.saveUserInfo(context, AppConstants.loginUserEntity);
                    }
                } else {
                    ToastUtil.showToast(context, response.getCodeDesc());
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.showToast(context, message);
            }
        };
    }

    /**
     * 有网络时，把当前用户的离线学习记录（CourseOffEntity 列表的 JSON）上传，成功后删除这些记录
     */
    public static void saveOfflineAccessPeriod(Context context) {
        // Without a user or an opened database there is nothing to read.
        if (AppConstants.loginUserEntity == null || LiteOrmDBUtil.getLiteOrm() == null) {
            return;
        }
        // Either Wi-Fi or mobile data counts as being online.
        if (!Network.isWifiConnected(context) && !Network.isMobileConnected(context)) {
            return;
        }
        // Only rows whose userId matches the current user are sent.
        final List<CourseOffEntity> records = LiteOrmDBUtil.getQueryByWhere(CourseOffEntity.class, "userId",
                new String[]{String.valueOf(AppConstants.loginUserEntity.getUserId())});
        if (records == null || records.isEmpty()) {
            return;
        }
        // All matching records go in one request, serialized by Gson as a JSON array of
        // CourseOffEntity objects.
        new StudyActionImpl(context.getApplicationContext()).saveOfflineAccessPeriod(new Gson().toJson(records),
                new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // On a non-zero code the records are kept for a later attempt.
                        if (response.getCode() != 0) {
                            return;
                        }
                        // Deletes exactly the rows that were sent, by their database id, so
                        // records saved while the request was in flight stay for the next upload.
                        for (CourseOffEntity record : records) {
                            LiteOrmDBUtil.deleteWhere(CourseOffEntity.class, CourseOffEntity.COL_DBID,
                                    new String[]{String.valueOf(record.getDbId())});
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                    }
                });
    }

    private static Drawable getBoundedDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size. A missing resource yields null, which clears that slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    private static List<File> toFileList(String filePath) {
        // Returns an empty list, never null, when no path is given.
        List<File> files = new ArrayList<>();
        if (!StrUtil.isEmpty(filePath)) {
            files.add(new File(filePath));
        }
        return files;
    }
}
