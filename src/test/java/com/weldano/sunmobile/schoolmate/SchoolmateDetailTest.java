/*
 * Tests the post detail screen two ways. Opened from a feed row with the intent the feed started,
 * it shows the post and a reply bar, and a comment sent there is stored against post 2. Opened
 * with only ACTIVITY_ID, it loads the post, its comment count and its comments from the backend.
 * An id matching no post ends in the not-found toast.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail: opened from a feed row with the post, or by its id; the reply bar. */
public class SchoolmateDetailTest extends SchoolmateTestCase {

    @Test
    public void openAPostFromTheFeedAndCommentInTheReplyBar() {
        MainMenuActivity menu = openFeed();
        tapRow(posts(menu.getWindow().getDecorView()), LISI_POST);
        // The feed starts the detail for a result, so its intent is read from the activities
        // started for result.
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        SchoolmateDetailActivity detail = launch(SchoolmateDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> shows(root, LISI_POST));
        // On this screen, tapping the comment count opens the reply bar inside the page, which
        // must become visible.
        click(row(posts(root), LISI_POST).findViewById(R.id.tv_comment_include));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_reply).getVisibility());
        ((EditText) detail.findViewById(R.id.et_content_reply)).setText("写得好");
        click(detail.findViewById(R.id.tv_publish_reply));
        waitFor(() -> shows(root, "张三：写得好"));
        // targetId 2 is the shareId of the classmate's seed post.
        assertEquals(2, records("comments", "content", "写得好").get(0).get("targetId").getAsInt());

        // by id, as the lists of a user's posts and of comments open it: loaded with its comments
        SchoolmateDetailActivity byId = launch(SchoolmateDetailActivity.class,
                new Intent(app, SchoolmateDetailActivity.class).putExtra(AppConstants.ACTIVITY_ID, 2));
        ListView list = posts(byId.getWindow().getDecorView());
        waitForRow(list, LISI_POST);
        // The count "1" is the comment stored earlier in this test, loaded again from the backend
        // by id.
        assertEquals("1", text(row(list, LISI_POST), R.id.tv_comment_include));
        waitFor(() -> shows(list, "张三：写得好"));
    }

    @Test
    public void aDeletedPostIsReported() {
        login("zhangsan", "Abc123!@");
        launch(SchoolmateDetailActivity.class, new Intent(app, SchoolmateDetailActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 99));
        waitFor(() -> "动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
