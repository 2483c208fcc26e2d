/*
 * Tests the comment screen of course 1 (type "C") as a logged-in user. The first test checks the
 * starting list and expands a reply list from 3 to 4. It then likes a comment (stored as "C_M")
 * and replies to it, which raises its count to 5 with rootId 1. After adding two comments and
 * deleting the newest, it checks the result handed back. The second test checks that
 * whitespace-only text is not sent.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The comment screen of a course: comments, replies, more replies, likes, deleting one's own, the count back. */
public class CommentTest extends MainTestCase {

    private PublicCommentActivity openCourseComments() {
        login("zhangsan", "Abc123!@");
        // ACTIVITY_ID, ACTIVITY_TYPE and ACTIVITY_TITLE pick the commented course and the screen's
        // title.
        return launch(PublicCommentActivity.class, new Intent(app, PublicCommentActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 1).putExtra(AppConstants.ACTIVITY_TYPE, "C")
                .putExtra(AppConstants.ACTIVITY_TITLE, "课程评论"));
    }

    private static int replies(ListView list, int i) {
        // Each comment row holds its own nested reply list; this counts that list's adapter items
        // for row i.
        return ((ListView) row(list, i).findViewById(R.id.lv_reply_comment)).getAdapter().getCount();
    }

    @Test
    public void commentReplyLikeMoreRepliesAndDeleteOwn() {
        PublicCommentActivity c = openCourseComments();
        // The list must start with exactly two comments.
        ListView list = waitForRows(list(view(c)), 2);
        // newest first: zhangsan's own comment, then lisi's with four replies, three of them shown
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_delete_comment).getVisibility());
        View lisi = row(list, 1);
        assertEquals("讲得很清楚，受益匪浅。", text(lisi, R.id.tv_content_comment));
        assertEquals(View.GONE, lisi.findViewById(R.id.iv_delete_comment).getVisibility());
        assertEquals("4", text(lisi, R.id.tv_comment_include));
        assertEquals(3, replies(list, 1));
        click(lisi.findViewById(R.id.tv_select_more));
        // Tapping select-more loads the fourth reply; after that the more link is hidden.
        waitFor(() -> replies(list, 1) == 4);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_select_more).getVisibility());

        // like lisi's comment
        click(row(list, 1).findViewById(R.id.tv_praise_include));
        waitFor(() -> "1".equals(text(row(list, 1), R.id.tv_praise_include)));
        assertEquals(1, backend.store().count("zans", "targetType", "C_M"));

        // reply to it, then comment twice
        click(row(list, 1).findViewById(R.id.tv_comment_include));
        typeAndSend(c, "说得对");
        waitFor(() -> replies(list, 1) == 5);
        assertEquals("5", text(row(list, 1), R.id.tv_comment_include));
        // rootId 1 ties the stored reply to the comment it answers.
        assertEquals(1, backend.store().find("comments", "content", "说得对").get("rootId").getAsInt());
        // Sent after the reply, these become new top-level comments and are added at the top.
        typeAndSend(c, "第一条");
        waitForRows(list, 3);
        typeAndSend(c, "第二条");
        waitForRows(list, 4);
        assertEquals("第二条", text(row(list, 0), R.id.tv_content_comment));

        // delete the newest own comment after confirming
        click(row(list, 0).findViewById(R.id.iv_delete_comment));
        // Deleting asks for confirmation first; nothing is removed until the popup is answered.
        answerPopup();
        waitForRows(list, 3);
        assertNull(backend.store().find("comments", "content", "第二条"));
        assertEquals("第一条", text(row(list, 0), R.id.tv_content_comment));

        c.finish();
        // Finishing sets REQUEST_COMMENT_CODE as the result code and puts the total in the
        // commentTotal extra.
        assertEquals(PublicCommentActivity.REQUEST_COMMENT_CODE, shadowOf(c).getResultCode());
        assertEquals(1, shadowOf(c).getResultIntent().getIntExtra("commentTotal", 0));
    }

    @Test
    public void blankCommentIsNotSent() {
        PublicCommentActivity c = openCourseComments();
        ListView list = waitForRows(list(view(c)), 2);
        typeAndSend(c, "   ");
        // a sent text would leave the box empty
        assertEquals("   ", ((EditText) c.findViewById(R.id.et_content_reply)).getText().toString());
        // The list adapter also counts header and footer views, so those are subtracted to get the
        // comment rows alone.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
