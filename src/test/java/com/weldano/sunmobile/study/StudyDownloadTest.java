/*
 * Exercises course downloads and offline learning under a simulated network, which network sets by
 * replacing the ConnectivityManager's active NetworkInfo. Download progress is read from
 * DownloadTaskManager's saved course list through savedRes, and from the ring's drawable resource
 * id through ringImage. State 4 is the value these tests reach once the file is complete and the
 * ring shows the completed drawable. The long test takes one video from download, through the
 * downloads list, to offline playback. The CourseOffEntity row that playback leaves is flushed to
 * the backend once a connectivity broadcast reports wifi.
 */
package com.weldano.sunmobile.study;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.db.DBHelper;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.MineDownloadActivity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseOffEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.utils.widget.RingProgressBar;
import com.weldano.sunonmobile.play.PlayerUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a course's video, the downloads list, and learning it offline with the time sent later. */
public class StudyDownloadTest extends StudyTestCase {

    /** The phone's network: wifi, mobile, or none (null). */
    private void network(Integer type) {
        // Robolectric's ConnectivityManager shadow sets the active network, and null models no
        // connection at all.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static RingProgressBar ring(View row) {
        return (RingProgressBar) row.findViewById(R.id.study_pb_download);
    }

    /**
     * The ring keeps its drawable in the private mRingDrawable field. It is read by reflection,
     * and its shadow reports the resource it was created from, so assertions compare against
     * R.drawable ids.
     */
    private static int ringImage(RingProgressBar ring) {
        return shadowOf(ReflectionHelpers.<android.graphics.drawable.Drawable>getField(ring, "mRingDrawable")).getCreatedFromResId();
    }

    /**
     * Scans every saved course's download list and returns the first resource with resId, or null
     * before anything is saved. It is called inside waitFor, so the manager's list is reread on
     * each poll.
     */
    private CourseResEntity savedRes(int resId) {
        for (CourseEntity c : DownloadTaskManager.getImpl().getCourseList()) {
            for (CourseResEntity res : c.getDownloadResList()) {
                if (res.getResId() == resId) {
                    return res;
                }
            }
        }
        return null;
    }

    @Test
    public void theSavedRowsOfUser1Course23AndUser12Course3StayApart() {
        // The two pairs are chosen so that user and course written one after the other give the
        // same digits: 1 then 23, and 12 then 3. Their db ids must still differ.
        CourseEntity first = new CourseEntity();
        first.setCourseId(23);
        DownloadTaskManager.getImpl(1).getCourseDbId(first);
        CourseEntity second = new CourseEntity();
        second.setCourseId(3);
        DownloadTaskManager.getImpl(12).getCourseDbId(second);
        assertNotEquals(first.getDbId(), second.getDbId());
    }

    @Test
    public void aDownloadedVideoIsListedAndLearntOfflineAndItsTimeIsSentWhenOnline() {
        network(ConnectivityManager.TYPE_WIFI);
        StudyInfoActivity info = openCourse(1).get();
        // Row 3 of course 1's resource tab is the video, counting the pre-test and resource title
        // rows above it.
        View video = resourceRow(resources(info), 3);
        assertEquals(View.VISIBLE, ring(video).getVisibility());
        click(ring(video));
        // The download runs asynchronously, so the wait polls until resource 11 is saved and has
        // reached state 4.
        waitFor(() -> savedRes(11) != null && savedRes(11).getState() == 4);
        assertEquals(R.drawable.study_down_completed, ringImage(ring(video)));
        File local = new File(savedRes(11).getLocalPath());
        // The local file must hold the full 64 × 1024 bytes served by the store.
        assertEquals(64 * 1024, local.length());

        // my downloads: the course with its finished video, opened offline
        MineDownloadActivity downloads = launch(MineDownloadActivity.class, null);
        ListView list = (ListView) downloads.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("公司文化与价值观", text(row, R.id.study_tv_title));
        assertEquals("已完成：1", text(row, R.id.study_tv_completed));
        // Tapping the downloads row starts the detail with isDownload true, and that intent is
        // reused below for the offline open.
        list.performItemClick(row, 0, 0);
        Intent offline = nextStarted();
        assertTrue(offline.getBooleanExtra("isDownload", false));

        // The network is cut before opening, so the detail must build from local data. Its bottom
        // bar is hidden, and the resource tab is cut to three rows.
        network(null);
        ActivityController<StudyInfoActivity> c = open(offline);
        assertEquals(View.GONE, c.get().studyLlBottom.getVisibility());
        // resource title, the video, the vote
        assertEquals(3, resources(c.get()).getAdapter().getItemCount());
        click(resourceRow(resources(c.get()), 1).findViewById(R.id.study_rl));
        // Offline, the player is pointed at the downloaded file's path instead of a server URL.
        PlayerUtil config = nextStarted().getParcelableExtra("config");
        assertEquals(local.getPath(), config.url);
        // Pausing and resuming stands in for returning from the player. Offline, the time is kept
        // as one CourseOffEntity row, and no learning record for resource 11 reaches the backend.
        c.pause().resume();
        assertEquals(1, DBHelper.liteOrm.query(CourseOffEntity.class).size());
        assertNull(learnRecord(11));

        // back online, the offline time is sent and the local record goes
        network(ConnectivityManager.TYPE_WIFI);
        // Restoring wifi alone changes nothing. The connectivity broadcast is what triggers the
        // flush, and the local table is then awaited until empty.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> DBHelper.liteOrm.query(CourseOffEntity.class).isEmpty());
        assertEquals(1, learnRecord(11).get("learned").getAsInt());
        // A freshly opened detail shows the flushed time counted, as 1/3.
        assertEquals("完成度：1/3", openCourse(1).get().tvCompTotal.getText().toString());
    }

    @Test
    public void onMobileTheWifiOnlySettingHoldsDownloadsAndAFailedOneCanBeRetried() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        StudyInfoActivity info = openCourse(3).get();
        View video = resourceRow(resources(info), 1);
        click(ring(video));
        // On mobile, with the wifi-only setting at its default, the tap only shows the
        // mobile-network toast and saves no resource.
        assertEquals(info.getString(R.string.alert_network_mobile_pd), ShadowToast.getTextOfLatestToast());
        assertNull(savedRes(31));

        // wifi-only off in the settings; the file is missing at first
        IMineActionImpl.setWifiState(app, false);
        // The file's bytes are kept in memory and the file is deleted, so the first attempt ends
        // in state 5. putFile then restores it before the retry.
        byte[] file = Files.readAllBytes(backend.store().file("resources/study/visit.mp4"));
        Files.delete(backend.store().file("resources/study/visit.mp4"));
        click(ring(video));
        waitFor(() -> savedRes(31) != null && savedRes(31).getState() == 5);
        backend.store().putFile("resources/study/visit.mp4", file);
        // Tapping a state-5 ring again downloads anew, and this time it reaches state 4.
        click(ring(video));
        waitFor(() -> savedRes(31).getState() == 4);
        assertEquals(R.drawable.study_down_completed, ringImage(ring(video)));
        // a finished download stays as it is
        click(ring(video));
        // Tapping a ring already at state 4 leaves it at 4.
        assertEquals(4, savedRes(31).getState());
    }
}
