/*
 * Checks the personal centre's download list end to end. A course video and a live playback
 * chapter are downloaded through the shared download manager. The personal centre's download
 * screen is then opened, and its two tabs list one entry each. Tapping the delete button behind a
 * row removes the row, the local file and the manager's entry. The backend store gets the file
 * bytes before the downloads start, and the test waits for both downloads to finish before opening
 * the screen.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.download.DownloadItemViewHolder;
import com.weldano.sunmobile.core.download.DownloadTaskListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Downloads: courses and live playbacks kept in the database, and swiping one away deletes its files and rows. */
public class DownloadTest extends MineTestCase {

    /** A download ring as the course and playback screens bind one. */
    private DownloadItemViewHolder ring() {
        // The four overridden callbacks do nothing, so progress is checked through the manager and
        // the files on disk rather than through this holder.
        DownloadItemViewHolder holder = new DownloadItemViewHolder(new View(app)) {
            @Override
            public void updateDownloadPaused(int progress) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void updateDownloadProgress(int progress) {
            }
        };
        // Each call builds a new holder with its own listener, so the course and playback
        // downloads are bound to separate rings.
        holder.setDownloadListener(new DownloadTaskListener());
        return holder;
    }

    /**
     * Switches the pager to position and returns that page's list. The fragment's view may not
     * exist right after setCurrentItem, so the wait keeps getView from returning null.
     */
    private ListView tab(MineDownloadActivity screen, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_context);
        pager.setCurrentItem(position);
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.include_loadmore_lv);
    }

    @Test
    public void tabsListDownloadedCoursesAndPlaybacksAndSwipingOneAwayDeletesIt() throws Exception {
        login("zhangsan", "Abc123!@");
        // These are the bytes the backend serves for each path; the downloaded course file is
        // later compared against them.
        backend.store().putFile("resources/course/culture.mp4", "课程视频".getBytes(StandardCharsets.UTF_8));
        backend.store().putFile("resources/live/review.mp4", "回放视频".getBytes(StandardCharsets.UTF_8));
        DownloadTaskManager manager = DownloadTaskManager.getImpl();
        CourseEntity course = new CourseEntity();
        course.setCourseId(1);
        course.setCourseName("公司文化与价值观");
        course.setCourseImg("");
        CourseResEntity video = new CourseResEntity();
        video.setResId(11);
        video.setResPath("resources/course/culture.mp4");
        // The video is both the item to download and the whole resource list, so the course has
        // exactly one resource.
        manager.startDownload(course, video, Collections.singletonList(video), ring());
        Gson gson = new Gson();
        // Gson fills the playback and chapter from the JSON keys, so no setters are needed for
        // them.
        LivePlaybackDetailEntity playback = gson.fromJson("{\"playbackid\":1,\"title\":\"销售话术复盘\",\"coverimg\":\"\"}", LivePlaybackDetailEntity.class);
        LivePlaybackDetailChapterEntity chapter = gson.fromJson(
                "{\"chapterId\":5,\"title\":\"第一讲\",\"downurl\":\"resources/live/review.mp4\"}", LivePlaybackDetailChapterEntity.class);
        manager.startDownloadLive(playback, chapter, Collections.singletonList(chapter), ring());
        // Both downloads run in the background; local paths are read only after the manager
        // reports each one finished.
        waitFor(() -> manager.isDownloadFinish(video) && manager.isDownloadFinish(chapter));
        File videoFile = new File(video.getLocalPath());
        // The local file must hold exactly the bytes put in the store.
        assertEquals("课程视频", new String(java.nio.file.Files.readAllBytes(videoFile.toPath()), StandardCharsets.UTF_8));

        MineDownloadActivity screen = open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_download_tv), MineDownloadActivity.class);
        ListView courses = waitForRows(tab(screen, 0), 1);
        assertEquals("公司文化与价值观", text(row(courses, 0), R.id.study_tv_title));
        // The completed count can appear after the title, so the test waits until its text ends in
        // 1, the one finished resource.
        waitFor(() -> text(row(courses, 0), R.id.study_tv_completed).endsWith("1"));
        ListView lives = waitForRows(tab(screen, 1), 1);
        assertEquals("销售话术复盘", text(row(lives, 0), R.id.study_tv_title));

        // the delete button that swiping a row reveals
        click(((ViewGroup) ((ViewGroup) courses.getAdapter().getView(0, null, courses)).getChildAt(1)).getChildAt(0));
        // After the delete, the row count, the file on disk and the manager's course list must all
        // drop to nothing.
        waitForRows(courses, 0);
        assertFalse(videoFile.exists());
        assertTrue(manager.getCourseList().isEmpty());
        // The row rebuilt by getView holds its delete button as the first child of its second
        // child, the same layout as the course row.
        click(((ViewGroup) ((ViewGroup) lives.getAdapter().getView(0, null, lives)).getChildAt(1)).getChildAt(0));
        waitForRows(lives, 0);
        assertFalse(new File(chapter.getLocalPath()).exists());
        assertTrue(manager.getLiveList().isEmpty());
    }
}
