/*
 * Shows a PDF named by the intent's "url" extra, downloading it first unless a file of the same
 * name is already stored. initData resolves the address, starts a loading animation and checks
 * storage write permission. It then displays the stored file or starts a GET whose callback
 * displays the download. If permission is missing, onRequestPermissionsResult runs initData again
 * once it is granted, or closes the screen if it is refused. onPageChanged tracks the current page
 * in pageNumber, and display uses it as the start page.
 */
package com.weldano.sunmobile.study;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import okhttp3.Call;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shockwave.pdfium.PdfDocument;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.callback.FileCallback;
import com.weldano.sunmobile.okhttp.request.GetRequest;
import com.weldano.sunmobile.pdfviewer.PDFView;
import com.weldano.sunmobile.pdfviewer.listener.OnLoadCompleteListener;
import com.weldano.sunmobile.pdfviewer.listener.OnPageChangeListener;
import com.weldano.sunmobile.pdfviewer.scroll.DefaultScrollHandle;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.List;

public class StudyResPDFActivity extends BaseActivityWithTop implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Bound by the companion ViewBinder before initData uses them.
     */
    PDFView pdfView;
    ImageView mIvStudyLoading;
    LinearLayout mLLStudyLoading;

    /**
     * Page that the next display call opens at; updated by onPageChanged.
     */
    Integer pageNumber = 0;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.study_act_pdf;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        // Every exit below closes this dialog, except the early return while permission is still
        // pending.
        showProgressDialog(R.string.alert_load_ing);
        url = getIntent().getStringExtra("url");
        if (StrUtil.isEmpty(url)) {
            dismissDialog();
            return;
        }
        // Only addresses containing ".pdf" are loaded; any other address just closes the dialog. A
        // relative address beginning with "resources" gets ApiConstants.API_URL prepended, so
        // "resources/a.pdf" becomes API_URL followed by "resources/a.pdf"; every other address is
        // used unchanged.
        if (url.contains(".pdf")) {
            if (url.startsWith("http") || url.startsWith("resources")) {
                if (url.startsWith("resources")) {
                    url = ApiConstants.API_URL + url;
                }
            }
            MyLog.e(url);
            mLLStudyLoading.setVisibility(View.VISIBLE);
            // The animation stays visible until success, error or the stored-file branch hides
            // mLLStudyLoading.
            Glide.with(this).load("file:///android_asset/webview_loading.gif").asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvStudyLoading);
            // Without write permission loading waits for the user's answer in
            // onRequestPermissionsResult.
            PermissionHelper.verifyStoragePermissions(StudyResPDFActivity.this);
            if (!PermissionHelper.checkPermission(StudyResPDFActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
            // The file name comes from the URL. The callback's destFileDir and destFileName give
            // where a download is written, and the check below looks in the same place.
            FileCallback fileCallback = new FileCallback(FileUtils.getFileName(url)) {
                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    MyLog.e("downloadProgress = " + currentSize + " " + totalSize);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    dismissDialog();
                    mLLStudyLoading.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(File file, Call call, Response response) {
                    //文件下载完成
                    StudyResPDFActivity.this.display(file);
                    dismissDialog();
                    mLLStudyLoading.setVisibility(View.GONE);
                }
            };
            File destDir = new File(fileCallback.destFileDir);
            // A file already at the destination is shown without any request. Otherwise a GET
            // tagged with this activity downloads it, and fileCallback handles the result.
            if (destDir.exists()) {
                File destFile = new File(destDir, fileCallback.destFileName);
                if (destFile.exists()) {
                    display(destFile);
                    dismissDialog();
                    mLLStudyLoading.setVisibility(View.GONE);
                } else {
                    GetRequest getRequest = OkHttpUtils.get(url);
                    getRequest.tag(StudyResPDFActivity.this);
                    getRequest.execute(fileCallback);
                }
            } else {
                //发起请求
                GetRequest getRequest = OkHttpUtils.get(url);
                getRequest.tag(StudyResPDFActivity.this);
                getRequest.execute(fileCallback);
            }
        } else {
            dismissDialog();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results that include the write-storage permission are acted on here.
        if (!java.util.Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // Without write permission the screen closes; otherwise loading starts again.
        if (PermissionHelper.checkPermission(StudyResPDFActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initData();
        } else {
            ToastUtil.showToast(getApplicationContext(), R.string.hint_permission_write);
            finish();
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initWidget() {
    }

    /**
     * Does nothing for a null or missing file. Otherwise opens at pageNumber with annotations
     * rendered, and sends page changes and load completion back to this activity.
     */
    private void display(File file) {
        if (file == null) return;
        if (!file.exists()) return;
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        MyLog.e("title = " + meta.getTitle());
        MyLog.e("author = " + meta.getAuthor());
        MyLog.e("subject = " + meta.getSubject());
        MyLog.e("keywords = " + meta.getKeywords());
        MyLog.e("creator = " + meta.getCreator());
        MyLog.e("producer = " + meta.getProducer());
        MyLog.e("creationDate = " + meta.getCreationDate());
        MyLog.e("modDate = " + meta.getModDate());


        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth first, handing each level of children a sep one dash longer than
     * its parent's: "-" at the top level and "--" for their children.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {

        for (PdfDocument.Bookmark b : tree) {

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }
}
