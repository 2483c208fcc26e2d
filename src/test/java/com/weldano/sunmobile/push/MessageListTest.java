/*
 * Robolectric tests of user 1's message list. The list is opened either from the home screen's
 * history icon or directly, and rows load in pages of ten. Rows are tapped to check which screen
 * each message type starts, with which id, and that the read flag lands in the backend's messages
 * table. The second test ends by reopening the list, showing that the unread dots follow the
 * stored isread values.
 */
package com.weldano.sunmobile.push;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskInfoActivity;
import com.weldano.sunmobile.live.LiveApplyActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.mine.MineOtherInfoActivity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.schoolmate.SchoolmateDetailActivity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The message list: the user's messages by pages, read state, and what a tap opens. */
public class MessageListTest extends PushTestCase {

    private MessageListActivity openList() {
        return launch(MessageListActivity.class, new Intent(app, MessageListActivity.class));
    }

    /**
     * Reads the isread field of one stored message; the tests expect 1 once a message has been
     * tapped.
     */
    private int isread(int id) {
        return backend.store().find("messages", "id", id).get("isread").getAsInt();
    }

    @Test
    public void theHomeMessageIconListsMessagesByPagesAndATapMarksItReadAndOpensItsCourse() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        // The history icon is tapped only after the unread dot has appeared on the home screen.
        waitFor(() -> menu.findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE);
        click(menu.findViewById(R.id.iv_history));
        Intent open = waitForStarted();
        assertStarted(MessageListActivity.class, open);

        MessageListActivity screen = launch(MessageListActivity.class, open);
        // The first page holds ten rows. onLoadMore appends the next page, whose first message
        // becomes row index 10.
        ListView list = waitForRows(list(screen), 10);
        assertEquals("客户拜访技巧已上线", text(row(list, 0), R.id.tv_message_item_1));
        screen.onLoadMore();
        assertEquals("您已通过新员工入职培训班", text(row(waitForRows(list, 11), 10), R.id.tv_message_item_1));

        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_message_item_point).getVisibility());
        // Row 0 is message 11 and shows the unread dot. Tapping it opens course 3, hides the dot
        // and sets isread to 1.
        tapRow(list, 0);
        Intent course = waitForStarted();
        assertStarted(StudyInfoActivity.class, course);
        assertEquals(3, ((CourseEntity) course.getSerializableExtra("Course")).getCourseId());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_message_item_point).getVisibility());
        assertEquals(1, isread(11));
    }

    @Test
    public void eachTypeOpensWhatItIsAboutOneWhoseRecordIsGoneShowsTheHintAndTheReadStateStays() {
        login("zhangsan", "Abc123!@");
        // Rows 2 to 6 each start a different screen. The id travels in ACTIVITY_ID, except for the
        // live application, which uses liveId.
        ListView list = waitForRows(list(openList()), 10);

        tapRow(list, 2);
        Intent live = waitForStarted();
        assertStarted(LiveTrailerDetailActivity.class, live);
        assertEquals(1, live.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        tapRow(list, 3);
        Intent post = waitForStarted();
        assertStarted(SchoolmateDetailActivity.class, post);
        assertEquals(1, post.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        // The post detail is actually launched, to check that it loads the post's text and not
        // just that the intent was built.
        SchoolmateDetailActivity detail = launch(SchoolmateDetailActivity.class, post);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "周末的读书会推荐了三本好书。"));
        tapRow(list, 4);
        Intent person = waitForStarted();
        assertStarted(MineOtherInfoActivity.class, person);
        assertEquals(2, person.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        tapRow(list, 5);
        assertStarted(AskInfoActivity.class, waitForStarted());
        tapRow(list, 6);
        Intent apply = waitForStarted();
        assertStarted(LiveApplyActivity.class, apply);
        assertEquals(1, apply.getIntExtra("liveId", 0));

        // the course of this one no longer exists: it is read, and nothing opens
        tapRow(list, 9);
        // Row 9 is message 2. It is still marked read, the expiry toast shows, and nextStarted
        // returns null.
        waitFor(() -> isread(2) == 1 && app.getString(R.string.message_expire).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // the read state is the backend's: a new list shows the opened ones read, the others not
        list = waitForRows(list(openList()), 10);
        for (int i = 0; i < 10; i++) {
            // Only rows 0 and 1 were left untapped in this test, so only they keep the dot. Rows 7
            // and 8 were not tapped either, yet show no dot, so they are already read in the
            // stored data.
            int point = i == 0 || i == 1 ? View.VISIBLE : View.INVISIBLE;
            assertEquals(point, row(list, i).findViewById(R.id.tv_message_item_point).getVisibility());
        }
    }
}
