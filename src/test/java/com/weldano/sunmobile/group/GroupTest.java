/*
 * Drives each group feature through its screens against a test backend, starting from the group
 * page that openMyGroups opens. The features are swipe-menu pinning, leaving and deleting,
 * creating a group with a photo and invites, owner edits, admin and member management, topics and
 * comments, and discovering and approving. Each step acts on views and waits for the asynchronous
 * answer. It then checks both the list text and the backend store's records, so a UI change and
 * its stored effect are verified together. Child screens' results are handed back by hand through
 * returnResult, using the intent captured when each child was started.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.mine.MineInfoActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The group jobs, each started where the app starts it: the interaction tab's group page and the screens it opens. */
public class GroupTest extends GroupTestCase {

    /**
     * Reads a group's stored record by id; the test expects null once the group is deleted, as
     * with group(5).
     */
    private JsonObject group(int groupId) {
        return backend.store().find("groups", "groupId", groupId);
    }

    /**
     * Compares only against the latest toast, so a toast with the same text left from an earlier
     * step can satisfy a later wait.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The section headers appear in names() as rows, so each order check covers both the grouping
     * and the position in it.
     */
    @Test
    public void myGroupsArePinnedUnpinnedLeftAndDeletedFromTheSwipeMenu() {
        ListView list = openMyGroups();
        assertEquals(asList("我管理的群组", "产品体验官", "新员工交流群", "我加入的群组", "销售精英圈"), names(list));

        swipeMenu(list, "新员工交流群", "置顶");
        waitFor(() -> toast("置顶成功"));
        // Pinning moves the group to the top of its own section only, ahead of 产品体验官.
        assertEquals(asList("我管理的群组", "新员工交流群", "产品体验官", "我加入的群组", "销售精英圈"), names(list));
        // alreadyTop is stored as 1 when a group is pinned and 0 when it is not.
        assertEquals(1, membership(1, 1).get("alreadyTop").getAsInt());
        swipeMenu(list, "新员工交流群", "取消置顶");
        waitFor(() -> toast("已取消置顶"));
        assertEquals(0, membership(1, 1).get("alreadyTop").getAsInt());
        // the only group of its section is pinned and unpinned and stays there once
        ShadowToast.reset();
        swipeMenu(list, "销售精英圈", "置顶");
        waitFor(() -> toast("置顶成功"));
        swipeMenu(list, "销售精英圈", "取消置顶");
        waitFor(() -> toast("已取消置顶"));
        // Pinning and unpinning the only group of its section leaves the list unchanged, with no
        // duplicate row.
        assertEquals(asList("我管理的群组", "新员工交流群", "产品体验官", "我加入的群组", "销售精英圈"), names(list));

        // leaving and deleting ask first; a section goes with its last group
        swipeMenu(list, "销售精英圈", "退出");
        assertEquals("确定要退出该群组吗？", text(popup(), R.id.tv_content_dialog));
        answerPopup(true);
        waitFor(() -> toast("已退出群组"));
        // Leaving the only joined group also removes the 我加入的群组 header.
        assertEquals(asList("我管理的群组", "新员工交流群", "产品体验官"), names(list));
        assertNull(membership(2, 1));
        swipeMenu(list, "产品体验官", "删除");
        assertEquals("删除后群组将解散，确定要删除该群组吗？", text(popup(), R.id.tv_content_dialog));
        answerPopup(true);
        waitFor(() -> toast("群组已删除"));
        assertEquals(asList("我管理的群组", "新员工交流群"), names(list));
        // Deleting removes the whole group record, not just the membership.
        assertNull(group(5));
    }

    /**
     * Creation flow: photo, name and intro on the edit screen, degree on the next screen, then the
     * invite screen.
     */
    @Test
    public void aNewGroupGetsPhotoNameIntroAndDegreeThenFriendsAreInvited() throws Exception {
        ListView list = openMyGroups();
        click(menu.findViewById(R.id.btn2_annular));
        GroupInfoEditActivity edit = opened(GroupInfoEditActivity.class, waitForStarted());
        click(edit.findViewById(R.id.civ_head_group));
        // Picks the camera entry of the photo popup; takePhoto then supplies the image the editor
        // receives.
        click(popup().findViewById(R.id.tv_camera_popup));
        takePhoto(edit);
        // the photo stays drawable once shown
        ImageView head = (ImageView) edit.findViewById(R.id.civ_head_group);
        // The shown bitmap must not be recycled after it is set, since a recycled bitmap cannot be
        // drawn.
        assertFalse(((BitmapDrawable) head.getDrawable()).getBitmap().isRecycled());
        editText(edit, R.id.ll_name_group, "技术分享群");
        editText(edit, R.id.ll_intro_group, "每周分享一个技术话题");
        // Editing through the name row writes the new text back to tv_name_group.
        assertEquals("技术分享群", text(edit, R.id.tv_name_group));
        click(edit.findViewById(R.id.tv_next_group));

        GroupDegreeActivity degree = opened(GroupDegreeActivity.class, waitForStarted());
        // Choosing private here is checked below as the stored openingDegree PRIVATE.
        click(degree.findViewById(R.id.rl_choice_private));
        click(degree.findViewById(R.id.tv_submit_group));
        waitFor(() -> popupShows("是否立即添加成员？"));
        answerPopup(true);
        // Taken right after the yes answer, and opened later as the invite screen.
        Intent invite = waitForStarted();
        // the new group joins my list and the editor closes
        waitFor(() -> row(list, "技术分享群") != null);
        // The editor finishes once the group has been created.
        assertTrue(edit.isFinishing());
        JsonObject created = backend.store().find("groups", "title", "技术分享群");
        assertEquals("PRIVATE", created.get("openingDegree").getAsString());
        assertEquals("每周分享一个技术话题", created.get("groupDesc").getAsString());
        // The uploaded photo must match the file at SelectPicUtil.filePath byte for byte, compared
        // against the file the store keeps under the groupImg name.
        assertArrayEquals(Files.readAllBytes(Paths.get(SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(created.get("groupImg").getAsString())));
        int groupId = created.get("groupId").getAsInt();
        // The creator is stored as the approved owner, HARMAST.
        assertEquals("APPROVAL HARMAST", role(groupId, 1));

        GroupAddMemberActivity add = opened(GroupAddMemberActivity.class, invite);
        View screen = add.getWindow().getDecorView();
        waitFor(() -> text(screen, "王五") != null);
        // Clicks the ll_member_group row that shows 李四; only that friend is invited, so
        // membership(groupId, 3) stays null.
        click(find(screen, LinearLayout.class, v -> v.getId() == R.id.ll_member_group && text(v, "李四") != null));
        click(add.findViewById(R.id.topbar_tv_right1));
        waitFor(add::isFinishing);
        assertEquals("APPROVAL MEMBER", role(groupId, 2));
        assertNull(membership(groupId, 3));
    }

    @Test
    public void theOwnerChangesDegreeNameAndPhotoFromTheGroupsInfo() throws Exception {
        ListView list = openMyGroups();
        click(row(list, "新员工交流群").findViewById(R.id.civ_head_group));
        GroupInfoActivity info = opened(GroupInfoActivity.class, waitForStarted());
        // The 3人 count shows the member request has answered, so the head row is filled.
        waitFor(() -> "3人".equals(text(info, R.id.tv_number_group)));
        assertEquals("公开", text(info, R.id.tv_degree_group));
        assertEquals("新同事互相认识、交流入职心得", text(info, R.id.tv_intro_group));
        // the members' heads, then the add button
        LinearLayout heads = (LinearLayout) info.findViewById(R.id.ll_member_head);
        // With three members, children 0 to 2 are heads and child 3 is the add button. Child 1
        // opens that member's profile, carrying id 2.
        click(heads.getChildAt(1));
        Intent person = waitForStarted();
        assertEquals(MineInfoActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(2, person.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        click(heads.getChildAt(3));
        assertEquals(GroupAddMemberActivity.class.getName(), waitForStarted().getComponent().getClassName());

        click(info.findViewById(R.id.ll_degree_group));
        // In the degree popup, the tv_album_popup entry is the one that sets 私密.
        click(popup().findViewById(R.id.tv_album_popup));
        assertEquals("私密", text(info, R.id.tv_degree_group));
        // The label changes at once, but the stored degree is polled until it reads PRIVATE.
        waitFor(() -> "PRIVATE".equals(group(1).get("openingDegree").getAsString()));
        editText(info, R.id.ll_name_group, "新员工成长营");
        assertEquals("新员工成长营", text(info, R.id.tv_name_group));
        // Unlike the degree, the new title is checked in the store straight away, with no wait.
        assertEquals("新员工成长营", group(1).get("title").getAsString());
        click(info.findViewById(R.id.civ_head_group));
        click(popup().findViewById(R.id.tv_camera_popup));
        takePhoto(info);
        // The stored groupImg changes from empty to a file name once the upload has gone through.
        waitFor(() -> !group(1).get("groupImg").getAsString().isEmpty());
    }

    @Test
    public void theOwnerSetsAndCancelsAdminsAndRemovesMembersOneOrSeveralAtATime() {
        login("zhangsan", "Abc123!@");
        // Launched directly with role HARMAST, so the owner's rights apply.
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(app, GroupInfoActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 1).putExtra(AppConstants.ACTIVITY_TYPE, "HARMAST"));
        waitFor(() -> "3人".equals(text(info, R.id.tv_number_group)));
        click(info.findViewById(R.id.ll_member_group));
        Intent toMembers = waitForStarted();
        GroupMemberActivity members = opened(GroupMemberActivity.class, toMembers);
        ListView list = find(members.getWindow().getDecorView(), SwipeListView.class, v -> true);
        waitFor(() -> names(list).contains("王五"));
        // The section headers 群主, 管理员 and 群成员 come before their members; a 王 row sits ahead of 王五
        // in the member section.
        assertEquals(asList("群主", "张三", "管理员", "李四", "群成员", "王", "王五"), names(list));

        swipeMenu(list, "王五", "设为管理员");
        // Promoting moves 王五 under 管理员, and the 王 row leaves with him; the 群成员 header stays even
        // though its section is now empty.
        waitFor(() -> names(list).equals(asList("群主", "张三", "管理员", "李四", "王五", "群成员")));
        assertEquals("APPROVAL ADMIN", role(1, 3));

        // several at once on the delete screen, whose lists come back without them
        click(members.findViewById(R.id.topbar_tv_right1));
        // Kept so the delete screen's result can be handed back to the member list later.
        Intent toDelete = waitForStarted();
        GroupDelMemberActivity delete = opened(GroupDelMemberActivity.class, toDelete);
        ListView rows = (ListView) delete.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(rows, "李四") != null);
        // Clicking a row selects it; the top-right button then removes every selected member.
        click(row(rows, "李四"));
        click(delete.findViewById(R.id.topbar_tv_right1));
        waitFor(delete::isFinishing);
        assertNull(membership(1, 2));
        // Returning the delete result makes the member list drop 李四.
        returnResult(members, toDelete, delete);
        assertEquals(asList("群主", "张三", "管理员", "王五", "群成员"), names(list));

        swipeMenu(list, "王五", "取消管理员");
        // Demoting puts 王五 back under 群成员, with the 王 row in front of him again.
        waitFor(() -> names(list).equals(asList("群主", "张三", "群成员", "王", "王五")));
        assertEquals("APPROVAL MEMBER", role(1, 3));
        swipeMenu(list, "王五", "移出");
        assertEquals("确定要将该成员移出群组吗？", text(popup(), R.id.tv_content_dialog));
        answerPopup(true);
        waitFor(() -> names(list).equals(asList("群主", "张三", "群成员")));
        assertNull(membership(1, 3));

        // back on the info screen the count has lost both
        click(members.findViewById(R.id.topbar_tv_left));
        // Returning the member list's result to the info screen refreshes the count from 3人 to 1人,
        // since two members were removed.
        returnResult(info, toMembers, members);
        assertEquals("1人", text(info, R.id.tv_number_group));
    }

    /** Taps the middle of a RecyclerView's child as a finger does. */
    private static void tap(View child) {
        // The coordinates are in the parent's space, so the events go to the parent and it routes
        // the touch to the child, as a real finger would.
        View parent = (View) child.getParent();
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // Both events share one down time, with the up 50 ms later, well under the long-press
        // timeout, so the gesture reads as a tap.
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Opens 新员工交流群's page by tapping its row, then waits for a known topic, so callers get a page
     * whose topics are loaded.
     */
    private GroupDetailActivity openGroupPage(ListView groups) {
        tapRow(groups, "新员工交流群");
        GroupDetailActivity detail = opened(GroupDetailActivity.class, waitForStarted());
        waitFor(() -> row((ListView) detail.findViewById(R.id.include_loadmore_lv), "大家好，我是新来的产品经理，请多关照！") != null);
        return detail;
    }

    @Test
    public void topicsAreLikedDeletedAndPublishedWithPhotosAndTheOwnerPostsTheNotice() throws Exception {
        GroupDetailActivity detail = openGroupPage(openMyGroups());
        ListView list = (ListView) detail.findViewById(R.id.include_loadmore_lv);
        assertEquals("本周五下午三点在三楼会议室开新员工座谈会", text(detail, R.id.tv_content_notice));
        assertEquals("2026-12-10", text(detail, R.id.tv_date_notice));

        String lisis = "大家好，我是新来的产品经理，请多关照！";
        String mine = "入职第一周的学习资料已经上传到课程中心了";
        // The like count goes from nothing to 1, and the like is stored as a single zans record
        // with targetType T.
        click(row(list, lisis).findViewById(R.id.tv_praise_include));
        waitFor(() -> "1".equals(text(row(list, lisis), R.id.tv_praise_include)));
        assertEquals(1, backend.store().count("zans", "targetType", "T"));
        // only one's own topics can be deleted
        assertEquals(View.GONE, row(list, lisis).findViewById(R.id.tv_delete_topic).getVisibility());
        // Only the logged-in user's own topic shows a delete button; using it removes both the row
        // and the topicId 2 record.
        click(row(list, mine).findViewById(R.id.tv_delete_topic));
        waitFor(() -> row(list, mine) == null);
        assertNull(backend.store().find("groupTopics", "topicId", 2));

        // a new topic with a photo comes first
        click(detail.findViewById(R.id.topbar_tv_right1));
        GroupEditTopicActivity topic = opened(GroupEditTopicActivity.class, waitForStarted());
        ((EditText) topic.findViewById(R.id.et_content_topic)).setText("座谈会的照片");
        RecyclerView photos = (RecyclerView) topic.findViewById(R.id.rv_image_include);
        // Child 0 of the image grid is where a photo is added; tap is used because RecyclerView
        // children respond to touch events.
        tap(photos.getChildAt(0));
        click(popup().findViewById(R.id.tv_camera_popup));
        takePhoto(topic);
        click(topic.findViewById(R.id.topbar_tv_right1));
        waitFor(topic::isFinishing);
        waitFor(() -> row(list, "座谈会的照片") != null);
        // The new topic sits at adapter position 1, ahead of the older topics.
        assertEquals("座谈会的照片", text(list.getAdapter().getView(1, null, list), R.id.tv_content_topic));
        JsonObject saved = backend.store().find("groupTopics", "topicContent", "座谈会的照片");
        // The topic's first stored image must match the taken photo byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(SelectPicUtil.filePath)), Files.readAllBytes(
                backend.store().file(saved.getAsJsonArray("topicImgList").get(0).getAsString())));

        click(detail.findViewById(R.id.topbar_tv_right2));
        Intent toNotice = waitForStarted();
        // The notice editor opens with the current notice text; its result is handed back to the
        // page by hand below.
        GroupEditNoticeActivity notice = opened(GroupEditNoticeActivity.class, toNotice);
        EditText noticeText = (EditText) notice.findViewById(R.id.et_notice_group);
        assertEquals("本周五下午三点在三楼会议室开新员工座谈会", noticeText.getText().toString());
        noticeText.setText("座谈会改到下周一");
        click(notice.findViewById(R.id.topbar_tv_right1));
        waitFor(notice::isFinishing);
        returnResult(detail, toNotice, notice);
        assertEquals("座谈会改到下周一", text(detail, R.id.tv_content_notice));
        // announceContent is where the notice text is stored.
        assertEquals("座谈会改到下周一", group(1).get("announceContent").getAsString());
    }

    @Test
    public void aTopicsDetailTakesCommentsAndRepliesAndItsAuthorDeletesIt() {
        GroupDetailActivity detail = openGroupPage(openMyGroups());
        ListView topics = (ListView) detail.findViewById(R.id.include_loadmore_lv);
        tapRow(topics, "大家好，我是新来的产品经理，请多关照！");
        GroupTopicDetailActivity topic = opened(GroupTopicDetailActivity.class, waitForStarted());
        ListView comments = (ListView) topic.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(comments, "大家好，我是新来的产品经理，请多关照！") != null);
        // A topic by another user shows no delete icon on its detail screen.
        assertEquals(View.GONE, topic.findViewById(R.id.iv_delete_topic).getVisibility());

        EditText input = (EditText) topic.findViewById(R.id.et_content_reply);
        input.setText("欢迎加入！");
        click(topic.findViewById(R.id.tv_publish_reply));
        waitFor(() -> row(comments, "欢迎加入！") != null);
        // Publishing a comment raises the topic row's comment count to 1.
        assertEquals("1", text(row(comments, "大家好，我是新来的产品经理，请多关照！"), R.id.tv_comment_include));
        // Tapping the comment's own comment icon makes the next publish a reply to it.
        click(row(comments, "欢迎加入！").findViewById(R.id.tv_comment_include));
        input.setText("有问题随时问我");
        click(topic.findViewById(R.id.tv_publish_reply));
        waitFor(() -> backend.store().find("comments", "content", "有问题随时问我") != null);
        JsonObject comment = backend.store().find("comments", "content", "欢迎加入！");
        // The reply's rootId must equal the parent comment's commentId.
        assertEquals(comment.get("commentId"), backend.store().find("comments", "content", "有问题随时问我").get("rootId"));
        ListView replies = (ListView) row(comments, "欢迎加入！").findViewById(R.id.lv_reply_comment);
        // The reply shows in the nested list under the comment; the adapter may not be set yet, so
        // null is checked first.
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);

        // the author deletes a topic from its detail, and the group page drops it
        tapRow(topics, "入职第一周的学习资料已经上传到课程中心了");
        Intent toOwn = waitForStarted();
        GroupTopicDetailActivity own = opened(GroupTopicDetailActivity.class, toOwn);
        // Waits until the delete icon exists and is shown before clicking it, instead of asserting
        // at once.
        waitFor(() -> own.findViewById(R.id.iv_delete_topic) != null && own.findViewById(R.id.iv_delete_topic).isShown());
        click(own.findViewById(R.id.iv_delete_topic));
        waitFor(own::isFinishing);
        // Handing back the finished detail's result makes the group page drop the deleted topic.
        returnResult(detail, toOwn, own);
        waitFor(() -> row(topics, "入职第一周的学习资料已经上传到课程中心了") == null);
        assertNull(backend.store().find("groupTopics", "topicId", 2));
    }

    @Test
    public void othersGroupsAreFoundAndJoinedAndRequestsToMineAreAgreedOrRefused() {
        openMyGroups();
        click(menu.findViewById(R.id.btn3_annular));
        GroupDiscoverActivity discover = opened(GroupDiscoverActivity.class, waitForStarted());
        ListView found = (ListView) discover.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(found, "读书会") != null);
        // Exactly two discoverable groups are listed, counting data rows only.
        assertEquals(2, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        assertEquals("私密群", text(row(found, "管理经验研讨"), R.id.tv_type_discover));
        View books = row(found, "读书会");
        assertEquals("公开群", text(books, R.id.tv_type_discover));
        assertEquals("1人", text(books, R.id.tv_number_discover));
        click(books.findViewById(R.id.tv_join_discover));
        assertEquals("确定申请加入该群组吗？", text(popup(), R.id.tv_content_dialog));
        answerPopup(true);
        // Joining public group 3 removes it from the discover list at once.
        waitFor(() -> row(found, "读书会") == null);
        assertEquals("APPROVAL MEMBER", role(3, 1));

        // The annular menu's first button opens the approval list.
        click(menu.findViewById(R.id.btn1_annular));
        GroupApprovalActivity approval = opened(GroupApprovalActivity.class, waitForStarted());
        ListView requests = (ListView) approval.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(requests, "王五") != null);
        View wangwu = row(requests, "王五");
        assertEquals("‘产品体验官’", text(wangwu, R.id.tv_apply_group_name));
        assertEquals("申请理由：想参与新功能试用", text(wangwu, R.id.tv_apply_reason));
        click(wangwu.findViewById(R.id.tv_apply_agree));
        answerPopup(true);
        waitFor(() -> row(requests, "王五") == null);
        // Agreeing stores 王五 as an approved member of group 5.
        assertEquals("APPROVAL MEMBER", role(5, 3));
        click(row(requests, "李四").findViewById(R.id.tv_apply_deny));
        ((EditText) popup().findViewById(R.id.et_content_dialog)).setText("名额已满");
        answerPopup(true);
        waitFor(() -> row(requests, "李四") == null);
        assertEquals("REFUSE MEMBER", role(5, 2));
        assertEquals("名额已满", membership(5, 2).get("refuseReason").getAsString());
    }
}
