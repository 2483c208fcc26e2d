/*
 * Walks the resources of seeded courses through the detail screen. learn taps a resource row and
 * returns the intent it started. back pauses and resumes the detail, as when the user returns,
 * then waits for the completion text. Backend records are read through learnRecord, for user 1:
 * opening a resource creates one with learned 0, and returning marks it learned. Course 1 is
 * learned in the order web, PDF, video, so completion climbs 1/3, 2/3, 3/3, after which its vote
 * opens.
 */
package com.weldano.sunmobile.study;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.examine.ExamineTestDetailActivity;
import com.weldano.sunmobile.push.VoteActivity;
import com.weldano.sunonmobile.play.PlayerActivity;
import com.weldano.sunonmobile.play.PlayerUtil;
import com.weldano.sunonmobile.play.model.VideoModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Learning a course's resources: each opens in its screen, and the time sent back moves the completion. */
public class StudyLearnTest extends StudyTestCase {

    /** Taps a resource row (it sends the attendance first) and returns the screen it opened. */
    private Intent learn(StudyInfoActivity info, int position) {
        click(resourceRow(resources(info), position).findViewById(R.id.study_rl));
        // The start follows a backend round trip, so the intent is awaited rather than read at
        // once.
        return waitForStarted();
    }

    /** Back from the resource: the detail screen shows again and sends the learning time. */
    private void back(ActivityController<StudyInfoActivity> c, String completion) {
        // The resume path sends the time, and the label updates only when the backend answers, so
        // the expected text is polled for.
        c.pause().resume();
        waitFor(() -> completion.equals(c.get().tvCompTotal.getText().toString()));
    }

    @Test
    public void aVideoPlaysWithItsBitratesAndItsLearningTimeMovesTheCompletion() {
        ActivityController<StudyInfoActivity> c = openCourse(1);
        // Row 3 is the video. Its config marks several streams, and the list runs from the
        // original URL down to the 400 variant, all under API_URL_VIDEO.
        Intent player = learn(c.get(), 3);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayerUtil config = player.getParcelableExtra("config");
        assertEquals("企业文化宣传片", config.title);
        assertEquals(1, config.isMulti);
        ArrayList<VideoModel> streams = player.getParcelableArrayListExtra("urlList");
        assertEquals(3, streams.size());
        assertEquals("原画", streams.get(0).getName());
        assertEquals(ApiConstants.API_URL_VIDEO + "resources/study/culture.mp4", streams.get(0).getUrl());
        assertEquals("标清", streams.get(2).getName());
        assertEquals(ApiConstants.API_URL_VIDEO + "resources/study/culture.400.mp4", streams.get(2).getUrl());
        JsonObject record = learnRecord(11);
        // Opening the video has already created the learning record for resource 11, still
        // unlearned.
        assertEquals(0, record.get("learned").getAsInt());

        back(c, "完成度：1/3");
        assertEquals(1, record.get("learned").getAsInt());
        // After the return the same record is marked learned, and its startTimestamp field is
        // gone.
        assertFalse(record.has("startTimestamp"));
        // coming back again sends the same period, which counts once
        back(c, "完成度：1/3");
        // Repeated returns never add a second attendance row for course 1.
        assertEquals(1, backend.store().count("courseAttendances", "courseId", 1));
    }

    @Test
    public void webAndPdfResourcesAndTheCourseTestsOpenTheirScreensAndTheVoteWaitsForCompletion() {
        ActivityController<StudyInfoActivity> c = openCourse(1);
        RecyclerView rows = resources(c.get());
        // Before completion, the vote row (row 6) only shows a toast and starts nothing, while the
        // pre-test row opens the exam with moduleId 101.
        click(resourceRow(rows, 6).findViewById(R.id.study_tv_toptitle));
        assertEquals("完成课程学习后才能参与投票", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        click(resourceRow(rows, 1).findViewById(R.id.study_rl));
        Intent test = nextStarted();
        assertEquals(ExamineTestDetailActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(101, test.getIntExtra("moduleId", 0));

        Intent article = learn(c.get(), 5);
        assertEquals(StudyResWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("HTML", article.getStringExtra("urlType"));
        // The web resource's HTML is passed inline under "url", flagged by urlType HTML rather
        // than being a link.
        assertEquals("<h3>公司简介</h3><p>成立于二〇〇八年。</p>", article.getStringExtra("url"));
        back(c, "完成度：1/3");

        Intent pdf = learn(c.get(), 4);
        // The PDF is served from API_URL, not API_URL_VIDEO.
        assertEquals(ApiConstants.API_URL + "resources/study/handbook.pdf", pdf.getStringExtra("url"));
        // Storage permissions are granted before launch. The reader then lays out three pages
        // inside pdfView's nested child group, with its loading dialog closed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyResPDFActivity reader = launch(StudyResPDFActivity.class, pdf);
        ViewGroup pages = (ViewGroup) ((ViewGroup) reader.pdfView.getChildAt(0)).getChildAt(0);
        waitFor(() -> pages.getChildCount() == 3);
        assertFalse(reader.getDialog().isShowing());
        back(c, "完成度：2/3");

        learn(c.get(), 3);
        back(c, "完成度：3/3");
        // completed, the course's vote opens (course votes are found by the course)
        StudyInfoActivity again = openCourse(1).get();
        click(resourceRow(resources(again), 6).findViewById(R.id.study_tv_toptitle));
        Intent vote = nextStarted();
        assertEquals(VoteActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals(1, vote.getIntExtra("voteId", 0));
        assertEquals(true, vote.getBooleanExtra("courseVote", false));
        VoteActivity poll = launch(VoteActivity.class, vote);
        waitFor(() -> shows(poll.getWindow().getDecorView(), "很有收获"));
        // a course whose vote does not wait for completion: resource title, video, vote title
        click(resourceRow(resources(openCourse(3).get()), 2).findViewById(R.id.study_tv_toptitle));
        // Course 3's vote row at position 2 starts its vote, id 3, without any resource having
        // been learned.
        assertEquals(3, nextStarted().getIntExtra("voteId", 0));
    }

    @Test
    public void audioAndImageOpenInTheWebScreenAndClosedOnesSayWhy() {
        StudyInfoActivity info = openCourse(2).get();
        RecyclerView rows = resources(info);
        // resource title, audio, image, web page, after-test title and row
        assertEquals(6, rows.getAdapter().getItemCount());
        // Audio and image resources both start the web screen, told apart only by urlType, and the
        // audio URL is under API_URL.
        Intent audio = learn(info, 1);
        assertEquals("AUDIO", audio.getStringExtra("urlType"));
        assertEquals(ApiConstants.API_URL + "resources/study/products.mp3", audio.getStringExtra("url"));
        Intent image = learn(info, 2);
        assertEquals("IMAGE", image.getStringExtra("urlType"));

        // Row 3's closed resource and row 5's after-test each answer with a toast, and the final
        // check confirms nothing was started.
        click(resourceRow(rows, 3).findViewById(R.id.study_rl));
        assertEquals("暂无权限查看该资源", ShadowToast.getTextOfLatestToast());
        click(resourceRow(rows, 5).findViewById(R.id.study_rl));
        assertEquals(info.getString(R.string.study_res_af), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
