/*
 * Wraps the WeChat open SDK as a process-wide singleton that turns app content into share
 * requests. Callers first get a ShareContent from one of the getShareContent factories, which
 * refill a single cached holder per kind, then pass it to shareByWebchat with a scene value.
 * shareByWebchat reads the holder's share way and routes it to the matching private builder. The
 * builder wraps the data in an SDK media object, sets a thumbnail where it has one, tags the
 * request with a timestamped transaction and sends it through mWXApi. mWXApi is created and
 * registered in the constructor and is used by every send.
 */
package com.weldano.sunmobile.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.log.MyLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

public class WechatShareManager {

    /**
     * Side length, in pixels, of the square thumbnails built for picture and video shares.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI mWXApi;
    private static WechatShareManager mInstance;
    /**
     * Share-way codes returned by each ShareContent subclass's getShareWay and matched by the
     * switch in shareByWebchat; a new content kind needs a new code here and a new case there.
     */
    public static final int WECHAT_SHARE_WAY_TEXT = 1;
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;
    public static final int WECHAT_SHARE_WAY_VIDEO = 4;
    /**
     * Scene values that callers pass as wechat_share_type; each share method copies the value
     * unchanged into req.scene.
     */
    public static final int WECHAT_SHARE_TYPE_TALK=0;
    public static final int WECHAT_SHARE_TYPE_FRENDS=1;
    /**
     * One cached holder per content kind, created on first request and then overwritten by the
     * matching factory, so a holder reference handed out earlier sees the values of later calls.
     */
    private ShareContentPicture mShareContentPicture;
    private ShareContentText mShareContentText;
    private ShareContentVideo mShareContentVideo;
    private ShareContentWebpage mShareContentWebpag;
    /**
     * Context from the first getInstance call; shareVideo uses it to load the app logo resource.
     */
    private Context mContext;
    private WechatShareManager(Context context){
        mContext=context;

        initWechatShare(context);
    }


    /**
     * 唯一标识
     */
    private String buildTransaction(final String type){
        // Appends the current time in milliseconds to the type, so requests made at different
        // milliseconds get different tags: for example, type "textshare" at 12345 ms gives
        // "textshare12345", and a null type gives just "12345".
        return (type==null)?String.valueOf(System.currentTimeMillis()):type+System.currentTimeMillis();

    }

    /**
     * Lazily creates the single instance on first call; later calls ignore their context argument,
     * so the first caller's context is the one kept.
     */
    public static WechatShareManager getInstance(Context context){
        if (mInstance==null){
            mInstance=new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * Creates the API handle only if none exists, then registers the app id. Any exception is
     * printed and swallowed; if creation failed, mWXApi stays null and the share methods' sendReq
     * calls would throw NullPointerException.
     */
    private void initWechatShare(Context context) {
        try {
            if (mWXApi==null){
                mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

            }
            mWXApi.registerApp("YOUR_WECHAT_APP_ID");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sharePicture(ShareContent shareContent,int wechat_share_type) {
        //初始化一个WXImageObject对象
       Bitmap pictureResource= shareContent.getPictureResource();
        // A null bitmap only logs, and nothing is sent for this share.
        if (pictureResource==null){
            MyLog.i("分享图片为null");
        }else {

            // The full-size bitmap is sent as the image itself; the scaled copy below serves only
            // as the thumbnail.
            WXImageObject imageObj = new WXImageObject(pictureResource);
            //用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(pictureResource, THUMB_SIZE, THUMB_SIZE, true);
            // The thumbnail is scaled to THUMB_SIZE on both sides without keeping the aspect
            // ratio, so a 300x200 image becomes 150x150 before encoding.
            msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("imgshareappdata");
            req.message = msg;
            req.scene = wechat_share_type;
            //调用api接口发送数据到微信
            mWXApi.sendReq(req);
        }
    }

    /**
     * 分享字符串
     */
    private void shareText(ShareContent shareContent,int wechat_share_type) {
        // 初始化一个WXTextObject对象
        String text=shareContent.getContent();
        // The same string from getContent fills both the text object and, below, the message
        // description.
        WXTextObject textObj = new WXTextObject();
        textObj.text =text;
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        //设置内容
        msg.description = text;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =  buildTransaction("textshare");
        req.message = msg;
        req.scene = wechat_share_type;
        // 调用api接口发送数据到微信
        mWXApi.sendReq(req);
    }




    /**
     * 分享视频
     */
    private void shareVideo(ShareContent shareContent,int wechat_share_type) {
        // Only the URL comes from the holder; for a ShareContentVideo, getTitle and getContent
        // return null, so the title and description are null.
        WXVideoObject video = new WXVideoObject();
        // 设置url
        video.videoUrl = shareContent.getURL();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // The thumbnail is always the app logo resource rather than anything from the holder, so
        // every video share carries the same preview image.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // The original logo is recycled only after the scaled copy exists, since
        // createScaledBitmap reads from it.
        thumb.recycle();
        msg.thumbData=ImageUtil.bmpToByteArray(thumbBmp,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = wechat_share_type;
        mWXApi.sendReq(req);
    }


    /**
     * 分享Url
     */
    private void shareWebPage(ShareContent shareContent,int wechat_share_type) {

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getURL();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        Bitmap pictureResource= shareContent.getPictureResource();
        // Without a picture the webpage is still sent, just with no thumbData, unlike
        // sharePicture, which sends nothing.
        if (pictureResource==null){
            MyLog.i("分享图片为null");
        }else {
            // The bitmap is encoded without scaling; when the holder was built by
            // getShareContentWebpag, it has already passed through ImageUtil.compressImage.
            msg.thumbData = ImageUtil.bmpToByteArray(pictureResource, false);
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = wechat_share_type;
        //调用api接口发送数据到微信
        mWXApi.sendReq(req);
    }




    /**
     * Common shape for the content kinds. Each shown subclass stores only the fields its share way
     * uses, and shareByWebchat relies on getShareWay to pick the builder.
     */
    abstract class ShareContent implements Serializable{

        /**
         * A private constructor means only classes nested in WechatShareManager can extend this
         * type.
         */
        private ShareContent(){
        }

        protected abstract String getContent();

        protected abstract Bitmap getPictureResource();
        protected abstract int getShareWay();

        protected abstract String getTitle();

        protected abstract String getURL();

        protected abstract void setContent(String content);

        protected abstract void setPictureResource(Bitmap pictureResource);

        protected abstract void setTitle(String title);

        protected abstract void setURL(String url);

    }
    /**
     * One shared object is reused, and each call puts its bitmap in it.
     */
    public ShareContent getShareContentPicture(Bitmap pictureResource){
        if (mShareContentPicture==null){
            mShareContentPicture=new ShareContentPicture(pictureResource);
        }
        // On the first call the constructor and this setter store the same bitmap; on later calls
        // only this setter runs.
        mShareContentPicture.setPictureResource(pictureResource);
        return mShareContentPicture;
    }

    /**
     * One shared object is reused, and each call puts its text in it.
     */
    public ShareContent getShareContentText(String content){
        if (mShareContentText==null){
           mShareContentText=new ShareContentText(content);
        }
        mShareContentText.setContent(content);
        return mShareContentText;
    }


    /**
     * One shared object is reused, and each call puts its URL in it.
     */
    public ShareContent getShareContentVideo(String url){
        if (mShareContentVideo==null){
            mShareContentVideo=new ShareContentVideo(url);
        }
        mShareContentVideo.setURL(url);
        return mShareContentVideo;
    }




    /**
     * Returns the holder last filled by the four-argument overload, or null if that overload has
     * never been called.
     */
    public ShareContent getShareContentWebpag() {
        return mShareContentWebpag;
    }

    public ShareContent getShareContentWebpag(String title, String Content, String Url, Bitmap pictureResource) {

        if (mShareContentWebpag==null){
            mShareContentWebpag=new ShareContentWebpage();
        }
        // Titles longer than 512 characters are cut to their first 512; a 600-character title
        // keeps characters 0 to 511. A null title throws NullPointerException here, before any
        // field is set.
        if (title.length()>512){
            mShareContentWebpag.setTitle(title.substring(0,512));
        }else {
            mShareContentWebpag.setTitle(title);
        }


        // Descriptions are capped at 1024 characters the same way, so a 1500-character Content
        // keeps its first 1024; the URL below is stored without any check.
        if (Content.length()>1024){
            mShareContentWebpag.setContent(Content.substring(0,1024));
        }else {
            mShareContentWebpag.setContent(Content);
        }
        mShareContentWebpag.setURL(Url);

        // The holder keeps the result of ImageUtil.compressImage, not the caller's bitmap.
        pictureResource=ImageUtil.compressImage(pictureResource);
        mShareContentWebpag.setPictureResource(pictureResource);

        return mShareContentWebpag;
    }

    /**
     * Exposes the shared API handle to other code; it is null if initWechatShare failed before
     * creating it.
     */
    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * Only content is held, and its setter replaces it. The other getters return null, and the
     * other setters do nothing.
     */
    public class ShareContentText extends ShareContent implements Serializable{

        private String content;

        public ShareContentText(String content){
            this.content=content;
        }
        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected Bitmap getPictureResource() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_TEXT;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected void setContent(String content) {
            this.content=content;
        }

        @Override
        protected void setPictureResource(Bitmap pictureResource) {
        }

        @Override
        protected void setTitle(String title) {
        }

        @Override
        protected void setURL(String url) {
        }
    }

    /**
     * Only the bitmap is held, and its setter replaces it. The other getters return null, and the
     * other setters do nothing.
     */
    public class ShareContentPicture extends ShareContent implements Serializable{
        private Bitmap pictureResource;
        public ShareContentPicture(Bitmap pictureResource){
            this.pictureResource=pictureResource;
        }
        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected Bitmap getPictureResource() {
            return pictureResource;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_PICTURE;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected void setContent(String content) {
        }

        @Override
        protected void setPictureResource(Bitmap pictureResource) {
            this.pictureResource=pictureResource;
        }

        @Override
        protected void setTitle(String title) {
        }

        @Override
        protected void setURL(String url) {
        }
    }

    /**
     * The only kind whose setters store every value, which lets getShareContentWebpag refill it on
     * each call.
     */
    public class ShareContentWebpage extends ShareContent implements Serializable{
        /**
         * These fields are public and the setters write the same fields, so direct writes and
         * setter calls change the same state.
         */
        public Bitmap pictureResource;
        public String title;
        public String content;
        public String url;
        public ShareContentWebpage(){
        }
        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected Bitmap getPictureResource() {
            return pictureResource;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_WEBPAGE;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        protected void setContent(String content) {
            this.content=content;
        }

        @Override
        protected void setPictureResource(Bitmap pictureResource) {
            this.pictureResource=pictureResource;
        }

        @Override
        protected void setTitle(String title) {
            this.title=title;
        }

        @Override
        protected void setURL(String url) {
            this.url=url;
        }
    }

    /**
     * Only the URL is held, and its setter replaces it. The title, description and picture are
     * null when shared.
     */
    public class ShareContentVideo extends ShareContent implements Serializable{
        private String url;
        public ShareContentVideo(String url){
            this.url=url;
        }
        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected Bitmap getPictureResource() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_VIDEO;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        protected void setContent(String content) {
        }

        @Override
        protected void setPictureResource(Bitmap pictureResource) {
        }

        @Override
        protected void setTitle(String title) {
        }

        @Override
        protected void setURL(String url) {
            this.url=url;
        }
    }

    /**
     * 微信分享
     */
    public void shareByWebchat(ShareContent shareContent,int wechat_share_type) {


        // A null holder is only logged; nothing is sent.
        if (shareContent==null){
            MyLog.i("分享的内容为null");
        }else {
            int shareWay=shareContent.getShareWay();
            // Each of the four shown subclasses returns one of the four codes, so the default
            // branch is reached only by a share way with no builder, and it sends nothing.
            switch (shareWay){
                case WECHAT_SHARE_WAY_TEXT:
                    shareText(shareContent,wechat_share_type);
                    break;
                case WECHAT_SHARE_WAY_PICTURE:
                    sharePicture(shareContent,wechat_share_type);
                    break;
                case WECHAT_SHARE_WAY_VIDEO:
                    shareVideo(shareContent,wechat_share_type);
                    break;
                case WECHAT_SHARE_WAY_WEBPAGE:
                    shareWebPage(shareContent,wechat_share_type);
                    break;
                default:
                    break;
            }
        }

    }



}
