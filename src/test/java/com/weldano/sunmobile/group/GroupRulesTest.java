/*
 * Checks the group rules end to end against a test backend. Each test logs in, launches a group
 * screen with an intent carrying a group id and sometimes a role string, and waits for data to
 * load. It then drives the screen with clicks and popup answers, and checks both the visible
 * widgets and the stored membership and role records. Logging in again partway through switches
 * the viewer, so later screens run with the other account's rights.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rules the group jobs rest on: who may manage what, and how private and public groups are joined. */
public class GroupRulesTest extends GroupTestCase {

    /**
     * Builds the launch intent with the group id under ACTIVITY_ID and a role under ACTIVITY_TYPE.
     * For example, screen(GroupMemberActivity.class, 2, "MEMBER") opens group 2's member list as a
     * plain member. The role comes from the caller, so the rights a screen grants follow this
     * string.
     */
    private Intent screen(Class<?> screen, int groupId, String role) {
        return new Intent(app, screen).putExtra(AppConstants.ACTIVITY_ID, groupId).putExtra(AppConstants.ACTIVITY_TYPE, role);
    }

    /**
     * Group 4 is private and group 3 is public; the same account applies to both, then the private
     * group's owner reviews the request list.
     */
    @Test
    public void aPrivateGroupWantsAReasonAndWaitsForItsOwnerWhileAPublicOneLetsInAtOnce() {
        login("zhangsan", "Abc123!@");
        // from the discover list's avatar: no role yet
        GroupInfoActivity closed = launch(GroupInfoActivity.class, new Intent(app, GroupInfoActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 4));
        // Waiting for the group name makes sure the info request has answered before the apply
        // button is used.
        waitFor(() -> "管理经验研讨".equals(text(closed, R.id.tv_name_group)));
        click(closed.findViewById(R.id.tv_apply_group));
        // Confirming with an empty reason must be turned down with a toast and must leave no
        // membership(4, 1) record.
        answerPopup(true);
        waitFor(() -> "请填写申请理由".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(membership(4, 1));
        // The second attempt fills the reason field of the popup it opens before confirming.
        click(closed.findViewById(R.id.tv_apply_group));
        ((EditText) popup().findViewById(R.id.et_content_dialog)).setText("想学习带团队的方法");
        answerPopup(true);
        waitFor(() -> "申请已提交，请等待审批".equals(ShadowToast.getTextOfLatestToast()));
        // The request is stored, but as pending until the owner decides.
        assertEquals("PENDING MEMBER", role(4, 1));

        GroupInfoActivity open = launch(GroupInfoActivity.class, new Intent(app, GroupInfoActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 3));
        // Group 3 starts with one member, so a successful join shows as the count going from 1人 to
        // 2人.
        waitFor(() -> "1人".equals(text(open, R.id.tv_number_group)));
        click(open.findViewById(R.id.tv_apply_group));
        // A public group asks only for a yes, with no reason field.
        assertEquals("确定申请加入该群组吗？", text(popup(), R.id.tv_content_dialog));
        answerPopup(true);
        waitFor(() -> "2人".equals(text(open, R.id.tv_number_group)));
        // After joining, the apply button is hidden and the role is already approved.
        assertEquals(View.GONE, open.findViewById(R.id.tv_apply_group).getVisibility());
        assertEquals("APPROVAL MEMBER", role(3, 1));

        // the private group's owner finds the request with its reason
        login("lisi", "Sun2024#ok");
        // No intent extras are passed; the requests shown depend only on the account logged in
        // just before.
        GroupApprovalActivity approval = launch(GroupApprovalActivity.class, null);
        ListView requests = (ListView) approval.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(requests, "张三") != null);
        assertEquals("‘管理经验研讨’", text(row(requests, "张三"), R.id.tv_apply_group_name));
        assertEquals("申请理由：想学习带团队的方法", text(row(requests, "张三"), R.id.tv_apply_reason));
        // Counts data rows only, by subtracting header and footer views from the adapter count, so
        // exactly one request is waiting.
        assertEquals(1, requests.getAdapter().getCount() - requests.getHeaderViewsCount() - requests.getFooterViewsCount());
        // settled elsewhere: a pull leaves no row behind
        membership(4, 1).addProperty("groupStatus", "REFUSE");
        // Calling onRefresh directly acts as a pull to refresh, which must drop the settled row.
        approval.onRefresh();
        waitFor(() -> row(requests, "张三") == null);
    }

    /**
     * Group 2 belongs to the second account, with the first as a plain member; in group 1, owned
     * by the first account, the second is an admin.
     */
    @Test
    public void aMemberOnlyLooksWhileAnAdminRemovesPlainMembersAlone() {
        login("zhangsan", "Abc123!@");
        // zhangsan is a plain member of lisi's group
        GroupInfoActivity info = launch(GroupInfoActivity.class, screen(GroupInfoActivity.class, 2, "MEMBER"));
        waitFor(() -> "2人".equals(text(info, R.id.tv_number_group)));
        assertEquals(View.GONE, info.findViewById(R.id.tv_apply_group).getVisibility());
        // Tapping the name row and the photo must start nothing for a plain member; a null from
        // nextStarted means no activity was launched.
        click(info.findViewById(R.id.ll_name_group));
        click(info.findViewById(R.id.civ_head_group));
        assertNull(nextStarted());
        GroupMemberActivity members = launch(GroupMemberActivity.class, screen(GroupMemberActivity.class, 2, "MEMBER"));
        // Any SwipeListView in the decor view matches, so the member list is taken as the first
        // one found.
        ListView list = find(members.getWindow().getDecorView(), SwipeListView.class, v -> true);
        waitFor(() -> row(list, "李四") != null);
        // The delete-members entry is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, members.findViewById(R.id.topbar_tv_right1).getVisibility());
        // A null lookup means this row offers no 移出 (remove) action to a plain member.
        assertNull(text(row(list, "张三"), "移出"));
        // The group page hides its second top-bar button from plain members.
        GroupDetailActivity page = launch(GroupDetailActivity.class, screen(GroupDetailActivity.class, 2, "MEMBER"));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.topbar_tv_right2).getVisibility());

        // lisi administers zhangsan's group: members only, never the owner
        login("lisi", "Sun2024#ok");
        GroupMemberActivity managed = launch(GroupMemberActivity.class, screen(GroupMemberActivity.class, 1, "ADMIN"));
        ListView rows = find(managed.getWindow().getDecorView(), SwipeListView.class, v -> true);
        waitFor(() -> row(rows, "王五") != null);
        assertNotNull(text(row(rows, "王五"), "移出"));
        // An admin can remove plain members but is not offered promoting them.
        assertNull(text(row(rows, "王五"), "设为管理员"));
        // The owner's row offers no remove action to the admin.
        assertNull(text(row(rows, "张三"), "移出"));
        click(managed.findViewById(R.id.topbar_tv_right1));
        GroupDelMemberActivity delete = opened(GroupDelMemberActivity.class, waitForStarted());
        ListView choices = (ListView) delete.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(choices, "王五") != null);
        // On the batch delete screen the select marks follow the same rule: hidden on the owner's
        // row and the logged-in admin's own row, shown on the plain member's row.
        assertEquals(View.GONE, row(choices, "张三").findViewById(R.id.iv_choice_select).getVisibility());
        assertEquals(View.GONE, row(choices, "李四").findViewById(R.id.iv_choice_select).getVisibility());
        assertEquals(View.VISIBLE, row(choices, "王五").findViewById(R.id.iv_choice_select).getVisibility());
    }

    /**
     * A group created with no photo is stored with an empty groupImg and still shows up in the
     * list.
     */
    @Test
    public void aGroupCreatedWithoutAPhotoJoinsMyGroupsWithoutOne() {
        ListView list = openMyGroups();
        // The annular menu's second button starts group creation.
        click(menu.findViewById(R.id.btn2_annular));
        GroupInfoEditActivity edit = opened(GroupInfoEditActivity.class, waitForStarted());
        editText(edit, R.id.ll_name_group, "摄影爱好者");
        editText(edit, R.id.ll_intro_group, "分享手机摄影技巧");
        click(edit.findViewById(R.id.tv_next_group));
        GroupDegreeActivity degree = opened(GroupDegreeActivity.class, waitForStarted());
        // Submits with the degree left at its default.
        click(degree.findViewById(R.id.tv_submit_group));
        waitFor(() -> popupShows("是否立即添加成员？"));
        answerPopup(true);
        waitFor(() -> row(list, "摄影爱好者") != null);
        // The store keeps an empty string, not a missing field, for a group without a photo.
        assertEquals("", backend.store().find("groups", "title", "摄影爱好者").get("groupImg").getAsString());
    }
}
