/*
 * Exercises the feed in the main menu's interaction tab against the test backend's store. Each
 * test opens the feed as the first user and acts on a row found by its post text. It then checks
 * both the UI and the records written to the zans, comments, shares and users tables. Some tests
 * first change the store by copying or removing posts or adding a comment by the other user.
 * Others post an EventBus event or call AppActionImpl directly, as other screens would. Screens
 * the feed starts are checked through their intents.
 */
package com.weldano.sunmobile.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.ask.ZanlistActivity;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.api.ShareApiResponse;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.eventbus.SchoolmateMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classmates' feed, the interaction tab's first page: likes, comments, replies, deletes, header. */
public class SchoolmateFeedTest extends SchoolmateTestCase {

    @Test
    public void likeAPostSeeWhoLikedItAndCommentOnIt() {
        MainMenuActivity menu = openFeed();
        ListView feed = posts(menu.getWindow().getDecorView());
        click(row(feed, LISI_POST).findViewById(R.id.tv_praise_include));
        // The like count is read from the same TextView that was tapped; waiting for "1" covers
        // the round trip to the backend.
        waitFor(() -> "1".equals(text(row(feed, LISI_POST), R.id.tv_praise_include)));
        // "D" is the target type stored for likes and comments on posts; it is also what the
        // likers screen receives.
        assertEquals(1, records("zans", "targetType", "D").size());
        // the like icon beside the count is no taller than the count's line
        TextView praise = (TextView) row(feed, LISI_POST).findViewById(R.id.tv_praise_include);
        // Index 0 of getCompoundDrawables is the left drawable; its bounds are compared with one
        // text line's height.
        assertTrue(praise.getCompoundDrawables()[0].getBounds().height() <= praise.getLineHeight());

        click(row(feed, LISI_POST).findViewById(R.id.rl_zan_img));
        Intent likers = nextStarted();
        assertEquals(ZanlistActivity.class.getName(), likers.getComponent().getClassName());
        assertEquals("D", likers.getStringExtra(AppConstants.ACTIVITY_TYPE));
        ZanlistActivity list = launch(ZanlistActivity.class, likers);
        waitFor(() -> shows(list.getWindow().getDecorView(), "张三"));

        click(row(feed, LISI_POST).findViewById(R.id.tv_comment_include));
        // In the feed, commenting opens a popup with the reply bar rather than a bar inside the
        // page.
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_content_reply)).setText("恭喜！");
        click(popup.findViewById(R.id.tv_publish_reply));
        // Comments appear under the post as "name：content".
        waitFor(() -> shows(feed, "张三：恭喜！"));
        assertEquals("1", text(row(feed, LISI_POST), R.id.tv_comment_include));
        JsonObject comment = records("comments", "targetType", "D").get(0);
        assertEquals(2, comment.get("targetId").getAsInt());
        assertEquals("恭喜！", comment.get("content").getAsString());
    }

    @Test
    public void replyToAClassmatesCommentThenDeleteTheReply() {
        // Seeds a comment by the other user on post 2 and keeps its id, which the reply must carry
        // as parentId.
        int lisiComment = commentAsLisi(2, "欢迎大家交流");
        MainMenuActivity menu = openFeed();
        ListView feed = posts(menu.getWindow().getDecorView());
        ListView replies = (ListView) row(feed, LISI_POST).findViewById(R.id.lv_reply_comment);
        tapRow(replies, "李四：欢迎大家交流");
        // The comment's action popup uses the view id tv_album_popup for its first entry, which
        // replies here and deletes at the later tap.
        click(popup().findViewById(R.id.tv_album_popup));
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_content_reply)).setText("谢谢分享");
        click(popup.findViewById(R.id.tv_publish_reply));
        waitFor(() -> shows(feed, "张三 回复 李四：谢谢分享"));
        JsonObject reply = records("comments", "content", "谢谢分享").get(0);
        assertEquals(lisiComment, reply.get("parentId").getAsInt());
        // parentUserId 2 is the author of the comment that was answered.
        assertEquals(2, reply.get("parentUserId").getAsInt());

        // my own reply offers delete instead of reply
        ListView shown = (ListView) row(feed, LISI_POST).findViewById(R.id.lv_reply_comment);
        tapRow(shown, "张三 回复 李四：谢谢分享");
        click(popup().findViewById(R.id.tv_album_popup));
        // The store is checked before the screen, so the delete has reached the backend before the
        // row is expected to vanish.
        waitFor(() -> records("comments", "content", "谢谢分享").isEmpty());
        waitFor(() -> !shows(feed, "张三 回复 李四：谢谢分享"));
    }

    @Test
    public void deleteMyOwnPost() {
        MainMenuActivity menu = openFeed();
        ListView feed = posts(menu.getWindow().getDecorView());
        // The delete icon is hidden on other users' posts and shown only on the user's own.
        assertEquals(View.GONE, row(feed, LISI_POST).findViewById(R.id.iv_share_delete).getVisibility());
        click(row(feed, MY_POST).findViewById(R.id.iv_share_delete));
        click(popup().findViewById(R.id.tv_sure_dialog));
        waitFor(() -> row(feed, MY_POST) == null);
        // shareId 1 is the user's own seed post.
        assertNull(backend.store().find("shares", "shareId", 1));
    }

    @Test
    public void anEmptyFeedShowsTheHeaderAndTakesANewPost() {
        // Both seed posts are removed, so the feed loads with no rows and shows the empty hint.
        backend.store().table("shares").remove(backend.store().find("shares", "shareId", 2));
        backend.store().table("shares").remove(backend.store().find("shares", "shareId", 1));
        View root = openFeed().getWindow().getDecorView();
        assertTrue(shows(root, "暂无数据，下拉刷新"));
        // as the publish screen reports a new post
        EventBus.getDefault().post(new SchoolmateMsgEvent("又是充实的一天", new ArrayList<>(), 5));
        waitFor(() -> shows(root, "又是充实的一天") && shows(root, "张三"));
    }

    @Test
    public void loadingMoreAddsTheNextPageBelow() {
        // Ten copies of post 2, with shareIds 3 to 12, give 12 posts in all.
        for (int i = 3; i <= 12; i++) {
            JsonObject post = backend.store().find("shares", "shareId", 2).deepCopy();
            post.addProperty("shareId", i);
            backend.store().table("shares").add(post);
        }
        MainMenuActivity menu = openFeed();
        ListAdapter rows = ((HeaderViewListAdapter) posts(menu.getWindow().getDecorView()).getAdapter()).getWrappedAdapter();
        // The first page holds 10 of the 12 posts; loading more should add the other 2.
        assertEquals(10, rows.getCount());
        // The SchoolmateFragment is a child of InteractFragment, so it is found through that
        // fragment's child manager; get throws if the tab fragment is absent.
        Fragment interact = menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InteractFragment).findFirst().get();
        interact.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SchoolmateFragment).forEach(f -> ((SchoolmateFragment) f).onLoadMore());
        waitFor(() -> rows.getCount() == 12);
        // The user's own post is the oldest, so it ends the second page at index 11, below the
        // first page's rows.
        assertEquals(MY_POST, ((SchoolmateDynamicEntity) rows.getItem(11)).getContent());
    }

    @Test
    public void openACourseSharedToTheFeed() {
        login("zhangsan", "Abc123!@");
        // A one-element array lets the anonymous callback store the id; 0 means no answer yet,
        // which the wait below relies on.
        final int[] shareId = new int[1];
        // Type "C" with target 1 shares course 1, as the intent checked below confirms.
        new AppActionImpl(app).saveShare("推荐这门课", "C", null, 1, new IApiCallbackListener<ShareApiResponse>() {
            @Override
            public void onSuccess(ShareApiResponse response) {
                shareId[0] = response.getShareId();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
        waitFor(() -> shareId[0] != 0);
        MainMenuActivity menu = openFeed();
        View row = row(posts(menu.getWindow().getDecorView()), "推荐这门课");
        assertEquals("分享了课程", text(row, R.id.tv_share_type));
        click(row.findViewById(R.id.ll_share_content));
        Intent course = nextStarted();
        assertEquals(StudyInfoActivity.class.getName(), course.getComponent().getClassName());
        // StudyInfoActivity receives the course as a serialized CourseEntity under "Course".
        CourseEntity entity = (CourseEntity) course.getSerializableExtra("Course");
        assertEquals(1, entity.getCourseId());
        assertEquals("公司文化与价值观", entity.getCourseName());
    }

    @Test
    public void changeTheBackgroundAndOpenMyPostsFromTheHeader() throws Exception {
        MainMenuActivity menu = openFeed();
        ListView feed = posts(menu.getWindow().getDecorView());
        // The feed's first child is its header view, holding the background image and the avatar.
        View header = feed.getChildAt(0);
        click(header.findViewById(R.id.iv_schoolmate_bj));
        click(popup().findViewById(R.id.tv_camera_popup));
        Intent camera = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The picture is written where the app reads the camera result, before the result arrives.
        try (OutputStream out = new FileOutputStream(SelectPicUtil.filePath)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data; the app takes the picture from
        // SelectPicUtil.filePath.
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, null);
        JsonObject me = backend.store().find("users", "userId", 1);
        waitFor(() -> !me.get("bgImg").getAsString().isEmpty());
        // The stored background must hold exactly the bytes of the file taken.
        assertArrayEquals(Files.readAllBytes(Paths.get(SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(me.get("bgImg").getAsString())));
        // The logged-in user in AppConstants.loginUserEntity must take the same background key as
        // the stored record.
        waitFor(() -> me.get("bgImg").getAsString().equals(AppConstants.loginUserEntity.getBgImg()));

        click(header.findViewById(R.id.civ_head_img));
        Intent posts = nextStarted();
        assertEquals(SchoolmateShareActivity.class.getName(), posts.getComponent().getClassName());
        // ACTIVITY_ID carries the user's own id, 1.
        assertEquals(1, posts.getIntExtra(AppConstants.ACTIVITY_ID, 0));
    }
}
