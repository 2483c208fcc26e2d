/*
 * Tests the points screen: the header with the user's total and rank, the ranking rows below it,
 * and the rules screen. Points come from credit records in the backend store. They are added
 * through a comment or written straight into the table, before the screen is opened from the mine
 * tab. The second test shows that a rule counts only up to its daily limit and that a login counts
 * once a day.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.app.AppActionImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points: one's total and rank, everyone's ranking, and the rules that give the points. */
public class PointsTest extends MineTestCase {

    private MineIntegralActivity points() {
        return open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_integral_ll), MineIntegralActivity.class);
    }

    /** The ranking list (the header with total and rank comes first). */
    private ListView ranking(MineIntegralActivity points) {
        // Waits for three ranking rows. rows does not count header views, while position 0 of the
        // adapter is the header read by header.
        return waitForRows((ListView) points.findViewById(R.id.include_loadmore_lv), 3);
    }

    private static View header(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void totalRankAndRankingAreShownAndTheRulesBehindThem() {
        // the seeded 16, today's login (once a day, however often) and a comment
        login("zhangsan", "Abc123!@");
        // The seeded 16 points, plus 1 for today's login and 1 for this comment, make the total of
        // 18 shown below.
        reply(l -> new AppActionImpl(app).saveCommentReply(1, 0, 0, 0, "C", "好课", l));
        MineIntegralActivity points = points();
        ListView list = ranking(points);
        assertEquals("18", text(header(list), R.id.tv_sum_integral));
        assertEquals("2", text(header(list), R.id.tv_rank_integral));
        // Rows come in descending order of points, so a total of 18 puts the user second.
        String[][] rows = {{"李四", "21"}, {"张三", "18"}, {"王五", "1"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(row(list, i), R.id.tv_name_integral));
            assertEquals(rows[i][1], text(row(list, i), R.id.tv_count_integral));
        }

        topRight(points);
        IntegralRuleActivity rules = launch(IntegralRuleActivity.class, waitForStarted());
        LinearLayout content = (LinearLayout) rules.findViewById(R.id.ll_content);
        // The rules arrive asynchronously and fill eight children: section titles and their rule
        // rows, with child 0 a title, children 1 and 2 rules, and child 3 the next title.
        waitFor(() -> content.getChildCount() == 8);
        // the loading dialog was up while the rules came, and is gone
        assertTrue(ShadowDialog.getShownDialogs().contains(rules.getDialog()));
        assertFalse(rules.getDialog().isShowing());
        assertEquals("学习", text(content.getChildAt(0), R.id.tv_title));
        assertEquals("完成课程学习", text(content.getChildAt(1), R.id.tv_item1));
        assertEquals("5", text(content.getChildAt(1), R.id.tv_item2));
        assertEquals("一天最多算3次", text(content.getChildAt(1), R.id.tv_item3));
        // A rule without a daily limit leaves its third column empty.
        assertEquals("", text(content.getChildAt(2), R.id.tv_item3));
        assertEquals("互动", text(content.getChildAt(3), R.id.tv_title));
    }

    @Test
    public void aRuleCountsAtMostItsTimesADay() {
        // Four records of rule 1 on one day at hours 10 to 13 count only three times. At 5 points
        // each that adds 15, so 16 + 15 + 1 for today's login = 32.
        for (int i = 0; i < 4; i++) {
            JsonObject done = new JsonObject();
            done.addProperty("userId", 1);
            done.addProperty("ruleId", 1);
            done.addProperty("createDate", "2026-12-06 1" + i + ":00:00");
            backend.store().table("creditRecords").add(done);
        }
        // lisi's 21 plus one more login on another day; zhangsan's 16, 15 more and today's login
        JsonObject login = new JsonObject();
        login.addProperty("userId", 2);
        login.addProperty("ruleId", 5);
        login.addProperty("createDate", "2026-12-02 09:00:00");
        backend.store().table("creditRecords").add(login);
        // A deep copy adds a second, separate record for the same day. Logins count once a day, so
        // the other user goes from 21 to 22 and drops to second place.
        backend.store().table("creditRecords").add(login.deepCopy());

        ListView list = ranking(points());
        assertEquals("32", text(header(list), R.id.tv_sum_integral));
        assertEquals("1", text(header(list), R.id.tv_rank_integral));
        assertEquals("22", text(row(list, 1), R.id.tv_count_integral));
    }
}
