/*
 * Wraps Glide loads behind one shared instance whose optional header map is attached to every
 * network request. String addresses go through getGlide: those starting with "http" or "resources"
 * become network URLs, with "resources" paths prefixed by ApiConstants.API_URL; anything else
 * becomes a file or parsed Uri. If either conversion yields nothing, the raw string is handed to
 * Glide instead. The display methods then add the caching, placeholder and scaling options.
 */
package com.weldano.sunmobile.api.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Util;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.utils.log.MyLog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 图片加载处理工具类
 */
public class ImageLoad {
    // 图片请求头头数据
    private Map<String, String> mapHeadData;
    // 当前加载对象
    private static ImageLoad instance = null;

    /**
     * The private constructor forces callers through getInstance.
     */
    private ImageLoad() {
    }

    /**
     * 获取图片加载类
     *
     * @return
     */
    public static ImageLoad getInstance() {
        // The instance is created on first use; later calls return it with whatever header map was
        // last set.
        if (instance == null) {
            instance = new ImageLoad();
        }
        return instance;
    }

    /**
     * 获取图片加载类
     *
     * @param mapHeadData 图片请求头数据
     * @return
     */
    public static ImageLoad getInstance(Map<String, String> mapHeadData) {
        if (instance == null) {
            instance = new ImageLoad();
        }
        // This replaces the headers for all later network loads on the shared instance, including
        // loads made by callers of the no-argument getInstance. Passing null removes the extra
        // headers.
        instance.mapHeadData = mapHeadData;
        return instance;
    }

    /**
     * 清除glide控件框架缓存
     *
     * @param context 当前页面上下文
     */
    public void clearCache(final Context context) {
        // Memory is cleared on the calling thread, while the disk cache is cleared on a new thread
        // because Glide requires disk clearing off the main thread.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 显示Gif图片
     *
     * @param context    上下文
     * @param image      设置图片控件
     * @param url        设置图片地址
     * @param defLocalId 默认站位图片
     */
    public void displayGifImage(Context context, ImageView image,
                                String url, int defLocalId) {
        // Off the main thread nothing is loaded and no error is reported.
        if (Util.isOnMainThread()) {
            getGlide(context, url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(defLocalId)
                    .error(defLocalId)
                    .dontAnimate()
                    .fitCenter()
                    .into(image);

        }
    }

    /**
     * 显示图片
     *
     * @param context         上下文
     * @param image           设置图片控件
     * @param url             设置图片地址
     * @param defLocalId      默认站位图片
     * @param errorLocalId    加载失败站位图片
     */
    public void displayImage(Context context, ImageView image,
                             String url, int defLocalId, int errorLocalId) {
        // centerCrop fills the view and trims the overflow; a separate error image is shown on
        // failure.
        getGlide(context, url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defLocalId)
                .error(errorLocalId)
                .dontAnimate()
                .centerCrop()
                .into(image);
    }

    /**
     * 显示图片
     *
     * @param context         上下文
     * @param image           设置图片控件
     * @param url             设置图片地址
     * @param defLocalId      默认站位图片，加载失败时也使用
     */
    public void displayImage(Context context, ImageView image, String url, int defLocalId) {
        // fitCenter keeps the whole image inside the view, and the same resource serves as
        // placeholder and error image.
        getGlide(context, url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defLocalId)
                .error(defLocalId)
                .dontAnimate()
                .fitCenter()
                .into(image);
    }

    /**
     * 缩略图加载
     *
     * @param context            上下文
     * @param target             图片加载目标
     * @param url                图片地址
     */
    public void displayThumbnailImage(Context context, SimpleTarget<Bitmap> target,
                                      String url) {
        // Off the main thread this returns silently, and the target receives nothing.
        if (!Util.isOnMainThread()) {
            return;
        }
        // override(200, 200) with fitCenter decodes within 200x200 bounds, keeping the aspect
        // ratio.
        getGlide(context, url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .fitCenter()
                .override(200, 200)
                .into(target);
    }

    /**
     * 加载文件图片
     *
     * @param context
     * @param image
     * @param file
     * @param defLocalId
     * @param errorLocalId
     */
    public void displayImage(Context context, ImageView image,
                             File file, int defLocalId, int errorLocalId) {
        // The File is loaded directly, so neither URL classification nor the header map applies.
        Glide.with(context)
                .load(file)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defLocalId)
                .error(errorLocalId)
                .dontAnimate()
                .centerCrop()
                .into(image);
    }

    /**
     * 加载图片到指定目标
     *
     * @param context
     * @param target
     * @param url
     * @param defLocalId
     * @param errorLocalId
     */
    public void displayImage(Context context, SimpleTarget<Bitmap> target, String url, int defLocalId, int errorLocalId) {
        getGlide(context, url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defLocalId)
                .error(errorLocalId)
                .dontAnimate()
                .centerCrop()
                .into(target);
    }

    /**
     * Every address is logged before it is classified.
     */
    private DrawableTypeRequest getGlide(Context context, String url) {
        Uri uri = null;
        GlideUrl glideUrl = null;
        MyLog.e(url);
        boolean isNetUrl = getUrlIsNet(url);
        if (isNetUrl) {
            URL myFileUrl = null;
            try {
                // A malformed URL is caught here, leaving myFileUrl null. buildGlideUrl then
                // returns null, and the raw string is loaded.
                myFileUrl = getUrlToURL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            glideUrl = buildGlideUrl(myFileUrl);
            if (glideUrl == null) {
                return Glide
                        .with(context)
                        .load(url);
            }
        } else {
            // An empty local string gives a null Uri, which falls back to loading the string
            // itself.
            uri = getUrlToUri(url);
            if (uri == null) {
                return Glide
                        .with(context)
                        .load(url);
            }
        }
        // The Uri is used for local addresses and the header-bearing GlideUrl for network ones.
        return Glide
                .with(context)
                .load(!isNetUrl ? uri : glideUrl);
    }

    /**
     * 判断是否是网络图片地址
     *
     * @param imageSrc 图片地址
     * @return true : 是网络图片地址， false : 是本地图片地址
     */
    private boolean getUrlIsNet(String imageSrc) {
        // Any string starting with "http" also covers "https"; a path such as "/sdcard/a.jpg"
        // counts as local.
        return imageSrc.startsWith("http") || imageSrc.startsWith("resources");
    }

    /**
     * 获取图片URL信息
     *
     * @return
     */
    private GlideUrl buildGlideUrl(URL myFileUrl) {
        if (myFileUrl == null) {
            return null;
        }

        // Without a header map, the URL is wrapped with no extra headers.
        if (mapHeadData == null) {
            return new GlideUrl(myFileUrl);
        }

        // Each map entry becomes one request header.
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        for (String key : mapHeadData.keySet()) {
            String value = mapHeadData.get(key);
            builder.addHeader(key, value);
        }
        return new GlideUrl(myFileUrl, builder.build());
    }

    /**
     * 通过字符串地址转换图片地址
     *
     * @param imageSrc 图片地址
     * @return
     * @throws MalformedURLException
     */
    private URL getUrlToURL(String imageSrc) throws MalformedURLException {
        URL myFileUrl = null;
        // The prefix test is repeated here, so empty or local strings return null instead of
        // throwing.
        if (!TextUtils.isEmpty(imageSrc)
                && (imageSrc.startsWith("http") || imageSrc.startsWith("resources"))) {
            if (imageSrc.startsWith("resources")) {
                // For example, "resources/a.png" becomes ApiConstants.API_URL + "resources/a.png".
                imageSrc = ApiConstants.API_URL + imageSrc;
            }
            myFileUrl = new URL(imageSrc);
        }
        return myFileUrl;
    }

    /**
     * 本地图片地址转换为Uri
     *
     * @param imageSrc 图片地址
     * @return
     */
    private Uri getUrlToUri(String imageSrc) {
        Uri uri = null;
        if (TextUtils.isEmpty(imageSrc)) return uri;
        File file = new File(imageSrc);
        // An existing path becomes a file Uri; any other string is parsed as it stands, which
        // covers addresses already in Uri form.
        if (file.exists()) {
            uri = Uri.fromFile(file);
        } else {
            uri = Uri.parse(imageSrc);
        }
        return uri;
    }
}
