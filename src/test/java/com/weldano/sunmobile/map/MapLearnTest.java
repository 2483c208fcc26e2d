/*
 * Tests learning a checkpoint from its ranking screen. Its resource opens in a web screen, in a
 * video player, or as PDF pages in a strip and a banner with a full preview. Periods of learning
 * are checked in the backend's mapLearns table through learnRecord. The first test also follows
 * the result codes back from the checkpoint, through the ranking screen, to the list.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.photopicker.PhotoPagerActivity;
import com.weldano.sunmobile.study.StudyResWebActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learning a checkpoint: its resource (web page, video, PDF pages) and the learning time sent back. */
public class MapLearnTest extends MapTestCase {

    /**
     * The checkpoint's title is filled only once its data has loaded, so the wait makes the
     * returned screen ready to use.
     */
    private MapCheckpointActivity startLearning(MapRankingListActivity ranking) {
        click(ranking.mapTvStartlearn);
        Intent intent = nextStarted();
        assertEquals(MapCheckpointActivity.class.getName(), intent.getComponent().getClassName());
        MapCheckpointActivity checkpoint = launch(MapCheckpointActivity.class, intent);
        waitFor(() -> checkpoint.mapTvTitle.getText().length() > 0);
        return checkpoint;
    }

    /**
     * Returns the first mapLearns record of user 1 for the given checkpoint, or null if there is
     * none. Callers chain .get on the result, so a missing record throws there.
     */
    private JsonObject learnRecord(int checkpointId) {
        for (Object o : backend.store().table("mapLearns")) {
            JsonObject l = (JsonObject) o;
            if (l.get("userId").getAsInt() == 1 && l.get("checkpointid").getAsInt() == checkpointId) {
                return l;
            }
        }
        return null;
    }

    @Test
    public void articleOpensInTheWebScreenAndTheLearningTimeRefreshesTheRow() {
        ActivityController<MapPhaseActivity> phase = openPhase();
        ListView checkpoints = checkpoints(phase.get(), 1);
        MapRankingListActivity ranking = openRanking(checkpoints, 0);
        // Checkpoint 201 is not yet learnt, so its ranking screen hides the start-test button.
        assertEquals(View.GONE, ranking.mapTvStarttest.getVisibility());
        MapCheckpointActivity checkpoint = startLearning(ranking);
        assertEquals("产品知识", checkpoint.mapTvTitle.getText().toString());
        assertEquals("已学习0人", checkpoint.mapTvAlread.getText().toString());

        // Tapping play opens the web screen with urlType HTML.
        click(checkpoint.mapIvPlay);
        Intent web = nextStarted();
        assertEquals(StudyResWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("HTML", web.getStringExtra("urlType"));
        StudyResWebActivity page = launch(StudyResWebActivity.class, web);
        WebView shown = (WebView) page.findViewById(R.id.study_wv).findViewById(R.id.webview);
        // The page shows the resource's HTML through loadDataWithBaseURL, and its data is compared
        // exactly.
        assertEquals("<h3>产品线</h3><p>家电、照明、智能家居。</p>", shadowOf(shown).getLastLoadDataWithBaseURL().data);

        // 开始学习 closes the period and opens the test
        waitFor(() -> ReflectionHelpers.getField(checkpoint, "startTimestamp") != null);
        click(checkpoint.mapTvStartlearn);
        assertEquals(MapExamTestDetailActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The learning time stored when this first period closes is kept, to compare after the
        // second close.
        long learnt = learnRecord(201).get("learnTime").getAsLong();

        // back from the checkpoint: the list closes the same period once more, which counts nothing again
        click(checkpoint.findViewById(R.id.topbar_tv_left));
        // Going back sets result 1000. That result is delivered to the ranking screen by hand, the
        // ranking screen finishes on it, and its own result is then handed on to the phase screen.
        assertEquals(1000, shadowOf(checkpoint).getResultCode());
        shadowOf(ranking).receiveResult(new Intent(app, MapCheckpointActivity.class), 1000, shadowOf(checkpoint).getResultIntent());
        assertTrue(ranking.isFinishing());
        shadowOf(phase.get()).receiveResult(new Intent(app, MapRankingListActivity.class),
                shadowOf(ranking).getResultCode(), shadowOf(ranking).getResultIntent());
        // The list row for checkpoint 201 reloads with learnt status 1.
        waitFor(() -> ((MapCheckPointList) checkpoints.getAdapter().getItem(0)).getLearnststus() == 1);
        catchUp();
        assertEquals(1, learnRecord(201).get("learnststus").getAsInt());
        // After the second close the record has no open period and an unchanged learning time, and
        // the toast shows no missing-record message.
        assertFalse(learnRecord(201).has("startTimestamp"));
        assertEquals(learnt, learnRecord(201).get("learnTime").getAsLong());
        assertNotEquals("没有这次学习的记录", ShadowToast.getTextOfLatestToast());

        MapRankingListActivity again = openRanking(checkpoints, 0);
        // Once the checkpoint is learnt, its ranking screen offers the test.
        waitFor(() -> again.mapTvStarttest.getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoPlaysInThePlayerWithItsAddress() {
        // Row 0 of tab 0 is checkpoint 101, whose resource is a video.
        MapCheckpointActivity checkpoint = startLearning(openRanking(checkpoints(openPhase().get(), 0), 0));
        assertEquals(View.VISIBLE, checkpoint.mapIvVideoplay.getVisibility());
        click(checkpoint.mapIvVideoplay);
        assertEquals(View.VISIBLE, checkpoint.flVideo.getVisibility());
        View player = checkpoint.flVideo.findViewById(R.id.video_player);
        // The player's private mUrl is read by reflection: it is API_URL followed by the
        // resource's relative path.
        assertEquals(ApiConstants.API_URL + "resources/map/intro.mp4", ReflectionHelpers.getField(player, "mUrl"));
        // Playing the video opens a period on checkpoint 101.
        waitFor(() -> learnRecord(101).has("startTimestamp"));
    }

    @Test
    public void pdfPagesShowInTheStripAndTheBannerAndOpenInThePreview() {
        // Row 1 of tab 0 is checkpoint 102, a PDF of three pages.
        MapCheckpointActivity checkpoint = startLearning(openRanking(checkpoints(openPhase().get(), 0), 1));
        assertEquals(View.VISIBLE, checkpoint.mapRes.getVisibility());
        assertEquals(3, ((ViewPager) checkpoint.mapBlBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(3, checkpoint.mapRv.getAdapter().getItemCount());
        // learning a PDF starts when it opens
        waitFor(() -> learnRecord(102).has("startTimestamp"));

        RecyclerView strip = checkpoint.mapRv;
        // The RecyclerView creates holders only once it lays them out, so the wait ensures the
        // third one exists before its image is clicked.
        waitFor(() -> strip.findViewHolderForAdapterPosition(2) != null);
        click(strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.map_iv));
        // Clicking a page in the strip moves the banner to the same index.
        assertEquals(2, checkpoint.mapBlBanner.getCurrentItem());

        click(checkpoint.ivShow);
        Intent preview = nextStarted();
        assertEquals(PhotoPagerActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<String> photos = preview.getStringArrayListExtra("PHOTOS");
        // The preview receives every page's relative path and starts at the current banner page,
        // here 2.
        assertEquals("resources/map/rules_3.png", photos.get(2));
        assertEquals(2, preview.getIntExtra("CURRENT_ITEM", 0));
    }
}
