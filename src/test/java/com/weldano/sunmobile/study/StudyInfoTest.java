/*
 * Checks course 1's detail screen for the logged-in user: its header texts, the resource and
 * description rows, likes, collecting, sharing, and the comment and note round trips. Backend
 * effects are asserted directly on the store's zans, collects and shares tables. Results from
 * child screens are fed back with receiveResult to watch the counters and the note state update.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.ZanlistActivity;
import com.weldano.sunmobile.main.PublicCommentActivity;
import com.weldano.sunmobile.mine.MineNoteEditActivity;
import com.weldano.sunmobile.share.ShareActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course detail: cover, author, completion, likes, collect, share, comments, note, description. */
public class StudyInfoTest extends StudyTestCase {

    @Test
    public void detailShowsTheCourseAndALikeOrCollectChangesIt() {
        StudyInfoActivity info = openCourse(1).get();
        assertEquals("公司文化与价值观", info.studyTvTitle.getText().toString());
        assertEquals("讲师：培训部", info.studyTvAuthor.getText().toString());
        assertEquals("完成度：0/3", info.tvCompTotal.getText().toString());
        // pre-test title and row, resource title and three resources, vote title
        assertEquals(7, resources(info).getAdapter().getItemCount());
        assertEquals("员工手册", text(resourceRow(resources(info), 4), R.id.study_tv_title));
        // lisi liked it before
        assertEquals("1人赞过", info.tvZanTotal.getText().toString());
        assertEquals(1, info.ryImgZanlist.getAdapter().getItemCount());

        // The like is sent asynchronously, so the button text is awaited going from 1 to 2. The
        // header text and avatar list follow, and the store then holds two zans for target 1.
        click(info.studyBtZan);
        waitFor(() -> "2".equals(info.studyBtZan.getText().toString()));
        assertEquals("2人赞过", info.tvZanTotal.getText().toString());
        assertEquals(2, info.ryImgZanlist.getAdapter().getItemCount());
        assertEquals(2, backend.store().count("zans", "targetId", 1));
        // The avatar strip starts the likers list with type "C" and the course id under "id".
        click(info.rlZanImg);
        Intent likers = nextStarted();
        assertEquals(ZanlistActivity.class.getName(), likers.getComponent().getClassName());
        assertEquals("C", likers.getStringExtra(AppConstants.ACTIVITY_TYPE));
        assertEquals(1, likers.getIntExtra("id", 0));

        // The first tap collects and shows the tag popup. The popup is dismissed so that the
        // second tap reaches the button and removes the collect.
        click(info.findViewById(R.id.topbar_tv_right2));
        waitFor(() -> backend.store().find("collects", "targetId", 1) != null);
        PopupWindow askForTags = shadowOf(app).getLatestPopupWindow();
        waitFor(askForTags::isShowing);
        askForTags.dismiss();
        click(info.findViewById(R.id.topbar_tv_right2));
        waitFor(() -> backend.store().find("collects", "targetId", 1) == null);

        // the description tab
        info.vpContext.setCurrentItem(1);
        // Page 1 is the description tab, whose recycler shows six rows, with the term text in row
        // 4.
        RecyclerView desc = (RecyclerView) page(info.vpContext, 1).getView().findViewById(R.id.recyclerview);
        assertEquals(6, desc.getAdapter().getItemCount());
        assertEquals("认同公司文化", text(resourceRow(desc, 4), R.id.study_tv_term));

        // opened again, the like is the course's and the viewer's
        StudyInfoActivity again = openCourse(1).get();
        // A new activity instance reads the count from the backend, so 2 here shows the like was
        // stored.
        assertEquals("2", again.studyBtZan.getText().toString());
    }

    @Test
    public void shareCommentAndNoteOpenTheirScreensAndComeBack() {
        // no note on this course yet (the seed has one)
        backend.store().find("notes", "targetId", 1).addProperty("targetId", 0);
        StudyInfoActivity info = openCourse(1).get();
        click(info.findViewById(R.id.topbar_tv_right1));
        Intent chooser = nextStarted();
        assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());
        // 同学圈 in the chooser brings the share window up on the course screen
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, chooser).setup().get();
        click(share.findViewById(R.id.share_tv_schoolmate));
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        click(window.getContentView().findViewById(R.id.tv_sure_dialog));
        waitFor(() -> backend.store().find("shares", "targetId", 1) != null);
        assertEquals("C", backend.store().find("shares", "targetId", 1).get("targetType").getAsString());

        click(info.studyBtComment);
        // The comment screen is started for result with the course id under ACTIVITY_ID.
        Intent comment = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PublicCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(1, comment.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        // two comments before, one more written
        assertEquals("2", info.studyBtComment.getText().toString());
        // The count is built from the result's commentTotal added to the current one: 2 existing
        // plus 1 returned gives 3.
        shadowOf(info).receiveResult(comment, 109, new Intent().putExtra("commentTotal", 1));
        assertEquals("3", info.studyBtComment.getText().toString());

        click(info.studyBtNote);
        Intent note = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MineNoteEditActivity.class.getName(), note.getComponent().getClassName());
        // The seeded note was moved off this course above, so the note editor opens with noteId 0
        // for a new note.
        assertEquals(0, note.getIntExtra("noteId", -1));
        assertEquals("COURSE", note.getStringExtra("noteType"));
        // the saved note comes back; editing it again opens that note
        shadowOf(info).receiveResult(note, 207, new Intent().putExtra("noteId", 9).putExtra("noteContent", "要点"));
        click(info.studyBtNote);
        Intent again = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(9, again.getIntExtra("noteId", 0));
        assertEquals("要点", again.getStringExtra("noteContent"));
    }
}
