/*
 * Checks the rules the live screens enforce and the traces they leave in the backend replacement.
 * Each test logs in a seeded user, drives a screen through the shared helpers, then checks toasts,
 * screen text, started intents and backend records. ID numbers are tested both directly on the
 * validator and through the identification form. A course's times are tested through the apply
 * form and the result screen. Learning periods are tested by moving a stored start time back, and
 * tips by paying through a channel the anchor has not opened.
 */
package com.weldano.sunmobile.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.IdcardValidator;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the live jobs rest on: ID numbers, a course's times, learning periods, tip channels. */
public class LiveRulesTest extends LiveTestCase {

    @Test
    public void anIdNumberNeedsItsDigitsABirthDateAndTheRightCheckCode() {
        // An 18-digit number is accepted with its final check character as either upper- or
        // lower-case X.
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002x"));
        // The 15-digit form of the same number, without the century digits or the check character,
        // is accepted too.
        assertTrue(IdcardValidator.isValidatedAllIdcard("110105491231002"));
        // The same first 17 digits with a different last character are refused, so the check
        // character is computed and compared, not just counted.
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194912310021"));
        // A month of 13 is refused in both the 18- and 15-digit forms, and a 16-digit number
        // matches neither length.
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194913310021"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105491331002"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("1101051949123100"));

        // the identification form stops at a wrong number and sends nothing
        login("zhangsan", "Abc123!@");
        LiveNameIdentifyActivity identify = launch(LiveNameIdentifyActivity.class, null);
        View form = identify.getWindow().getDecorView();
        type(form, R.id.et_liveIdentityRealName, "张三");
        type(form, R.id.et_liveIdentityPhone, "13912345678");
        type(form, R.id.et_liveIdentifyId, "110105194912310021");
        // The commit is stopped on the device: the toast is its only effect.
        click(identify.findViewById(R.id.btn_identifyCommit));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Moving the clock on a second gives any request that had been sent time to land, so a
        // missing record means nothing was sent.
        advance(1000);
        assertNull(record("anchorApplies", "userId", 1));
    }

    @Test
    public void aCoursesEndMustFollowItsStartAndItGoesLiveOnlyInsideItsTime() {
        // the form refuses an end that is not after the start, before sending
        login("lisi", "Sun2024#ok");
        LiveApplyActivity form = launch(LiveApplyActivity.class, null);
        click(form.findViewById(R.id.et_time_open));
        pickTime(false);
        click(form.findViewById(R.id.et_time_end));
        // Both pickers are confirmed with the same argument, so the end equals the start, and an
        // equal end counts as not after it.
        pickTime(false);
        type(form.getWindow().getDecorView(), R.id.et_theme, "门店陈列实操二期");
        click(form.findViewById(R.id.btn_identifyCommit));
        assertEquals("结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(form.isFinishing());

        // approved for tomorrow: going live now is refused
        JsonObject audit = checkedApplication(1, tomorrow("09:00:00"), tomorrow("10:00:00"));
        // The stored audit record comes back from the helper, and later steps edit it in place.
        LiveApplyActivity result = resultFromMineTab();
        View screen = result.getWindow().getDecorView();
        waitFor(() -> "审核已通过".equals(text(screen, R.id.tv_result)));
        click(result.findViewById(R.id.btn_identifyCommit));
        waitFor(() -> "当前不在申请的直播时间内".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started when the current time is outside the approved window.
        assertNull(nextStarted());

        // rejected: the button applies again
        audit.addProperty("status", 2);
        LiveApplyActivity rejected = launch(LiveApplyActivity.class,
                new Intent(app, LiveApplyActivity.class).putExtra("liveId", audit.get("id").getAsInt()));
        View again = rejected.getWindow().getDecorView();
        waitFor(() -> "审核未通过".equals(text(again, R.id.tv_result)));
        // On a rejected application the same button offers a new application instead of going
        // live.
        assertEquals("开课申请", text(again, R.id.btn_identifyCommit));
        click(rejected.findViewById(R.id.btn_identifyCommit));
        Intent reapply = nextStarted();
        assertStarted(LiveApplyActivity.class, reapply);
        // The new form is opened without a liveId (the extra reads as the default 0), and the
        // rejected result screen finishes itself.
        assertEquals(0, reapply.getIntExtra("liveId", 0));
        assertTrue(rejected.isFinishing());
    }

    @Test
    public void aChapterIsLearntOnceItsClosedPeriodsCoverItsLength() {
        login("zhangsan", "Abc123!@");
        Intent open = new Intent(app, LivePlaybackDetailActivity.class).putExtra(AppConstants.ACTIVITY_ID, 1);
        ActivityController<LivePlaybackDetailActivity> c = playback(open);
        click(chapter(c.get(), 0).findViewById(R.id.item_view));
        waitFor(() -> record("learnPeriods", "chapterId", 1) != null);
        // the 600-second first chapter is watched to its end
        JsonObject first = record("learnPeriods", "chapterId", 1);
        // Moving the open period's start back 600000 ms (600 s) makes it span the whole 600-second
        // chapter without waiting; the end is written when the next chapter is tapped.
        first.addProperty("start", first.get("start").getAsLong() - 600000);
        click(chapter(c.get(), 1).findViewById(R.id.item_view));
        waitFor(() -> record("learnPeriods", "chapterId", 2) != null && first.has("end"));
        // Tearing the screen down closes the second chapter's period as well.
        c.pause().stop().destroy();
        waitFor(() -> record("learnPeriods", "chapterId", 2).has("end"));

        // A fresh screen reads status from the stored periods: chapter 1's closed period covers
        // its length, while chapter 2's short one does not.
        LivePlaybackDetailActivity again = playback(open).get();
        assertEquals("已学完", text(chapter(again, 0), R.id.tv_liveStudyStatus));
        assertEquals("学习中", text(chapter(again, 1), R.id.tv_liveStudyStatus));
    }

    @Test
    public void aTipNeedsAChannelTheAnchorTakes() {
        login("zhangsan", "Abc123!@");
        // The pay button is tapped without choosing a channel, so the default channel is used, and
        // this anchor has not opened it.
        Dialog d = tipDialog(launch(LiveListActivity.class, null), false, true);
        click(d.findViewById(R.id.btn_submit));
        click(d.findViewById(R.id.btn_submitpay));
        assertEquals("该主播未开通支付宝收款", ShadowToast.getTextOfLatestToast());
        // The button stays enabled, and after a second no reward order exists, so the channel is
        // checked before any order is created.
        assertTrue(d.findViewById(R.id.btn_submitpay).isEnabled());
        advance(1000);
        assertTrue(records("liveRewards").isEmpty());
    }
}
