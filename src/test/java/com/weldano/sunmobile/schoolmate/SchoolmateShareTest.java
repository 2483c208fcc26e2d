/*
 * Tests the screen listing one user's posts, opened with a title and the user id as the feed
 * header passes them. The user's own page lists only their posts and opens a post's detail. Its
 * title icon leads to the comments on those posts, each opening the post commented on. A
 * classmate's page lists only that classmate's posts and hides the icon.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A user's posts (SchoolmateShareActivity) and, on one's own page, the comments on them. */
public class SchoolmateShareTest extends SchoolmateTestCase {

    /** The screen as the feed's header opens it for userId. */
    private SchoolmateShareActivity openPosts(int userId) {
        return launch(SchoolmateShareActivity.class, new Intent(app, SchoolmateShareActivity.class)
                .putExtra(AppConstants.ACTIVITY_TITLE, "个人动态").putExtra(AppConstants.ACTIVITY_ID, userId));
    }

    private static ListView list(android.app.Activity screen) {
        return (ListView) screen.findViewById(R.id.include_loadmore_lv);
    }

    @Test
    public void myPostsByDateOpenTheirDetailAndTheCommentsOnThem() {
        // A comment by the other user on post 1 gives the comments screen a row to tap.
        commentAsLisi(1, "读书会在哪里办？");
        SchoolmateShareActivity mine = openPosts(1);
        ListView posts = list(mine);
        View row = waitForRow(posts, MY_POST);
        assertEquals("0512月", text(row, R.id.tv_date_comment));
        // The classmate's post must not appear on the user's own page.
        assertNull(row(posts, LISI_POST));

        tapRow(posts, MY_POST);
        Intent detail = nextStarted();
        assertEquals(SchoolmateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(AppConstants.ACTIVITY_ID, 0));

        click(mine.findViewById(R.id.include_title_iv));
        Intent comments = nextStarted();
        assertEquals(SchoolmateCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The title icon starts only the comments screen.
        assertNull(nextStarted());

        SchoolmateCommentActivity onMe = launch(SchoolmateCommentActivity.class, comments);
        tapRow(list(onMe), "读书会在哪里办？");
        Intent commented = nextStarted();
        assertEquals(SchoolmateDetailActivity.class.getName(), commented.getComponent().getClassName());
        // A comment row opens the detail of the post it was made on, id 1.
        assertEquals(1, commented.getIntExtra(AppConstants.ACTIVITY_ID, 0));
    }

    @Test
    public void aClassmatesPageListsOnlyTheirPostsWithoutTheCommentsEntry() {
        login("zhangsan", "Abc123!@");
        SchoolmateShareActivity theirs = openPosts(2);
        waitForRow(list(theirs), LISI_POST);
        assertNull(row(list(theirs), MY_POST));
        // On another user's page the comments entry in the title is hidden.
        assertEquals(View.GONE, theirs.findViewById(R.id.include_title_iv).getVisibility());
    }
}
