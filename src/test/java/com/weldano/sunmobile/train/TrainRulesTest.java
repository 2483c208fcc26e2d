/*
 * Checks the training rules against the backend through the helpers of TrainTestCase: which
 * classes lisi's list shows on each tab, which scanned codes sign zhangsan in to class 501, and
 * that each course takes one sign-in and one sign-out while its windows are open. The last login
 * before a screen opens decides whose session the screen uses, so showCode, which logs in as lisi,
 * runs before zhangsan's login.
 */
package com.weldano.sunmobile.train;

import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The rules the training jobs rest on: whose classes each role lists, which codes sign, and when. */
public class TrainRulesTest extends TrainTestCase {

    @Test
    public void aLearnersListLeavesOutTheClassesHeLeadsWhichTheMastersListHolds() {
        login("lisi", "Sun2024#ok");
        TrainClassListActivity screen = launch(TrainClassListActivity.class, null);
        ListView list = list(screen);
        // waitFor polls until the rows arrive; the default tab holds a single class, whose state
        // icon is shown.
        waitFor(() -> list.getCount() == 1);
        assertEquals("销售精英训练营", text(row(list, 0), R.id.tv_name_train));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_state_train).getVisibility());

        // btn3_annular switches the tab; its two rows are 501 and 503, the classes the seed makes
        // lisi master of, and their state icon is hidden.
        click(screen.findViewById(R.id.btn3_annular));
        waitFor(() -> list.getCount() == 2);
        assertEquals("新员工入职培训班", text(row(list, 0), R.id.tv_name_train));
        assertEquals("管理者领导力提升班", text(row(list, 1), R.id.tv_name_train));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_state_train).getVisibility());
    }

    @Test
    public void onlyACodeTheMasterShowedForThisClassSigns() {
        String other = showCode(503, true).get("code").getAsString();
        login("zhangsan", "Abc123!@");
        TrainClassDetailActivity detail = openDetail(501, "LRN");
        // No waitFor comes before the toast check, so a code from another class is turned down on
        // the phone at once.
        scanned(detail, other);
        assertEquals("该二维码与当前培训班信息不符", ShadowToast.getTextOfLatestToast());

        // This text names 501 and passes that check, but it is not a code the master showed, so
        // the backend refuses it and stores no sign.
        scanned(detail, "in~0000~601~501");
        waitFor(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().table("signs").size());
    }

    @Test
    public void eachCourseSignsInAndOutOnceWithinItsWindows() {
        // Both codes belong to the first course of 501's schedule, because showCode taps row 0 of
        // the schedule tab.
        String in = showCode(501, true).get("code").getAsString();
        String out = showCode(501, false).get("code").getAsString();
        login("zhangsan", "Abc123!@");
        TrainClassDetailActivity detail = openDetail(501, "LRN");
        // The seeded windows do not include now, so this first scan is refused.
        scanned(detail, in);
        waitFor(() -> "不在签到时间内".equals(ShadowToast.getTextOfLatestToast()));

        // openWindows edits course 601's record in the store, setting both windows from an hour
        // before now to an hour after.
        openWindows(601);
        scanned(detail, in);
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Scanning the same sign-in code a second time is refused as already signed.
        scanned(detail, in);
        waitFor(() -> "您已签到".equals(ShadowToast.getTextOfLatestToast()));
        scanned(detail, out);
        waitFor(() -> "签退成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two successful scans left records; the refused scans stored nothing.
        assertEquals(2, backend.store().table("signs").size());
    }
}
