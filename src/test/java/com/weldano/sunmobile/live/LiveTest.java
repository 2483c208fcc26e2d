/*
 * Drives each live-class job end to end, starting from the screen that opens it, and checks both
 * what that screen shows and the backend records it leaves. Started screens do not run by
 * themselves. Each test takes the next started Intent, checks its target and extras, and launches
 * the target itself. Where a screen is started for a result, the test hands the result back by
 * hand. Backend records are read as JSON objects, and tests wait until a field appears on a record
 * or edit one in place to set up a case.
 */
package com.weldano.sunmobile.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.xiaozhibo.play.TCLivePlayerActivity;
import com.tencent.qcloud.xiaozhibo.push.camera.TCLivePublisherActivity;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.mine.MineDownloadActivity;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.app.live.LiveCommentEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.share.ShareActivity;
import com.weldano.sunmobile.study.SearchCourseActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live classes: each job from the screen that opens it, against the backend replacement. */
public class LiveTest extends LiveTestCase {

    @Test
    public void hubListsTrailersLivesNowAndPlaybacksAndSearchesATab() {
        LiveListActivity hub = hub();
        // Tab 0 lists trailers; waiting for two rows lets the list finish loading before laid-out
        // rows are read.
        ListView trailers = waitForRows(listOf(hub, 0), 2);
        View first = row(trailers, 0);
        assertEquals("年度产品发布解读", text(first, R.id.tv_liveTitle));
        assertEquals("讲师：王老师", text(first, R.id.tv_liveTeacher));
        assertEquals("报名中", text(first, R.id.tv_liveStatus));
        // Tab 1 shows lives in progress as a grid rather than a list.
        GridView now = waitForRows((GridView) tab(hub, 1).getView().findViewById(R.id.load_more_grid_view), 1);
        assertEquals("门店陈列实操", text(row(now, 0), R.id.live_title));
        assertEquals("李四", text(row(now, 0), R.id.live_aurthor));
        // The top-bar search button is invisible here; it is tapped further down, after the
        // playback tab has loaded.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.topbar_tv_right1).getVisibility());
        ListView playbacks = waitForRows(listOf(hub, 2), 2);
        assertEquals("安全生产月回顾", text(row(playbacks, 0), R.id.tv_liveBackTitle));
        // The second playback row reports two chapters, the same playback whose chapters the
        // learning-period test plays.
        assertEquals("共2章", text(row(playbacks, 1), R.id.tv_liveBackChapter));

        // searching from the playback tab looks among playbacks
        click(hub.findViewById(R.id.topbar_tv_right1));
        Intent search = nextStarted();
        // The search screen is told to search playbacks, not courses.
        assertEquals(NewSearchActivity.LIVE_PLAYBACK, search.getIntExtra("INTENT_SEARCH_TYPE", 0));
        // what the search screen opens for the typed words
        SearchHistoryBean.SearchListBean words = new SearchHistoryBean.SearchListBean();
        words.setSearchName("话术");
        words.setSearchType(NewSearchActivity.LIVE_PLAYBACK);
        Intent found = new Intent(app, SearchCourseActivity.class).putExtra(NewSearchActivity.SEARCH_DATA, words);
        SearchCourseActivity results = launch(SearchCourseActivity.class, found);
        ListView rows = waitForRows((ListView) results.findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("销售话术复盘", text(row(rows, 0), R.id.tv_liveBackTitle));
    }

    @Test
    public void watchingALiveNowJoinsItsViewersAndOpensThePlayer() {
        LiveListActivity hub = hub();
        GridView now = waitForRows((GridView) tab(hub, 1).getView().findViewById(R.id.load_more_grid_view), 1);
        // The item click stands in for the user's tap on the first grid cell.
        now.performItemClick(row(now, 0), 0, 0);
        Intent player = waitForStarted();
        assertStarted(TCLivePlayerActivity.class, player);
        assertEquals("门店陈列实操", player.getStringExtra("room_title"));
        assertEquals("rtmp-stand-in/live-1.flv", player.getStringExtra("play_url"));
        // After the join the live's viewers list holds two ids, the existing 3 with 1 appended,
        // and the player is told that count.
        assertEquals(2, player.getIntExtra("currentOnline", 0));
        // Both extras are read with -1 as the default, so a missing extra would fail rather than
        // pass as 0.
        assertEquals(0, player.getIntExtra("forbidSendMsg", -1));
        assertEquals(0, player.getIntExtra("selPosition", -1));
        assertEquals("[3,1]", record("lives", "imVideoId", 1).getAsJsonArray("viewers").toString());
    }

    @Test
    public void trailerDetailSignsUpAndSharesToClassmates() {
        LiveListActivity hub = hub();
        ListView trailers = waitForRows(listOf(hub, 0), 2);
        trailers.performItemClick(row(trailers, 0), 0, 0);
        Intent open = nextStarted();
        // The trailer's id travels to the detail screen as ACTIVITY_ID.
        assertEquals(1, open.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        LiveTrailerDetailActivity detail = launch(LiveTrailerDetailActivity.class, open);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> shows(screen, "新品功能讲解"));
        assertTrue(shows(screen, "新产品的功能与销售要点"));
        assertTrue(shows(screen, "产品经理"));

        TextView enroll = (TextView) detail.findViewById(R.id.tv_liveClickEnroll);
        click(enroll);
        // Signing up relabels the button and disables it, so a second sign-up cannot be sent; the
        // backend total reads 13 afterwards.
        waitFor(() -> "已报名".equals(enroll.getText().toString()));
        assertFalse(enroll.isEnabled());
        assertEquals(13, record("liveTrailers", "id", 1).get("signUpTotal").getAsInt());

        click(detail.findViewById(R.id.topbar_tv_right1));
        Intent share = nextStarted();
        assertStarted(ShareActivity.class, share);
        ShareActivity chooser = launch(ShareActivity.class, share);
        // Sharing to classmates shows a popup on the chooser, not a new screen, prefilled with the
        // trailer's title.
        click(chooser.findViewById(R.id.share_tv_schoolmate));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals("年度产品发布解读", text(popup.getContentView(), R.id.tv_share_content_title));
        type(popup.getContentView(), R.id.et_content_dialog, "一起来听");
        click(popup.getContentView().findViewById(R.id.tv_sure_dialog));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share record is looked up by its target type and points back at trailer 1 with its
        // title.
        JsonObject shared = record("shares", "targetType", "LIVE_ANNOUNCE");
        assertEquals(1, shared.get("targetId").getAsInt());
        assertEquals("年度产品发布解读", shared.get("title").getAsString());
    }

    @Test
    public void aChapterPlaysAfterItsLearningPeriodOpensAndThePeriodClosesOnTheNextChapterAndOnLeaving() {
        LiveListActivity hub = hub();
        ListView playbacks = waitForRows(listOf(hub, 2), 2);
        // Row 1 is the two-chapter playback.
        playbacks.performItemClick(row(playbacks, 1), 1, 0);
        Intent open = nextStarted();
        ActivityController<LivePlaybackDetailActivity> c = playback(open);
        LivePlaybackDetailActivity detail = c.get();
        assertEquals("开场与破冰", text(chapter(detail, 0), R.id.tv_classTitle));
        assertEquals("未学习", text(chapter(detail, 0), R.id.tv_liveStudyStatus));

        click(chapter(detail, 0).findViewById(R.id.item_view));
        // The player receives the chapter's URL only after the learning period opens, so the
        // period record exists by the time the URL shows.
        waitFor(() -> (ApiConstants.API_URL + "resources/live/playback1-1.mp4").equals(playing(detail)));
        JsonObject first = record("learnPeriods", "chapterId", 1);
        assertFalse(first.has("end"));
        // Opening the first chapter leaves the participant count at 57.
        assertEquals(57, record("playbacks", "playbackid", 1).get("participate").getAsInt());

        click(chapter(detail, 1).findViewById(R.id.item_view));
        waitFor(() -> (ApiConstants.API_URL + "resources/live/playback1-2.mp4").equals(playing(detail)));
        // Tapping the next chapter closes the previous period by giving it an end.
        waitFor(() -> first.has("end"));
        JsonObject second = record("learnPeriods", "chapterId", 2);
        assertFalse(second.has("end"));

        // Pausing, stopping and destroying the screen is what leaving it does, and that is when
        // the second period's end is written.
        c.pause().stop().destroy();
        waitFor(() -> second.has("end"));
        // The count is still 57 after a second chapter and after leaving, so moving between
        // chapters or closing does not add a participant.
        assertEquals(57, record("playbacks", "playbackid", 1).get("participate").getAsInt());
    }

    @Test
    public void aDownloadedChapterPlaysOfflineFromMyDownloads() throws Exception {
        login("zhangsan", "Abc123!@");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network before the download button is tapped.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LivePlaybackDetailActivity detail = playback(new Intent(app, LivePlaybackDetailActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 1)).get();
        click(chapter(detail, 0).findViewById(R.id.study_pb_download));

        MineDownloadActivity downloads = launch(MineDownloadActivity.class, null);
        // Tab 1 of the downloads screen lists downloaded lives.
        ListView lives = (ListView) tab(downloads, 1).getView().findViewById(R.id.include_loadmore_lv);
        waitForRows(lives, 1);
        lives.performItemClick(row(lives, 0), 0, 0);
        Intent open = nextStarted();
        // The detail Intent is marked as opened from a download; waiting on finished keeps the
        // screen closed until the chapter file is complete.
        assertTrue(open.getBooleanExtra("isDownload", false));
        waitFor(() -> finished(open));
        LivePlaybackDetailActivity offline = playback(open).get();
        // Offline, the comment entry is hidden.
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.tv_liveComment).getVisibility());
        click(chapter(offline, 0).findViewById(R.id.item_view));
        String path = (String) playing(offline);
        // The played path is local, not http, and its bytes equal the backend's file, so playback
        // reads the downloaded copy.
        assertFalse(path.startsWith("http"));
        assertArrayEquals(Files.readAllBytes(backend.store().file("resources/live/playback1-1.mp4")),
                Files.readAllBytes(Paths.get(path)));
        // Offline playback opens no learning period.
        assertNull(record("learnPeriods", "chapterId", 1));
    }

    /**
     * Asks the download manager whether the first chapter of the playback carried in the Intent's
     * LiveDownload extra is fully on disk.
     */
    private boolean finished(Intent open) {
        return DownloadTaskManager.getImpl().isDownloadFinish(
                ((LivePlaybackDetailEntity) open.getSerializableExtra("LiveDownload"))
                        .getChapterList().get(0));
    }

    /** Posts a comment or reply on playback 1 through the app's own call and returns its id. */
    private int post(int rootId, String content) {
        // A one-slot array lets the callback hand the id out to this method, which polls until a
        // positive id has been stored.
        final int[] id = new int[1];
        // rootId is passed in two places: 0 posts a top-level comment, and a comment id posts a
        // reply under that comment.
        new LiveActionImpl(app).LivePlaybackComment(1, content, rootId, rootId, 0,
                new IActionCallbackListener<CommentApiResponse>() {
                    @Override
                    public void onSuccess(CommentApiResponse r, Object... o) {
                        id[0] = r.getCommentId();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failed post throws from the callback, so the test fails instead of
                        // waiting for an id that never comes.
                        throw new AssertionError(message);
                    }
                });
        waitFor(() -> id[0] > 0);
        return id[0];
    }

    /**
     * Reads the adapter's item rather than the laid-out row, so the full reply list can be checked
     * even when the row shows only part of it.
     */
    private static LiveCommentEntity comment(ListView list, int i) {
        return (LiveCommentEntity) list.getAdapter().getItem(i);
    }

    @Test
    public void playbackCommentsListPostReplyLikeDeleteAndShowTheOtherReplies() {
        login("lisi", "Sun2024#ok");
        // The second user posts one top-level comment and then four replies under it.
        int lisis = post(0, "讲得很实用");
        for (int i = 1; i <= 4; i++) {
            post(lisis, "回复" + i);
        }
        login("zhangsan", "Abc123!@");
        Activity detail = launch(LivePlaybackDetailActivity.class,
                new Intent(app, LivePlaybackDetailActivity.class).putExtra(AppConstants.ACTIVITY_ID, 1));
        click(detail.findViewById(R.id.tv_liveComment));
        Intent open = nextStarted();
        assertStarted(LiveCommentActivity.class, open);
        LiveCommentActivity comments = launch(LiveCommentActivity.class, open);
        ListView list = waitForRows((ListView) comments.findViewById(R.id.include_loadmore_lv), 1);
        View first = row(list, 0);
        assertEquals("讲得很实用", text(first, R.id.tv_content_comment));
        // The viewer is not the comment's author, so its delete icon is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.iv_delete_comment).getVisibility());
        // The row shows some of the four replies and offers the remaining 1; tapping the link
        // loads all four into the adapter item.
        assertEquals("查看其余1条回复", text(first, R.id.tv_select_more));
        click(first.findViewById(R.id.tv_select_more));
        waitFor(() -> comment(list, 0).getReplyList().size() == 4);
        assertEquals("回复4", comment(list, 0).getReplyList().get(3).getReplyContent());

        click(first.findViewById(R.id.tv_praise_include));
        waitFor(() -> "1".equals(text(first, R.id.tv_praise_include)));
        // The like is stored against the comment's id under the playback-comment target type.
        assertEquals(lisis, record("zans", "targetType", "LIVE_LOOKBACK_M").get("targetId").getAsInt());

        // a tap on the comment replies to it
        list.performItemClick(row(list, 0), 0, 0);
        // Because the comment was just tapped, the text posts as a reply to it: the reply count
        // rises to 5 and the stored reply's rootId is the comment's id.
        type(comments.getWindow().getDecorView(), R.id.et_content_reply, "同意");
        click(comments.findViewById(R.id.tv_publish_reply));
        waitFor(() -> comment(list, 0).getReplyList().size() == 5);
        assertEquals(lisis, record("comments", "content", "同意").get("rootId").getAsInt());

        // The next publish adds a second top-level comment, listed first, written by the viewer,
        // so its delete icon works.
        type(comments.getWindow().getDecorView(), R.id.et_content_reply, "收获很大");
        click(comments.findViewById(R.id.tv_publish_reply));
        waitForRows(list, 2);
        View mine = row(list, 0);
        assertEquals("收获很大", text(mine, R.id.tv_content_comment));
        click(mine.findViewById(R.id.iv_delete_comment));
        // Deleting asks for confirmation in a popup, and the comment record is removed only after
        // the sure button is tapped.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure_dialog));
        waitForRows(list, 1);
        assertNull(record("comments", "content", "收获很大"));
    }

    @Test
    public void becomingAnAnchorGoesThroughTheAgreementAndRealNameIdentification() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = tapMineLive();
        Intent open = waitForStarted();
        // A user with no application is sent to the agreement with content mode 0; once an
        // application is pending the mode is 1.
        assertEquals(0, open.getIntExtra(AppConstants.ACTIVITY_CONTENT, -1));
        LiveAgreementActivity agreement = launch(LiveAgreementActivity.class, open);
        assertEquals("file:///android_asset/agreement.htm",
                shadowOf((WebView) agreement.findViewById(R.id.webView_Content)).getLastLoadedUrl());
        View next = agreement.findViewById(R.id.btn_identifynextStep);
        // Next stays disabled until the agreement box is ticked.
        assertFalse(next.isEnabled());
        click(agreement.findViewById(R.id.ll_check));
        click(next);
        LiveNameIdentifyActivity identify = launch(LiveNameIdentifyActivity.class, nextStarted());
        View form = identify.getWindow().getDecorView();
        type(form, R.id.et_liveIdentityRealName, "张三");
        type(form, R.id.et_liveIdentityPhone, "13912345678");
        type(form, R.id.et_liveIdentifyId, "440301199003071230");
        click(identify.findViewById(R.id.tv_identifyIndoorStarf));
        // The staff picker is started for a result, so the test launches it itself and hands its
        // result back to the form by hand.
        ShadowActivity.IntentForResult pick = shadowOf(identify).getNextStartedActivityForResult();
        LiveStaffSelActivity staff = launch(LiveStaffSelActivity.class, pick.intent);
        ListView staffList = waitForRows((ListView) staff.findViewById(R.id.include_loadmore_lv), 2);
        staffList.performItemClick(row(staffList, 1), 1, 0);
        assertTrue(staff.isFinishing());
        shadowOf(identify).receiveResult(pick.intent, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        assertEquals("刘洋", text(form, R.id.tv_identifyIndoorStarf));
        click(identify.findViewById(R.id.btn_identifyCommit));
        waitFor(() -> identify.findViewById(R.id.ll_identifyResult).getVisibility() == View.VISIBLE);
        JsonObject apply = record("anchorApplies", "userId", 1);
        assertEquals(1, apply.get("applyStatus").getAsInt());
        // Picking the second staff row stores backoffice id 2 on the application, which is created
        // with apply status 1.
        assertEquals(2, apply.get("backofficeId").getAsInt());
        assertEquals("440301199003071230", apply.get("idnum").getAsString());

        // while it is checked, the live button shows the pending result
        while (nextStarted() != null) {
            // the screens opened above
        }
        click(menu.findViewById(R.id.mine_live));
        Intent pending = waitForStarted();
        assertEquals(1, pending.getIntExtra(AppConstants.ACTIVITY_CONTENT, -1));
        assertEquals(View.VISIBLE, launch(LiveAgreementActivity.class, pending).findViewById(R.id.include_resultLayout).getVisibility());
    }

    @Test
    public void anAnchorAppliesForACourseAtTimesPickedForTomorrow() {
        login("lisi", "Sun2024#ok");
        tapMineLive();
        Intent open = waitForStarted();
        assertStarted(LiveApplyActivity.class, open);
        LiveApplyActivity apply = launch(LiveApplyActivity.class, open);
        // The form fills in the anchor's phone and ID number from the data on file; waiting for
        // the phone lets that load finish.
        waitFor(() -> "13800000002".equals(text(apply.getWindow().getDecorView(), R.id.et_liveIdentityPhone)));
        assertEquals("11010519491231002X", text(apply.getWindow().getDecorView(), R.id.et_liveIdentifyId));
        click(apply.findViewById(R.id.et_time_open));
        pickTime(false);
        click(apply.findViewById(R.id.et_time_end));
        // As the assertions show, pickTime(false) gives tomorrow 00:00 and pickTime(true) gives
        // 23:00; the stored times gain seconds.
        pickTime(true);
        assertEquals(tomorrow("23:00"), text(apply.getWindow().getDecorView(), R.id.et_time_end));
        type(apply.getWindow().getDecorView(), R.id.et_theme, "门店陈列实操二期");
        click(apply.findViewById(R.id.btn_identifyCommit));
        waitFor(apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject audit = record("liveAudits", "applier", 2);
        assertEquals(tomorrow("00:00:00"), audit.get("livestarttime").getAsString());
        assertEquals(tomorrow("23:00:00"), audit.get("liveendtime").getAsString());
        // A new application is stored with status 3.
        assertEquals(3, audit.get("status").getAsInt());
    }

    @Test
    public void anApprovedApplicationGoesLiveInsideItsTime() {
        // The approved window runs from an hour ago to an hour ahead, so the current time falls
        // inside it.
        JsonObject audit = checkedApplication(1, hoursFromNow(-1), hoursFromNow(1));
        LiveApplyActivity result = resultFromMineTab();
        waitFor(() -> "审核已通过".equals(text(result.getWindow().getDecorView(), R.id.tv_result)));
        TextView go = (TextView) result.findViewById(R.id.btn_identifyCommit);
        assertEquals("我要直播", go.getText().toString());
        click(go);
        Intent publish = waitForStarted();
        assertStarted(TCLivePublisherActivity.class, publish);
        // The publisher gets the audit's id, title and end time, with live type 1, and the result
        // screen finishes.
        assertEquals(audit.get("id").getAsInt(), publish.getIntExtra("liveannouncementsId", 0));
        assertEquals("门店陈列实操二期", publish.getStringExtra("title"));
        assertEquals(audit.get("liveendtime").getAsString(), publish.getStringExtra("liveEndTime"));
        assertEquals(1, publish.getIntExtra("liveType", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void tippingTheAnchorOrdersThroughAlipayOrWeChatAndTheOrderStaysUnpaid() {
        // the player of a live now offers the tip
        GridView now = waitForRows((GridView) tab(hub(), 1).getView().findViewById(R.id.load_more_grid_view), 1);
        now.performItemClick(row(now, 0), 0, 0);
        TCLivePlayerActivity player = launch(TCLivePlayerActivity.class, waitForStarted());
        click(find(player.getWindow().getDecorView(), Button.class, b -> "打赏".equals(b.getText().toString())));
        // Running the posted work with no time step lets the dialog fragment attach before it is
        // looked up by its tag.
        advance(0);
        Dialog d = ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("reward")).getDialog();
        assertEquals("李四", text(d.getWindow().getDecorView(), R.id.live_tv_name));
        GridView amounts = (GridView) d.findViewById(R.id.live_gv_reward);
        // Picks the third amount, which shows as 3.00 once submitted.
        amounts.performItemClick(row(amounts, 2), 2, 0);
        click(d.findViewById(R.id.btn_submit));
        assertEquals("3.00", text(d.getWindow().getDecorView(), R.id.live_tv_paynum));
        View pay = d.findViewById(R.id.btn_submitpay);
        click(pay);
        // With no channel chosen, payment goes through Alipay; it ends cancelled, the button stays
        // enabled, and the order stays stored with payType 2 and status 0.
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isEnabled());
        JsonObject alipay = record("liveRewards", "id", 1);
        assertEquals(2, alipay.get("payType").getAsInt());
        assertEquals(3.0, alipay.get("totalPrice").getAsDouble(), 0);
        assertEquals(2, alipay.get("toUserId").getAsInt());
        assertEquals(0, alipay.get("status").getAsInt());

        // Switching to WeChat and paying again creates a second order with payType 1, also unpaid,
        // and the dialog stays open for another try.
        click(d.findViewById(R.id.rl_wechat));
        click(pay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("liveRewards", "id", 2).get("payType").getAsInt());
        assertEquals(0, record("liveRewards", "id", 2).get("status").getAsInt());
        assertTrue(d.isShowing());
    }
}
