/*
 * Shows one study resource in a custom web view, choosing how to load it from the "url" and
 * "urlType" intent extras. HTML text is handed to the view as markup, audio and image links are
 * wrapped in small generated pages, and anything else is loaded as an address. initWidget sends
 * image taps to a photo preview and shows a loading overlay with an animated gif between load
 * start and finish.
 */
package com.weldano.sunmobile.study;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.utils.widget.CustomWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容浏览视频、文件、音频、图片
 */
public class StudyResWebActivity extends BaseActivityWithTop {

  CustomWebView studyWv;

  ImageView mIvStudyLoading;

  LinearLayout mLLStudyLoading;

  private String url;
  private String urlType;
  /**
   * Set on each configuration change: true for portrait, false for landscape, and true before any
   * change arrives.
   */
  private Boolean islandport = true;//横屏或者竖屏

  @Override
  protected int getLayoutId() {
    return R.layout.study_act_resweb;
  }

  @Override
  public void onWidgetClick(View view) {

  }

  @Override
  protected int getTopBarId() {
    return R.layout.include_topbar_left;
  }

  @Override
  protected ITopClickListener getTopLeftListener() {
    return new ITopClickListener() {
      @Override
      public void onTopClickListener() {
        // The top-left button only calls the web view's finish; the activity itself is not
        // finished here.
        studyWv.finish();
      }
    };
  }

  @Override
  public void initData() {
    url = getIntent().getStringExtra("url");
    urlType = getIntent().getStringExtra("urlType");
    // The constants are compared against urlType, not the other way round, so a missing extra
    // (null) falls through to the last branch instead of throwing.
    if ("HTML".equals(urlType)) {
      // For HTML the extra holds markup rather than an address, and it is passed with
      // ApiConstants.API_URL as the first argument, unlike the generated pages below, which pass
      // null.
      studyWv.loadHtml(ApiConstants.API_URL, url);
    } else if ("AUDIO".equals(urlType)) {
      String html = "<html>" + "<head>"
          + "<meta name=\"viewport\" content=\"width=device-width\">"
          + "</head>"
          + "<body style=\"margin: 0px;\">"
          + "<video style=\"width:100%; height: auto;\" controls=\"\" autoplay=\"\" name=\"media\">"
          + "<source src=\"" + TextUtils.htmlEncode(url) + "\" type=\"audio/mp3\">"
          + "</video>"
          + "</body>"
          + "</html>";
      studyWv.loadHtml(null, html);
    } else if ("IMAGE".equals(urlType)) {
      String imageHtml = "<!DOCTYPE HTML html>"
          + "<head>"
          + "<meta charset=\"utf-8\"/>"
          + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>"
          + "</head>"
          + "<body>"
          + "<img style=\"width: 100%;\" src=\"" + TextUtils.htmlEncode(url) + "\" alt=\"\" /></span>"
          + "</body>"
          + "</html>";
      studyWv.loadHtml(null, imageHtml);
    } else {
      // Only addresses starting with "resources" are rewritten: "resources/a.pdf" becomes API_URL
      // + "resources/a.pdf", while "http..." and any other value load unchanged; a null url throws
      // here.
      if (url.startsWith("http") || url.startsWith("resources")) {
        if (url.startsWith("resources")) {
          url = ApiConstants.API_URL + url;
        }
      }
      studyWv.loadUrl(url);
    }
  }

  @Override
  public void initWidget() {
    //图片点击
    studyWv.setIWebImageOnClickListener(new CustomWebView.IWebImageOnClickListener() {
      @Override
      public void onImageClickListener(int currentPage, List<String> allImages) {
        // The list is cast to ArrayList for the preview builder, and currentPage picks which image
        // the preview opens on.
        PhotoPreview.builder()
            .setShowDeleteButton(false)  //不显示删除按钮
            .setPhotos((ArrayList<String>) allImages)  //照片集合
            .setCurrentItem(currentPage) //当前显示第几张
            .start(StudyResWebActivity.this);
      }
    });
    //加载情况
    studyWv.setOnLoadingListener(new CustomWebView.OnLoadingListener() {
      @Override
      public void onStart() {
        mLLStudyLoading.setVisibility(View.VISIBLE);
        // Every load start reloads the gif from assets into the overlay image; onFinish only hides
        // the container.
        Glide.with(StudyResWebActivity.this)
            .load("file:///android_asset/webview_loading.gif")
            .asGif()
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(mIvStudyLoading);
      }

      @Override
      public void onFinish() {
        mLLStudyLoading.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onBackPressed() {
    // The activity closes only when canBack() returns true; otherwise the back press does nothing,
    // since super.onBackPressed is never called.
    if (studyWv.canBack()) {  //是否有返回页面
      studyWv.finish();
      finish();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      //横屏
      Log.i("webview", "   现在是横屏1");
      islandport = false;
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      //竖屏
      Log.i("webview", "   现在是竖屏1");
      islandport = true;
    }
  }
}
