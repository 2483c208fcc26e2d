/*
 * A share chooser opened by jumpIntentShare, with the share data carried in Intent extras. The
 * schoolmate option posts a ShareMsgEvent carrying the type and closes. The two WeChat options
 * first check that WeChat is installed, then load the cover image as a thumbnail through
 * ImageLoad, send a webpage share through WechatShareManager and close. Cancel, or any other
 * clicked id, just closes.
 */
package com.weldano.sunmobile.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.api.study.IStudyApi;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.utils.eventbus.ShareMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享面板：同学圈（发出 ShareMsgEvent，由发起页面走应用自己的分享接口）、微信好友、微信朋友圈
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * jumpIntentShare writes these keys, and onClick, shareToWechat and sendWebpage read them back
     * from getIntent.
     */
    private static final String SHARE_TYPE = "share_type";
    private static final String SHARE_IMG = "share_img";
    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_URL = "share_url";
    private static final String SHARE_DESC = "share_desc";

    /**
     * @param type 分享类型，原样放进 ShareMsgEvent，如 "share_course"、"LIVE_ANNOUNCE"、"LIVE_LOOKBACK"
     */
    public static void jumpIntentShare(Context context, String type, String img, String title,
                                       String url, String desc) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(SHARE_TYPE, type);
        intent.putExtra(SHARE_IMG, img);
        intent.putExtra(SHARE_TITLE, title);
        intent.putExtra(SHARE_URL, url);
        intent.putExtra(SHARE_DESC, desc);
        // NEW_TASK lets a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 直播的分享链接，type 0 为直播预告，1 为直播回放（课程的链接见 IStudyApi.API_SHARE_URL）
     */
    public static String getShareUrl(int id, int type) {
        // Any type other than 0 counts as a lookback, so type 2 gives LIVE_LOOKBACK. With id 12
        // the result ends in "&type=<type>&id=12".
        String shareType = type == 0 ? ApiConstants.API_TYPE_LIVE_ANNOUNCE : ApiConstants.API_TYPE_LIVE_LOOKBACK;
        return ApiConstants.API_URL + IStudyApi.API_SHARE_URL + "&type=" + shareType + "&id=" + id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_act_chooser);
        findViewById(R.id.share_tv_schoolmate).setOnClickListener(this);
        findViewById(R.id.share_tv_wechat).setOnClickListener(this);
        findViewById(R.id.share_tv_moments).setOnClickListener(this);
        findViewById(R.id.share_tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_tv_schoolmate:
                // This screen does not share to the schoolmate circle itself; the event subscriber
                // does that with the type string, so the panel closes at once.
                EventBus.getDefault().post(new ShareMsgEvent(getIntent().getStringExtra(SHARE_TYPE)));
                finish();
                break;
            // The WeChat branches do not call finish here. sendWebpage does, after the thumbnail
            // load that may finish later, so the panel stays open while the image loads, and also
            // after the "not installed" toast.
            case R.id.share_tv_wechat:
                shareToWechat(WechatShareManager.WECHAT_SHARE_TYPE_TALK);
                break;
            case R.id.share_tv_moments:
                shareToWechat(WechatShareManager.WECHAT_SHARE_TYPE_FRENDS);
                break;
            // The cancel button falls through to here.
            default:
                finish();
                break;
        }
    }

    /**
     * 以网页形式分享到微信，先加载封面作缩略图，加载失败则不带缩略图
     */
    private void shareToWechat(final int scene) {
        WechatShareManager manager = WechatShareManager.getInstance(getApplicationContext());
        // The null check comes first so that isWXAppInstalled is never called on a null API.
        if (manager.getWXApi() == null || !manager.getWXApi().isWXAppInstalled()) {
            ToastUtil.showToast(this, "未安装微信");
            return;
        }
        String img = getIntent().getStringExtra(SHARE_IMG);
        // Without a cover URL, the share is sent straight away with no thumbnail.
        if (StrUtil.isEmpty(img)) {
            sendWebpage(scene, null);
            return;
        }
        // Both load callbacks end in sendWebpage, so the share goes out whether or not the image
        // loads.
        ImageLoad.getInstance().displayThumbnailImage(this, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                sendWebpage(scene, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                sendWebpage(scene, null);
            }
        }, img);
    }

    private void sendWebpage(int scene, Bitmap thumb) {
        String title = getIntent().getStringExtra(SHARE_TITLE);
        String desc = getIntent().getStringExtra(SHARE_DESC);
        WechatShareManager manager = WechatShareManager.getInstance(getApplicationContext());
        // A null title or description becomes "", while the URL and the possibly null thumb are
        // passed as they are.
        manager.shareByWebchat(manager.getShareContentWebpag(title == null ? "" : title,
                desc == null ? "" : desc, getIntent().getStringExtra(SHARE_URL), thumb), scene);
        // The panel closes once the share has been handed to WechatShareManager.
        finish();
    }
}
