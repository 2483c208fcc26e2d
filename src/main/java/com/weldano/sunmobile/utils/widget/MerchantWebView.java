package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView for HTML from the server (goods details, question stems). Pages open inside the view;
 * loadUrl sends {@link #WEBREFERER} as the Referer header, and the OnFinishListener is told when
 * a page has finished loading.
 */
public class MerchantWebView extends WebView {
    /**
     * loadUrl时附带的Referer请求头，为空则不附带
     */
    public static String WEBREFERER = null;

    private OnFinishListener mOnFinishListener;

    /**
     * 页面加载完成监听
     */
    public interface OnFinishListener {
        void onFinish();
    }

    public MerchantWebView(Context context) {
        this(context, null);
    }

    public MerchantWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(WEBREFERER)) {
            super.loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", WEBREFERER);
            super.loadUrl(url, headers);
        }
    }
}
