/*
 * Tests the announcement list and detail screens against the fake backend, each test logging in
 * first. The list test pages the first tab from 10 to 11 rows, then opens a detail from the second
 * tab's rows. The detail tests cover several paths: an html body loaded into the web view and
 * fetched over its URL; a pdf body downloaded to the default directory and rendered as three page
 * images; and praise and comment counts, with the comment screen's result handed back to the
 * detail. They also cover a toast for an unknown id and the screen finishing when storage access
 * is denied.
 */
package com.weldano.sunmobile.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements: the list's two tabs, and the detail with an html or a pdf body, likes and comments. */
public class AnnounceTest extends MainTestCase {

    /** Shows tab i (a tab loads when it is shown) and returns its fragment. */
    private static AnnounceListFragment tab(AnnounceListActivity a, int i) {
        ((ViewPager) a.findViewById(R.id.vp_context)).setCurrentItem(i);
        // Index 0 is the NEW tab; every other index is treated as ACTIVITY.
        String type = i == 0 ? "NEW" : "ACTIVITY";
        // The fragment is found by its type argument in the fragment manager, not by pager
        // position.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnnounceListFragment && type.equals(f.getArguments().getString(AppConstants.ACTIVITY_TYPE))) {
                return (AnnounceListFragment) f;
            }
        }
        // No fragment with that type means the tab never got created.
        throw new AssertionError("no tab " + i);
    }

    private AnnounceDetailActivity detail(int announceId) {
        // The detail is opened with announcement id and ACTIVITY_TYPE 0 as extras.
        return launch(AnnounceDetailActivity.class, new Intent(app, AnnounceDetailActivity.class)
                .putExtra("announceId", announceId).putExtra(AppConstants.ACTIVITY_TYPE, 0));
    }

    @Test
    public void tabsListTheirTypePageByPageAndOpenTheDetail() {
        login("zhangsan", "Abc123!@");
        AnnounceListActivity a = launch(AnnounceListActivity.class, new Intent(app, AnnounceListActivity.class));
        AnnounceListFragment newTab = tab(a, 0);
        // The first page of the NEW tab has 10 rows.
        ListView news = waitForRows(list(newTab.getView()), 10);
        assertEquals("关于年终考核的通知", text(row(news, 0), R.id.tv_title_info));
        // onLoadMore is called directly instead of scrolling; the next page adds one row, giving
        // 11.
        newTab.onLoadMore();
        waitForRows(news, 11);
        assertEquals("年度优秀员工评选结果", text(row(news, 10), R.id.tv_title_info));

        ListView activities = waitForRows(list(tab(a, 1).getView()), 2);
        assertEquals("羽毛球比赛报名", text(row(activities, 1), R.id.tv_title_info));

        clickRow(activities, 0);
        Intent open = nextStarted();
        assertEquals(AnnounceDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first ACTIVITY row carries announcement id 2.
        assertEquals(2, open.getIntExtra("announceId", 0));
    }

    @Test
    public void htmlBodyShowsInTheWebViewAndLikesAndCommentsCount() throws Exception {
        login("zhangsan", "Abc123!@");
        AnnounceDetailActivity a = detail(1);
        WebView web = (WebView) a.findViewById(R.id.webview);
        // The web view loads asynchronously, so this waits for any loaded URL before checking it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ApiConstants.API_URL + "resources/announce/1.html", url);
        // The URL is opened for real. The "\A" delimiter makes the whole stream one token, so
        // next() returns the full body.
        try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(body.useDelimiter("\\A").next().contains("关于年终考核的通知"));
        }
        // An html body keeps the pdf view hidden.
        assertEquals(View.GONE, a.findViewById(R.id.pdfView).getVisibility());

        assertEquals("0", text(view(a), R.id.tv_praise_include));
        click(a.findViewById(R.id.tv_praise_include));
        waitFor(() -> "1".equals(text(view(a), R.id.tv_praise_include)));
        // Praises of announcements are stored with targetType "I".
        assertEquals(1, backend.store().count("zans", "targetType", "I"));

        // the comment screen for this announcement: one comment there comes back as the count
        click(a.findViewById(R.id.tv_comment_include));
        // The comment screen is started for a result with request code 109; its intent carries the
        // type "I" and the announcement id.
        ShadowActivity.IntentForResult forComments = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(109, forComments.requestCode);
        assertEquals("I", forComments.intent.getStringExtra(AppConstants.ACTIVITY_TYPE));
        assertEquals(1, forComments.intent.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        // Robolectric records the start but does not run it, so the comment screen is built by
        // hand from the captured intent.
        PublicCommentActivity comments = Robolectric.buildActivity(PublicCommentActivity.class, forComments.intent).setup().get();
        typeAndSend(comments, "已收到，按时参加");
        waitForRows(list(view(comments)), 1);
        assertEquals(1, backend.store().count("comments", "targetType", "I"));
        // finish() lets the shadow read the result the comment screen set.
        comments.finish();
        // Delivers that result to the detail, which then shows the comment count it carries.
        shadowOf(a).receiveResult(forComments.intent, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        assertEquals("1", text(view(a), R.id.tv_comment_include));
    }

    @Test
    public void pdfBodyIsDownloadedAndShownPageByPage() {
        login("zhangsan", "Abc123!@");
        // Storage permission is granted before launch, so the download proceeds without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AnnounceDetailActivity a = detail(2);
        ViewGroup pdf = (ViewGroup) a.findViewById(R.id.pdfView);
        // Waits for any page to appear, then requires exactly three.
        waitFor(() -> pages(pdf) > 0);
        assertEquals(3, pages(pdf));
        assertEquals(View.GONE, a.findViewById(R.id.cwv_content_announce).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_study_loading).getVisibility());
        // The downloaded file is named after the announcement id.
        assertTrue(new File(OkHttpUtils.getDefaultDownloadDir(), "2.pdf").isFile());
    }

    @Test
    public void anUnknownIdShowsTheServersMessageAndAPdfNeedsTheStoragePermission() {
        login("zhangsan", "Abc123!@");
        // Id 99 is absent, so the server's error message arrives as a toast.
        detail(99);
        waitFor(() -> "公告不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));

        // The same pdf detail is opened without the storage permission, so the screen has to ask
        // for it.
        AnnounceDetailActivity pdf = detail(2);
        waitFor(() -> shadowOf(pdf).getLastRequestedPermission() != null);
        assertFalse(pdf.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(pdf).getLastRequestedPermission();
        // Answers the request with a denial. The screen is then finishing and shows the
        // write-permission hint.
        pdf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(pdf.isFinishing());
        assertEquals(pdf.getString(R.string.hint_permission_write), ShadowToast.getTextOfLatestToast());
    }

    /** Pages the PDF view shows: the image views of its page column. */
    private static int pages(View v) {
        // A LinearLayout whose first child is an ImageView counts as the page column, and its
        // child count is the page count. Otherwise the search recurses and takes the largest count
        // found, or 0 when nothing matches. A column holding three image views gives 3.
        if (v instanceof LinearLayout && ((ViewGroup) v).getChildCount() > 0
                && ((ViewGroup) v).getChildAt(0) instanceof ImageView) {
            return ((ViewGroup) v).getChildCount();
        }
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n = Math.max(n, pages(((ViewGroup) v).getChildAt(i)));
            }
        }
        return n;
    }
}
