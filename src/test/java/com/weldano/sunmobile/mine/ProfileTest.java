/*
 * Robolectric tests of the profile screens, driven through the MineTestCase helpers and checked
 * against both the views and the backend's stored records. The first test logs in as user 1 and
 * replaces the head photo through the camera popup. It then edits the nickname and the signature
 * through the shared edit screen, and checks the view text, the users record and the in-memory
 * login entity. The second test has user 2 like user 1's page first, so user 1's liker list has
 * exactly one row. From there it walks to user 2's page, toggles following twice and likes that
 * page back.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.photopicker.PhotoPagerActivity;
import com.weldano.sunmobile.schoolmate.SchoolmateShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SelectPicUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The profile: one's own details with photo, nickname and signature; another's page; who liked me. */
public class ProfileTest extends MineTestCase {

    /** Edits one line of the profile through PublicEditActivity and hands the result back. */
    private void edit(MineInfoActivity info, int row, String text) {
        // Tapping the row must start PublicEditActivity for a result. startedForResult then yields
        // that pending request, whose intent launches the editor so it receives the extras the
        // profile screen sent.
        click(info.findViewById(row));
        IntentForResult request = startedForResult(info);
        PublicEditActivity edit = launch(PublicEditActivity.class, request.intent);
        ((EditText) edit.findViewById(R.id.et_input_public)).setText(text);
        // The top-right button saves. Waiting for isFinishing makes sure the editor has set its
        // result before returnResult hands it back to the profile screen.
        topRight(edit);
        waitFor(edit::isFinishing);
        returnResult(info, request, edit);
    }

    @Test
    public void ownDetailsChangePhotoNicknameAndSignature() throws Exception {
        MainMenuActivity menu = mineTab("zhangsan", "Abc123!@");
        assertEquals("张三 男", text(menu, R.id.mine_nickname_sex_tv));
        assertEquals("好好学习，天天向上", text(menu, R.id.mine_autograph_tv));
        // The department text is waited for rather than asserted at once because the details fill
        // in after the screen opens. Job and nickname are checked without waiting once it is
        // there.
        MineInfoActivity info = open(menu.findViewById(R.id.mine_head_img_civ), MineInfoActivity.class);
        waitFor(() -> "销售部".equals(text(info, R.id.mine_info_department_tv)));
        assertEquals("专员", text(info, R.id.mine_info_job_tv));
        assertEquals("小张", text(info, R.id.mine_info_nickname_tv));

        click(info.findViewById(R.id.mine_info_head_ll));
        click(laidOutPopup().findViewById(R.id.tv_camera_popup));
        // takePhoto fills the picture with solid red. The bytes at SelectPicUtil.filePath must
        // then equal the stored file that the record's userImg names.
        takePhoto(info, Color.RED);
        // The wait ends once userImg is non-empty, meaning the upload has been recorded; the byte
        // comparison below reads that value.
        waitFor(() -> !record("users", "userId", 1).get("userImg").getAsString().isEmpty());
        assertArrayEquals(Files.readAllBytes(Paths.get(SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(record("users", "userId", 1).get("userImg").getAsString())));

        edit(info, R.id.mine_info_nickname_ll, "张小三");
        assertEquals("张小三", text(info, R.id.mine_info_nickname_tv));
        edit(info, R.id.mine_info_autograph_ll, "今天也要进步");
        assertEquals("今天也要进步", text(info, R.id.mine_info_autograph_tv));
        // Both edits are checked in the users record, and the signature also on
        // AppConstants.loginUserEntity, the logged-in user held in memory.
        assertEquals("张小三", record("users", "userId", 1).get("nickName").getAsString());
        assertEquals("今天也要进步", record("users", "userId", 1).get("sign").getAsString());
        assertEquals("今天也要进步", AppConstants.loginUserEntity.getSign());
    }

    @Test
    public void anotherUsersPageFollowsLikesAndLeadsToTheirPosts() {
        // lisi likes zhangsan's page first
        login("lisi", "Sun2024#ok");
        // Done as user 2 before switching: a zan of target type P on id 1 likes user 1's page,
        // which gives the count of 1 asserted below.
        act(l -> new AppActionImpl(app).zan("P", 1, l));

        MainMenuActivity menu = mineTab("zhangsan", "Abc123!@");
        assertEquals("1", text(menu, R.id.tv_praise_user));
        MineZanUserListActivity likers = open(menu.findViewById(R.id.tv_praise_user), MineZanUserListActivity.class);
        ListView list = waitForRows((ListView) likers.findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("李四", text(row(list, 0), R.id.tv_name_mine));
        assertEquals("销售部 经理", text(row(list, 0), R.id.tv_user_info));
        MineOtherInfoActivity lisi = open(row(list, 0).findViewById(R.id.civ_head_img), MineOtherInfoActivity.class);
        // The button reads 好友 once the page has loaded, because the two users already follow each
        // other in the stored data.
        waitFor(() -> "好友".equals(text(lisi, R.id.mine_info_btn)));
        assertEquals("经理", text(lisi, R.id.mine_info_job_tv));
        // the background opens in the photo viewer
        click(lisi.findViewById(R.id.mine_bj_iv));
        assertEquals(PhotoPagerActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // the share history is there while following; it opens lisi's posts
        click(lisi.findViewById(R.id.mine_info_share_ll));
        Intent posts = waitForStarted();
        assertEquals(SchoolmateShareActivity.class.getName(), posts.getComponent().getClassName());
        // The posts screen is keyed by user 2's id, passed as ACTIVITY_ID.
        assertEquals(2, posts.getIntExtra(AppConstants.ACTIVITY_ID, 0));

        // The first tap unfollows, which turns the button to 关注 and hides the share entry. The
        // second tap restores the mutual state.
        click(lisi.findViewById(R.id.mine_info_btn));
        waitFor(() -> "关注".equals(text(lisi, R.id.mine_info_btn)));
        assertFalse(lisi.findViewById(R.id.mine_info_share_ll).isShown());
        click(lisi.findViewById(R.id.mine_info_btn));
        waitFor(() -> "好友".equals(text(lisi, R.id.mine_info_btn)));

        // User 2's page counter starts at 0 and reads 1 after one tap. Together with the earlier
        // like, that makes two page likes of type P in the zans table.
        assertEquals("0", text(lisi, R.id.tv_praise_user));
        click(lisi.findViewById(R.id.tv_praise_user));
        waitFor(() -> "1".equals(text(lisi, R.id.tv_praise_user)));
        assertEquals(2, backend.store().count("zans", "targetType", "P"));
    }
}
