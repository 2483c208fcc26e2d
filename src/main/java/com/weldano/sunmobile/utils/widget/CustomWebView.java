/*
 * Wraps a WebView in a layout together with a progress bar and a frame for full-screen video.
 * Settings are applied once at construction, then adjusted again by whichever loading method is
 * called. loadUrl installs a chrome client, which fills the progress bar and moves full-screen
 * video into the frame, and a page client, which shows or hides the bar and reports to an
 * OnLoadingListener. loadHtml installs a page client that blocks link navigation and, after each
 * page finishes, injects script so that tapping an image sends the image list to an
 * IWebImageOnClickListener. xCustomView is non-null only while a video view sits in the frame.
 */
package com.weldano.sunmobile.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldano.sunmobile.utils.R;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Child views come from R.layout.customwebview, which must contain the ids progressbar, webview
 * and videolayout.
 */
public class CustomWebView extends LinearLayout {
    /**
     * The page client shows the bar when a page starts and hides it when the page finishes; the
     * chrome client sets its progress.
     */
    private ProgressBar mProgressBar;
    /*核心WebView*/
    private WebView mWebView;
    private WebSettings mWebSettings;
    private OnLoadingListener mOnLoadingListener;
    /*视频*/
    private FrameLayout videolayout;

    /*视频 webchromeclient*/
    private xWebChromeClient xwebchromeclient;
    /**
     * Holds the view passed to onShowCustomView while it is attached to videolayout; inCustomView
     * tests this field.
     */
    private View xCustomView;
    /**
     * Kept so onHideCustomView can tell the page that the full-screen view has been closed.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * When set, it is told to switch to landscape on entering full screen and back to portrait on
     * leaving it.
     */
    private IScreenOrientationChange mIScreenOrientationChange;
    private IWebImageOnClickListener mIWebImageOnClickListener;
    /**
     * Used to get the window service when sizing the page and to build the JavaScript bridge.
     */
    private Context mContext;

    /**
     * loadUrl时附带的Referer请求头，为空则不附带
     */
    public static String WEBREFERER = null;

    public IWebImageOnClickListener getIWebImageOnClickListener() {
        return mIWebImageOnClickListener;
    }

    /**
     * A null listener is allowed; image taps are then parsed and dropped.
     */
    public void setIWebImageOnClickListener(IWebImageOnClickListener mIWebImageOnClickListener) {
        this.mIWebImageOnClickListener = mIWebImageOnClickListener;
    }

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors pass null attrs and style 0 down to this one, so every construction
     * path runs initView.
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * 注入JS：点击图片时把所有图片地址和位置回调给imagelistener.openImage
     */
    private void addImageClickListener() {
        // The script records each img src in order, stores each element's index as pos and makes
        // its onclick pass the JSON list and that index to the imagelistener bridge. Only images
        // present when it runs get handlers, so it must run after the page has finished loading.
        String js = "javascript: (function() {var objs = document.getElementsByTagName(\"img\");var array = new Array(); for (var j = 0; j < objs.length; j++) {   array[j] = objs[j].attributes['src'].value; }for (var i = 0; i < objs.length; i++) {objs[i].pos = i; objs[i].onclick = function() {  var pos = this.pos; window.imagelistener.openImage(JSON.stringify(array), pos);  } } })()";
        if (!TextUtils.isEmpty(js)) {
            mWebView.loadUrl(js);
        }
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below search that layout.
        inflate(context, R.layout.customwebview, this);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mWebView = (WebView) findViewById(R.id.webview);
        videolayout = (FrameLayout) findViewById(R.id.videolayout);
        initWebView();
    }

    private void initWebView() {
        // The back key is consumed only on key-down and only when the WebView has history;
        // otherwise false lets the Activity handle it.
        mWebView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isback = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                        mWebView.goBack(); //goBack()表示返回WebView的上一页面
                        isback = true;
                    }
                }
                return isback;
            }
        });
        /*适配不同分辨率*/
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The pixel width of the default display picks the initial scale percent. For example, 720
        // gives 190, 480 gives 140 and exactly 300 gives 100, because every comparison is strict.
        int width = wm.getDefaultDisplay().getWidth();
        if (width > 650) {
            mWebView.setInitialScale(190);
        } else if (width > 520) {
            mWebView.setInitialScale(160);
        } else if (width > 450) {
            mWebView.setInitialScale(140);
        } else if (width > 300) {
            mWebView.setInitialScale(120);
        } else {
            mWebView.setInitialScale(100);
        }
        /* 移除系统注入的searchBoxJavaBridge_接口 */
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(true);
        // Cached here and changed again by loadUrl, loadHtml and the page client, so the settings
        // on each load depend on the calls made before it.
        mWebSettings = mWebView.getSettings();
        mWebSettings.setUseWideViewPort(true);//关键点：设置推荐的宽窗口，以支持html的viewport元标签
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setSupportZoom(true); //支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available but the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);

        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        //注册图片点击的JS接口
        mWebView.addJavascriptInterface(new JavascriptInterface(mContext), "imagelistener");
    }

    /**
     * Each call reapplies the settings and creates fresh clients, replacing any client installed
     * by loadHtml. xwebchromeclient is created only here.
     */
    public void loadUrl(String url) {
        MyLog.e(url);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath("/data/data/com.weldano.sunmobile/databases/");
        // Enable DOM storage
        mWebSettings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        xwebchromeclient = new xWebChromeClient();
        mWebView.setWebChromeClient(xwebchromeclient);

        mWebView.setWebViewClient(new xWebViewClientent());

        // When WEBREFERER is non-empty it is added as a Referer header to this load request.
        if (!StrUtil.isEmpty(WEBREFERER)) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", WEBREFERER);
            mWebView.loadUrl(url, extraHeaders);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 加载HTML页面使用
     *
     * @param htmlUrl
     * @param htmlBody
     */
    public void loadHtml(String htmlUrl, String htmlBody) {
        // Zoom and the wide viewport are turned off for inline HTML. The chrome client is not
        // replaced, so progress and video handling depend on an earlier loadUrl call, and this
        // client never shows or hides the progress bar.
        MyLog.e(htmlBody);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBlockNetworkImage(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener receives onFinish on success and on both error callbacks, so it can
                // be called more than once for a single load.
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onFinish();
                }
                super.onPageFinished(view, url);
                // The script is injected after every finished page, so images on each page get
                // click handlers.
                addImageClickListener();    //webview加载完后添加图片点击的js监听
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onStart();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onFinish();
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onFinish();
                }

                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView does not navigate, and nothing here loads the
                // URL, so tapped links do nothing.
                return true;
            }
        });
        // htmlUrl is the base URL that relative links and images in htmlBody resolve against; the
        // body is read as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(htmlUrl, htmlBody, "text/html", "utf-8", null);
        // The single false element only has to be non-null, because setZoomControlGoneX reads its
        // class before calling the setter.
        Object[] objects = new Object[1];
        objects[0] = false;
        setZoomControlGoneX(mWebView.getSettings(), objects);

        // createInstance must come before getInstance, which needs an existing instance; sync then
        // writes cookies to storage.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * While a video is full screen, only the video is closed. Otherwise the page is replaced with
     * about:blank.
     */
    public void finish() {
        if (inCustomView()) {
            hideCustomView();
        } else {
            mWebView.loadUrl("about:blank");
        }
    }

    /**
     * Returns true when there is no page history, meaning the caller may close the screen.
     * Otherwise it goes back one page and returns false.
     */
    public boolean canBack() {
        boolean backflg = true; //直接返回Activity
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            backflg = false; //网页返回
        }
        return backflg;
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.mOnLoadingListener = onLoadingListener;
    }

    /**
     * onStart comes from onPageStarted; onFinish comes from onPageFinished or from error
     * callbacks.
     */
    public static interface OnLoadingListener {
        public void onStart();

        public void onFinish();
    }

    /**
     * 是否以全屏显示
     *
     * @return
     */
    public boolean inCustomView() {

        return (xCustomView != null);

    }

    /**
     * 隐藏视频
     */
    public void hideCustomView() {

        // Needs loadUrl to have run first, because xwebchromeclient is created there.
        xwebchromeclient.onHideCustomView();

    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        //由注入的图片点击JS调用
        @SuppressLint("JavascriptInterface")
        @android.webkit.JavascriptInterface
        public void openImage(String img, int position) {
            // img is expected to be the JSON array built by the injected script; for example,
            // ["a.png","b.png"] with position 1 means the second image was tapped. The method runs
            // on the WebView's JavaScript thread, not the UI thread, and the listener is called on
            // that same thread.
            List<String> imageUrls = new ArrayList<String>();
            try {
                JSONArray array = new JSONArray(img);
                for (int i = 0; i < array.length(); i++) {
                    imageUrls.add(array.getString(i));
                }
            } catch (JSONException e) {
                // If the text is not valid JSON, it is split on commas instead, so "a.png,b.png"
                // still gives two entries.
                imageUrls = new ArrayList<String>(Arrays.asList(img.split(",")));
            }
            if (mIWebImageOnClickListener != null) {
                mIWebImageOnClickListener.onImageClickListener(position, imageUrls);
            }
        }
    }

    //处理全屏视频和加载进度
    public class xWebChromeClient extends WebChromeClient {

        /**
         * Titles are ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is 0 to 100 and is copied straight to the bar.
            mProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        /**
         * The WebView is hidden and the landscape callback is fired before the duplicate check. A
         * second show request while a video is displayed is refused at once through its own
         * callback.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mIScreenOrientationChange != null) {
                mIScreenOrientationChange.screenChangeLandscape();
            }

            mWebView.setVisibility(View.GONE);

            if (xCustomView != null) {
                //说明正在播放，立刻停止这个播放
                callback.onCustomViewHidden();
                return;
            }
            //把view加到frame布局里面去，从而实现了全屏
            videolayout.addView(view);
            // These two fields are set together and cleared on hide, so xCustomViewCallback is
            // valid whenever xCustomView is non-null.
            xCustomView = view;
            xCustomViewCallback = callback;
            videolayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // The null check makes repeated hide calls, for example from finish and the page
            // itself, harmless.
            if (xCustomView != null) {

                if (mIScreenOrientationChange != null) {
                    mIScreenOrientationChange.screenChangePortrait();
                }

                xCustomView.setVisibility(View.GONE);
                //把该view从frame布局中移除
                videolayout.removeView(xCustomView);
                // Cleared before the page is notified, so inCustomView already returns false while
                // the page handles the callback.
                xCustomView = null;
                videolayout.setVisibility(View.GONE);
                xCustomViewCallback.onCustomViewHidden();
                mWebView.setVisibility(View.VISIBLE);//webview显示
            }

        }
    }

    /**
     * Display a more traditional WebView, which loads within our application
     */

    public class xWebViewClientent extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            if (mOnLoadingListener != null) {
                mOnLoadingListener.onStart();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Shows the WebView again in case onReceivedError hid it during an earlier load.
            mProgressBar.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);

            // Wide viewport and overview mode are turned off after each load; loadUrl turns them
            // on again before its next request.
            mWebSettings.setUseWideViewPort(false);       //关键点
            mWebSettings.setLoadWithOverviewMode(false);

            if (mOnLoadingListener != null) {
                mOnLoadingListener.onFinish();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mOnLoadingListener != null) {
                mOnLoadingListener.onFinish();
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The WebView stays hidden until a later page finishes loading and onPageFinished
            // shows it again.
            mWebView.setVisibility(View.GONE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow the link itself, inside this view.
            return false;
        }
    }

    /**
     * Scans the public methods of the runtime settings class for the first one named
     * setDisplayZoomControls and calls it with false. Only the name is matched, and false is
     * passed whatever objects holds. A null element in objects throws while its class is read, and
     * the outer catch only logs it.
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] objects) {
        Class<? extends WebSettings> webSettingsClass = webSettings.getClass();
        try {
            // 得到类的方法列表：
            Class[] argclass = new Class[objects.length];
            for (int ii = 0, j = objects.length; ii < j; ii++) {
                argclass[ii] = objects[ii].getClass();
            }
            Method[] thisproc = webSettingsClass.getMethods();
            for (int i = 0; i < thisproc.length; i++) {
                if (thisproc[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        thisproc[i].invoke(webSettings, false);  //setDisplayZoomControls调用
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            MyLog.e("exception:" + e.getMessage());
        }
    }

    /**
     * Called with landscape when a video enters full screen and with portrait when it leaves.
     */
    public static interface IScreenOrientationChange {
        public void screenChangePortrait();

        public void screenChangeLandscape();
    }

    /**
     * pos is the tapped image's index in imageUrls, which lists image sources in page order.
     */
    public static interface IWebImageOnClickListener {
        public void onImageClickListener(int pos, List<String> imageUrls);
    }
}
